// Stand-in for the Mobile Ads SDK's interstitial load callback (library code, not the app's).
package t3;

import j3.l_2;

public abstract class b_2 {
    /** Load failed. */
    public void i(l_2 error) {
    }

    /** Loaded: ad is an a_2. */
    public void j(Object ad) {
    }
}
