/*
 * Focus listener that replaces the activity's current screen with a new search screen and hides
 * the bottom bar when the watched view gains focus. The activity's showingSearch flag guards it,
 * so repeated focus events build only one search screen.
 */
package app.listeners;

import android.view.View;

import app.reader.ui.SearchFragment;

import com.callevex.nrv60_3app.MainActivity;

/**
 * Kind 2: focusing the toolbar's search field opens the search screen and hides the bottom bar.
 */
public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    public FocusChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        MainActivity activity = (MainActivity) target;
        // Only a gain of focus while search is not already showing does anything; losing focus
        // leaves the screen unchanged.
        if (hasFocus && !activity.showingSearch) {
            activity.showingSearch = true;
            activity.currentFragment = new SearchFragment(activity);
            activity.showFragment(false);
            activity.bottomNav.setVisibility(View.GONE);
        }
    }
}
