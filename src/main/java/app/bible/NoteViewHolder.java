/*
 * Binds one note card and responds to taps on its four icons (copy, edit, look and share), telling
 * them apart by view id. Every action reads the Verse at the holder's current adapter position
 * from MultiTypeAdapter.items, so that list must hold Verse objects at note positions. Edit opens
 * a dialog whose save button is handled by NoteEditClickListener in mode 0, which writes to the
 * database and can remove this item. Look switches navigation to the Bible section and adds a
 * ReadingFragment. Copy and share build plain-text messages from the verse text, its reference and
 * its note.
 */
package app.bible;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.reader.ui.ReadingFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.callevex.nrv60_3app.R;

import model.Verse;

import java.util.Objects;

public final class NoteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Gives access to the activity and to the item list that every click action reads.
     */
    public final MultiTypeAdapter adapter;
    public final TextView citeNoteText;
    public final TextView noteText;
    public final TextView verseCiteText;
    public final ImageView copyImage;
    public final ImageView editImage;
    public final ImageView lookImage;
    public final ImageView shareImage;
    public final CardView cardView;

    public NoteViewHolder(final MultiTypeAdapter adapter, final View view) {
        super(view);
        this.adapter = adapter;

        citeNoteText = view.findViewById(R.id.citeNoteTxt);
        noteText = view.findViewById(R.id.noteTxt);
        verseCiteText = view.findViewById(R.id.verseCiteTxt);
        copyImage = view.findViewById(R.id.copyImage);
        editImage = view.findViewById(R.id.editImage);
        lookImage = view.findViewById(R.id.lookImage);
        shareImage = view.findViewById(R.id.shareImage);
        final LinearLayoutCompat cardNote = view.findViewById(R.id.cardNote);
        cardView = view.findViewById(R.id.cardNoteOut);
    }

    @SuppressWarnings({"deprecation", "UnnecessarySemicolon"})
    @Override
    public final void onClick(View v) {
        // Read at click time, so the index reflects any earlier removal from the list.
        final int position = getAdapterPosition();
        if (v.getId() == R.id.copyImage) {
            final ClipboardManager clipboard = (ClipboardManager) adapter.activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // The clipboard text has three lines: the verse text, then the reference as book,
            // chapter and verse (for example "João 3:16"), then the note.
            final ClipData clip = ClipData.newPlainText("text", ((Verse) adapter.items.get(position)).text + "\n" + ((Verse) adapter.items.get(position)).bookName + " " + ((Verse) adapter.items.get(position)).chapter + ":" + ((Verse) adapter.items.get(position)).verseNumber + "\n" + ((Verse) adapter.items.get(position)).note);
            clipboard.setPrimaryClip(clip);
            Context context = adapter.activity.getApplicationContext();
            Toast.makeText(context, "Texto copiado", Toast.LENGTH_SHORT).show();
        } else if (v.getId() == R.id.editImage) {
            final Dialog dialog = new Dialog(adapter.activity, R.style.MyDialog);
            dialog.setContentView(R.layout.popup_add_note);
            // A transparent window background leaves only the popup layout's own drawing visible.
            // requireNonNull throws at once if the dialog has no window.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            // show() runs before the view lookups below. setContentView has already inflated the
            // layout, so findViewById can find the title, the input and the button.
            dialog.show();

            final TextView titleText = dialog.findViewById(R.id.titleTxt);
            titleText.setText(((Verse) adapter.items.get(position)).bookName + " " + ((Verse) adapter.items.get(position)).chapter + ":" + ((Verse) adapter.items.get(position)).verseNumber);

            final EditText input = dialog.findViewById(R.id.noteTxt);
            final Button addButton = dialog.findViewById(R.id.addButton);
            // The field is filled with the current note so it can be edited in place. Mode 0 tells
            // the listener that this holder and the items list are the target.
            input.setText(((Verse) adapter.items.get(position)).note);
            addButton.setOnClickListener(new NoteEditClickListener(this, input, position, dialog, 0));
        } else if (v.getId() == R.id.lookImage) {
            final BottomNavigationView bottom = adapter.activity.findViewById(R.id.bottomNavigationView);
            final NavigationView nav = adapter.activity.findViewById(R.id.nav_view);
            // Both navigation widgets are set to the Bible item so they match the reading screen
            // added next.
            nav.setCheckedItem(R.id.nav_bible);
            bottom.setSelectedItemId(R.id.nav_bible);
            final FragmentManager fragmentManager = adapter.activity.getSupportFragmentManager();
            final BackStackRecord transaction = new BackStackRecord(fragmentManager);
            transaction.setReorderingAllowed(true);
            // ReadingFragment receives the book number, chapter, verse number, book name and the
            // activity, all taken from the tapped note's Verse.
            transaction.doAddOp(R.id.nav_host_fragment, new ReadingFragment(((Verse) adapter.items.get(position)).book, ((Verse) adapter.items.get(position)).chapter, ((Verse) adapter.items.get(position)).verseNumber, ((Verse) adapter.items.get(position)).bookName, adapter.activity), null, 2);
            transaction.commitInternal(false);
        } else if (v.getId() == R.id.shareImage) {
            // The share goes through a chooser, so the user picks the receiving app. The message
            // is plain text with marker characters around the header, the reference and the note.
            final Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // Message order: header line, decorative row, verse text, reference, the note between
            // underscores, another decorative row, then a store link ending in this app's package
            // name.
            String publicity = "\uD83D\uDE07 *Deus fala com você hoje* \uD83D\uDE07\n\n\uD83D\uDD05\uD83D\uDD05\uD83D\uDD05\uD83D\uDD05\uD83D\uDD05\uD83D\uDD05\uD83D\uDD05\n\n" +
                    "  " + ((Verse) adapter.items.get(position)).text + "\n\n" +
                    "\uD83C\uDF43\uD83C\uDF43 *" + ((Verse) adapter.items.get(position)).bookName + " " + ((Verse) adapter.items.get(position)).chapter + ":" + ((Verse) adapter.items.get(position)).verseNumber + " NVI*\uD83C\uDF43\uD83C\uDF43" +
                    "\n\n_" + ((Verse) adapter.items.get(position)).note + "_" +
                    "\n\n\uD83D\uDD05\uD83D\uDD05\uD83D\uDD05\uD83D\uDD05\uD83D\uDD05\uD83D\uDD05\uD83D\uDD05\n" +
                    "\nhttps://play.google.com/store/apps/details?id=" + adapter.activity.getPackageName();
            intent.putExtra(Intent.EXTRA_SUBJECT, "Nova Versão Internacional");
            intent.putExtra(Intent.EXTRA_TEXT, publicity);
            adapter.activity.startActivity(Intent.createChooser(intent, "Compartilhando NVI"));
        }
    }
}
