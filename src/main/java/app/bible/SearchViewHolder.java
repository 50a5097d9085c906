/*
 * Turns a tap on a search result's look icon into navigation to that verse. Before adding a
 * ReadingFragment for the result's Verse, it puts the app's screen back into its non-search state.
 * The drawer and bottom navigation select the Bible item, and the bottom bar is made visible. An
 * expanded search field is collapsed and the activity's showingSearch flag is cleared. The toolbar
 * gets its menu icon back and the action bar title is set.
 */
package app.bible;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.reader.ui.ReadingFragment;

import appbar.AppBar;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.callevex.nrv60_3app.R;

import model.Verse;

import java.util.Objects;

public final class SearchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final SearchAdapter adapter;
    public final TextView verseText;
    public final TextView citeText;
    public final ImageView lookImage;
    public final LinearLayoutCompat cardSearch;
    public final CardView cardView;

    public SearchViewHolder(final SearchAdapter adapter, final View view) {
        super(view);
        this.adapter = adapter;

        verseText = view.findViewById(R.id.verseTxt);
        citeText = view.findViewById(R.id.citeTxt);
        lookImage = view.findViewById(R.id.lookImage);
        cardSearch = view.findViewById(R.id.cardSearch);
        cardView = view.findViewById(R.id.cardSearchOut);
    }

    @Override
    public final void onClick(View v) {
        // Taken at click time so it indexes the adapter's items list as it is now.
        final int position = getAdapterPosition();
        if (v.getId() == R.id.lookImage) {
            final BottomNavigationView bottom = adapter.activity.findViewById(R.id.bottomNavigationView);
            final NavigationView nav = adapter.activity.findViewById(R.id.nav_view);
            nav.setCheckedItem(R.id.nav_bible);
            // The bar is made visible before its selected item is set.
            bottom.setVisibility(View.VISIBLE);
            bottom.setSelectedItemId(R.id.nav_bible);

            // Collapse the search field if it is still expanded
            if (!adapter.activity.searchView.mIconified) {
                adapter.activity.searchView.onActionViewCollapsed();
            }
            // Cleared so the activity no longer treats search as showing. The toolbar icon goes
            // back to the menu icon right after.
            adapter.activity.showingSearch = false;
            final Toolbar toolbar = adapter.activity.findViewById(R.id.toolbar);
            toolbar.setNavigationIcon(R.drawable.ic_menu);
            final FragmentManager fragmentManager = adapter.activity.getSupportFragmentManager();
            final BackStackRecord transaction = new BackStackRecord(fragmentManager);
            transaction.setReorderingAllowed(true);
            // The fragment is added to the nav host container with reordering allowed and no tag.
            // It is built from the tapped result's book number, chapter, verse number and book
            // name.
            transaction.doAddOp(R.id.nav_host_fragment, new ReadingFragment(((Verse) adapter.items.get(position)).book, ((Verse) adapter.items.get(position)).chapter, ((Verse) adapter.items.get(position)).verseNumber, ((Verse) adapter.items.get(position)).bookName, adapter.activity), null, 2);
            // A false argument means state loss is not allowed for this commit.
            transaction.commitInternal(false);
            final AppBar actionBar = adapter.activity.getSupportActionBar();
            // requireNonNull throws if the activity has no action bar at this point.
            Objects.requireNonNull(actionBar).setTitle("Bíblia");
        }
    }
}
