package androidx.activity;

import android.os.Handler;
import android.speech.tts.TextToSpeech;

import app.overlay.AudioPlayer;

import com.callevex.nrv60_3app.MainActivity;

import model.Verse;

/**
 * Kind 25: the reading follow-up. While speech goes on it checks again a second later; when it
 * ends, it reads the next verse the activity holds (searchQuery text, pendingCount index).
 */
public final class f_2 implements Runnable {
    public final int kind;
    public final Object target;

    public f_2(int kind, Object target) {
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
        if (activity.searchQuery == null || activity.searchQuery.isEmpty() || activity.verseItems == null) {
            activity.resetState();
            return;
        }
        int position = activity.pendingCount;
        activity.resetItemFlags();
        ((Verse) activity.verseItems.get(position)).playing = 1;
        player.speak(activity.searchQuery);
        MainActivity.saveVerseId(activity, ((Verse) activity.verseItems.get(position)).verseNumber);
        activity.noteAdapter.d();
        activity.noteAdapter.layoutManager.x = position;
        activity.noteAdapter.layoutManager.o0();
        if (position + 1 < activity.verseItems.size()) {
            activity.searchQuery = ((Verse) activity.verseItems.get(position + 1)).text;
            activity.pendingCount = position + 1;
        } else {
            activity.clearSearchState();
        }
        handler.postDelayed(this, 1000L);
    }
}
