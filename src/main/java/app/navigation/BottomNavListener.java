/*
 * Bottom bar listener that maps four menu ids to a new screen and Portuguese title, installs that
 * screen on the activity and checks the same item in the drawer. If the current screen already has
 * that title, it returns true without rebuilding. Unknown ids return false, so the bar does not
 * select them.
 */
package app.navigation;

import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import app.reader.ui.BibleListFragment;
import app.reader.ui.BibleTabsFragment;
import app.reader.ui.VerseListFragment;

import com.callevex.nrv60_3app.MainActivity;
import com.callevex.nrv60_3app.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The bottom bar: shows the same screens and titles as the drawer's items, and checks the drawer
 * item.
 */
public final class BottomNavListener implements BottomNavigationView.OnItemSelectedListener {
    public final MainActivity activity;

    public BottomNavListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        Fragment fragment;
        String title;
        if (id == R.id.nav_bible) {
            fragment = new BibleTabsFragment(activity);
            title = "Bíblia";
        } else if (id == R.id.nav_favorites) {
            fragment = new VerseListFragment(activity, 1);
            title = "Meus Favoritos";
        } else if (id == R.id.nav_notes) {
            fragment = new BibleListFragment(activity);
            title = "Minhas Notas";
        } else if (id == R.id.nav_daily) {
            fragment = new VerseListFragment(activity, 0);
            title = "Versos Diários";
        } else {
            return false;
        }
        // The drawer has just shown this screen and selects its item here
        if (activity.currentFragment != null && title.equals(activity.currentTitle)) {
            return true;
        }
        // Speech stops before the screen swap, so reading does not carry on over a different
        // screen.
        activity.stopSpeech();
        activity.currentFragment = fragment;
        activity.currentTitle = title;
        // Only the Bible screen passes true to showFragment.
        activity.showFragment(id == R.id.nav_bible);
        // Any selection mode left from the previous screen ends here.
        activity.setSelectionMode(false);
        activity.navView.setCheckedItem(id);
        return true;
    }
}
