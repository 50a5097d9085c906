// Stand-in for RecyclerView.Adapter (library code, not the app's).
package recycler;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AdHolder {
    public RecyclerView recyclerView;

    public abstract int getItemCount();

    public abstract RecyclerHolder onCreateViewHolder(RecyclerView parent, int viewType);

    public abstract void onBindViewHolder(RecyclerHolder holder, int position);

    public final void notifyItemChanged(int position) {
        if (recyclerView != null) {
            recyclerView.bind(position);
        }
    }

    public final void e(int position) {
        notifyItemChanged(position);
    }

    public final void refreshItem(int position) {
        notifyItemChanged(position);
    }

    /** notifyDataSetChanged. */
    public final void d() {
        if (recyclerView != null) {
            recyclerView.bindAll();
        }
    }
}
