/*
 * Walks the Bible flow in MainActivity: the testament tabs, the chapter and verse pickers, and the
 * reading screen. Each test starts its own activity. Helpers chain openBook, openChapter and read,
 * finding the pickers by fragment tag and tapping rows by their visible text. The tests check the
 * picker bounds, the saved reading session and how leaving the reader resets the toolbar and
 * preferences. The verse counts checked (5 in Gênesis 1, 3 in chapter 2) come from the sample data
 * the app loads.
 */
package app.reader.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.bible.BibleViewHolder;
import app.bible.NumberAdapter;
import app.bible.NumberViewHolder;

import com.callevex.nrv60_3app.MainActivity;
import com.callevex.nrv60_3app.R;
import com.callevex.nrv60_3app.Ui;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Bible tabs, chapter and verse pickers, and the reading screen, driven from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class ReadingFlowTest {
    /**
     * A field initializer, so every test gets a freshly started activity.
     */
    MainActivity activity = Ui.start();

    /**
     * Taps each book row whose name equals the given one, then finds the chapter picker by its
     * fragment tag. The result is null if no row matched.
     */
    ChapterFragment openBook(String name) {
        BibleTabsFragment tabs = (BibleTabsFragment) Ui.shown(activity);
        RecyclerView books = tabs.viewPager.findViewById(R.id.bibleAdapter);
        for (Object holder : books.holders) {
            if (name.contentEquals(((BibleViewHolder) holder).etiName.getText())) {
                Ui.tap(((BibleViewHolder) holder).brLayout);
            }
        }
        return (ChapterFragment) activity.getSupportFragmentManager().findFragmentByTag("fragment_chapter");
    }

    /**
     * Taps the chapter number shown in the picker and returns the verse picker found by its tag.
     */
    VerseFragment openChapter(ChapterFragment chapters, String number) {
        Ui.tap(Ui.text(chapters.rootView, number));
        return (VerseFragment) activity.getSupportFragmentManager().findFragmentByTag("fragment_verse");
    }

    /**
     * Goes from book to chapter to verse in one step and returns the reading screen that is then
     * shown.
     */
    ReadingFragment read(String book, String chapter, String verse) {
        Ui.tap(Ui.text(openChapter(openBook(book), chapter).rootView, verse));
        return (ReadingFragment) Ui.shown(activity);
    }

    @Test
    public void tabsSwitchPagesAndPagesSelectTabs() {
        BibleTabsFragment tabs = (BibleTabsFragment) activity.currentFragment;
        // Tapping the second tab moves the pager to page 1, which lists the New Testament books
        // only.
        Ui.tap(Ui.text(tabs.tabLayout, "Novo Testamento"));
        assertEquals(1, tabs.viewPager.getCurrentItem());
        assertTrue(Ui.shows(tabs.viewPager, "Mateus"));
        assertFalse(Ui.shows(tabs.viewPager, "Gênesis"));
        // Moving the pager back to page 0 moves the tab indicator with it.
        tabs.viewPager.setCurrentItem(0);
        assertEquals(0, tabs.tabLayout.indicatorPosition);
        assertTrue(Ui.shows(tabs.viewPager, "Gênesis"));
    }

    @Test
    public void chapterPickerStepsThroughBooksAndStopsAtTheEnds() {
        ChapterFragment chapters = openBook("Gênesis");
        assertEquals("Gênesis", chapters.descriptionText.getText().toString());
        assertEquals("Escolha um capítulo de 1 a 50", chapters.chapterCountText.getText().toString());
        // Back on the first book stays on Gênesis.
        Ui.tap(chapters.backButton);
        assertEquals("Gênesis", chapters.descriptionText.getText().toString());
        // Next moves to Êxodo and updates the chapter range to 1 to 40.
        Ui.tap(chapters.nextButton);
        assertEquals("Êxodo", chapters.descriptionText.getText().toString());
        assertEquals("Escolha um capítulo de 1 a 40", chapters.chapterCountText.getText().toString());
        // With bookIndex 38 and chapter 39, next must leave currentChapter at 39.
        chapters.bookIndex = 38;
        chapters.currentChapter = 39;
        Ui.tap(chapters.nextButton);
        assertEquals(39, chapters.currentChapter);
    }

    @Test
    public void versePickerStaysWithinTheBooksChapters() {
        VerseFragment verses = openChapter(openBook("Gênesis"), "1");
        assertEquals("Gênesis 1", verses.descriptionTxt.getText().toString());
        // The sample Gênesis 1 has 5 verses, and next moves to a chapter with 3.
        assertEquals("Escolha um versículo de 1 a 5", verses.instructionTxt.getText().toString());
        // Back on chapter 1 stays on chapter 1.
        Ui.tap(verses.backButton);
        assertEquals(1, verses.chapter);
        Ui.tap(verses.nextButton);
        assertEquals("Escolha um versículo de 1 a 3", verses.instructionTxt.getText().toString());
        // 50 is the last chapter the picker offered, so next must not go past it.
        verses.chapter = 50;
        Ui.tap(verses.nextButton);
        assertEquals(50, verses.chapter);
    }

    @Test
    public void verseNumberOpensTheReaderAndSavesTheSession() {
        // Opening the reader removes both picker fragments and shows the book as the subtitle. It
        // also saves the session: the reading flag, book 1 and verse 3.
        ReadingFragment reading = read("Gênesis", "1", "3");
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("fragment_chapter"));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("fragment_verse"));
        assertEquals("Gênesis", activity.toolbar.getSubtitle());
        assertEquals(5, ((RecyclerView) reading.versesRecycler).holders.size());
        SharedPreferences prefs = activity.getSharedPreferences("PLAY.RV60_3.SURNAME", 0);
        assertTrue(prefs.getBoolean("amIReading", false));
        assertEquals(1, prefs.getInt("bookIdReading", 0));
        assertEquals(3, prefs.getInt("verseIdSesion", 0));

        // A new activity reads the saved session and reopens the reader at verse 3.
        MainActivity restarted = Ui.start();
        assertTrue(restarted.currentFragment instanceof ReadingFragment);
        assertEquals(3, ((ReadingFragment) restarted.currentFragment).verseId);
    }

    @Test
    public void chapterStripLoadsTheTappedChapterAndMovesTheUnderline() {
        // The reader starts on chapter 1 with the first strip item underlined.
        ReadingFragment reading = read("Gênesis", "1", "1");
        NumberAdapter strip = (NumberAdapter) reading.chaptersRecycler.getAdapter();
        NumberViewHolder first = (NumberViewHolder) reading.chaptersRecycler.holders.get(0);
        NumberViewHolder second = (NumberViewHolder) reading.chaptersRecycler.holders.get(1);
        assertEquals(View.VISIBLE, first.lineLayout.getVisibility());
        // Tapping chapter 2 in the strip selects position 1 and moves the underline. It also loads
        // that chapter's 3 sample verses.
        Ui.tap(second.numberTxt);
        assertEquals(1, strip.positionSelect);
        assertEquals(View.GONE, first.lineLayout.getVisibility());
        assertEquals(View.VISIBLE, second.lineLayout.getVisibility());
        assertEquals(3, reading.versesRecycler.holders.size());
        assertTrue(Ui.shows(reading.versesRecycler, "[Amostra]"));
    }

    @Test
    public void bibleBackLeavesReading() {
        ReadingFragment reading = read("Gênesis", "1", "1");
        // Leaving the reader returns to the tabs, clears the reading flag and the subtitle, and
        // sets the title back to "Bíblia".
        Ui.tap(reading.backgroundImage);
        assertTrue(Ui.shown(activity) instanceof BibleTabsFragment);
        assertFalse(activity.getSharedPreferences("PLAY.RV60_3.SURNAME", 0).getBoolean("amIReading", true));
        assertNull(activity.toolbar.getSubtitle());
        assertEquals("Bíblia", activity.toolbar.getTitle());
    }
}
