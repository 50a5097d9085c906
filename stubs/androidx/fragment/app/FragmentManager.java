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
        fragment.mHost = new FragmentHostCallback(activity);
        fragment.onCreate(null);
        fragment.mView = fragment.onCreateView(LayoutInflater.from(activity), container);
        return fragment.mView;
    }

    /** Whether FragmentManager logging is on at this level. */
    public static boolean isLoggingEnabled(int level) {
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
