// Stand-in for AppCompat's SearchView (library code, not the app's): the framework SearchView with
// the iconified flag a0 kept in step.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class SearchView extends android.widget.SearchView {
    public boolean a0 = true;

    public SearchView(Context context) {
        super(context);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setIconified(boolean iconify) {
        super.setIconified(iconify);
        a0 = isIconified();
    }

    @Override
    public void onActionViewExpanded() {
        super.onActionViewExpanded();
        a0 = false;
    }

    /** Collapses the field: clears the query and focus. */
    public void e() {
        onActionViewCollapsed();
        a0 = true;
    }
}
