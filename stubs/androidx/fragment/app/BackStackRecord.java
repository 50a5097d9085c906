// Stand-in for AndroidX Fragment's transaction (library code, not the app's). A commit runs on the
// main looper after the current message, like the real one.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class BackStackRecord {
    public final FragmentManager manager;
    public int containerId;
    public Fragment fragment;
    public String tag;

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    /** A single replace has nothing to reorder. */
    public void setReorderingAllowed(boolean reorderingAllowed) {
    }

    /** Adds an operation; op 2 is replace. */
    public void doAddOp(int containerId, Fragment fragment, String tag, int op) {
        this.containerId = containerId;
        this.fragment = fragment;
        this.tag = tag;
    }

    public int commitInternal(boolean allowStateLoss) {
        new Handler(Looper.getMainLooper()).post(this::run);
        return 0;
    }

    public void run() {
        ViewGroup container = manager.activity.findViewById(containerId);
        for (int i = manager.added.size() - 1; i >= 0; i--) {
            Fragment old = manager.added.get(i);
            if (old.mView != null && old.mView.getParent() == container) {
                manager.added.remove(i);
            }
        }
        container.removeAllViews();
        fragment.tag = tag;
        View view = manager.attach(fragment, container);
        manager.added.add(fragment);
        if (view != null) {
            container.addView(view);
        }
    }
}
