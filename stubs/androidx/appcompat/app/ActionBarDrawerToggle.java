// Stand-in for AppCompat's ActionBarDrawerToggle (library code, not the app's):
// the toolbar's navigation button opens and closes the start drawer.
package androidx.appcompat.app;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.Toolbar;

import androidx.drawerlayout.widget.DrawerLayout;

import com.callevex.nrv60_3app.R;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    public final ToolbarCompatDelegate a;
    public final DrawerLayout b;
    public final android.graphics.drawable.Drawable c;
    public boolean d;
    public int e;
    public int f;
    public boolean g;
    public float position;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        this.a = new ToolbarCompatDelegate(toolbar);
        this.b = drawerLayout;
        this.c = activity.getDrawable(R.drawable.ic_menu);
        toolbar.setNavigationOnClickListener(v -> {
            View drawer = b.e(Gravity.START);
            if (drawer != null && DrawerLayout.n(drawer)) {
                b.c();
            } else if (drawer != null) {
                b.open(drawer);
            }
        });
    }

    /** Sets the indicator position: 1 open, 0 closed. */
    public void a(float position) {
        this.position = position;
    }

    @Override
    public void onDrawerOpened(View drawer) {
        a(1.0F);
    }

    @Override
    public void onDrawerClosed(View drawer) {
        a(0.0F);
    }
}
