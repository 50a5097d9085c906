// Stand-in for AppCompat's ToolbarActionBar (library code, not the app's).
package androidx.appcompat.app;

import android.widget.Toolbar;

/**
 * Unlike AppCompat's, this bar only stores the window callback, so toolbar menu clicks are not
 * routed through it.
 */
public class ToolbarActionBar extends ActionBar {
    public final Toolbar toolbar;
    public final Object mMenuCallback;

    public ToolbarActionBar(Toolbar toolbar, CharSequence title, AppCompatDelegateImpl.WindowCallback callback) {
        this.toolbar = toolbar;
        this.mMenuCallback = callback;
        toolbar.setTitle(title);
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        toolbar.setSubtitle(subtitle);
    }

    @Override
    public void setTitle(CharSequence title) {
        toolbar.setTitle(title);
    }
}
