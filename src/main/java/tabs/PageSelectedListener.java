/*
 * Page callback that keeps the tab strip in step with swipes by selecting the tab at the same
 * index as the new page. Tabs and pages must share one order and count.
 */
package tabs;

import androidx.viewpager2.widget.ViewPager2;

import app.reader.ui.BibleTabsFragment;

/**
 * Kind 2: a selected page selects its tab.
 */
public final class PageSelectedListener extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final Object target;

    public PageSelectedListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onPageSelected(int position) {
        BibleTabsFragment fragment = (BibleTabsFragment) target;
        fragment.tabLayout.selectTab((TabEntry) fragment.tabLayout.tabs.get(position));
    }
}
