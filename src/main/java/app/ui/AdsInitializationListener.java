/*
 * Initialization callback that only writes the per-adapter status map to the debug log under the
 * INTERSTITIAL tag.
 */
package app.ui;

import android.util.Log;

import ads.InitializationListener;

import java.util.Map;

/** Logs when Mobile Ads initialization completes. */
public final class AdsInitializationListener implements InitializationListener {
    @Override
    public void onInitializationComplete(Map<String, String> adapterStatus) {
        Log.d("INTERSTITIAL", "Mobile Ads initialized, adapters: " + adapterStatus);
    }
}
