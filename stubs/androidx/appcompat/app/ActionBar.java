// Stand-in for AppCompat's ActionBar (library code, not the app's).
package androidx.appcompat.app;

import appbar.AppBar;
import toolbar.TitleBar;

public abstract class ActionBar implements TitleBar, AppBar {
    /** Destroys the bar before another one takes its place. */
    public void onDestroy() {
    }
}
