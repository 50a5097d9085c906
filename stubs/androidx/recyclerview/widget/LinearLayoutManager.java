// Stand-in for AndroidX LinearLayoutManager (library code, not the app's).
package androidx.recyclerview.widget;

import recycler.PendingLayoutState;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public final int orientation;
    /** Pending scroll position, -1 for none. */
    public int x = -1;
    /** Pending scroll offset. */
    public int y = Integer.MIN_VALUE;
    public PendingLayoutState z;

    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    public int spanCount() {
        return 1;
    }

    /** requestLayout: the recycler scrolls to the pending position. */
    public void o0() {
        if (recyclerView != null) {
            recyclerView.scrollToPending();
        }
    }
}
