package app.overlay;

import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;

import com.callevex.nrv60_3app.MainActivity;

import java.util.Locale;

/**
 * Reads verses aloud. textToSpeech is created by MainActivity with initListener; handler and
 * pendingTask hold the follow-up task that reads the next verse.
 */
public final class AudioPlayer {
    public final MainActivity activity;
    public Object textToSpeech;
    public final Object initListener;
    public Object handler;
    public Object pendingTask;
    public Object listener;

    public AudioPlayer(MainActivity activity) {
        this.activity = activity;
        this.handler = new Handler(Looper.getMainLooper());
        // Portuguese, at the stored rate, once the engine is ready
        this.initListener = (TextToSpeech.OnInitListener) status -> {
            if (status == TextToSpeech.SUCCESS) {
                TextToSpeech tts = (TextToSpeech) textToSpeech;
                tts.setLanguage(new Locale("pt", "BR"));
                tts.setSpeechRate(activity.getSharedPreferences("PLAY.RV60_3.SURNAME", 0).getFloat("velocityVoice", 1f));
            }
        };
    }

    /** Speaks the text, replacing what is being spoken, and shows the stop button. */
    public void speak(String text) {
        ((TextToSpeech) textToSpeech).speak(text, TextToSpeech.QUEUE_FLUSH, null, "verse");
        if (activity.fab != null) {
            activity.fab.setVisibility(View.VISIBLE);
        }
    }
}
