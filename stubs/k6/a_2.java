// Stand-in for AppCompat's ActionBar under its R8 name (library code, not the app's).
package k6;

import appbar.AppBar;
import toolbar.TitleBar;

public abstract class a_2 implements TitleBar, AppBar {
    /** Destroys the bar before another one takes its place. */
    public void H() {
    }

    /** setSubtitle. */
    public abstract void V(CharSequence subtitle);

    /** setTitle. */
    public abstract void X(CharSequence title);

    @Override
    public void setSubtitle(CharSequence subtitle) {
        V(subtitle);
    }

    @Override
    public void setTitle(CharSequence title) {
        X(title);
    }
}
