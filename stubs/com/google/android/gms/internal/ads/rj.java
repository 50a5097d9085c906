// Stand-in for the Mobile Ads SDK's interstitial (library code, not the app's): shows no ad.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import q3.i0_2;
import q3.r_2;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class rj extends InterstitialAd {
    public final String adUnitId;
    public final i0_2 c = new i0_2();

    public rj(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Shows the ad: reports it shown, then dismissed, through the callback set with G0. */
    @Override
    public void b(Activity activity) {
        r_2 callback = c.a;
        if (callback != null) {
            callback.a.S();
            callback.a.Q();
        }
    }
}
