/*
 * Tab listener for the opposite direction: a selected tab moves the pager to the page at the tab's
 * position.
 */
package tabs;

import app.reader.ui.BibleTabsFragment;

import com.google.android.material.tabs.TabLayout;

/**
 * A selected tab shows its page.
 */
public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final BibleTabsFragment fragment;

    public TabSelectedListener(BibleTabsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabEntry tab) {
        fragment.viewPager.setCurrentItem(tab.position);
    }
}
