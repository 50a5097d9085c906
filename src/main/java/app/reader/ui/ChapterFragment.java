/*
 * A dialog that shows the chapter numbers of one book in a five-column grid, with back and next
 * buttons that step to the neighbouring book. onCreateView finds the views first and only then
 * calls showChapters, which reads them. currentChapter is passed to getChapters and compared with
 * book ids, while bookIndex picks the book's name from books; ChapterNavListener moves the two
 * together.
 */
package app.reader.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.callevex.nrv60_3app.MainActivity;
import com.callevex.nrv60_3app.R;

import app.bible.NumberAdapter;
import model.BibleVerse;

import java.util.ArrayList;

public class ChapterFragment extends DialogFragment {
    public FloatingActionButton backButton;
    public FloatingActionButton nextButton;
    public ArrayList chapters;
    public RecyclerView chaptersRecycler;
    public int currentChapter;
    public int bookIndex;
    public ArrayList books;
    public TextView descriptionText;
    public MainActivity activity;
    public TextView chapterCountText;
    public int lastChapter;
    public View rootView;
    public String testament;

    /**
     * Leaves every field at its default; the list, activity and bounds that showChapters reads are
     * set only by the other constructor.
     */
    public ChapterFragment() {
    }

    public ChapterFragment(int currentChapter, int bookIndex, MainActivity activity, String testament, ArrayList books) {
        this.currentChapter = currentChapter;
        this.books = books;
        // The upper bound for the next button is the id of the last entry in books; an empty list
        // makes get(-1) throw IndexOutOfBoundsException.
        this.lastChapter = ((BibleVerse) books.get(books.size() - 1)).id;
        this.testament = testament;
        this.bookIndex = bookIndex;
        this.activity = activity;
    }

    public final void showChapters() {
        // Reloads the chapter list for the current value and replaces the adapter each time, so
        // this runs on first display and after every back or next step.
        this.chapters = this.activity.database.getChapters(this.currentChapter);

        this.chaptersRecycler.setAdapter(new NumberAdapter(
                this.chapters,
                this.currentChapter,
                ((BibleVerse) this.books.get(this.bookIndex)).name,
                this.testament,
                null,
                -1,
                this.activity
        ));
        this.descriptionText.setText(((BibleVerse) this.books.get(this.bookIndex)).name);
        // For a book with 50 chapters the text reads "Escolha um capítulo de 1 a 50".
        chapterCountText.setText("Escolha um capítulo de 1 a " + this.chapters.size());
        this.chaptersRecycler.setLayoutManager(new GridLayoutManager(this.activity.getApplicationContext(), 5));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        this.rootView = inflater.inflate(R.layout.fragment_chapter, container, false);
        this.backButton = (FloatingActionButton) this.rootView.findViewById(R.id.backButton);
        this.nextButton = (FloatingActionButton) this.rootView.findViewById(R.id.nextButton);
        this.descriptionText = (TextView) this.rootView.findViewById(R.id.descriptionTxt);
        this.chapterCountText = (TextView) this.rootView.findViewById(R.id.layout2);
        this.chaptersRecycler = (RecyclerView) this.rootView.findViewById(R.id.chaptersRecycler);
        this.showChapters();

        // Direction 0 steps back and 1 steps forward in ChapterNavListener.
        this.backButton.setOnClickListener(new ChapterNavListener(this, 0));
        this.nextButton.setOnClickListener(new ChapterNavListener(this, 1));

        return this.rootView;
    }
}
