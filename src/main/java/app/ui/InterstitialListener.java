/*
 * Logs the full-screen events of an interstitial ad, and when the ad is shown it also clears the
 * loader's shared holder slot.
 */
package app.ui;

import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;

/** Listener for the Interstitial Ad. */
public final class InterstitialListener extends FullScreenContentCallback {
    public final InterstitialLoader _interstitialLoader;

    public InterstitialListener(InterstitialLoader interstitialLoader) {
        this._interstitialLoader = interstitialLoader;
    }

    @Override
    public final void Q() {
        Log.d("INTERSTITIAL", "The ad was dismissed.");
    }

    @Override
    public final void R() {
        Log.d("INTERSTITIAL", "The ad failed to show.");
    }

    @Override
    public final void S() {
        // Slot 0 is the array the loader shares with its creator, so later reads of that holder
        // find no ad.
        _interstitialLoader.adHolder[0] = null;
        Log.d("INTERSTITIAL", "The ad was shown.");
    }
}
