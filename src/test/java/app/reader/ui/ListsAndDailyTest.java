/*
 * Covers the favourites, notes and daily-verse screens opened from the drawer. Verses are marked
 * from a resumed reading session at João 3. The tests then check each list's rows, its actions and
 * what is stored in the bible.db file. The BibleDatabase singleton is reset before each test so
 * the database is opened afresh. Helpers open a drawer item, query the database file directly and
 * write notes through the note dialog.
 */
package app.reader.ui;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.*;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.bible.*;

import com.callevex.nrv60_3app.*;

import data.BibleDatabase;

import java.io.File;
import java.util.List;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

/** Favourites, notes and daily verses, each opened from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class ListsAndDailyTest {
    MainActivity activity;
    /**
     * The same file the app uses, opened directly by query and by the old-schema test.
     */
    File file = RuntimeEnvironment.getApplication().getDatabasePath("bible.db");

    @Before
    public void freshDatabase() {
        // Clearing the static instance makes the next use open the database again, rather than
        // reuse one from a previous test.
        BibleDatabase.instance = null;
    }

    /** Resumes a saved session at João 3: verses 1-17, the 16th at row 15. */
    RecyclerView readJohn3() {
        // commit writes synchronously, so the saved session is in place before the activity starts
        // and resumes it. Book 43 is João.
        RuntimeEnvironment.getApplication().getSharedPreferences("PLAY.RV60_3.SURNAME", 0).edit()
                .putBoolean("amIReading", true).putInt("bookIdReading", 43).putInt("chapterIdSesion", 3)
                .putString("titleSesion", "João").commit();
        activity = Ui.start();
        return ((ReadingFragment) Ui.shown(activity)).versesRecycler;
    }

    /**
     * Opens the drawer, taps the row with this label, checks the toolbar title now matches it, and
     * returns the shown fragment's view.
     */
    View open(String item) {
        activity.drawerLayout.open(activity.navView);
        Ui.tap(Ui.text(activity.navView.rows, item));
        assertEquals(item, activity.toolbar.getTitle());
        return Ui.shown(activity).mView;
    }

    /**
     * Reads a single value straight from the database file, independent of the app's own database
     * object. It returns null for a NULL column.
     */
    String query(String sql, String... args) {
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        String value = DatabaseUtils.stringForQuery(db, sql, args);
        db.close();
        return value;
    }

    /** Types text in the note dialog the button opens and saves; returns the prefilled note. */
    String write(View button, String text) {
        Ui.tap(button);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText field = dialog.findViewById(R.id.noteTxt);
        // The prefilled text is captured before being overwritten, so callers can check what an
        // edit started from.
        String before = field.getText().toString();
        field.setText(text);
        Ui.tap(dialog.findViewById(R.id.addButton));
        return before;
    }

    @Test
    public void favouriteFromTheReaderIsListedCopiedAndOpened() {
        // Favouriting verse 16 in the reader must produce exactly one favourites row, cited "João
        // 3:16".
        Ui.tap(((VerseViewHolder) readJohn3().holders.get(15)).favoriteImage);
        open("Meus Favoritos");
        RecyclerView rows = ((VerseListFragment) Ui.shown(activity)).recycler;
        assertEquals(1, rows.holders.size());
        FavoriteViewHolder row = (FavoriteViewHolder) rows.holders.get(0);
        assertEquals("João 3:16", row.citeTxt.getText().toString());
        assertTrue(row.favoriteTxt.getText().toString().startsWith("[Amostra] O amor"));

        Ui.tap(row.copyImage);
        // Copy puts the verse text, a newline, the citation and " NVI" on the clipboard.
        assertEquals(row.favoriteTxt.getText() + "\nJoão 3:16 NVI", activity.getSystemService(ClipboardManager.class)
                .getPrimaryClip().getItemAt(0).getText().toString());

        // Look opens the reader at book 43, chapter 3, verse 16, and marks the Bible entry
        // selected in both the drawer and the bottom bar.
        Ui.tap(row.lookImage);
        ReadingFragment reading = (ReadingFragment) Ui.shown(activity);
        assertEquals(List.of(43, 3, 16), List.of(reading.bookId, reading.chapterId, reading.verseId));
        assertTrue(activity.navView.getMenu().findItem(R.id.nav_bible).isChecked());
        assertEquals(R.id.nav_bible, activity.bottomNav.getSelectedItemId());
    }

    @Test
    public void noteIsListedEditedAndClearedFromTheList() {
        RecyclerView verses = readJohn3();
        write(((VerseViewHolder) verses.holders.get(15)).commentImage, "Amor");
        write(((VerseViewHolder) verses.holders.get(16)).commentImage, "Salvação");
        open("Minhas Notas");
        RecyclerView rows = ((BibleListFragment) Ui.shown(activity)).recyclerView;
        assertEquals(2, rows.holders.size());
        // Editing the first note opens the dialog prefilled with "Amor", and the list shows the
        // new text after saving.
        assertEquals("Amor", write(((NoteViewHolder) rows.holders.get(0)).editImage, "Amor eterno"));
        assertEquals("Amor eterno", ((NoteViewHolder) rows.holders.get(0)).noteText.getText().toString());

        // Saving an empty note removes it. Only the 3:17 note remains, and the nota column for
        // 3:16 is NULL.
        write(((NoteViewHolder) rows.holders.get(0)).editImage, "");
        assertEquals(1, rows.holders.size());
        assertEquals("João 3:17", ((NoteViewHolder) rows.holders.get(0)).citeNoteText.getText().toString());
        assertNull(query("SELECT nota FROM bible_rv60 WHERE book = ? AND chapter = ? AND verse = ?", "43", "3", "16"));
    }

    @Test
    public void emptyListsShowTheirMessage() {
        activity = Ui.start();
        assertTrue(Ui.shows(open("Meus Favoritos"), "Nenhum favorito salvo"));
        assertTrue(Ui.shows(open("Minhas Notas"), "Nenhuma nota salva"));
        // Each list shows its own empty message when nothing is stored.
        assertTrue(Ui.shows(open("Versos Diários"), "Nenhum verso diário ainda"));
    }

    @Test
    public void dailyScreenAddsDailyAndUpdatedToAnOldTable() {
        // Builds a bible_rv60 table that lacks the daily and updated columns before the app first
        // opens the file.
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("CREATE TABLE bible_rv60_books (id INTEGER, name TEXT)");
        old.execSQL("CREATE TABLE bible_rv60 (id INTEGER, book INTEGER, chapter INTEGER, verse INTEGER,"
                + " text TEXT, favorito INTEGER, marcado INTEGER, nota TEXT)");
        old.close();
        // Starting with the "daily" extra opens the daily screen. That must append the daily and
        // updated columns, in that order, after the old ones.
        activity = Ui.start(new Intent().putExtra("daily", ""));
        assertEquals("id,book,chapter,verse,text,favorito,marcado,nota,daily,updated",
                query("SELECT group_concat(name) FROM pragma_table_info('bible_rv60')"));
    }
}
