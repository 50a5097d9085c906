// Stand-in for Material's header behavior (library code, not the app's).
package behavior;

import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class ScrollingHeaderBehavior {
    /** The fling scroller, null when no fling ran. */
    public OverScroller scroller;
    /** The header's top offset. */
    public int offset;

    /** Moves the header to offset y. */
    public void applyOffset(CoordinatorLayout parent, View header, int y) {
        offset = y;
        header.setTranslationY(y);
    }
}
