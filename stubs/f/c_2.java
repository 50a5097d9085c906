// Stand-in for AppCompat's toolbar drawer-toggle delegate under its R8 name (library code, not the app's).
package f;

import android.graphics.drawable.Drawable;
import android.widget.Toolbar;

public class c_2 {
    public final Toolbar toolbar;

    public c_2(Toolbar toolbar) {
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
