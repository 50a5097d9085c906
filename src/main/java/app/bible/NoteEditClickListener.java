/*
 * Saves the text from a note-editing dialog for one verse and updates the list the dialog was
 * opened from. The mode given at construction picks the holder type: 0 means a NoteViewHolder over
 * the adapter's items list, and any other value means a VerseViewHolder over its verses list. Both
 * paths write the note to the database first. They touch the in-memory Verse, the list and the
 * dialog only when updateNote does not return -1; otherwise the dialog stays open and nothing else
 * changes.
 */
package app.bible;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.callevex.nrv60_3app.R;

import data.BibleDatabase;

import model.Verse;

import androidx.recyclerview.widget.RecyclerView;

public final class NoteEditClickListener implements View.OnClickListener {
    public final int mode;
    public final RecyclerView.ViewHolder holder;
    public final EditText input;
    /**
     * Index into the adapter's list, captured when the dialog was built. It is not updated if the
     * list changes before the button is pressed.
     */
    public final int position;
    public final Dialog dialog;

    public NoteEditClickListener(final RecyclerView.ViewHolder holder, final EditText input, final int position, final Dialog dialog, final int mode) {
        this.mode = mode;
        this.holder = holder;
        this.input = input;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                // Edited from the notes list: an emptied note removes the item
                final NoteViewHolder w = (NoteViewHolder) holder;
                final BibleDatabase database = w.adapter.activity.database;
                // An empty field is stored as null, so clearing the text deletes the note instead
                // of saving an empty string.
                final String newNote = input.getText().toString().equals("") ? null : input.getText().toString();
                final int id = database.updateNote(newNote, ((Verse) w.adapter.items.get(position)).id);
                if (id != -1) {
                    final Context context = w.adapter.activity.getApplicationContext();
                    Toast.makeText(context, "Nota editada corretamente", Toast.LENGTH_SHORT).show();
                    if (input.getText().toString().equals("")) {
                        // The item leaves the notes list. The whole list is refreshed because the
                        // removal shifts every later position down by one.
                        w.adapter.items.remove(position);
                    } else {
                        ((Verse) w.adapter.items.get(position)).note = input.getText().toString().equals("") ? null : input.getText().toString();
                    }
                    w.adapter.notifyDataSetChanged();
                    dialog.dismiss();
                }
                break;
            default:
                // Edited from the verse list: the comment icon reflects whether a note exists
                final VerseViewHolder x = (VerseViewHolder) holder;
                final BibleDatabase database1 = x.adapter.activity.database;
                final String newNote1 = input.getText().toString().equals("") ? null : input.getText().toString();
                final int id1 = database1.updateNote(newNote1, ((Verse) x.adapter.verses.get(position)).id);
                if (id1 != -1) {
                    // An empty field keeps ic_comment. Any text, even a single space, switches the
                    // icon to ic_comment_active, because only an exact empty string counts as no
                    // note.
                    int r = R.drawable.ic_comment;
                    if (!input.getText().toString().equals("")) {
                        r = R.drawable.ic_comment_active;
                    }
                    x.commentImage.setImageResource(r);
                    ((Verse) x.adapter.verses.get(position)).note = input.getText().toString().equals("") ? null : input.getText().toString();
                    final Context context = x.adapter.activity.getApplicationContext();
                    Toast.makeText(context, "Nota editada corretamente", Toast.LENGTH_SHORT).show();
                    // Only this row is redrawn, since nothing is added or removed in this mode.
                    x.adapter.notifyItemChanged(position);
                    dialog.dismiss();
                }
                break;
        }
    }
}
