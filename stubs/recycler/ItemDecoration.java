// Stand-in for RecyclerView's item decoration (library code, not the app's).
package recycler;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemDecoration {
    /** Draws over the list's items. */
    public abstract void drawKeylines(Canvas canvas, RecyclerView recyclerView);
}
