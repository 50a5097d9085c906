// Stand-in for AppCompat's toolbar drawer-toggle delegate (library code, not the app's).
package androidx.appcompat.app;

import android.graphics.drawable.Drawable;
import android.widget.Toolbar;

public class ToolbarCompatDelegate {
    public final Toolbar toolbar;

    public ToolbarCompatDelegate(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    /** isNavigationVisible. */
    public boolean j() {
        return true;
    }

    /** setActionBarUpIndicator. */
    public void g(Drawable icon, int contentDescription) {
        toolbar.setNavigationIcon(icon);
        toolbar.setNavigationContentDescription(contentDescription);
    }
}
