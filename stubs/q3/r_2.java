// Stand-in for the Mobile Ads SDK's full-screen callback wrapper (library code, not the app's).
package q3;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class r_2 {
    public final FullScreenContentCallback a;

    public r_2(FullScreenContentCallback callback) {
        a = callback;
    }
}
