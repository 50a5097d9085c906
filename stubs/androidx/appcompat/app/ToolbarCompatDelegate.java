// Stand-in for AppCompat's toolbar drawer-toggle delegate (library code, not the app's).
package androidx.appcompat.app;

import android.graphics.drawable.Drawable;
import android.widget.Toolbar;

/**
 * Unlike AppCompat, a description of 0 is passed straight to the toolbar, clearing it, instead of
 * restoring the default one.
 */
public class ToolbarCompatDelegate {
    public final Toolbar toolbar;

    public ToolbarCompatDelegate(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    public boolean isNavigationVisible() {
        return true;
    }

    public void setActionBarUpIndicator(Drawable icon, int contentDescription) {
        toolbar.setNavigationIcon(icon);
        toolbar.setNavigationContentDescription(contentDescription);
    }
}
