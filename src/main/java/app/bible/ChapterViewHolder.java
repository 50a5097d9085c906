/*
 * Handles a tap on one number label from ChapterAdapter. It adds a ReadingFragment to the nav host
 * container, built from the adapter's book number, chapter and book name plus the tapped number.
 * It then dismisses any chapter or verse picker dialog it finds by tag. The transaction is
 * committed before either dialog is dismissed.
 */
package app.bible;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.reader.ui.ReadingFragment;

import com.callevex.nrv60_3app.R;

public final class ChapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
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
            final FragmentManager fragmentManager = adapter.activity.getSupportFragmentManager();
            final BackStackRecord transaction = new BackStackRecord(fragmentManager);
            transaction.setReorderingAllowed(true);
            // The stored Integer goes through toString and parseInt only to get its int value: 12
            // becomes "12" and then 12. The position comes from getAdapterPosition at tap time, so
            // the index matches the list as it is now.
            transaction.doAddOp(R.id.nav_host_fragment, new ReadingFragment(adapter.bookNumber, adapter.chapter, Integer.parseInt(((Integer) adapter.numbers.get(position)).toString()), adapter.bookName, adapter.activity), null, 2);
            transaction.commitInternal(false);

            // Close the chapter and verse picker dialogs if they are open
            final Fragment fragment = adapter.activity.getSupportFragmentManager().findFragmentByTag("fragment_chapter");
            final Fragment verseFragment = adapter.activity.getSupportFragmentManager().findFragmentByTag("fragment_verse");

            // Each tag lookup returns null when that dialog is not showing, which is why both
            // calls are guarded. Any fragment found under either tag must be a DialogFragment, or
            // the cast throws.
            if (verseFragment != null) ((DialogFragment) verseFragment).dismissInternal(false, false);
            if (fragment != null) ((DialogFragment) fragment).dismissInternal(false, false);

        }
    }
}
