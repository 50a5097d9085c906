// Stand-in for the Mobile Ads SDK's interstitial ad (library code, not the app's): no network.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.rj;

import com.google.android.gms.ads.AdRequest;

public abstract class InterstitialAd {
    /** Loads an interstitial; the loaded ad reaches callback on the main looper. */
    public static void a(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        rj ad = new rj(adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> callback.j(ad));
    }

    /** Shows the ad over activity. */
    public abstract void b(Activity activity);
}
