/*
 * Backs a grid of numbers that works in one of two modes, depending on whether actual_abr equals
 * the empty string. When it does, rows use the chapter layout and only the cell at positionSelect
 * shows its marker views. Otherwise rows use the plain number layout. NumberViewHolder reads these
 * fields on click, and in chapter mode it swaps the adapter on recyclerNumber and moves
 * positionSelect.
 */
package app.bible;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.callevex.nrv60_3app.MainActivity;
import com.callevex.nrv60_3app.R;


import java.util.ArrayList;

public final class NumberAdapter extends RecyclerView.Adapter {

    public final MainActivity activity;
    public final ArrayList numbers;
    public final int book_nbr;
    public final String actual_abr;
    public final String book_c;
    public final RecyclerView recyclerNumber;
    /**
     * This field stays mutable so that NumberViewHolder can move the selection before it asks for
     * the cells to be bound again.
     */
    public int positionSelect;

    public NumberAdapter(ArrayList numbers, int book_nbr, String book_abrev, String book_c, RecyclerView recyclerNumber, int positionSelect, MainActivity activity){
        this.numbers = numbers;
        this.book_nbr = book_nbr;
        this.actual_abr = book_abrev;
        this.book_c = book_c;
        this.recyclerNumber = recyclerNumber;
        this.positionSelect = positionSelect;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return numbers.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        View v;
        // The same check appears in onBindViewHolder and in NumberViewHolder, so the chosen layout
        // and the holder's lookups of the marker views stay in step.
        boolean chptr_n = actual_abr.equals("");
        if (chptr_n)
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chapter, null, false);
        else
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_number, null, false);

        return new NumberViewHolder(this, v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NumberViewHolder etiHolder = (NumberViewHolder) holder;
        // Each entry is shown through String.valueOf, so an Integer 12 is displayed as "12".
        String etiTxt = String.valueOf(numbers.get(position));
        etiHolder.numberTxt.setText(etiTxt);
        if (actual_abr.equals("")) {
            // Exactly one cell shows the line and the favourite marker. For example, with
            // positionSelect 2, cell 2 gets VISIBLE and cells 0, 1, 3 and on get GONE.
            int vv = (positionSelect == position) ? View.VISIBLE : View.GONE;
            etiHolder.lineLayout.setVisibility(vv);
            etiHolder.favoriteLine.setVisibility(vv);

        }
        etiHolder.numberTxt.setOnClickListener(etiHolder);
    }
}
