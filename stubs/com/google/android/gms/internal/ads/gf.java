// Stand-in for the Mobile Ads SDK's static flags (library code, not the app's).
package com.google.android.gms.internal.ads;

public final class gf {
    /** Initialize on the background pool. */
    public static final gf a = new gf(false);
    /** Initialize on the single background thread. */
    public static final gf b = new gf(false);

    public final Object value;

    public gf(Object value) {
        this.value = value;
    }

    public Object m() {
        return value;
    }
}
