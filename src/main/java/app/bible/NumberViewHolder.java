/*
 * Handles a tap on one number cell of a NumberAdapter grid. In chapter mode, it loads the verses
 * of the tapped chapter from the activity's database and shows them through a new VerseAdapter on
 * the adapter's recyclerNumber. It also resets the activity's speech and selection state and
 * rebinds every cell so the selection marker moves. In verse mode, it opens a verse dialog for the
 * tapped number instead.
 */
package app.bible;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callevex.nrv60_3app.MainActivity;
import com.callevex.nrv60_3app.R;

import app.reader.ui.VerseFragment;

import java.util.ArrayList;

public final class NumberViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final NumberAdapter adapter;
    public ArrayList numbers;
    public GridLayoutManager layoutManager;
    public final TextView numberTxt;
    public LinearLayoutCompat lineLayout;
    public AppCompatImageView favoriteLine;

    public NumberViewHolder(NumberAdapter adapter, View view) {
        super(view);

        this.adapter = adapter;
        numberTxt = view.findViewById(R.id.etiNumber);
        // The marker views are looked up only in chapter mode and stay null otherwise. This
        // matches onBindViewHolder, which touches them only in that mode.
        if (this.adapter.actual_abr.equals("")) {
            lineLayout = view.findViewById(R.id.line);
            favoriteLine = view.findViewById(R.id.favorite_line);
        }
    }

    @Override
    public void onClick(View view) {

        final int position = getPosition();

        if (view.getId() == R.id.etiNumber) {

            if (this.adapter.actual_abr.equals("")) {


                ArrayList nbr_chapters = this.adapter.numbers;
                MainActivity.showInterstitial(this.adapter.activity);
                // The value stored at the tapped position, not the position itself, is used as the
                // chapter number, together with the adapter's book number.
                numbers = this.adapter.activity.database.getVerses((int) nbr_chapters.get(position), this.adapter.book_nbr);

                layoutManager = new GridLayoutManager(this.adapter.activity.getApplicationContext(), 1);
                // The single-column grid behaves like a vertical list. The new adapter and layout
                // manager replace whatever recyclerNumber was showing before.
                VerseAdapter verseAdapter = new VerseAdapter(numbers, (int) nbr_chapters.get(position), this.adapter.book_c, layoutManager, this.adapter.activity);
                this.adapter.recyclerNumber.setAdapter(verseAdapter);
                this.adapter.recyclerNumber.setLayoutManager(layoutManager);

                // The selection is updated before the loop below, so that each rebind sees the new
                // position and moves the marker to the tapped chapter.
                this.adapter.positionSelect = position;
                this.adapter.activity.stopSpeech();

                this.adapter.activity.clearNextVerse();
                // After speech is stopped, every pending callback and message on the speech
                // helper's handler is removed, so nothing queued earlier runs once the new chapter
                // is shown.
                if (this.adapter.activity.speechHelper != null && this.adapter.activity.speechHelper.handler != null) {
                    ((Handler) this.adapter.activity.speechHelper.handler).removeCallbacksAndMessages(null);
                }

                this.adapter.activity.fab.setVisibility(View.GONE);

                // Every index is notified, so all cells rebind. For example, a book with 50
                // chapters triggers 50 notifyItemChanged calls.
                for (int i = 0; i < nbr_chapters.size(); i++) {
                    this.adapter.notifyItemChanged(i);
                }

            } else {
                ArrayList nbr_verses = this.adapter.numbers;

                // ch_n is the number shown in the tapped cell, and numbers_size is the number of
                // entries in the list.
                final int ch_n = (int) nbr_verses.get(position);
                final int bk_nbr = this.adapter.book_nbr;
                final int numbers_size = nbr_verses.size();
                final String bk_c = this.adapter.actual_abr;
                final int pos = position;
                final DialogFragment verseFragment = new VerseFragment(ch_n, bk_nbr, numbers_size, bk_c, pos, adapter.activity);
                verseFragment.O();
                verseFragment.show(adapter.activity.getSupportFragmentManager(), "fragment_verse");

            }

            // Selection mode is turned off in both branches, after the chapter or verse view is
            // opened.
            this.adapter.activity.setSelectionMode(false);

        }

    }
}
