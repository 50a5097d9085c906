// Stand-in for Material AppBarLayout (library code, not the app's): a vertical LinearLayout.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import behavior.ScrollingHeaderBehavior;

public class AppBarLayout extends LinearLayout {
    /** Lift on scroll. */
    public boolean s;
    public boolean lifted;

    public AppBarLayout(Context context) {
        this(context, null);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Sets the lifted state; true when it changed. */
    public boolean d(boolean lifted) {
        if (this.lifted == lifted) {
            return false;
        }
        this.lifted = lifted;
        return true;
    }

    /** Whether to lift: the scrolling child is scrolled away from its top. */
    public boolean e(View scrollingChild) {
        return scrollingChild != null && scrollingChild.canScrollVertically(-1);
    }

    public static class BaseBehavior extends ScrollingHeaderBehavior {
        /** The first child of parent that is not an app bar, or null. */
        public static View z(CoordinatorLayout parent) {
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (!(child instanceof AppBarLayout)) {
                    return child;
                }
            }
            return null;
        }

        /** Snaps the bar fully open or fully collapsed, whichever is nearer. */
        public void C(CoordinatorLayout parent, AppBarLayout bar) {
            int height = bar.getHeight();
            applyOffset(parent, bar, offset < -height / 2 ? -height : 0);
        }
    }
}
