/*
 * Saves the settings popup's choices when its confirm button is clicked. It maps the checked size
 * label to a text size and the checked speed label to a speech rate, then stores both in the
 * preferences file the menu reads. It then refreshes each existing verse list so the new size
 * shows, applies the new rate to an active speech helper, and closes the dialog.
 */
package app.ui;

import android.app.Dialog;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.callevex.nrv60_3app.MainActivity;

import app.overlay.AudioPlayer;

public final class SettingsClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final RadioGroup sizeGroup;
    public final Dialog dialog;
    public final RadioGroup speedGroup;

    public SettingsClickListener(MainActivity mainActivity, RadioGroup radioGroup, Dialog dialog, RadioGroup radioGroup2) {
        this.activity = mainActivity;
        this.sizeGroup = radioGroup;
        this.dialog = dialog;
        this.speedGroup = radioGroup2;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = activity;
        // Any size label not listed below keeps this default of 12.
        int sizeText = 12;
        switch (((RadioButton) dialog.findViewById(sizeGroup.getCheckedRadioButtonId())).getText().toString()) {
            case "Médio":
                sizeText = 18;
                break;
            case "Grande":
                sizeText = 24;
                break;
            case "Muito grande":
                sizeText = 30;
                break;
        }
        mainActivity.getSharedPreferences("PLAY.RV60_3.SURNAME", 0).edit().putInt("sizeText", sizeText).apply();
        // Each adapter is refreshed only if it exists, so a list that was never created is
        // skipped.
        if (mainActivity.verseAdapter != null) {
            mainActivity.verseAdapter.notifyDataSetChanged();
        }
        if (mainActivity.savedVerses != null) {
            mainActivity.savedVerses.notifyDataSetChanged();
        }
        if (mainActivity.savedHighlights != null) {
            mainActivity.savedHighlights.notifyDataSetChanged();
        }
        if (mainActivity.savedNotes != null) {
            mainActivity.savedNotes.notifyDataSetChanged();
        }
        float f;
        switch (((RadioButton) dialog.findViewById(speedGroup.getCheckedRadioButtonId())).getText().toString()) {
            case "1 x":
                f = 1.0f;
                break;
            case "0.8 x":
                f = 0.8f;
                break;
            case "1.2 x":
                f = 1.2f;
                break;
            // Unknown labels fall back to normal speed, so the stored rate is always 0.8, 1 or
            // 1.2, the three values the menu compares against.
            default:
                f = 1.0f;
                break;
        }
        mainActivity.getSharedPreferences("PLAY.RV60_3.SURNAME", 0).edit().putFloat("velocityVoice", f).apply();
        if (mainActivity.speechHelper != null) {
            // Speech is stopped before the rate changes; the rate is read back from preferences,
            // which after apply() already returns the value just put.
            mainActivity.stopSpeech();
            AudioPlayer audioPlayer = mainActivity.speechHelper;
            float velocity = mainActivity.getSharedPreferences("PLAY.RV60_3.SURNAME", 0).getFloat("velocityVoice", 1f);
            ((TextToSpeech) audioPlayer.textToSpeech).setSpeechRate(velocity);
        }
        dialog.dismiss();
    }
}
