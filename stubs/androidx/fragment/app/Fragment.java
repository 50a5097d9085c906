// Stand-in for AndroidX Fragment (library code, not the app's).
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

public class Fragment {
    public View mView;
    public FragmentHostCallback mHost;
    public final Lifecycle mLifecycleRegistry = new Lifecycle();
    public String tag;
    public FragmentManager childManager;

    /**
     * Empty here; Fragment's own onCreate restores and creates its child fragments.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public FragmentActivity getActivity() {
        return mHost == null ? null : mHost.activity;
    }

    public Context requireContext() {
        if (mHost == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return mHost.mContext;
    }

    public FragmentActivity requireActivity() {
        if (mHost == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return mHost.activity;
    }

    public FragmentManager getChildFragmentManager() {
        // Built on first use through requireActivity; AndroidX creates it with the fragment.
        if (childManager == null) {
            childManager = new FragmentManager(requireActivity());
        }
        return childManager;
    }
}
