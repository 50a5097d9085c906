// Stand-in for the Mobile Ads SDK's overlay event (library code, not the app's).
package com.google.android.gms.internal.ads;

public class iu0 {
    /** Event code. */
    public final int a;
    /** Source URL, may be null. */
    public final String b;

    public iu0(int code, String url) {
        a = code;
        b = url;
    }
}
