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
    public final ToolbarCompatDelegate mActivityImpl;
    public final DrawerLayout mDrawerLayout;
    public final android.graphics.drawable.Drawable mHomeAsUpIndicator;
    public boolean mDrawerIndicatorEnabled;
    public int mOpenDrawerContentDescRes;
    public int mCloseDrawerContentDescRes;
    public boolean mWarnedForDisplayHomeAsUp;
    public float position;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        this.mActivityImpl = new ToolbarCompatDelegate(toolbar);
        this.mDrawerLayout = drawerLayout;
        this.mHomeAsUpIndicator = activity.getDrawable(R.drawable.ic_menu);
        // The click always toggles the drawer; AppCompat's toggle does so only while the drawer
        // indicator is enabled.
        toolbar.setNavigationOnClickListener(v -> {
            View drawer = mDrawerLayout.findDrawerWithGravity(Gravity.START);
            if (drawer != null && DrawerLayout.isDrawerOpen(drawer)) {
                mDrawerLayout.closeDrawers();
            } else if (drawer != null) {
                mDrawerLayout.open(drawer);
            }
        });
    }

    /** Sets the indicator position: 1 open, 0 closed. */
    public void setPosition(float position) {
        // Only stored here; AppCompat's toggle also sets its arrow icon's progress.
        this.position = position;
    }

    @Override
    public void onDrawerOpened(View drawer) {
        setPosition(1.0F);
    }

    @Override
    public void onDrawerClosed(View drawer) {
        setPosition(0.0F);
    }
}
