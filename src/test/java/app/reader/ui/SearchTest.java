/*
 * Drives the toolbar search end to end: each test submits a query through the activity's
 * SearchView, then reads the shown SearchFragment's count line and result rows. The helpers submit
 * and row share the one MainActivity started for the test instance, and row only makes sense on a
 * fragment that submit returned. The checks cover the match count text, the underlined hit in a
 * verse, the exact-word switch, opening a result in the reader, and going back to the tabs.
 */
package app.reader.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;

import app.bible.SearchViewHolder;

import com.callevex.nrv60_3app.MainActivity;
import com.callevex.nrv60_3app.R;
import com.callevex.nrv60_3app.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Search from the toolbar's search field. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * JUnit builds a new instance for each test method, so every test starts on a freshly launched
     * activity.
     */
    MainActivity activity = Ui.start();

    /** Taps the search icon, types the query and submits it. */
    SearchFragment submit(String query) {
        // The collapsed SearchView's button has a framework id, so it is looked up by name in the
        // android package; tapping it expands the field before a query is set.
        Ui.tap(activity.searchView.findViewById(Resources.getSystem().getIdentifier("search_button", "id", "android")));
        // Passing true submits the query as well as filling it in, and the submit is what brings
        // up the search screen.
        activity.searchView.setQuery(query, true);
        Ui.idle();
        // The cast fails if the screen shown after idling is anything other than the search
        // fragment.
        return (SearchFragment) Ui.shown(activity);
    }

    SearchViewHolder row(SearchFragment search, int i) {
        // Reads entry i of the results recycler's holders list; index 0 is the first listed
        // result.
        return (SearchViewHolder) search.resultsRecycler.holders.get(i);
    }

    @Test
    public void submittedWordListsMatchesAndBackReturnsToTheTabs() {
        SearchFragment search = submit("luz");
        // While results are listed the bottom bar is hidden; the back step below checks that it
        // comes back.
        assertEquals(View.GONE, activity.bottomNav.getVisibility());
        assertEquals("Correspondências: 3 versos.", search.coincidencesText.getText().toString());
        SearchViewHolder first = row(search, 0);
        assertEquals("Gênesis 1:3", first.citeText.getText().toString());
        Spanned text = (Spanned) first.verseText.getText();
        // Takes the first underline span in the first result's verse; the next check expects it to
        // cover exactly the searched word.
        UnderlineSpan underline = text.getSpans(0, text.length(), UnderlineSpan.class)[0];
        assertEquals("luz", text.subSequence(text.getSpanStart(underline), text.getSpanEnd(underline)).toString());

        // Back leaves search for the Bible tabs, and both the bottom bar and the drawer must again
        // mark the Bible item.
        activity.onBackPressed();
        Ui.idle();
        assertTrue(Ui.shown(activity) instanceof BibleTabsFragment);
        assertEquals(View.VISIBLE, activity.bottomNav.getVisibility());
        assertEquals(R.id.nav_bible, activity.bottomNav.getSelectedItemId());
        assertTrue(activity.navView.getMenu().findItem(R.id.nav_bible).isChecked());
    }

    @Test
    public void exactSwitchNeedsSpacesAroundTheWordAndAResultOpensTheReader() {
        SearchFragment search = submit("Deus");
        assertEquals("Correspondências: 13 versos.", search.coincidencesText.getText().toString());
        // Tapping the switch reruns the search at once, so the count drops from 13 to 11 without
        // submitting again.
        Ui.tap(search.mView.findViewById(R.id.exactCheck));
        assertTrue(search.exactMatch);
        assertEquals("Correspondências: 11 versos.", search.coincidencesText.getText().toString());

        // The first result's look icon opens the reader at verse id 1, with the toolbar naming the
        // book and the search field collapsed again.
        Ui.tap(row(search, 0).lookImage);
        ReadingFragment reading = (ReadingFragment) Ui.shown(activity);
        assertEquals(1, reading.verseId);
        assertEquals("Bíblia", activity.toolbar.getTitle());
        assertEquals("Gênesis", activity.toolbar.getSubtitle());
        assertTrue(activity.searchView.isIconified());

        // Opening a result left search, so a new search opens its screen
        assertEquals("Salmos 23:1", row(submit("pastor"), 0).citeText.getText().toString());
    }

    @Test
    public void dotIsIgnoredAndRegexCharactersMatchLiterally() {
        SearchFragment search = submit("(dia n. 1)");
        assertEquals("Correspondências: 1 versos.", search.coincidencesText.getText().toString());
        assertEquals("Gênesis 1:5", row(search, 0).citeText.getText().toString());
        // A query of just a dot leaves the count and the single row from the previous query in
        // place, instead of matching every verse the way a regex dot would.
        search.search(".");
        assertEquals("Correspondências: 1 versos.", search.coincidencesText.getText().toString());
        assertEquals(1, search.resultsRecycler.holders.size());
    }
}
