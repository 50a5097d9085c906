// Stand-in for AndroidX Fragment's special-effects controller (library code, not the app's): its
// operations and their states.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;

public class SpecialEffectsController {
    public static class Operation {
        /** The states a fragment's view can be put into. */
        public static final class State {
            public static final int REMOVED = 1;
            public static final int VISIBLE = 2;
            public static final int GONE = 3;
            public static final int INVISIBLE = 4;

            /** Puts view into state. */
            public static void applyState(int state, View view) {
                switch (state) {
                    case REMOVED:
                        if (view.getParent() instanceof ViewGroup) {
                            ((ViewGroup) view.getParent()).removeView(view);
                        }
                        return;
                    case VISIBLE:
                        view.setVisibility(View.VISIBLE);
                        return;
                    case GONE:
                        view.setVisibility(View.GONE);
                        return;
                    default:
                        view.setVisibility(View.INVISIBLE);
                }
            }
        }

        /** Final state, one of State's. */
        public final int mFinalState;
        /** The fragment whose view the operation changes. */
        public final Fragment mFragment;
        /** Effects still running; the operation completes when the last one ends. */
        public final HashSet<DefaultSpecialEffectsController.SpecialEffectsInfo> effects = new HashSet<>();
        public boolean completed;

        public Operation(int finalState, Fragment fragment) {
            mFinalState = finalState;
            mFragment = fragment;
        }

        public void complete() {
            completed = true;
        }

        @Override
        public String toString() {
            return "Operation {" + Integer.toHexString(System.identityHashCode(this)) + "} {finalState = "
                    + mFinalState + "} {fragment = " + mFragment + "}";
        }
    }
}
