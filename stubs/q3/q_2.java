// Stand-in for the Mobile Ads SDK's client singletons (library code, not the app's).
package q3;

import client.FlagStore;

public final class q_2 {
    public static final q_2 d = new q_2();
    public final FlagStore c = new FlagStore();
}
