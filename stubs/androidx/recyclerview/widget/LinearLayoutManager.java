// Stand-in for AndroidX LinearLayoutManager (library code, not the app's).
package androidx.recyclerview.widget;

import android.content.Context;

import recycler.PendingState;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public final int orientation;
    /** Pending scroll position, -1 for none. */
    public int mPendingScrollPosition = -1;
    /** Pending scroll offset. */
    public int mPendingScrollPositionOffset = Integer.MIN_VALUE;
    public PendingState mPendingSavedState;

    /** The stand-in lays items out in order only; the callers never reverse them. */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }

    public int spanCount() {
        return 1;
    }

    /** The recycler scrolls to the pending position. */
    public void requestLayout() {
        if (recyclerView != null) {
            recyclerView.scrollToPending();
        }
    }
}
