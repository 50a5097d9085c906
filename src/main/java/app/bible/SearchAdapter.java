/*
 * Lists search results. Each result is a Verse whose text is rendered as HTML, with every
 * occurrence of the query underlined in red, followed by a "book chapter:verse" reference line and
 * a look icon. SearchViewHolder handles the icon tap and reads the items list and the activity
 * from this adapter's public fields.
 */
package app.bible;

import android.os.Build;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.callevex.nrv60_3app.MainActivity;
import com.callevex.nrv60_3app.R;

import html.HtmlCompat;

import model.Verse;


import app.util.StringHelper;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SearchAdapter extends RecyclerView.Adapter {
        public final ArrayList items;
        public final String query;
        public final MainActivity activity;

        public SearchAdapter(final ArrayList items, final String query, final MainActivity activity) {
            this.items = items;
            this.query = query;
            this.activity = activity;
        }

        @Override
        public final int getItemCount() {
            return items.size();
        }

        @SuppressWarnings("deprecation")
        @Override
        public final void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            final SearchViewHolder w = (SearchViewHolder) holder;
            final String unformattedText = ((Verse) items.get(position)).text;
            // Underline every case-insensitive occurrence of the query in red
            final String highlighted = StringHelper.concat(new StringBuilder("<u><font color=\"red\">"), query, "</font></u>");
            // Pattern.quote makes regex characters in the query literal, and (?i) ignores case.
            // quoteReplacement keeps a dollar sign or backslash in the query from acting as a
            // group reference. Each match is replaced by the query as typed, so the query "deus"
            // turns "Deus é amor" into "<u><font color=\"red\">deus</font></u> é amor".
            final String text = unformattedText.replaceAll("(?i)" + Pattern.quote(query), Matcher.quoteReplacement(highlighted));
            w.verseText.setMovementMethod(LinkMovementMethod.getInstance());
            // From Build.VERSION_CODES.N onward, the flag-taking HtmlCompat.fromHtml is used.
            // Older versions fall back to the single-argument Html.fromHtml, which is why the
            // deprecation warning is suppressed.
            w.verseText.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? HtmlCompat.fromHtml(text, 63) : Html.fromHtml(text));
            final String citeText = ((Verse) items.get(position)).bookName + " " + ((Verse) items.get(position)).chapter + ":" + ((Verse) items.get(position)).verseNumber;
            w.citeText.setText(citeText);

            // The gray backgrounds are set only in dark mode; nothing here sets a background in
            // light mode.
            if (MainActivity.isDarkMode(this.activity)) {
                w.cardSearch.setBackgroundColor(MainActivity.getGrayColor());
                w.cardView.setCardBackgroundColor(MainActivity.getGrayColor());
            }
            // The holder is the listener, so the tapped row is resolved from its adapter position
            // when the click happens.
            w.lookImage.setOnClickListener(w);
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search, null, false);
            return new SearchViewHolder(this, view);
        }
    }
