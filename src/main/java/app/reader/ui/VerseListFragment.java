/*
 * Shows one of two verse lists from the shared BibleDatabase: mode 0 shows daily verses, and any
 * other mode shows favourites. Mode 0 first adds the daily and updated columns to bible_rv60 when
 * they are missing, then loads verses that have both, most recently updated first; the other mode
 * loads verses whose favorito is 1. Each branch copies the rows into Verse objects, closes the
 * cursor and the database, passes the list to MultiTypeAdapter with type code 1 or 2, and swaps
 * the list for an empty-state text when nothing was found.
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
import model.Verse;

import java.util.ArrayList;

public final class VerseListFragment extends Fragment {
    /**
     * 0 selects the daily list; every other value falls to the favourites branch.
     */
    public final int mode;

    public final MainActivity activity;
    public ArrayList items;
    public RecyclerView recycler;
    public TextView emptyText;

    public VerseListFragment(MainActivity mainActivity, int mode) {
        this.mode = mode;

        this.activity = mainActivity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Both branches only call the superclass.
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
                View inflate = inflater.inflate(R.layout.fragment_daily, container, false);

                this.emptyText = inflate.findViewById(R.id.textEmpty);
                this.recycler = inflate.findViewById(R.id.dailysRecycler);

                BibleDatabase database = this.activity.database;
                database.open();
                // Only the column count of this query is used, and getColumnCount is available
                // even when no row has id 1.
                Cursor first = ((SQLiteDatabase) database.db).rawQuery("SELECT * FROM bible_rv60 WHERE id = 1", null);
                database.cursor = first;
                // Older databases lack the daily and updated columns; add whichever are missing.
                int columnCount = first.getColumnCount();
                // The probe cursor is closed before the schema changes.
                first.close();
                // Eight columns means neither column exists: daily is added and the count is
                // raised to 9 so the next check adds updated too. Nine columns gets only updated;
                // any other count changes nothing.
                if (columnCount == 8) {
                    ((SQLiteDatabase) database.db).execSQL("ALTER TABLE bible_rv60 ADD daily TIMESTAMP DEFAULT NULL;");
                    columnCount++;
                }
                if (columnCount == 9) {
                    ((SQLiteDatabase) database.db).execSQL("ALTER TABLE bible_rv60 ADD updated TIMESTAMP DEFAULT NULL;");
                }
                // Rows lacking either timestamp are left out; the newest updated come first.
                database.cursor = ((SQLiteDatabase) database.db)
                        .rawQuery("SELECT a.verse, a.text, a.id, a.chapter, a.book, b.name, a.daily FROM bible_rv60 AS a INNER JOIN bible_rv60_books AS b ON a.book = b.id WHERE a.daily IS NOT NULL AND a.updated IS NOT NULL ORDER BY a.updated DESC",
                        null);
                ArrayList list = new ArrayList<>();
                Cursor cursor = (Cursor) database.cursor;
                if (cursor.moveToFirst()) {
                    do {
                        Verse verse = new Verse();
                        verse.verseNumber = cursor.getInt(0);
                        verse.text = cursor.getString(1);
                        // id, chapter and book are parsed from text, so a non-numeric value throws
                        // NumberFormatException; the verse number is read with getInt.
                        verse.id = Integer.parseInt(cursor.getString(2));
                        verse.chapter = Integer.parseInt(cursor.getString(3));
                        verse.book = Integer.parseInt(cursor.getString(4));
                        verse.bookName = cursor.getString(5);
                        // The daily column is kept as text.
                        verse.daily = cursor.getString(6);
                        list.add(verse);
                    } while (cursor.moveToNext());
                }
                cursor.close();
                ((SQLiteDatabase) database.db).close();
                this.items = list;

                // Type code 1 marks these rows as daily verses for MultiTypeAdapter, shown one per
                // row.
                MultiTypeAdapter adapter = new MultiTypeAdapter(list, this.activity, 1);
                this.recycler.setAdapter(adapter);
                GridLayoutManager layout = new GridLayoutManager(this.activity.getApplicationContext(), 1);
                this.recycler.setLayoutManager(layout);

                // When there are items the layout's defaults are kept.
                if (this.items.size() == 0) {
                    this.emptyText.setVisibility(View.VISIBLE);
                    this.recycler.setVisibility(View.GONE);
                }

                return inflate;
            }

            default -> {
                // Reached for any mode other than 0.
                View inflate = inflater.inflate(R.layout.fragment_favorities, container, false);

                this.emptyText = (TextView) inflate.findViewById(R.id.textEmpty);

                this.recycler = (RecyclerView) inflate.findViewById(R.id.favoritesRecycler);

                BibleDatabase database = this.activity.database;
                database.open();
                // Only rows with favorito exactly 1 are listed; this query reads no daily value.
                database.cursor = ((SQLiteDatabase) database.db)
                        .rawQuery("SELECT a.verse, a.text, a.id, a.chapter, a.book, b.name FROM bible_rv60 AS a INNER JOIN bible_rv60_books AS b ON a.book = b.id WHERE a.favorito = 1",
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
                        list.add(verse);
                    } while (cursor.moveToNext());
                }
                // Closing the database here means the next query must call open() again.
                cursor.close();
                ((SQLiteDatabase) database.db).close();
                this.items = list;

                // Type code 2 marks these rows as favourites, shown one per row.
                MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(list, this.activity, 2);
                this.recycler.setAdapter(multiTypeAdapter);
                GridLayoutManager layoutManager = new GridLayoutManager(this.activity.getApplicationContext(), 1);
                this.recycler.setLayoutManager(layoutManager);

                // Same empty handling as the daily list.
                if (this.items.size() == 0) {
                    this.emptyText.setVisibility(View.VISIBLE);
                    this.recycler.setVisibility(View.GONE);
                }

                return inflate;
            }
        }
    }
}
