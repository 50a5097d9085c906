/*
 * Broadcast receiver for the daily verse alarm. It opens the shared Bible database and picks one
 * random verse joined with its book name. It stamps that row's daily and updated columns, then
 * posts a notification whose tap opens MainActivity with the reference as the daily extra.
 * Whatever the query returns, it closes the cursor and database and calls
 * MainActivity.scheduleNotification again.
 */
package com.callevex.nrv60_3app.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.callevex.nrv60_3app.MainActivity;
import com.callevex.nrv60_3app.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import data.BibleDatabase;

/**
 * Daily verse alarm: marks a random verse as today's, posts it as a notification that opens the
 * daily verses, and schedules the next slot.
 */
public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The shared instance is created lazily with the application context, not the receiver's
        // own context.
        if (BibleDatabase.instance == null) {
            BibleDatabase.instance = new BibleDatabase(context.getApplicationContext());
        }
        BibleDatabase database = BibleDatabase.instance;
        database.open();
        SQLiteDatabase db = (SQLiteDatabase) database.db;
        Cursor cursor = db.rawQuery("SELECT a.id, a.text, a.chapter, a.verse, b.name FROM bible_rv60 AS a INNER JOIN bible_rv60_books AS b ON a.book = b.id ORDER BY RANDOM() LIMIT 1", null);
        // An empty result skips the update and notification but still reaches the closing and
        // rescheduling below.
        if (cursor.moveToFirst()) {
            Date now = new Date();
            // daily stores only the day and updated the full timestamp; Locale.US keeps ASCII
            // digits whatever the device locale is.
            db.execSQL("UPDATE bible_rv60 SET daily = ?, updated = ? WHERE id = ?", new Object[]{
                    new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(now),
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(now),
                    cursor.getInt(0)});
            String text = cursor.getString(1);
            // Columns 4, 2 and 3 are book name, chapter and verse, giving for example "Gênesis
            // 1:1".
            String reference = cursor.getString(4) + " " + cursor.getInt(2) + ":" + cursor.getInt(3);

            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Creating a channel that already exists with the same id changes nothing, so this can
            // run on every alarm.
            manager.createNotificationChannel(new NotificationChannel("daily", "Versos Diários", NotificationManager.IMPORTANCE_DEFAULT));
            Intent open = new Intent(context, MainActivity.class);
            open.putExtra("daily", reference);
            // NEW_TASK with CLEAR_TASK starts MainActivity in a fresh task, replacing any task
            // that already holds it.
            open.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            PendingIntent pending = PendingIntent.getActivity(context, 0, open,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            Notification notification = new Notification.Builder(context, "daily")
                    .setSmallIcon(R.drawable.ic_favorites)
                    .setContentTitle(reference)
                    .setContentText(text)
                    .setStyle(new Notification.BigTextStyle().bigText(text))
                    .setContentIntent(pending)
                    .setAutoCancel(true)
                    .build();
            // The fixed id 1 makes each new daily notification replace the previous one if it is
            // still showing.
            manager.notify(1, notification);
        }
        cursor.close();
        db.close();
        MainActivity.scheduleNotification(context);
    }
}
