/*
 * Robolectric tests of the verse actions on the reading screen. Each test starts the activity from
 * a stored session at chapter 1 and taps the controls of the first five verse rows. It checks
 * database columns, icons, toasts, clipboard, share intents, the selection toolbar and the speech
 * engine. Helpers read a column straight from the SQLite file, fetch a row's holder and pull the
 * shared text from the chooser.
 */
package app.bible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import app.reader.ui.ReadingFragment;

import com.callevex.nrv60_3app.MainActivity;
import com.callevex.nrv60_3app.R;
import com.callevex.nrv60_3app.Ui;

import data.BibleDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

/** Verse actions on the reading screen, opened at Gênesis 1 as a saved session opens it. */
@RunWith(RobolectricTestRunner.class)
public class VerseActionsTest {
    /**
     * This is a field initializer, so every test method gets a fresh activity built from the
     * session preferences.
     */
    MainActivity activity = open();

    static MainActivity open() {
        // commit writes synchronously, unlike apply, so the preferences are in place before
        // Ui.start builds the activity.
        RuntimeEnvironment.getApplication().getSharedPreferences("PLAY.RV60_3.SURNAME", 0).edit()
                .putBoolean("amIReading", true).putInt("bookIdReading", 1).putInt("chapterIdSesion", 1)
                .putInt("verseIdSesion", 1).putString("titleSesion", "Gênesis").commit();
        return Ui.start();
    }

    VerseViewHolder row(int i) {
        // row(i) is the holder of verse i+1; the column checks pair row(1) with verse 2.
        return (VerseViewHolder) ((ReadingFragment) activity.currentFragment).versesRecycler.holders.get(i);
    }

    String column(String column, int verse) {
        activity.database.open();
        // Reading the file rather than the adapter's Verse objects shows that the value was
        // actually stored.
        Cursor c = ((SQLiteDatabase) activity.database.db).rawQuery("SELECT * FROM bible_rv60 WHERE book = 1 AND chapter = 1 AND verse = ?", new String[]{"" + verse});
        c.moveToFirst();
        String value = c.getString(c.getColumnIndexOrThrow(column));
        c.close();
        ((SQLiteDatabase) activity.database.db).close();
        return value;
    }

    /** Every row shows its action icons, not its check box. */
    void assertRowsShowTheirOptions() {
        for (int i = 0; i < 5; i++) {
            assertEquals(View.GONE, row(i).checkBox.getVisibility());
            assertEquals(View.VISIBLE, row(i).optionsLayout.getVisibility());
        }
    }

    static int icon(ImageView view) {
        // Icons are compared by the resource id the drawable was created from, which the
        // Robolectric shadow records.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    String sharedText() {
        // Sharing goes through a chooser, so the text sits in the wrapped intent's EXTRA_TEXT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void copyAndShareCarryTheVerseAndItsReference() {
        String text = activity.verseAdapter.verses.get(0).text;
        Ui.tap(row(0).copyImage);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the verse, a newline, then book chapter:verse.
        assertEquals(text + "\nGênesis 1:1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Texto copiado", ShadowToast.getTextOfLatestToast());
        Ui.tap(row(0).shareImage);
        String shared = sharedText();
        assertTrue(shared.contains(text) && shared.contains("*Gênesis 1:1 NVI*"));
    }

    @Test
    public void favouriteTogglesAndAFailedUpdateChangesNothing() {
        Ui.tap(row(1).favoriteImage);
        assertEquals("1", column("favorito", 2));
        assertEquals(R.drawable.ic_favorite_active, icon(row(1).favoriteImage));
        assertEquals("Adicionado aos favoritos", ShadowToast.getTextOfLatestToast());
        Ui.tap(row(1).favoriteImage);
        assertEquals("0", column("favorito", 2));
        assertEquals(R.drawable.ic_favorites, icon(row(1).favoriteImage));

        // A database whose updateField always returns -1 simulates a failed write; the tap must
        // then leave the model and the icon unchanged.
        activity.database = new BibleDatabase(activity) {
            @Override
            public int updateField(int value, int id, String column) {
                return -1;
            }
        };
        Ui.tap(row(1).favoriteImage);
        assertEquals(0, activity.verseAdapter.verses.get(1).favorite);
        assertEquals(R.drawable.ic_favorites, icon(row(1).favoriteImage));
    }

