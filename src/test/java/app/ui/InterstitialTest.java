/*
 * Checks when the interstitial ad runs, starting from a fresh splash launch with the ad singleton
 * cleared. The shared preference showInterstitialSesion reads NO after the splash and YES once the
 * ad has run. The first book tap shows the loading overlay, writes the ad callbacks' log lines,
 * and hides the overlay about two seconds later. A second tap in the same start must do none of
 * this, which the unchanged log and hidden overlay confirm.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.bible.BibleViewHolder;
import app.reader.ui.BibleTabsFragment;

import com.callevex.nrv60_3app.MainActivity;
import com.callevex.nrv60_3app.R;
import com.callevex.nrv60_3app.Ui;
import com.callevex.nrv60_3app.activities.SplashActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import q3.j2_2;

/** The interstitial: once per start, behind the loading overlay, triggered by tapping a book. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {
    static void tapBook(MainActivity activity, int position) {
        // Only valid while the Bible tabs are the current fragment; the book list is looked up by
        // id inside the tabs' view pager.
        RecyclerView books = ((BibleTabsFragment) activity.currentFragment).viewPager.findViewById(R.id.bibleAdapter);
        Ui.tap(((BibleViewHolder) books.holders.get(position)).brLayout);
    }

    /**
     * Collects, in logged order, the messages written under the INTERSTITIAL tag, so the ad flow
     * can be compared as one list.
     */
    static List<String> adLog() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("INTERSTITIAL")) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void firstBookOfAStartShowsTheInterstitialOnce() {
        j2_2.instance = null; // a new process: the ads are not initialized yet
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        SharedPreferences prefs = splash.getSharedPreferences("PLAY.RV60_3.SURNAME", 0);
        // Before any book is tapped, the splash has stored NO for the session flag.
        assertEquals("NO", prefs.getString("showInterstitialSesion", ""));
        MainActivity activity = Ui.start(shadowOf(splash).getNextStartedActivity());
        assertEquals(View.GONE, activity.loadingOverlay.getVisibility());

        tapBook(activity, 0);
        assertEquals(View.VISIBLE, activity.loadingOverlay.getVisibility());
        assertEquals("YES", prefs.getString("showInterstitialSesion", ""));
        // The four messages must appear exactly once and in this order after the first tap.
        List<String> shown = List.of("The ad is ready to be shown", "Mobile Ads initialized, adapters: {}",
                "The ad was shown.", "The ad was dismissed.");
        assertEquals(shown, adLog());
        Ui.later(1900); // the tap's own work moves the clock a few ms
        // Still showing at 1900 ms and gone after 100 ms more, so the overlay stays up for about
        // two seconds from the tap.
        assertEquals(View.VISIBLE, activity.loadingOverlay.getVisibility());
        Ui.later(100);
        assertEquals(View.GONE, activity.loadingOverlay.getVisibility());

        tapBook(activity, 1);
        // A second book in the same start neither raises the overlay nor adds log lines.
        assertEquals(View.GONE, activity.loadingOverlay.getVisibility());
        assertEquals(shown, adLog());
    }
}
