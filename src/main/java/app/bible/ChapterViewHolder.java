package app.bible;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.a_2;
import androidx.fragment.app.p_2;
import androidx.fragment.app.q0_2;
import androidx.fragment.app.v_2;

import app.reader.ui.ReadingFragment;

import com.callevex.nrv60_3app.R;

import recycler.RecyclerHolder;

/**
 * Cell in the number grid. Tapping it opens the reader at the adapter's book and chapter, with the
 * tapped number as the verse.
 */
public final class ChapterViewHolder extends RecyclerHolder implements View.OnClickListener {
    public final ChapterAdapter adapter;
    public final TextView numberText;

    public ChapterViewHolder(final ChapterAdapter adapter, final View view) {
        super(view);
        this.adapter = adapter;

        numberText = view.findViewById(R.id.etiNumber);
    }

    @Override
    public final void onClick(final View v) {
        final int position = getAdapterPosition();
        if (v.getId() == R.id.etiNumber) {
            final q0_2 fragmentManager = adapter.activity.p();
            final a_2 transaction = new a_2(fragmentManager);
            transaction.j();
            // adapter.numbers must hold Integers; the tapped one becomes the verse number.
            transaction.f(R.id.nav_host_fragment, new ReadingFragment(adapter.bookNumber, adapter.chapter, Integer.parseInt(((Integer) adapter.numbers.get(position)).toString()), adapter.bookName, adapter.activity), null, 2);
            transaction.d(false);

            // Close the chapter and verse picker dialogs if they are open
            final v_2 fragment = adapter.activity.p().D("fragment_chapter");
            final v_2 verseFragment = adapter.activity.p().D("fragment_verse");

            // Either picker may already be closed, hence the null checks. The verse picker is
            // handled before the chapter picker.
            if (verseFragment != null) ((p_2) verseFragment).L(false, false);
            if (fragment != null) ((p_2) fragment).L(false, false);

        }
    }
}
