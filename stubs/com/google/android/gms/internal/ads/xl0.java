// Stand-in for the fonts library's fetch result (library code, not the app's).
package com.google.android.gms.internal.ads;

public class xl0 {
    /** Status: 0 ok, 1 wrong certificates, 2 unexpected data. */
    public final int j;
    /** The fonts, an app.util.FontInfo[]. */
    public final Object k;

    public xl0(int status, Object fonts) {
        j = status;
        k = fonts;
    }
}
