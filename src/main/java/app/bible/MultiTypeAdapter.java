/*
 * One RecyclerView adapter that serves four kinds of row. The kind is fixed by the constructor's
 * viewType, not chosen per item: 0 for Bible books, 1 for daily verses, 2 for favorites, and any
 * other value for notes. That same value picks the layout and holder in onCreateViewHolder and the
 * casts in onBindViewHolder, so the list must contain BibleVerse objects for 0 and Verse objects
 * otherwise. Holders keep a reference to this adapter and read its items and activity when
 * clicked.
 */
package app.bible;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.callevex.nrv60_3app.MainActivity;
import com.callevex.nrv60_3app.R;


import model.BibleVerse;
import model.Verse;

import java.util.ArrayList;

public final class MultiTypeAdapter extends RecyclerView.Adapter {

    public final MainActivity activity;
    public final ArrayList items;
    /**
     * This value is set once and drives every switch. The per-item viewType that RecyclerView
     * passes to onCreateViewHolder is never consulted.
     */
    public final int viewType;

    /**
     * Because items and activity are final, every branch has to assign both. Case 0 and the
     * default branch do not register the adapter anywhere on the activity.
     */
    public MultiTypeAdapter(ArrayList items, MainActivity activity, int viewType) {
        this.viewType = viewType;

        // View types 1 to 3 register this adapter with the activity
        switch (this.viewType) {
            case 0:
                this.items = items;
                this.activity = activity;
                break;
            case 1:
                this.items = items;
                this.activity = activity;
                // Building another adapter of the same type replaces whatever was stored in this
                // activity field earlier.
                this.activity.savedVerses = this;
                break;
            case 2:
                this.items = items;
                this.activity = activity;
                this.activity.savedHighlights = this;
                break;
            case 3:
                this.items = items;
                this.activity = activity;
                this.activity.savedNotes = this;
                break;
            default:
                this.items = items;
                this.activity = activity;
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Every branch returns items.size(), so the count is the same whatever the view type.
        switch (viewType) {
            case 0:
                return items.size();
            case 1:
                return items.size();
            case 2:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        View v;
        // This switch uses the field this.viewType, because the parameter of the same name shadows
        // it.
        switch (this.viewType) {
            case 0:
                // Inflating with a null root means the XML root's layout parameters are not
                // resolved against the RecyclerView.
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bible, null, false);
                return new BibleViewHolder(this, v);
            case 1:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_daily, null, false);
                return new DailyViewHolder(this, v);
            case 2:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_favorite, null, false);
                return new FavoriteViewHolder(this, v);
            default:
                // Any viewType other than 0, 1 or 2, including 3, gets the note layout and a
                // NoteViewHolder.
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_note, null, false);
                return new NoteViewHolder(this, v);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Context context;
        String etiTxt, etiName, etiCh, bk_t, loc, nam_c;
        switch (viewType) {
            case 0:
                BibleViewHolder bibleHolder = (BibleViewHolder) holder;
                // The badge text is made by removing spaces, keeping the first two characters and
                // uppercasing them, so "Gênesis" becomes "GÊ". A name with fewer than two
                // non-space characters makes substring throw.
                etiTxt = ((BibleVerse) items.get(position)).name.replace(" ", "").substring(0, 2).toUpperCase();
                bibleHolder.etiAbbreviation.setText(etiTxt);
                etiName = ((BibleVerse) items.get(position)).name;
                bibleHolder.etiName.setText(etiName);
                etiCh = ((BibleVerse) items.get(position)).chapter;
                bibleHolder.etiChapter.setText(etiCh);
                etiTxt = ((BibleVerse) items.get(position)).category;
                bibleHolder.etiCategory.setText(etiTxt);
                // The category colour string must be something Color.parseColor accepts, such as
                // "#RRGGBB"; otherwise it throws IllegalArgumentException.
                bibleHolder.etiCategory.setTextColor(Color.parseColor(((BibleVerse) items.get(position)).color));

                context = this.activity;
                boolean nghtM = MainActivity.isDarkMode(context);
                // Only dark mode sets a colour. There is no else branch, so in light mode the card
                // keeps the background it already had.
                if (nghtM) {
                    bibleHolder.cardBible.setBackgroundColor(MainActivity.getGrayColor());
                    bibleHolder.cardBibleOut.setCardBackgroundColor(MainActivity.getGrayColor());
                }

                // The listener is set again on every bind, and the holder looks up its position
                // only when clicked.
                bibleHolder.brLayout.setOnClickListener(bibleHolder);
                break;
            case 1:
                DailyViewHolder dailyHolder = (DailyViewHolder) holder;
                etiTxt = ((Verse) items.get(position)).daily;
                dailyHolder.dailyTxt.setText(etiTxt);
                etiTxt = ((Verse) items.get(position)).text;
                dailyHolder.favoriteTxt.setText(etiTxt);
                // The text size is read from MainActivity's setting at bind time, so a changed
                // size shows up only when rows are bound again.
                dailyHolder.favoriteTxt.setTextSize(MainActivity.getTextSize(activity.getApplicationContext()));

                bk_t = ((Verse) items.get(position)).bookName;
                // The reference is "chapter:verse"; for example, chapter 3 and verse 16 give
                // "3:16", and citeTxt then shows "João 3:16".
                loc = ((Verse) items.get(position)).chapter + ":" + ((Verse) items.get(position)).verseNumber;

                etiCh = bk_t + " " + loc;
                dailyHolder.citeTxt.setText(etiCh);

                context = activity;

                boolean nightM = MainActivity.isDarkMode(context);
                if (nightM) {
                    dailyHolder.cardDaily.setBackgroundColor(MainActivity.getGrayColor());
                    dailyHolder.cardDailyOut.setCardBackgroundColor(MainActivity.getGrayColor());
                }
                dailyHolder.copyImage.setOnClickListener(dailyHolder);
                dailyHolder.shareImage.setOnClickListener(dailyHolder);
                dailyHolder.lookImage.setOnClickListener(dailyHolder);
                break;
            case 2:
                FavoriteViewHolder favoriteHolder = (FavoriteViewHolder) holder;
                etiTxt = ((Verse) items.get(position)).text;
                favoriteHolder.favoriteTxt.setText(etiTxt);
                favoriteHolder.favoriteTxt.setTextSize(MainActivity.getTextSize(activity.getApplicationContext()));

                bk_t = ((Verse) items.get(position)).bookName;
                loc = ((Verse) items.get(position)).chapter + ":" + ((Verse) items.get(position)).verseNumber;

                nam_c = bk_t + " " + loc;
                favoriteHolder.citeTxt.setText(nam_c);

                context = activity;

                // This reuses the flag declared in case 1. Java switch cases share one scope, and
                // the flag is assigned here before it is read.
                nightM = MainActivity.isDarkMode(context);
                if (nightM) {
                    favoriteHolder.cardFavorite.setBackgroundColor(MainActivity.getGrayColor());
                    favoriteHolder.cardFavoriteOut.setCardBackgroundColor(MainActivity.getGrayColor());
                }
                favoriteHolder.copyImage.setOnClickListener(favoriteHolder);
                favoriteHolder.shareImage.setOnClickListener(favoriteHolder);
                favoriteHolder.lookImage.setOnClickListener(favoriteHolder);
                break;
            default:
                // In note rows, verseCiteText shows the verse body, noteText shows the Verse's
                // note, and citeNoteText shows the reference.
                NoteViewHolder noteHolder = (NoteViewHolder) holder;
                etiTxt = ((Verse) items.get(position)).text;
                noteHolder.verseCiteText.setText(etiTxt);
                etiTxt = ((Verse) items.get(position)).note;
                noteHolder.noteText.setText(etiTxt);
                noteHolder.verseCiteText.setTextSize(MainActivity.getTextSize(activity.getApplicationContext()));

                bk_t = ((Verse) items.get(position)).bookName;
                loc = ((Verse) items.get(position)).chapter + ":" + ((Verse) items.get(position)).verseNumber;

                etiName = bk_t + " " + loc;
                noteHolder.citeNoteText.setText(etiName);

                context = activity;

                nightM = MainActivity.isDarkMode(context);
                // Only the outer card is recoloured in dark mode, unlike the daily and favorite
                // rows, which also recolour an inner layout.
                if (nightM) noteHolder.cardView.setCardBackgroundColor(MainActivity.getGrayColor());

                // All four icons share the one holder as listener, and it tells them apart by view
                // id.
                noteHolder.copyImage.setOnClickListener(noteHolder);
                noteHolder.editImage.setOnClickListener(noteHolder);
                noteHolder.lookImage.setOnClickListener(noteHolder);
                noteHolder.shareImage.setOnClickListener(noteHolder);
                break;

        }
    }

}
