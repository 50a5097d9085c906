// Stand-in for AndroidX RecyclerView (library code, not the app's): a scrolling list that creates
// and binds a holder for every item (no recycling), in rows of the grid's span count.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;

import java.util.ArrayList;

public class RecyclerView extends FrameLayout {
    public abstract static class ViewHolder {
        public final View itemView;
        public int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getPosition() {
            return position;
        }

        /**
         * In the library the layout, adapter and binding positions can differ while adapter
         * updates are pending; here all three getters return the position last bound.
         */
        public final int getAdapterPosition() {
            return position;
        }

        public final int getBindingPosition() {
            return position;
        }
    }

    /** Like the library, the adapter rebinds on the list's next pass, after the caller's work is done. */
    public abstract static class Adapter {
        public RecyclerView recyclerView;

        public abstract int getItemCount();

        public abstract ViewHolder onCreateViewHolder(RecyclerView parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public final void notifyItemChanged(int position) {
            RecyclerView view = recyclerView;
            if (view != null) {
                view.post(() -> view.bind(position));
            }
        }

        public final void notifyDataSetChanged() {
            RecyclerView view = recyclerView;
            if (view != null) {
                view.post(view::bindAll);
            }
        }
    }

    public abstract static class LayoutManager {
        public RecyclerView recyclerView;
        public int height;

        public int getPaddingBottom() {
            return recyclerView == null ? 0 : recyclerView.getPaddingBottom();
        }
    }

    public Adapter adapter;
    public LayoutManager layout;
    public FrameLayout scroller;
    public LinearLayout list;
    public final ArrayList<ViewHolder> holders = new ArrayList<>();

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.recyclerView = null;
        }
        this.adapter = adapter;
        // Passing a null adapter throws here, while the library accepts null to detach the current
        // adapter.
        adapter.recyclerView = this;
        rebuild();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        this.layout = layout;
        // Passing a null layout manager throws here, while the library accepts null.
        layout.recyclerView = this;
        rebuild();
        scrollToPending();
    }

    public LayoutManager getLayoutManager() {
        return layout;
    }

    /** Creates and binds a holder for every item. */
    public void rebuild() {
        int scrollX = scroller == null ? 0 : scroller.getScrollX();
        int scrollY = scroller == null ? 0 : scroller.getScrollY();
        removeAllViews();
        holders.clear();
        if (adapter == null) {
            return;
        }
        LinearLayoutManager manager = layout instanceof LinearLayoutManager ? (LinearLayoutManager) layout : null;
        boolean horizontal = manager != null && manager.orientation == LinearLayout.HORIZONTAL;
        int span = manager == null ? 1 : manager.spanCount();
        scroller = horizontal ? new HorizontalScrollView(getContext()) : new ScrollView(getContext());
        list = new LinearLayout(getContext());
        list.setOrientation(horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        scroller.addView(list, new LayoutParams(horizontal ? LayoutParams.WRAP_CONTENT : LayoutParams.MATCH_PARENT,
                horizontal ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT));
        addView(scroller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        int count = adapter.getItemCount();
        LinearLayout row = null;
        for (int i = 0; i < count; i++) {
            // The view type passed here is always 0, while the library passes
            // getItemViewType(position).
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            holders.add(holder);
            bind(i);
            if (span == 1) {
                list.addView(holder.itemView, horizontal
                        ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                if (i % span == 0) {
                    row = new LinearLayout(getContext());
                    list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                row.addView(holder.itemView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1F));
            }
        }
        // Empty cells keep the last row's cells as wide as the others
        for (int i = count; span > 1 && i % span != 0; i++) {
            row.addView(new Space(getContext()), new LinearLayout.LayoutParams(0, 0, 1F));
        }
        scroller.scrollTo(scrollX, scrollY);
    }

    /** Binds the item at position into its holder. */
    public void bind(int position) {
        if (adapter != null && position >= 0 && position < holders.size() && position < adapter.getItemCount()) {
            ViewHolder holder = holders.get(position);
            holder.position = position;
            adapter.onBindViewHolder(holder, position);
        }
    }

    /** Rebinds every item, or rebuilds the list when the item count changed. */
    public void bindAll() {
        if (adapter != null && holders.size() != adapter.getItemCount()) {
            rebuild();
            return;
        }
        for (int i = 0; i < holders.size(); i++) {
            bind(i);
        }
    }

    /** Scrolls to the layout manager's pending position once laid out. */
    public void scrollToPending() {
        if (!(layout instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager manager = (LinearLayoutManager) layout;
        // mPendingScrollPositionOffset is ignored, so the item's leading edge goes to the start,
        // while the library applies the offset.
        int position = manager.mPendingScrollPosition;
        if (position < 0 || position >= holders.size()) {
            return;
        }
        manager.mPendingScrollPosition = -1;
        post(() -> {
            View view = holders.get(position).itemView;
            int left = 0;
            int top = 0;
            for (View v = view; v != list && v != null; v = (View) v.getParent()) {
                left += v.getLeft();
                top += v.getTop();
            }
            if (manager.orientation == LinearLayout.HORIZONTAL) {
                scroller.scrollTo(left, 0);
            } else {
                scroller.scrollTo(0, top);
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (layout != null) {
            layout.height = getHeight();
        }
    }
}
