/*
 * Handles the outcome of an interstitial ad load and publishes the ad through a one-element array
 * shared with its creator. A failed load clears slot 0 and logs the error. A successful load
 * stores the ad, hands an InterstitialListener wrapped in r_2 to the ad's client c, then calls b
 * with the stored activity.
 */
package app.ui;

import android.app.Activity;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.internal.ads.rj;
import com.callevex.nrv60_3app.MainActivity;

import q3.i0_2;
import q3.r_2;

import logging.AdLogger;

/** Loader for the Interstitial Ad. */
public final class InterstitialLoader extends InterstitialAdLoadCallback {
    public final InterstitialAd[] adHolder;
    public final Activity activity;

    public InterstitialLoader(InterstitialAd[] interstitialAds, MainActivity mainActivity) {
        this.adHolder = interstitialAds;
        this.activity = mainActivity;
    }

    @Override
    public final void i(LoadAdError loadError) {
        adHolder[0] = null;
        Log.d("INTERSTITIAL", loadError.toString());
    }

    @Override
    public final void j(Object object) {
        InterstitialAd interstitialAd = (InterstitialAd) object;
        adHolder[0] = interstitialAd;
        InterstitialListener listener = new InterstitialListener(this);
        rj internalAd = (rj) interstitialAd;
        try {
            i0_2 client = internalAd.c;
            // A null client skips only the listener hand-off; the ad is still stored and reaches
            // the b call.
            if (client != null) {
                client.G0(new r_2(listener));
            }
        } catch (RemoteException e) {
            // A RemoteException is only logged, so the stored ad still reaches the b call below.
            AdLogger.warn("#007 Could not call remote method.", e);
        }
        // Reads slot 0 again instead of the local variable, so the b call is skipped whenever the
        // slot is null at this point.
        InterstitialAd loadedAd = adHolder[0];
        if (loadedAd != null) {
            loadedAd.b(activity);
        }
    }
}
