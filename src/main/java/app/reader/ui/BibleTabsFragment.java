/*
 * Builds the two-testament book browser: a ViewPager2 whose pages are two BibleListFragment
 * instances, one for code "O" and one for "N", and a TabLayout given two tabs with the same titles
 * in the same order, so index 0 means the Old Testament on both. A TabSelectedListener goes on the
 * tab layout and a PageSelectedListener on the pager, each holding this fragment. addTab carries
 * out the tab layout's add-tab steps directly on its fields: label, append, renumber, lay out, and
 * select the first tab.
 */
package app.reader.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.callevex.nrv60_3app.MainActivity;
import com.callevex.nrv60_3app.R;

import app.bible.VersePagerAdapter;
import tabs.TabEntry;
import tabs.PageSelectedListener;
import tabs.TabEntryView;
import tabs.TabSelectedListener;

import java.util.ArrayList;
import java.util.List;

public final class BibleTabsFragment extends Fragment {
    public final MainActivity activity;
    public ViewPager2 viewPager;
    public TabLayout tabLayout;

    public BibleTabsFragment(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View inflate = inflater.inflate(R.layout.fragment_bible, container, false);
        this.viewPager = (ViewPager2) inflate.findViewById(R.id.viewpager);
        // Using the child fragment manager makes the pages children of this fragment.
        VersePagerAdapter bibleVersePagerAdapter = new VersePagerAdapter(getChildFragmentManager(), mLifecycleRegistry);
        // Pages are appended to the adapter's list before setAdapter, so the pager sees both from
        // the start.
        ArrayList fragments = bibleVersePagerAdapter.items;
        fragments.add(new BibleListFragment("Antigo Testamento", "O", this.activity));
        fragments.add(new BibleListFragment("Novo Testamento", "N", this.activity));
        this.viewPager.setAdapter(bibleVersePagerAdapter);
        this.tabLayout = (TabLayout) inflate.findViewById(R.id.tabs);
        addTab(this.tabLayout, "Antigo Testamento");
        addTab(this.tabLayout, "Novo Testamento");

        TabSelectedListener listener = new TabSelectedListener(this);
        ArrayList listeners = this.tabLayout.selectedListeners;
        // The contains check skips the add only when an equal listener is already registered;
        // otherwise the new instance is added.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        ((List) this.viewPager.k.b).add(new PageSelectedListener(2, this));

        return inflate;
    }

    // Creates a tab with the given text and appends it to the layout; the first tab added gets selected.
    private static void addTab(TabLayout layout, String text) {
        TabEntry tab = layout.newTab();
        // The text becomes the content description only when the tab has none yet and the text is
        // non-empty.
        if (TextUtils.isEmpty(tab.contentDescription) && !TextUtils.isEmpty(text)) {
            tab.view.setContentDescription(text);
        }
        tab.text = text;
        TabEntryView tabView = tab.view;
        if (tabView != null) {
            tabView.update();
        }
        ArrayList tabs = layout.tabs;
        // Emptiness is read before insertion and decides at the end whether this tab gets
        // selected; here the first call sees an empty list and the second does not.
        boolean empty = tabs.isEmpty();
        // Position equals the current size, so the tab is always appended: 0 for the first call, 1
        // for the second.
        int position = tabs.size();
        if (tab.parent != layout) {
            throw new IllegalArgumentException("Tab belongs to a different TabLayout.");
        }
        tab.position = position;
        tabs.add(position, tab);
        int count = tabs.size();
        int selected = -1;
        // Renumbers the tabs after the inserted one. Position is always the last index, so this
        // loop runs zero times and layout.indicatorPosition is set to -1.
        for (int index = position + 1; index < count; index++) {
            if (((TabEntry) tabs.get(index)).position == layout.indicatorPosition) {
                selected = index;
            }
            ((TabEntry) tabs.get(index)).position = index;
        }
        layout.indicatorPosition = selected;
        TabEntryView view = tab.view;
        view.setSelected(false);
        view.setActivated(false);
        int tabPosition = tab.position;
        // The tab takes full height and its width is set next.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        float weight;
        // In fixed mode with fill gravity, each tab gets width 0 and weight 1, so the tabs split
        // the row equally. Otherwise each tab wraps its content.
        if (layout.mode == TabLayout.MODE_FIXED && layout.tabGravity == TabLayout.GRAVITY_FILL) {
            params.width = 0;
            weight = 1.0F;
        } else {
            params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            weight = 0.0F;
        }
        params.weight = weight;
        // Inserting the view at the tab's position keeps the indicator strip's child order equal
        // to the order of the tabs list.
        layout.slidingTabIndicator.addView(view, tabPosition, params);
        if (empty) {
            TabLayout parent = tab.parent;
            // tab.parent was already checked above to be this layout, so this branch cannot throw
            // here.
            if (parent == null) {
                throw new IllegalArgumentException("Tab not attached to a TabLayout");
            }
            parent.selectTab(tab);
        }
    }
}
