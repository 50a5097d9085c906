// Stand-in for Material SwipeDismissBehavior (library code, not the app's).
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior {
    public static final int SWIPE_DIRECTION_ANY = 2;

    /** Swipe direction. */
    public int d = SWIPE_DIRECTION_ANY;

    /** Whether view may be swiped away. */
    public boolean s(View view) {
        return true;
    }
}
