/*
 * Holds the views of one verse row and handles each tap and long press on them, acting on the
 * VerseAdapter's list at the row's binding position. Taps copy or share the verse, flip its
 * favorite flag in the database, open a note dialog, start or stop speech, or change the
 * selection. Long presses and the select icon enter selection mode with only that verse marked.
 * Changes are written into the Verse objects and shown through notifyItemChanged, while selection
 * keeps adapter.selectedCount, the activity's count and its select-all checkbox in step.
 */
package app.bible;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.callevex.nrv60_3app.MainActivity;
import com.callevex.nrv60_3app.R;

import app.overlay.AudioPlayer;
import app.overlay.NextVerseTask;

import recycler.PendingState;

import java.util.Objects;

public final class VerseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    public final TextView verseNumber;
    public final TextView verseText;
    public final ImageView copyImage;
    public final ImageView shareImage;
    public final ImageView selectImage;
    public final ImageView favoriteImage;
    public final ImageView noteImage;
    public final ImageView commentImage;
    public final TextView noteText;
    public final ImageView startImage;
    public final ImageView stopImage;
    public final CardView verseCardView;
    public final CheckBox checkBox;
    public final LinearLayoutCompat optionsLayout;
    public final LinearLayoutCompat cardVerseLayout;
    /**
     * Gives access to the shared verse list, book name, chapter, layout manager and activity.
     */
    public final VerseAdapter adapter;

    public VerseViewHolder(VerseAdapter verseAdapter, View itemView) {
        super(itemView);
        this.adapter = verseAdapter;

        verseNumber = itemView.findViewById(R.id.verseNumber);
        verseText = itemView.findViewById(R.id.verseTxt);
        verseCardView = itemView.findViewById(R.id.verseCardView);
        copyImage = itemView.findViewById(R.id.copyImage);
        shareImage = itemView.findViewById(R.id.shareImage);
        selectImage = itemView.findViewById(R.id.selectImage);
        favoriteImage = itemView.findViewById(R.id.favoriteImage);
        noteImage = itemView.findViewById(R.id.noteImage);
        commentImage = itemView.findViewById(R.id.commentImage);
        noteText = itemView.findViewById(R.id.noteTxt);
        startImage = itemView.findViewById(R.id.startImage);
        stopImage = itemView.findViewById(R.id.stopImage);
        checkBox = itemView.findViewById(R.id.checkbox);
        optionsLayout = itemView.findViewById(R.id.optionsLinear);
        cardVerseLayout = itemView.findViewById(R.id.cardVerse);
    }

    /**
     * Limpa todas as seleções existentes e seleciona o item na posição atual.
     */
    public final void clearAndSelect(int position) {
        // Stops speech, then walks the whole list: with three verses and position 1 the flags end
        // as 0, 1, 0 and all three rows are rebound. Callers set selectedCount to 1 themselves.
        VerseAdapter a = adapter;
        a.activity.stopSpeech();
        for (int i = 0; i < a.verses.size(); i++) {
            a.verses.get(i).selected = 0; // Limpa todas as seleções
            if (i == position) {
                a.verses.get(i).selected = 1; // Seleciona apenas o item da posição atual
            }
            a.notifyItemChanged(i); // Notifica o RecyclerView para redesenhar os itens
        }
    }

    /**
     * Alterna o estado de seleção (selecionado/desselecionado) de um item específico.
     */
    public final void toggleSelect(final int position) {
        // Does nothing outside selection mode, so card and checkbox taps only count once selection
        // has started.
        VerseAdapter a = adapter;
        MainActivity activity = a.activity;

        if (activity.selectionMode) {
            if (a.verses.get(position).selected == 0) {
                // Count and flag move together: a tap on an unselected verse adds one, a tap on a
                // selected verse removes one.
                a.selectedCount++;
                a.verses.get(position).selected = 1;
            } else {
                a.selectedCount--;
                a.verses.get(position).selected = 0;
            }

            activity.setSelectionCount(a.selectedCount);
            a.notifyItemChanged(position);
            // Select-all is cleared on every toggle and checked again below only when every verse
            // is selected.
            activity.selectAllCheckBox.setChecked(false);

            // Removing the last selection leaves selection mode and resets every flag, so no row
            // stays marked.
            if (a.selectedCount == 0) {
                // Sai do modo de seleção
                activity.setSelectionMode(false);
                int count = a.verses.size();
                for (int i = 0; i < count; i++) {
                    a.verses.get(i).selected = 0;
                    a.notifyItemChanged(i);
                }
            } else if (a.selectedCount == a.verses.size()) {
                activity.selectAllCheckBox.setChecked(true);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Every branch below reads the verse this holder is bound to at the time of the click.
        int position = getBindingPosition();
        VerseAdapter a = adapter;

        if (view.getId() == R.id.copyImage) {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) a.activity.getApplicationContext().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
            // The verse text, a line break, then its reference; for chapter 3, verse 16 the second
            // line is the book name followed by 3:16.
            String text = a.verses.get(position).text + "\n" + a.bookName + " " + a.chapterId + ":" + a.verses.get(position).verseNumber;
            android.content.ClipData clip = android.content.ClipData.newPlainText("text", text);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(a.activity.getApplicationContext(), "Texto copiado", Toast.LENGTH_SHORT).show();
        } else {
            if (view.getId() == R.id.shareImage) {
                // Sends a formatted message through the system chooser: a heading, the verse text,
                // its reference tagged NVI and a link built from the package name.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                String subject = "Nova Versão Internacional";
                String body = "\uD83D\uDE07 *Deus fala com você hoje* \uD83D\uDE07\n" +
                        "\n" +
                        "\uD83D\uDD05\uD83D\uDD05\uD83D\uDD05\uD83D\uDD05\uD83D\uDD05\uD83D\uDD05\uD83D\uDD05\n" +
                        "\n" +
                        "  " + a.verses.get(position).text + "\n" +
                        "\n" +
                        "\uD83C\uDF43\uD83C\uDF43 *" + a.bookName + " " + a.chapterId + ":" + a.verses.get(position).verseNumber + " NVI* \uD83C\uDF43\uD83C\uDF43" + "\n" +
                        "\n" +
                        "\uD83D\uDD05\uD83D\uDD05\uD83D\uDD05\uD83D\uDD05\uD83D\uDD05\uD83D\uDD05\uD83D\uDD05" + "\n" +
                        "\n" +
                        "https://play.google.com/store/apps/details?id=" + a.activity.getPackageName();
                intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                intent.putExtra(Intent.EXTRA_TEXT, body);
                a.activity.startActivity(Intent.createChooser(intent, "Compartilhando NVI"));
            } else {
                if (view.getId() == R.id.favoriteImage) {
                    int favoriteId;
                    String message;
                    if (a.verses.get(position).favorite == 1) {
                        message = "Retirado dos favoritos";
                        favoriteId = R.drawable.ic_favorites;
                    } else {
                        favoriteId = R.drawable.ic_favorite_active;
                        message = "Adicionado aos favoritos";
                    }
                    MainActivity activity = a.activity;
                    // The opposite of the current flag is written to the favorito column for this
                    // verse id; the icon, the in-memory flag and the toast change only when the
                    // update does not return -1, so a failed write leaves the row as it was.
                    if (activity.database.updateField(a.verses.get(position).favorite == 1 ? 0 : 1, a.verses.get(position).id, "favorito") != -1) {
                        favoriteImage.setImageResource(favoriteId);
                        a.verses.get(position).favorite = a.verses.get(position).favorite == 1 ? 0 : 1;
                        Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                        a.notifyItemChanged(position);
                    }
                    return;
                }

                if (view.getId() == R.id.commentImage) {
                    // Opens a note dialog titled with the verse reference and filled with the
                    // current note; the add button hands this holder, the editor, the position and
                    // the dialog to NoteEditClickListener.
                    final Dialog dialog = new Dialog(a.activity, R.style.MyDialog);
                    dialog.setContentView(R.layout.popup_add_note);
                    // Color 0 is fully transparent, so the window adds no background of its own.
                    Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));
                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.show();
                    TextView titleTxt = dialog.findViewById(R.id.titleTxt);
                    final EditText noteEdit = dialog.findViewById(R.id.noteTxt);
                    titleTxt.setText(a.bookName + " " + a.chapterId + ":" + a.verses.get(position).verseNumber);
                    Button addButton = dialog.findViewById(R.id.addButton);
                    noteEdit.setText(a.verses.get(position).note);
                    addButton.setOnClickListener(new NoteEditClickListener(this, noteEdit, position, dialog, 1));
                    return;
                }

                int startId = R.id.startImage;
                if (view.getId() == startId) {
                    AudioPlayer helper = a.activity.speechHelper;
                    // Cancels whatever the previous playback queued on its handler before a new
                    // verse starts.
                    if (helper != null) {
                        Handler handler = (Handler) helper.handler;
                        if (handler != null) {
                            handler.removeCallbacksAndMessages(null);
                        }
                    }

                    MainActivity activity = a.activity;
                    // Clears the flags on the other verses before marking this one, so only one
                    // row is drawn as playing.
                    activity.resetItemFlags();
                    a.verses.get(position).playing = 1;
                    String verseText = a.verses.get(position).text;

                    activity.speechHelper.speak(verseText);
                    // Saves the verse number, and under chapterIdSesion in private preferences,
                    // the chapter of the verse being read.
                    MainActivity.saveVerseId(activity, a.verses.get(position).verseNumber);
                    activity.getSharedPreferences("PLAY.RV60_3.SURNAME", Context.MODE_PRIVATE)
                            .edit().putInt("chapterIdSesion", a.chapterId).apply();

                    // Rola a lista até o versículo atual
                    a.layoutManager.mPendingScrollPosition = position;
                    a.layoutManager.mPendingScrollPositionOffset = 0;

                    // Clearing the saved anchor keeps a pending restored state from overriding the
                    // requested position when requestLayout runs.
                    PendingState state = a.layoutManager.mPendingSavedState;
                    if (state != null) {
                        state.anchorPosition = -1;
                    }

                    a.layoutManager.requestLayout();

                    // Prepares the following verse for continued reading; with 10 verses, position
                    // 9 has no next, so the next-verse fields are cleared instead.
                    int nextPosition = position + 1;
                    if (nextPosition < a.verses.size()) {
                        activity.nextVerseText = a.verses.get(nextPosition).text;
                        activity.nextVerseIndex = nextPosition;
                    } else {
                        activity.clearNextVerse();
                    }

                    AudioPlayer helperAfter = activity.speechHelper;
                    if (helperAfter != null) {
                        // A fresh main-thread handler replaces the old one and runs NextVerseTask
                        // after 1000 ms; the task is kept in pendingTask, and this handler is the
                        // one the next start tap cancels.
                        Handler handler = new Handler(Looper.getMainLooper());
                        helperAfter.handler = handler;
                        NextVerseTask task = new NextVerseTask(25, helperAfter);
                        helperAfter.pendingTask = task;
                        handler.postDelayed(task, 1000L);
                    }

                    // All rows are rebound because the verse that was playing before may be
                    // anywhere in the list.
                    int count = a.verses.size();
                    for (int i = 0; i < count; i++) {
                        a.notifyItemChanged(i);
                    }
                    return;
                }

                if (view.getId() == R.id.stopImage) {
                    // Stop calls resetState itself and returns before the shared call at the end.
                    a.activity.resetState();
                    return;
                }

                if (view.getId() == R.id.checkbox || view.getId() == R.id.verseCardView) {
                    toggleSelect(position);
                    return;
                }

                // Any other view id is ignored; only selectImage goes on.
                if (view.getId() != R.id.selectImage) {
                    return;
                }

                // Count is set to 1 because clearAndSelect leaves exactly this verse selected.
                a.selectedCount = 1;
                clearAndSelect(position);
                a.activity.setSelectionMode(true);
            }
            // Reached after sharing and after selectImage starts selection mode; copy and the
            // branches that return early skip it.
            a.activity.resetState();
        }
    }

    @Override
    public boolean onLongClick(View view) {
        // Only the card starts selection, clearing select-all before marking this single verse;
        // returning true consumes the press, so the card's click handler does not also toggle it.
        int position = getBindingPosition();
        if (view.getId() == R.id.verseCardView) {
            VerseAdapter a = adapter;
            a.activity.selectAllCheckBox.setChecked(false);
            a.selectedCount = 1;
            clearAndSelect(position);
            a.activity.setSelectionMode(true);
            a.activity.resetState();
        }
        return true;
    }
}
