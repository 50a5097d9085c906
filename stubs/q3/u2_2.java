// Stand-in for the Mobile Ads SDK's request configuration parcel (library code, not the app's).
package q3;

import j3.p_2;

public final class u2_2 {
    public final int a;
    public final int b;

    public u2_2(p_2 configuration) {
        a = configuration.a;
        b = configuration.b;
    }
}
