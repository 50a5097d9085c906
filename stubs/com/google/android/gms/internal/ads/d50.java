// Stand-in for the Mobile Ads SDK's ad view event target (library code, not the app's).
package com.google.android.gms.internal.ads;

public interface d50 {
    void u();
}
