package app.search;

import android.widget.SearchView;

import com.callevex.nrv60_3app.MainActivity;

/**
 * Closing the search field leaves the search screen as Back does.
 */
public final class SearchCloseListener implements SearchView.OnCloseListener {
    public final MainActivity activity;

    public SearchCloseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onClose() {
        if (activity.showingSearch) {
            activity.onBackPressed();
        }
        return false;
    }
}
