// Stand-in for Material's carousel layout base (library code, not the app's).
package recycler;

import androidx.recyclerview.widget.RecyclerView;

public abstract class CarouselLayoutInfo extends RecyclerView.LayoutManager {
}
