// Stand-in for the Mobile Ads SDK's interstitial overlay (library code, not the app's).
package app.overlay;

import android.app.Activity;

public class InterstitialActivity implements CloseCallback {
    public final Activity activity;
    /** Why the overlay closed; 2 close button. */
    public int closeState;

    public InterstitialActivity(Activity activity) {
        this.activity = activity;
    }
}
