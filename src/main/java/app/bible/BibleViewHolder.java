/*
 * Holds the views of one book row and reacts when that row's book area is tapped. The adapter's
 * shared items list is read as BibleVerse entries at the holder's current position. The book id,
 * position, book name and the whole list are passed to a chapter dialog, which is shown on the
 * adapter's activity after an interstitial is requested.
 */
package app.bible;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.callevex.nrv60_3app.MainActivity;
import com.callevex.nrv60_3app.R;

import model.BibleVerse;

import app.reader.ui.ChapterFragment;

import java.util.ArrayList;

public final class BibleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final MultiTypeAdapter adapter;
    public final TextView etiAbbreviation, etiName, etiChapter, etiCategory;
    public final LinearLayoutCompat brLayout, cardBible;
    public final CardView cardBibleOut;

    public BibleViewHolder(MultiTypeAdapter adapter, View view) {
        super(view);

        this.adapter = adapter;
        etiAbbreviation = view.findViewById(R.id.etiAbbreviation);
        etiName = view.findViewById(R.id.etiName);
        etiChapter = view.findViewById(R.id.etiChapter);
        etiCategory = view.findViewById(R.id.etiCategory);
        brLayout = view.findViewById(R.id.etiBook);
        cardBible = view.findViewById(R.id.cardBible);
        cardBibleOut = view.findViewById(R.id.cardBibleOut);
    }

    @Override
    public void onClick(View view) {

        // The position is read at click time, so it matches the row's current place in
        // adapter.items. The list is cast to BibleVerse, so this holder fits only the view-type 0
        // adapter.
        final int position = getPosition();

        // MultiTypeAdapter attaches this listener only to the etiBook layout, so a click from any
        // other view does nothing.
        if (view.getId() == R.id.etiBook) {


            MainActivity.showInterstitial(adapter.activity);

            ArrayList<BibleVerse> nbr_bible = adapter.items;
            final int bk_n = nbr_bible.get(position).id;
            final String bk_t = nbr_bible.get(position).name;

            // The full list goes to the dialog along with the position, so the dialog gets
            // neighbouring books as well as the tapped one.
            final DialogFragment chapterFragment = new ChapterFragment(bk_n, position, adapter.activity, bk_t, nbr_bible);
            chapterFragment.O();
            chapterFragment.show(adapter.activity.getSupportFragmentManager(), "fragment_chapter");

        }

    }
}
