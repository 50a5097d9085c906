// Stand-in for AppCompat's delegate (library code, not the app's).
package androidx.appcompat.app;

import android.app.Activity;
import android.view.MenuInflater;
import android.widget.Toolbar;

public class AppCompatDelegateImpl {
    /** The window callback wrapper; j_3 is what the action bar hands it. */
    public static class WindowCallback {
        public Object j_3;
    }

    public final Object r;
    public ActionBar w;
    public MenuInflater x;
    public final WindowCallback u = new WindowCallback();
    public CharSequence y;

    public AppCompatDelegateImpl(Object host) {
        this.r = host;
    }

    /** Ensures the window decor: the framework window already holds the content view. */
    public void E() {
        if (r instanceof Activity) {
            y = ((Activity) r).getTitle();
        }
    }

    /** invalidateOptionsMenu: fills the toolbar's menu through the host's onCreateOptionsMenu. */
    public void c() {
        if (w instanceof ToolbarActionBar && r instanceof Activity) {
            Toolbar toolbar = ((ToolbarActionBar) w).toolbar;
            toolbar.getMenu().clear();
            ((Activity) r).onCreateOptionsMenu(toolbar.getMenu());
        }
    }
}
