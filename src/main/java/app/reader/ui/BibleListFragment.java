/*
 * Shows one of two lists from the activity's shared BibleDatabase, picked by which constructor
 * built the fragment: mode 0 lists the books of one testament in a two-column grid, and mode 1
 * lists every verse that has a note, one per row. Each mode opens the database, runs one raw
 * query, copies every row into model objects, closes the cursor and the database, then hands the
 * list to MultiTypeAdapter with a type code (0 for books, 3 for notes). The Object fields title,
 * adapter and testamentCode hold different things per mode; in mode 1 they end up holding the
 * adapter, the host activity and the empty-state TextView.
 */
package app.reader.ui;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callevex.nrv60_3app.MainActivity;
import com.callevex.nrv60_3app.R;

import app.bible.MultiTypeAdapter;
import data.BibleDatabase;
import model.BibleVerse;
import model.Verse;

import java.util.ArrayList;

public final class BibleListFragment extends Fragment {
    /**
     * 0 when built with a title and testament code (book list), 1 when built from the activity
     * alone (notes list); onCreateView branches on it.
     */
    public final int mode;

    public final MainActivity activity;
    /**
     * Raw list filled in onCreateView: BibleVerse book rows in mode 0, Verse note rows in mode 1.
     */
    public ArrayList books;
    public RecyclerView recyclerView;
    public Object title;
    public Object adapter;
    public Object testamentCode;

    public BibleListFragment(String title, String testamentCode, MainActivity activity) {
        this.mode = 0;
        this.title = title;
        this.testamentCode = testamentCode;
        this.activity = activity;
    }

    public BibleListFragment(MainActivity activity) {
        this.mode = 1;
        this.activity = activity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Both branches only call the superclass, so mode makes no difference at this stage.
        switch (this.mode) {
            case 0 -> {
                super.onCreate(savedInstanceState);
            }
            default -> {
                super.onCreate(savedInstanceState);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        switch (this.mode) {
            case 0 -> {
                View inflate = inflater.inflate(R.layout.fragment_books, container, false);

                BibleDatabase database = this.activity.database;
                // In mode 0 this is the code passed to the constructor, such as "O" or "N" from
                // BibleTabsFragment; it is bound as a query argument rather than spliced into the
                // SQL.
                String testament = (String) this.testamentCode;
                database.open();
                database.cursor = ((SQLiteDatabase) database.db)
                        .rawQuery("SELECT * FROM bible_rv60_books WHERE testament = ?", new String[]{String.valueOf(testament)});
                ArrayList list = new ArrayList<>();
                Cursor cursor = (Cursor) database.cursor;
                // moveToFirst is false for an empty result, so the do-while never runs and an
                // empty list reaches the adapter.
                if (cursor.moveToFirst()) {
                    do {
                        BibleVerse book = new BibleVerse();
                        // Columns are read by position from SELECT *, so they follow the table's
                        // column order; the id must be numeric text or parseInt throws
                        // NumberFormatException.
                        book.id = Integer.parseInt(cursor.getString(0));
                        // A column value of "50" becomes the label "50 Capítulo(s)".
                        book.chapter = cursor.getString(1) + " Capítulo(s)";
                        book.category = cursor.getString(5);
                        book.name = cursor.getString(2);
                        book.color = cursor.getString(6);
                        list.add(book);
                    } while (cursor.moveToNext());
                }
                // The cursor and the database are both closed once the list is built, so any later
                // query must call database.open() again.
                cursor.close();
                ((SQLiteDatabase) database.db).close();
                this.books = list;

                this.recyclerView = (RecyclerView) inflate.findViewById(R.id.bibleAdapter);

                // Type code 0 tells MultiTypeAdapter these rows are books; the grid below shows
                // them two per row.
                MultiTypeAdapter booksAdapter = new MultiTypeAdapter(this.books, this.activity, 0);
                this.adapter = booksAdapter;
                this.recyclerView.setAdapter(booksAdapter);
                this.recyclerView.setLayoutManager(new GridLayoutManager(this.activity.getApplicationContext(), 2));

                return inflate;
            }
            default -> {
                View inflate = inflater.inflate(R.layout.fragment_notes, container, false);

                TextView text = (TextView) inflate.findViewById(R.id.textEmpty);
                // From here on testamentCode holds the empty-state TextView, not a testament code.
                this.testamentCode = text;
                this.recyclerView = (RecyclerView) inflate.findViewById(R.id.notesRecycler);
                this.adapter = getActivity();

                BibleDatabase database = this.activity.database;
                database.open();
                // LENGTH(a.nota) > 0 drops both empty notes and NULL ones, since LENGTH(NULL) is
                // NULL and fails the comparison.
                database.cursor = ((SQLiteDatabase) database.db)
                        .rawQuery("SELECT a.verse, a.text, a.id, a.chapter, a.book, b.name, a.nota FROM bible_rv60 AS a INNER JOIN bible_rv60_books AS b ON a.book = b.id WHERE LENGTH(a.nota) > 0",
                        null);
                ArrayList list = new ArrayList<>();
                Cursor cursor = (Cursor) database.cursor;
                if (cursor.moveToFirst()) {
                    do {
                        Verse verse = new Verse();
                        verse.verseNumber = cursor.getInt(0);
                        verse.text = cursor.getString(1);
                        verse.id = Integer.parseInt(cursor.getString(2));
                        verse.chapter = Integer.parseInt(cursor.getString(3));
                        verse.book = Integer.parseInt(cursor.getString(4));
                        verse.bookName = cursor.getString(5);
                        verse.note = cursor.getString(6);
                        list.add(verse);
                    } while (cursor.moveToNext());
                }
                cursor.close();
                ((SQLiteDatabase) database.db).close();
                this.books = list;

                // Type code 3 marks these rows as notes for MultiTypeAdapter, shown one per row;
                // title then holds this adapter.
                MultiTypeAdapter notesAdapter = new MultiTypeAdapter(list, this.activity, 3);
                this.title = notesAdapter;
                this.recyclerView.setAdapter(notesAdapter);
                this.recyclerView.setLayoutManager(new GridLayoutManager(this.activity.getApplicationContext(), 1));

                // Nothing is changed when rows exist, so the layout's own visibilities apply.
                if (this.books.size() == 0) {
                    text.setVisibility(View.VISIBLE);
                    this.recyclerView.setVisibility(View.GONE);
                }

                return inflate;
            }
        }
    }
}
