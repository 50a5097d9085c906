// Stand-in for AppCompat's ToolbarActionBar under its R8 name (library code, not the app's).
package f;

import android.widget.Toolbar;

public class b1_2 extends k6.a_2 {
    public final Toolbar toolbar;
    public final Object E;

    public b1_2(Toolbar toolbar, CharSequence title, o0_2.WindowCallback callback) {
        this.toolbar = toolbar;
        this.E = callback;
        toolbar.setTitle(title);
    }

    @Override
    public void V(CharSequence subtitle) {
        toolbar.setSubtitle(subtitle);
    }

    @Override
    public void X(CharSequence title) {
        toolbar.setTitle(title);
    }
}
