/*
 * Binds a shared list of Verse records to item_verse rows for one book and chapter, drawing each
 * row from the record's highlight color, favorite, note, selection and playing flags. The
 * constructor publishes the adapter, its list, the book name and the chapter on MainActivity, so
 * the activity and VerseViewHolder work on the same list object. VerseViewHolder edits these
 * records and calls notifyItemChanged, and onBindViewHolder then redraws the rows from the new
 * values.
 */
package app.bible;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callevex.nrv60_3app.MainActivity;
import com.callevex.nrv60_3app.R;

import colors.ColorResolver;

import model.Verse;


import java.util.ArrayList;

public final class VerseAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, not copied; the holder changes selected, favorite and playing on these
     * objects in place.
     */
    public final ArrayList<Verse> verses;
    public final int chapterId;
    public final String bookName;
    public final LinearLayoutManager layoutManager;
    public final MainActivity activity;
    
    /**
     * Index 0 is the plain background for rows that are not highlighted or selected; indexes 1 to
     * 16 are the highlights a Verse picks through colorIndex, so a colorIndex above 16 throws on
     * bind.
     */
    public final int[] colorIds = {
        R.color.colorBlanco, R.color.color1, R.color.color2, R.color.color3, 
        R.color.color4, R.color.color5, R.color.color6, R.color.color7, 
        R.color.color8, R.color.color9, R.color.color10, R.color.color11, 
        R.color.color12, R.color.color13, R.color.color14, R.color.color15, 
        R.color.color16
    };
    
    /**
     * Number of verses marked selected; toggleSelect moves it by one per tap and leaves selection
     * mode when it reaches 0.
     */
    public int selectedCount;

    public VerseAdapter(ArrayList verseList, int chapterId, String bookName, LinearLayoutManager layoutManager, MainActivity activity) {
        this.verses = verseList;
        this.chapterId = chapterId;
        this.bookName = bookName;
        this.layoutManager = layoutManager;
        this.activity = activity;
        // Starts at 1, the same value the holder sets just before clearAndSelect marks a single
        // verse.
        selectedCount = 1;
        // Registers this adapter and its data on the activity so code there reaches the list
        // currently shown.
        activity.verseAdapter = this;
        activity.verseItems = verseList;
        activity.selectedTitle = bookName;
        activity.selectedId = chapterId;
    }

    @Override
    public int getItemCount() {
        return verses.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VerseViewHolder vh = (VerseViewHolder) holder;
        
        String verseNumberText = String.valueOf(verses.get(position).verseNumber);
        vh.verseNumber.setText(verseNumberText);
        
        String verseText = verses.get(position).text;
        vh.verseText.setText(verseText);
        vh.verseText.setTextSize(MainActivity.getTextSize(activity.getApplicationContext()));
        
        int favoriteRes = verses.get(position).favorite == 1 ? R.drawable.ic_favorite_active : R.drawable.ic_favorites;
        vh.favoriteImage.setImageResource(favoriteRes);

        int cardBgColor;
        if (MainActivity.isDarkMode(activity)) {
            // A colorIndex above 0 paints the row with that highlight and shows the active note
            // icon; 0 falls back to gray in dark mode or colorIds[0] in light mode.
            if (verses.get(position).colorIndex > 0) {
                vh.cardVerseLayout.setBackgroundResource(colorIds[verses.get(position).colorIndex]);
                vh.verseCardView.setCardBackgroundColor(ColorResolver.getColor(activity, colorIds[verses.get(position).colorIndex]));
                vh.noteImage.setImageResource(R.drawable.ic_note_active);
            } else {
                vh.noteImage.setImageResource(R.drawable.ic_notes);
                vh.cardVerseLayout.setBackgroundColor(MainActivity.getGrayColor());
                cardBgColor = MainActivity.getGrayColor();
                vh.verseCardView.setCardBackgroundColor(cardBgColor);
            }
        } else {
            if (verses.get(position).colorIndex > 0) {
                vh.cardVerseLayout.setBackgroundResource(colorIds[verses.get(position).colorIndex]);
                vh.verseCardView.setCardBackgroundColor(ColorResolver.getColor(activity, colorIds[verses.get(position).colorIndex]));
                vh.noteImage.setImageResource(R.drawable.ic_note_active);
            } else {
                vh.noteImage.setImageResource(R.drawable.ic_notes);
                vh.cardVerseLayout.setBackgroundResource(colorIds[0]);
                cardBgColor = ColorResolver.getColor(activity, colorIds[0]);
                vh.verseCardView.setCardBackgroundColor(cardBgColor);
            }
        }

        // The card color is set again here in every case, replacing the one set above: selected
        // rows get colorSelected, others colorIds[0], and only cardVerseLayout keeps the
        // highlight.
        int selectionColor;
        if (verses.get(position).selected > 0) {
            selectionColor = R.color.colorSelected;
            vh.verseCardView.setCardBackgroundColor(ColorResolver.getColor(activity, selectionColor));
            vh.checkBox.setChecked(true);
        } else {
            selectionColor = colorIds[0];
            vh.verseCardView.setCardBackgroundColor(ColorResolver.getColor(activity, selectionColor));
            vh.checkBox.setChecked(false);
        }

        // An empty or null note gets text size 0, so the row shows no note text and the inactive
        // comment icon.
        if (!TextUtils.isEmpty(verses.get(position).note)) {
            vh.commentImage.setImageResource(R.drawable.ic_comment_active);
            vh.noteText.setText(verses.get(position).note);
            vh.noteText.setTextSize(15.0F);
        } else {
            vh.commentImage.setImageResource(R.drawable.ic_comment);
            vh.noteText.setTextSize(0.0F);
        }

        // In selection mode the checkbox takes the place of the options layout.
        if (!activity.selectionMode) {
            vh.checkBox.setVisibility(View.GONE);
            vh.optionsLayout.setVisibility(View.VISIBLE);
        } else {
            vh.checkBox.setVisibility(View.VISIBLE);
            vh.optionsLayout.setVisibility(View.GONE);
        }

        // Only a verse whose playing flag is 1 shows the stop button and bold text.
        if (verses.get(position).playing == 1) {
            vh.stopImage.setVisibility(View.VISIBLE);
            vh.verseText.setTypeface(null, Typeface.BOLD);
        } else {
            vh.stopImage.setVisibility(View.GONE);
            vh.verseText.setTypeface(null, Typeface.NORMAL);
        }

        // Attach click listeners using the VerseViewHolder itself (which handles clicks and long clicks)
        vh.copyImage.setOnClickListener(vh);
        vh.shareImage.setOnClickListener(vh);
        vh.selectImage.setOnClickListener(vh);
        vh.favoriteImage.setOnClickListener(vh);
        vh.noteImage.setOnClickListener(vh);
        vh.commentImage.setOnClickListener(vh);
        vh.startImage.setOnClickListener(vh);
        vh.stopImage.setOnClickListener(vh);
        // Card taps toggle selection and long presses start it; VerseViewHolder tells them apart
        // by view id.
        vh.verseCardView.setOnLongClickListener(vh);
        vh.checkBox.setOnClickListener(vh);
        vh.verseCardView.setOnClickListener(vh);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_verse, null, false);
        return new VerseViewHolder(this, view);
    }
}
