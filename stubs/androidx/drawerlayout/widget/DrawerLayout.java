// Stand-in for AndroidX DrawerLayout (library code, not the app's): a FrameLayout whose children
// with a horizontal layout_gravity are drawers, hidden until opened.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

public class DrawerLayout extends FrameLayout {
    public interface DrawerListener {
        void onDrawerOpened(View drawer);

        void onDrawerClosed(View drawer);
    }

    public List mListeners;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static int side(int gravity, View view) {
        return Gravity.getAbsoluteGravity(gravity, view.getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    public boolean isDrawer(View child) {
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        return gravity != LayoutParams.UNSPECIFIED_GRAVITY && side(gravity, this) != 0;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (isDrawer(getChildAt(i))) {
                // Drawers are hidden with GONE; DrawerLayout keeps them laid out off-screen
                // instead.
                getChildAt(i).setVisibility(GONE);
            }
        }
    }

    /** The drawer view on the given side, or null. */
    public View findDrawerWithGravity(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawer(child) && side(((LayoutParams) child.getLayoutParams()).gravity, this) == side(gravity, this)) {
                return child;
            }
        }
        return null;
    }

    public static boolean isDrawerOpen(View drawer) {
        // Visibility stands for open; DrawerLayout tracks each drawer's open state.
        return drawer.getVisibility() == VISIBLE;
    }

    public void open(View drawer) {
        // Opens at once and calls listeners now; DrawerLayout slides the drawer and reports it
        // opened once it settles.
        drawer.setVisibility(VISIBLE);
        drawer.bringToFront();
        if (mListeners != null) {
            for (Object listener : mListeners) {
                ((DrawerListener) listener).onDrawerOpened(drawer);
            }
        }
    }

    public void closeDrawers() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawer(child) && isDrawerOpen(child)) {
                child.setVisibility(GONE);
                if (mListeners != null) {
                    for (Object listener : mListeners) {
                        ((DrawerListener) listener).onDrawerClosed(child);
                    }
                }
            }
        }
    }
}
