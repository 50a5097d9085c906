/*
 * Shows one chapter of a book as a horizontal strip of chapter numbers above a single-column verse
 * list, both scrolled to the requested chapter and verse. onCreateView stores the position (book,
 * chapter, verse, title) and an amIReading flag in the shared preferences file, wires the
 * stop-audio button and the background image to ReadingButtonListener, then loads chapters and
 * verses from mainActivity.database. chapterId and verseId are 1-based and are turned into 0-based
 * adapter positions by subtracting one.
 */
package app.reader.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bible.NumberAdapter;
import app.bible.VerseAdapter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.callevex.nrv60_3app.MainActivity;
import com.callevex.nrv60_3app.R;

import java.util.ArrayList;
import java.util.Objects;

import recycler.PendingState;

import toolbar.TitleBar;

public final class ReadingFragment extends Fragment {
    public RecyclerView chaptersRecycler;
    public RecyclerView versesRecycler;
    public LinearLayoutManager chaptersLayoutManager;
    public ArrayList verses;
    public GridLayoutManager versesLayoutManager;
    public ImageView backgroundImage;
    public FloatingActionButton stopAudioButton;
    /**
     * 1-based ids fixed at construction; chapterId - 1 and verseId - 1 become the initial scroll
     * positions.
     */
    public final int bookId;
    public final int chapterId;
    public final int verseId;
    public final String title;
    public final MainActivity mainActivity;

    public ReadingFragment(int bookIdI, int chapterIdI, int verseIdI, String titleString, MainActivity mainActivityActivity) {
        this.bookId = bookIdI;
        this.chapterId = chapterIdI;
        this.verseId = verseIdI;
        this.title = titleString;
        this.mainActivity = mainActivityActivity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_reading, container, false);

        this.backgroundImage = (ImageView) view.findViewById(R.id.bibleBack);

        this.stopAudioButton = (FloatingActionButton) view.findViewById(R.id.btnStopAudio);
        MainActivity mainActivity = this.mainActivity;
        // Each value is written through its own editor with apply(), so every write is queued to
        // disk asynchronously and on its own.
        mainActivity.getSharedPreferences("PLAY.RV60_3.SURNAME", 0).edit().putBoolean("amIReading", true).apply();
        SharedPreferences.Editor bookEditor = mainActivity.getSharedPreferences("PLAY.RV60_3.SURNAME", 0).edit();
        bookEditor.putInt("bookIdReading", this.bookId).apply();
        SharedPreferences.Editor chapterEditor = mainActivity.getSharedPreferences("PLAY.RV60_3.SURNAME", 0).edit();
        chapterEditor.putInt("chapterIdSesion", this.chapterId).apply();
        MainActivity.saveVerseId(mainActivity, this.verseId);
        SharedPreferences.Editor titleEditor = mainActivity.getSharedPreferences("PLAY.RV60_3.SURNAME", 0).edit();
        titleEditor.putString("titleSesion", this.title).apply();
        (mainActivity.fab = this.stopAudioButton).setOnClickListener(new ReadingButtonListener(this, 0));
        this.backgroundImage.setOnClickListener(new ReadingButtonListener(this, 1));

        this.chaptersRecycler = (RecyclerView) view.findViewById(R.id.chaptersRecycler);
        this.versesRecycler = (RecyclerView) view.findViewById(R.id.versesRecycler);

        String str = "";
        ArrayList chapters = mainActivity.database.getChapters(this.bookId);
        // The chapter adapter also gets versesRecycler and the 0-based current chapter, e.g.
        // chapter 3 gives position 2.
        NumberAdapter adapter = new NumberAdapter(chapters, this.bookId, str, this.title, this.versesRecycler, this.chapterId - 1, mainActivity);
        this.chaptersRecycler.setAdapter(adapter);
        // Orientation 0 is horizontal and reverseLayout is false, so chapters run left to right.
        this.chaptersLayoutManager = new LinearLayoutManager(mainActivity.getApplicationContext(), 0, false);
        LinearLayoutManager linearLayoutManager = this.chaptersLayoutManager;
        // Setting the pending fields directly does what scrollToPositionWithOffset(chapterId - 1,
        // 0) does: clearing the saved state's anchor stops a restored state from overriding the
        // requested position, and requestLayout applies it on the next layout pass.
        linearLayoutManager.mPendingScrollPosition = this.chapterId - 1;
        linearLayoutManager.mPendingScrollPositionOffset = 0;
        PendingState pendingState = linearLayoutManager.mPendingSavedState;
        if (pendingState != null) {
            pendingState.anchorPosition = -1;
        }
        linearLayoutManager.requestLayout();

        this.chaptersRecycler.setLayoutManager(this.chaptersLayoutManager);

        TitleBar titleBar = mainActivity.getSupportActionBar();
        Objects.requireNonNull(titleBar);
        titleBar.setSubtitle(this.title);
        // getVerses takes the chapter first and the book second.
        this.verses = mainActivity.database.getVerses(this.chapterId, this.bookId);
        // Span count 1 makes the grid a single column.
        this.versesLayoutManager = new GridLayoutManager(mainActivity.getApplicationContext(), 1);

        VerseAdapter adapter2 = new VerseAdapter(this.verses, this.chapterId, this.title, this.versesLayoutManager, mainActivity);
        this.versesRecycler.setAdapter(adapter2);
        GridLayoutManager gridLayoutManager2 = this.versesLayoutManager;
        // Same pending-scroll steps for verses, e.g. verseId 10 puts position 9 at the start edge
        // with zero offset.
        gridLayoutManager2.mPendingScrollPosition = this.verseId - 1;
        gridLayoutManager2.mPendingScrollPositionOffset = 0;
        PendingState pendingState2 = gridLayoutManager2.mPendingSavedState;
        if (pendingState2 != null) {
            pendingState2.anchorPosition = -1;
        }
        gridLayoutManager2.requestLayout();
        this.versesRecycler.setLayoutManager(this.versesLayoutManager);
        return view;
    }

}
