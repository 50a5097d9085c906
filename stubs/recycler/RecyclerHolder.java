// Stand-in for RecyclerView.ViewHolder (library code, not the app's).
package recycler;

import android.view.View;

public abstract class RecyclerHolder {
    public final View itemView;
    public int position = -1;

    public RecyclerHolder(View itemView) {
        this.itemView = itemView;
    }

    public final int getPosition() {
        return position;
    }

    public final int getAdapterPosition() {
        return position;
    }

    public final int getBindingPosition() {
        return position;
    }
}
