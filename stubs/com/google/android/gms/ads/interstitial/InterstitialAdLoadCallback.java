// Stand-in for the Mobile Ads SDK's interstitial load callback (library code, not the app's).
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    /** Load failed. */
    public void i(LoadAdError error) {
    }

    /** Loaded: ad is an InterstitialAd. */
    public void j(Object ad) {
    }
}
