// Stand-in for AndroidX Fragment under its R8 name (library code, not the app's).
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.s;

public class v_2 {
    public View M;
    public FragmentHostCallback A;
    public final s U = new s();
    public String tag;
    public q0_2 childManager;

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
    public q0_2 j() {
        if (childManager == null) {
            childManager = new q0_2(k());
        }
        return childManager;
    }
}
