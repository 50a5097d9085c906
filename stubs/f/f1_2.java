// Stand-in for AppCompat's WindowDecorActionBar under its R8 name (library code, not the app's).
package f;

import android.app.ActionBar;

public class f1_2 extends k6.a_2 {
    public final ActionBar bar;

    public f1_2(ActionBar bar) {
        this.bar = bar;
    }

    @Override
    public void V(CharSequence subtitle) {
        bar.setSubtitle(subtitle);
    }

    @Override
    public void X(CharSequence title) {
        bar.setTitle(title);
    }
}
