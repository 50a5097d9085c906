// Stand-in for RecyclerView.Adapter (library code, not the app's). Like the library, it rebinds on
// the list's next pass, after the caller's work is done.
package recycler;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AdHolder {
    public RecyclerView recyclerView;

    public abstract int getItemCount();

    public abstract RecyclerHolder onCreateViewHolder(RecyclerView parent, int viewType);

    public abstract void onBindViewHolder(RecyclerHolder holder, int position);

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
