// Stand-in for AppCompat's SearchView (library code, not the app's): the framework SearchView with
// the iconified flag a0 kept in step.
package androidx.appcompat.widget;

import android.content.Context;

public class SearchView extends android.widget.SearchView {
    public boolean a0 = true;

    public SearchView(Context context) {
        super(context);
        // Opening the field with its search icon expands it as well
        setOnSearchClickListener(view -> a0 = false);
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
