/*
 * Covers the daily verse alarm: firing the alarm the splash schedules posts a notification, and
 * that notification opens MainActivity on a one-row daily list. A second test moves the default
 * time zone so that local time falls at set hours, then checks which alarm times
 * scheduleNotification leaves behind. The database singleton is cleared before each test and the
 * default zone is restored after each one, because both are process-wide and would otherwise leak
 * between tests.
 */
package com.callevex.nrv60_3app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;

import app.bible.DailyViewHolder;
import app.reader.ui.VerseListFragment;

import com.callevex.nrv60_3app.activities.SplashActivity;

import data.BibleDatabase;

import java.text.SimpleDateFormat;
import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

/** The daily verse alarm: its notification and its slot. */
@RunWith(RobolectricTestRunner.class)
public class DailyNotificationTest {
    final Context context = RuntimeEnvironment.getApplication();
    /**
     * Saved at construction so restoreZone can undo whatever clockAt set.
     */
    final TimeZone zone = TimeZone.getDefault();

    @Before
    public void freshDatabase() {
        BibleDatabase.instance = null;
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    List<ScheduledAlarm> alarms() {
        return shadowOf(context.getSystemService(AlarmManager.class)).getScheduledAlarms();
    }

    @Test
    public void alarmPostsADailyVerseThatOpensTheDailyList() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Sending the alarm's PendingIntent stands in for the alarm going off; idling lets the
        // notification be posted before it is read.
        alarms().get(0).operation.send();
        Ui.idle();

        Notification notification = shadowOf(context.getSystemService(NotificationManager.class))
                .getAllNotifications().get(0);
        String reference = notification.extras.getString(Notification.EXTRA_TITLE);
        String text = notification.extras.getString(Notification.EXTRA_TEXT);
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());

        // The notification opens the daily list over a saved reading session too
        context.getSharedPreferences("PLAY.RV60_3.SURNAME", 0).edit().putBoolean("amIReading", true)
                .putInt("bookIdReading", 1).putInt("chapterIdSesion", 1).commit();
        // The saved reading session is in place, yet the list shown must still be the daily one.
        MainActivity main = Ui.start(open);
        List<?> rows = ((VerseListFragment) Ui.shown(main)).recycler.holders;
        assertEquals(1, rows.size());
        DailyViewHolder row = (DailyViewHolder) rows.get(0);
        assertEquals(reference, row.citeTxt.getText().toString());
        assertEquals(text, row.favoriteTxt.getText().toString());
        // The row's date is today's in the current zone, formatted day, month and year.
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()), row.dailyTxt.getText().toString());
    }

    /** Sets the zone, in whole minutes, so that the local time is hour:30 (to the minute). */
    static void clockAt(int hour) {
        long day = 86_400_000L;
        // Offset that makes local time equal hour:30, using the current time rounded down to the
        // minute. Example: with the UTC clock at 14:10 and hour 6, the difference is 6:30 minus
        // 14:10, or -7:40, which floorMod turns into 16:20.
        long offset = Math.floorMod(hour * 3_600_000L + 1_800_000L - System.currentTimeMillis() / 60_000 * 60_000, day);
        // Offsets above half a day are moved down by a day, keeping the zone within plus or minus
        // twelve hours; the 16:20 above becomes -7:40.
        TimeZone.setDefault(new SimpleTimeZone((int) (offset > day / 2 ? offset - day : offset), "Test"));
    }

    @Test
    public void alarmIsSetOnceForTheNextSlot() {
        List<Long> expected = new ArrayList<>();
        for (int[] c : new int[][]{{6, 7, 0}, {11, 9, 0}, {12, 19, 0}, {19, 7, 1}}) { // hour, slot, days ahead
            clockAt(c[0]);
            // Called twice per row; the checks below expect each row to add only one alarm.
            MainActivity.scheduleNotification(context);
            MainActivity.scheduleNotification(context);
            // Built after the zone change, so the expected time is computed in the same local zone
            // that the scheduler sees.
            Calendar at = new GregorianCalendar();
            at.add(Calendar.DATE, c[2]);
            at.set(Calendar.HOUR_OF_DAY, c[1]);
            at.set(Calendar.MINUTE, 0);
            at.set(Calendar.SECOND, 0);
            expected.add(at.getTimeInMillis() / 1000);
            // Expectations accumulate because alarms from earlier rows stay scheduled; both sides
            // are cut to whole seconds and sorted so order and milliseconds do not matter.
            assertEquals(c[0] + " h", expected.stream().sorted().toList(),
                    alarms().stream().map(a -> a.triggerAtTime / 1000).sorted().toList());
        }
    }
}
