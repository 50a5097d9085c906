// Stand-in for the Mobile Ads SDK's request configuration parcel (library code, not the app's).
package q3;

import com.google.android.gms.ads.RequestConfiguration;

public final class u2_2 {
    public final int a;
    public final int b;

    public u2_2(RequestConfiguration configuration) {
        a = configuration.a;
        b = configuration.b;
    }
}
