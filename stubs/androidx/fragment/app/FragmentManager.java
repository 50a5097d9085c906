// Stand-in for AndroidX Fragment's FragmentManager (library code, not the app's): keeps the added
// fragments and attaches them to the host activity.
package androidx.fragment.app;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class FragmentManager {
    public final FragmentActivity activity;
    public final ArrayList<Fragment> added = new ArrayList<>();

    public FragmentManager(FragmentActivity activity) {
        this.activity = activity;
    }

    /** Runs the fragment's create steps and returns its view. */
    public View attach(Fragment fragment, ViewGroup container) {
        fragment.A = new FragmentHostCallback(activity);
        fragment.v(null);
        fragment.M = fragment.w(LayoutInflater.from(activity), container);
        return fragment.M;
    }

    /** findFragmentByTag. */
    public Fragment D(String tag) {
        return findFragmentByTag(tag);
    }

    /** Whether FragmentManager logging is on at this level. */
    public static boolean I(int level) {
        return Log.isLoggable("FragmentManager", level);
    }

    public Fragment findFragmentByTag(String tag) {
        for (int i = added.size() - 1; i >= 0; i--) {
            if (tag != null && tag.equals(added.get(i).tag)) {
                return added.get(i);
            }
        }
        return null;
    }
}
