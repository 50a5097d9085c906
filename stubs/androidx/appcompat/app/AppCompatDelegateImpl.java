// Stand-in for AppCompat's delegate (library code, not the app's).
package androidx.appcompat.app;

import android.app.Activity;
import android.view.MenuInflater;
import android.widget.Toolbar;

public class AppCompatDelegateImpl {
    /** The window callback wrapper; actionBarCallback is what the action bar hands it. */
    public static class WindowCallback {
        public Object actionBarCallback;
    }

    public final Object mHost;
    public ActionBar mActionBar;
    public MenuInflater mMenuInflater;
    public final WindowCallback mAppCompatWindowCallback = new WindowCallback();
    public CharSequence mTitle;

    public AppCompatDelegateImpl(Object host) {
        this.mHost = host;
    }

    /** Ensures the window decor: the framework window already holds the content view. */
    public void ensureSubDecor() {
        if (mHost instanceof Activity) {
            mTitle = ((Activity) mHost).getTitle();
        }
    }

    /** Fills the toolbar's menu through the host's onCreateOptionsMenu. */
    public void invalidateOptionsMenu() {
        if (mActionBar instanceof ToolbarActionBar && mHost instanceof Activity) {
            Toolbar toolbar = ((ToolbarActionBar) mActionBar).toolbar;
            toolbar.getMenu().clear();
            ((Activity) mHost).onCreateOptionsMenu(toolbar.getMenu());
        }
    }
}
