/*
 * Handles the two ReadingFragment buttons: action 0 calls resetState on the main activity, and any
 * other action leaves reading mode and shows the book tabs.
 */
package app.reader.ui;

import android.os.Handler;
import android.view.View;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import com.callevex.nrv60_3app.MainActivity;
import com.callevex.nrv60_3app.R;

import java.util.Objects;

import app.overlay.AudioPlayer;

import toolbar.TitleBar;

public final class ReadingButtonListener implements View.OnClickListener {
    public final int action;
    public final ReadingFragment fragment;

    public ReadingButtonListener(ReadingFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
        case 0:
            this.fragment.mainActivity.resetState();
            return;
        default: {
            // Steps run in this order: show an interstitial, clear the amIReading flag that
            // ReadingFragment sets, turn off selection mode, replace the content with a new
            // BibleTabsFragment, reset the title bar, stop speech and clear the pending next
            // verse.
            MainActivity mainActivity = this.fragment.mainActivity;
            MainActivity.showInterstitial(mainActivity);
            mainActivity.getSharedPreferences("PLAY.RV60_3.SURNAME", 0).edit().putBoolean("amIReading", false).apply();
            mainActivity.setSelectionMode(false);
            FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
            BackStackRecord transaction = new BackStackRecord(fragmentManager);
            transaction.setReorderingAllowed(true);
            BibleTabsFragment bibleTabsFragment = new BibleTabsFragment(mainActivity);
            transaction.doAddOp(R.id.nav_host_fragment, bibleTabsFragment, null, 2);
            // commitInternal(false) is what commit() calls, so the transaction is scheduled, not
            // run at once.
            transaction.commitInternal(false);
            TitleBar titleBar = mainActivity.getSupportActionBar();
            Objects.requireNonNull(titleBar);
            titleBar.setSubtitle(null);
            mainActivity.getSupportActionBar().setTitle("Bíblia");
            mainActivity.stopSpeech();
            mainActivity.clearNextVerse();
            AudioPlayer speechHelper = mainActivity.speechHelper;
            // speechHelper and its handler may each be null; when both exist,
            // removeCallbacksAndMessages(null) drops every pending callback and message on that
            // handler.
            if (speechHelper != null) {
                Handler handler = (Handler) speechHelper.handler;
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
            }
            return;
        }
        }
    }
}
