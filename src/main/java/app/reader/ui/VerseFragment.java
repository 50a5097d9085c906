/*
 * Shows the verse numbers of one chapter as a five-column grid of choices inside a dialog, with
 * back and next buttons. The constructor stores the chapter, book, book name and activity.
 * onCreateView inflates the layout, looks up the views, then calls loadVerses. loadVerses reads
 * the verse rows from the activity's database, closes it, and gives the numbers to ChapterAdapter
 * along with the title and prompt text. The views must be found before loadVerses runs, because it
 * writes into them.
 */
package app.reader.ui;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bible.ChapterAdapter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.callevex.nrv60_3app.MainActivity;
import com.callevex.nrv60_3app.R;

import data.BibleDatabase;

import java.util.ArrayList;

public class VerseFragment extends DialogFragment {

    // Variable for storing activity items
    public MainActivity mainActivity;
    public View rootView;
    public RecyclerView versesRecycler;
    public TextView descriptionTxt;
    public TextView instructionTxt;
    public int chapter, book, section;
    public String bookName;
    public FloatingActionButton nextButton, backButton;
    /**
     * Verse numbers of the chapter as Integers, filled by loadVerses; its size becomes the upper
     * bound shown in the prompt.
     */
    public ArrayList verses;
    // Constructor
    public VerseFragment(int chapter, int book, int section, String bookName, int volume, MainActivity mainActivity) {
        this.chapter = chapter;
        this.book = book;
        this.section = section;
        this.bookName = bookName;
        // Set items to activity parent
        this.mainActivity = mainActivity;
    }

    public VerseFragment() {}

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflate the layout
        rootView = inflater.inflate(R.layout.fragment_verse, container, false);
        requireActivity();
        versesRecycler = (RecyclerView) rootView.findViewById(R.id.versesRecycler);

        descriptionTxt = (TextView) rootView.findViewById(R.id.descriptionTxt);
        instructionTxt = (TextView) rootView.findViewById(R.id.layout2);

        // Must come after the three lookups above, since loadVerses sets the adapter and both
        // texts on those views.
        loadVerses();
        backButton = (FloatingActionButton) rootView.findViewById(R.id.backButton);
        nextButton = (FloatingActionButton) rootView.findViewById(R.id.nextButton);
        // The listener gets this fragment and a direction code: 0 for the back button and 1 for
        // the next button.
        backButton.setOnClickListener(new PagerButtonListener(this,0));
        nextButton.setOnClickListener(new PagerButtonListener(this,1));

        return rootView;
    }
    public final void loadVerses() {
        // Load the verse numbers of this chapter
        BibleDatabase database = mainActivity.database;
        database.open();
        // Selects only the verse column for rows matching both chapter and book; the cursor is
        // kept on the shared database object, which the lines below read through.
        database.cursor = ((SQLiteDatabase) database.db)
                .rawQuery("SELECT verse FROM bible_rv60 WHERE chapter = " + chapter + " AND book = " + book, null);
        ArrayList versesList = new ArrayList<>();
        // moveToFirst is false on an empty result, so the list stays empty and the prompt ends in
        // "1 a 0".
        if (((Cursor) database.cursor).moveToFirst()) {
            do {
                // Each verse is read as text and then parsed, so a non-numeric value throws
                // NumberFormatException.
                versesList.add(Integer.valueOf(((Cursor) database.cursor).getString(0)));
            } while (((Cursor) database.cursor).moveToNext());
        }
        ((Cursor) database.cursor).close();
        ((SQLiteDatabase) database.db).close();
        // The cursor and connection are already closed here, which is why every call opens the
        // database again first.
        verses = versesList;
        ChapterAdapter vAdapter = new ChapterAdapter(book,chapter,mainActivity, bookName, versesList);
        versesRecycler.setAdapter(vAdapter);
        descriptionTxt.setText(bookName+" " + chapter);
        // The bound is the row count, not the largest verse number: 31 rows give "1 a 31".
        instructionTxt.setText("Escolha um versículo de 1 a " + verses.size());

        // Show the verses in a five-column grid
        GridLayoutManager vLayoutManager = new GridLayoutManager(mainActivity.getApplicationContext(), 5);
        versesRecycler.setLayoutManager(vLayoutManager);
    }
}
