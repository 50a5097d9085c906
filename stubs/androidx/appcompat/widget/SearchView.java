// Stand-in for AppCompat's SearchView (library code, not the app's): the framework SearchView with
// the iconified flag mIconified kept in step.
package androidx.appcompat.widget;

import android.content.Context;

public class SearchView extends android.widget.SearchView {
    public boolean mIconified = true;

    public SearchView(Context context) {
        super(context);
        // Opening the field with its search icon expands it as well
        setOnSearchClickListener(view -> mIconified = false);
    }

    @Override
    public void setIconified(boolean iconify) {
        super.setIconified(iconify);
        mIconified = isIconified();
    }

    @Override
    public void onActionViewExpanded() {
        super.onActionViewExpanded();
        mIconified = false;
    }

    /** Collapses the field: clears the query and focus. */
    @Override
    public void onActionViewCollapsed() {
        super.onActionViewCollapsed();
        mIconified = true;
    }
}
