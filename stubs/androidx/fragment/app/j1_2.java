// Stand-in for AndroidX Fragment's special-effects operation (library code, not the app's).
package androidx.fragment.app;

import java.util.HashSet;

public class j1_2 {
    /** Final state, one of androidx.activity.e_2's states. */
    public final int a;
    /** The fragment whose view the operation changes. */
    public final Fragment c;
    /** Effects still running; the operation completes when the last one ends. */
    public final HashSet<j_2> effects = new HashSet<>();
    public boolean completed;

    public j1_2(int finalState, Fragment fragment) {
        a = finalState;
        c = fragment;
    }

    public void complete() {
        completed = true;
    }

    @Override
    public String toString() {
        return "Operation {" + Integer.toHexString(System.identityHashCode(this)) + "} {finalState = " + a
                + "} {fragment = " + c + "}";
    }
}
