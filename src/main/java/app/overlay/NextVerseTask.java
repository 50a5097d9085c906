/*
 * Repeating task that drives verse-by-verse reading. Each second it checks the speech engine. Once
 * the engine is silent, it speaks the verse queued in the activity, marks and scrolls to that
 * verse and saves its number. It then queues the next verse or clears the queue.
 */
package app.overlay;

import android.os.Handler;
import android.speech.tts.TextToSpeech;

import com.callevex.nrv60_3app.MainActivity;

import model.Verse;

/**
 * Kind 25: the reading follow-up. While speech goes on it checks again a second later; when it
 * ends, it reads the next verse the activity holds (nextVerseText, nextVerseIndex).
 */
public final class NextVerseTask implements Runnable {
    public final int kind;
    public final Object target;

    public NextVerseTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        AudioPlayer player = (AudioPlayer) target;
        MainActivity activity = player.activity;
        Handler handler = (Handler) player.handler;
        if (((TextToSpeech) player.textToSpeech).isSpeaking()) {
            handler.postDelayed(this, 1000L);
            return;
        }
        // Nothing queued, or no verse list, ends the chain: state is reset and the task is not
        // posted again.
        if (activity.nextVerseText == null || activity.nextVerseText.isEmpty() || activity.verseItems == null) {
            activity.resetState();
            return;
        }
        int position = activity.nextVerseIndex;
        activity.resetItemFlags();
        ((Verse) activity.verseItems.get(position)).playing = 1;
        player.speak(activity.nextVerseText);
        // For example, reading verse 2 stores 2 as the session verse, which the reading test
        // checks.
        MainActivity.saveVerseId(activity, ((Verse) activity.verseItems.get(position)).verseNumber);
        activity.verseAdapter.notifyDataSetChanged();
        // Setting the pending scroll position and then requesting layout makes the list scroll to
        // the verse being read.
        activity.verseAdapter.layoutManager.mPendingScrollPosition = position;
        activity.verseAdapter.layoutManager.requestLayout();
        // Example: with 5 verses at position 4, 5 < 5 fails, so the queue is cleared and the next
        // run resets state.
        if (position + 1 < activity.verseItems.size()) {
            activity.nextVerseText = ((Verse) activity.verseItems.get(position + 1)).text;
            activity.nextVerseIndex = position + 1;
        } else {
            activity.clearNextVerse();
        }
        handler.postDelayed(this, 1000L);
    }
}
