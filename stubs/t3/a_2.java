// Stand-in for the Mobile Ads SDK's interstitial ad (library code, not the app's): no network.
package t3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.rj;

import j3.f_2;

public abstract class a_2 {
    /** Loads an interstitial; the loaded ad reaches callback on the main looper. */
    public static void a(Context context, String adUnitId, f_2 request, b_2 callback) {
        rj ad = new rj(adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> callback.j(ad));
    }

    /** Shows the ad over activity. */
    public abstract void b(Activity activity);
}
