/*
 * Shows a list of integers as tappable number labels, one per entry, each inflated from
 * item_number2. When a label is tapped, ChapterViewHolder reads this adapter's public fields, so
 * the book number, chapter, book name and activity stored here go with every item into the reading
 * screen it opens.
 */
package app.bible;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.callevex.nrv60_3app.MainActivity;
import com.callevex.nrv60_3app.R;


import java.util.ArrayList;

public final class ChapterAdapter extends RecyclerView.Adapter {
        /**
         * Raw list whose entries must be Integer. Binding casts each entry, so any other type
         * fails with ClassCastException.
         */
        public final ArrayList numbers;
        public final int bookNumber;
        public final int chapter;
        public final String bookName;
        public final MainActivity activity;

        public ChapterAdapter(final int number, final int chapter, final MainActivity activity,
                       final String bookName, final ArrayList numbers) {
            this.numbers = numbers;
            this.bookNumber = number;
            this.chapter = chapter;
            this.bookName = bookName;
            this.activity = activity;
        }

        @Override
        public final int getItemCount() {
            return numbers.size();
        }

        @Override
        public final void onBindViewHolder(final RecyclerView.ViewHolder holder,final int position) {
            final ChapterViewHolder w = (ChapterViewHolder) holder;
            final String textNumber = ((Integer) numbers.get(position)).toString();
            w.numberText.setText(textNumber);
            // The holder handles the tap itself and looks up the adapter position when the tap
            // happens, instead of keeping the position passed in here.
            w.numberText.setOnClickListener(w);
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(final RecyclerView parent,final int viewType) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_number2, null, false);
            return new ChapterViewHolder(this, view);
        }
    }
