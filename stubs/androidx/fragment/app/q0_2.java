// Stand-in for AndroidX Fragment's FragmentManager under its R8 name (library code, not the app's).
package androidx.fragment.app;

import android.util.Log;

public class q0_2 extends FragmentManager {
    public q0_2(FragmentActivity activity) {
        super(activity);
    }

    public v_2 D(String tag) {
        return findFragmentByTag(tag);
    }

    /** Whether FragmentManager logging is on at this level. */
    public static boolean I(int level) {
        return Log.isLoggable("FragmentManager", level);
    }
}
