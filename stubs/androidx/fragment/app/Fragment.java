// Stand-in for AndroidX Fragment (library code, not the app's).
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

public class Fragment {
    public View M;
    public FragmentHostCallback A;
    public final Lifecycle U = new Lifecycle();
    public String tag;
    public FragmentManager childManager;

    /** onCreate. */
    public void v(Bundle savedInstanceState) {
    }

    /** onCreateView. */
    public View w(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /** getActivity. */
    public FragmentActivity i() {
        return A == null ? null : A.activity;
    }

    /** requireContext. */
    public Context H() {
        if (A == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return A.W;
    }

    /** requireActivity. */
    public FragmentActivity k() {
        if (A == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return A.activity;
    }

    /** getChildFragmentManager. */
    public FragmentManager j() {
        if (childManager == null) {
            childManager = new FragmentManager(k());
        }
        return childManager;
    }
}