    @Test
    public void noteIsSavedShownAndCleared() {
        // Saving a note and then an empty one must leave nota null and the plain icon, so empty
        // text clears the note.
        for (String note : new String[]{"Minha nota", ""}) {
            Ui.tap(row(2).commentImage);
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.noteTxt)).setText(note);
            Ui.tap(dialog.findViewById(R.id.addButton));
            assertFalse(dialog.isShowing());
        }
        assertNull(column("nota", 3));
        assertEquals(R.drawable.ic_comment, icon(row(2).commentImage));

        // A non-empty note is stored, turns the icon active and appears under the verse.
        Ui.tap(row(2).commentImage);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.noteTxt)).setText("Outra nota");
        Ui.tap(dialog.findViewById(R.id.addButton));
        assertEquals("Outra nota", column("nota", 3));
        assertEquals(R.drawable.ic_comment_active, icon(row(2).commentImage));
        assertEquals("Outra nota", row(2).noteText.getText().toString());
    }

    @Test
    public void selectionModeCountsTogglesAndEnds() {
        // The select icon starts selection mode with that verse; later card taps add more verses.
        Ui.tap(row(0).selectImage);
        assertEquals(View.VISIBLE, activity.selectionToolbar.getVisibility());
        assertEquals("1 Itens", activity.toolbarTitle.getText().toString());
        Ui.tap(row(1).verseCardView);
        assertEquals("2 Itens", activity.toolbarTitle.getText().toString());
        // Unchecking both selected rows brings the count to 0, which ends selection mode by
        // itself.
        Ui.tap(row(1).checkBox);
        Ui.tap(row(0).checkBox);
        assertFalse(activity.selectionMode);
        assertEquals(View.GONE, activity.selectionToolbar.getVisibility());

        // A long press also starts selection mode. Select all then checks all five rows, and
        // unchecking it clears them and ends the mode.
        row(2).verseCardView.performLongClick();
        Ui.tap(activity.selectAllCheckBox);
        assertEquals("5 Itens", activity.toolbarTitle.getText().toString());
        Ui.tap(activity.selectAllCheckBox);
        assertFalse(activity.selectionMode);
        assertRowsShowTheirOptions();

        row(2).verseCardView.performLongClick();
        Ui.tap(activity.selectAllCheckBox);
        // Unchecking one row after select all leaves 4 and must uncheck the select-all box; Back
        // then clears every flag.
        Ui.tap(row(0).checkBox);
        assertEquals("4 Itens", activity.toolbarTitle.getText().toString());
        assertFalse(activity.selectAllCheckBox.isChecked());
        activity.onBackPressed();
        // The main looper is run idle so work posted by the Back handling finishes before the
        // checks.
        Ui.idle();
        assertFalse(activity.selectionMode);
        for (int i = 0; i < 5; i++) {
            assertEquals(0, activity.verseAdapter.verses.get(i).selected);
        }
        assertRowsShowTheirOptions();
    }

    @Test
    public void sharedSelectionIsGroupedIntoRanges() {
        // Verses 1, 2, 3 and 5 are selected. Consecutive verses share one reference, so sharing
        // shows 1:1-3 and 1:5.
        Ui.tap(row(0).selectImage);
        Ui.tap(row(1).verseCardView);
        Ui.tap(row(2).verseCardView);
        Ui.tap(row(4).verseCardView);
        Ui.tap(activity.shareButton);
        String shared = sharedText();
        assertTrue(shared.contains("*Gênesis 1:1-3 NVI*"));
        assertTrue(shared.contains("*Gênesis 1:5 NVI*"));
        assertFalse(activity.selectionMode);
        assertRowsShowTheirOptions();
    }

    @Test
    public void paintStoresTheColourAndTheCardShowsItAfterARestart() {
        Ui.tap(row(3).selectImage);
        Ui.tap(activity.paintButton);
        assertTrue(activity.colorDialog.isShowing());
        Ui.tap(activity.colorCard3);
        // colorCard3 stores 3 in the marcado column of verse 4.
        assertEquals("3", column("marcado", 4));
        assertRowsShowTheirOptions();
        // A new activity shows that the colour comes from the stored column, not from memory.
        activity = Ui.start();
        assertEquals(activity.getColor(R.color.color3), ((ColorDrawable) row(3).cardVerseLayout.getBackground()).getColor());
    }

    @Test
    public void listeningReadsTheVerseThenTheNextAndStops() {
        Ui.tap(row(0).startImage);
        ShadowTextToSpeech speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        assertEquals(activity.verseAdapter.verses.get(0).text, speech.getLastSpokenText());
        assertEquals(View.VISIBLE, row(0).stopImage.getVisibility());
        assertEquals(Typeface.BOLD, row(0).verseText.getTypeface().getStyle());
        assertEquals(View.VISIBLE, activity.fab.getVisibility());

        // Advancing one second runs the follow-up check, which moves reading on to verse 2 and
        // saves 2 as the session verse.
        Ui.later(1000);
        assertEquals(activity.verseAdapter.verses.get(1).text, speech.getLastSpokenText());
        assertEquals(View.GONE, row(0).stopImage.getVisibility());
        assertEquals(View.VISIBLE, row(1).stopImage.getVisibility());
        assertEquals(2, activity.getSharedPreferences("PLAY.RV60_3.SURNAME", 0).getInt("verseIdSesion", 0));

        // The stop button hides itself and the row's stop icon. Three more seconds speak nothing
        // new, so the follow-up chain has ended.
        Ui.tap(activity.fab);
        assertEquals(View.GONE, activity.fab.getVisibility());
        assertEquals(View.GONE, row(1).stopImage.getVisibility());
        Ui.later(3000);
        assertEquals(activity.verseAdapter.verses.get(1).text, speech.getLastSpokenText());

        // Leaving the screen for good releases the speech engine
        Robolectric.buildActivity(MainActivity.class).setup().destroy();
        // The newest engine instance is the one made by the activity just built and destroyed.
        assertTrue(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).isShutdown());
    }
}
