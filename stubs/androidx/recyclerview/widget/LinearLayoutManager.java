// Stand-in for AndroidX LinearLayoutManager (library code, not the app's).
package androidx.recyclerview.widget;

import android.content.Context;

import recycler.PendingLayoutState;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public final int orientation;
    /** Pending scroll position, -1 for none. */
    public int x = -1;
    /** Pending scroll offset. */
    public int y = Integer.MIN_VALUE;
    public PendingLayoutState z;

    /** The stand-in lays items out in order only; the callers never reverse them. */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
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
