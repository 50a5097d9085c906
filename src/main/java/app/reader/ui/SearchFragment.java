/*
 * Searches verse text in the local database: search trims the input, builds a LIKE pattern, reads
 * each matching verse with its book name into a Verse, then shows the match count and a
 * SearchAdapter over the results. onCreateView binds the views, connects the exact-match switch to
 * ExactCheckListener, and posts an InitialSearchTask to the main looper one second later.
 */
package app.reader.ui;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bible.SearchAdapter;

import com.callevex.nrv60_3app.MainActivity;
import com.callevex.nrv60_3app.R;

import data.BibleDatabase;

import java.util.ArrayList;

import listeners.ExactCheckListener;

import model.Verse;

public final class SearchFragment extends Fragment {
    public TextView coincidencesText;

    public boolean exactMatch;

    public final MainActivity mainActivity;

    public ArrayList results;

    public RecyclerView resultsRecycler;

    public SearchFragment(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public final void search(String code) {
        // Input that is empty or a lone dot after trimming returns at once, leaving the database
        // and the previous results untouched.
        if (code.trim().equals("") || code.trim().equals(".")) {
            return;
        }
        BibleDatabase bibleDatabase = this.mainActivity.database;
        String term = code.trim();
        boolean strict = this.exactMatch;
        bibleDatabase.open();
        String pattern;
        // Exact mode pads the term with spaces, e.g. amor becomes "% amor %" and matches only
        // where a space precedes and follows it; loose mode "%amor%" also matches inside longer
        // words. Double quotes in the term become single quotes in both modes.
        if (strict) {
            pattern = "% " + term.replaceAll("\"", "'") + " %";
        } else {
            pattern = "%" + term.replaceAll("\"", "'") + "%";
        }
        // the LIKE pattern is passed as a bound argument
        bibleDatabase.cursor = ((SQLiteDatabase) bibleDatabase.db).rawQuery("SELECT a.verse, a.text, a.id, a.chapter, a.book, b.name, a.nota FROM bible_rv60 AS a INNER JOIN bible_rv60_books AS b ON a.book = b.id WHERE a.text LIKE ?", new String[]{pattern});
        ArrayList arrayList = new ArrayList();
        // Columns are read by position in SELECT order; id, chapter and book are read as strings
        // and parsed with Integer.parseInt.
        if (((Cursor) bibleDatabase.cursor).moveToFirst()) {
            do {
                Verse verse = new Verse();
                verse.verseNumber = ((Cursor) bibleDatabase.cursor).getInt(0);
                verse.text = ((Cursor) bibleDatabase.cursor).getString(1);
                verse.id = Integer.parseInt(((Cursor) bibleDatabase.cursor).getString(2));
                verse.chapter = Integer.parseInt(((Cursor) bibleDatabase.cursor).getString(3));
                verse.book = Integer.parseInt(((Cursor) bibleDatabase.cursor).getString(4));
                verse.bookName = ((Cursor) bibleDatabase.cursor).getString(5);
                verse.note = ((Cursor) bibleDatabase.cursor).getString(6);
                arrayList.add(verse);
            } while (((Cursor) bibleDatabase.cursor).moveToNext());
        }
        ((Cursor) bibleDatabase.cursor).close();
        ((SQLiteDatabase) bibleDatabase.db).close();
        this.results = arrayList;

        TextView textView = this.coincidencesText;
        StringBuilder sb = new StringBuilder("Correspondências: ");
        sb.append(this.results.size());
        sb.append(" versos.");
        textView.setText(sb.toString());
        // Every search installs a new adapter and a new single-column layout manager, replacing
        // the previous ones.
        SearchAdapter adapter = new SearchAdapter(this.results, code.trim(), this.mainActivity);
        this.resultsRecycler.setAdapter(adapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.mainActivity.getApplicationContext(), 1);
        this.resultsRecycler.setLayoutManager(gridLayoutManager);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        getActivity();
        this.coincidencesText = (TextView) view.findViewById(R.id.coincidencesTxt);
        this.resultsRecycler = (RecyclerView) view.findViewById(R.id.versesRecycler);
        CompoundButton switchCompat = (SwitchCompat) view.findViewById(R.id.exactCheck);
        // exactMatch starts false, so searches use the loose pattern until the switch listener
        // changes it.
        this.exactMatch = false;
        switchCompat.setOnCheckedChangeListener(new ExactCheckListener(1, this));
        // The delayed task runs on the main thread one second after the view is created.
        new Handler(Looper.getMainLooper()).postDelayed(new InitialSearchTask(12, this), 1000L);
        return view;
    }

}
