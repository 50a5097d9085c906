// Stand-in for the Mobile Ads SDK's request configuration (library code, not the app's).
package com.google.android.gms.ads;

public class RequestConfiguration {
    /** Child-directed tag, -1 unset. */
    public int a = -1;
    /** Under-age-of-consent tag, -1 unset. */
    public int b = -1;
}
