// Stand-in for the Mobile Ads SDK's full-screen content callback (library code, not the app's).
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    /** Dismissed. */
    public void Q() {
    }

    /** Failed to show. */
    public void R() {
    }

    /** Shown. */
    public void S() {
    }
}
