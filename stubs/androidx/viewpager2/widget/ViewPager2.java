// Stand-in for AndroidX ViewPager2 (library code, not the app's): shows the current page's fragment
// view and tells the page callbacks which page is selected.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPager2 extends FrameLayout {
    public abstract static class OnPageChangeCallback {
        public void onPageSelected(int position) {
        }
    }

    /** The composite page callback: b holds the registered callbacks. */
    public static final class Callbacks {
        public final List b = new ArrayList();
    }

    public final Callbacks k = new Callbacks();
    public FragmentStateAdapter adapter;
    public int currentItem;
    public final SparseArray<View> pages = new SparseArray<>();

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FragmentStateAdapter adapter) {
        this.adapter = adapter;
        pages.clear();
        currentItem = 0;
        showPage();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        // An out-of-range item is ignored here, while ViewPager2 clamps it to the first or last
        // page; with no adapter, this stub drops the request instead of keeping it pending.
        if (adapter == null || item == currentItem || item < 0 || item >= adapter.getItemCount()) {
            return;
        }
        currentItem = item;
        showPage();
        for (Object callback : new ArrayList(k.b)) {
            ((OnPageChangeCallback) callback).onPageSelected(item);
        }
    }

    public void showPage() {
        removeAllViews();
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        View page = pages.get(currentItem);
        if (page == null) {
            Fragment fragment = adapter.createFragment(currentItem);
            page = adapter.fragmentManager.attach(fragment, this);
            adapter.fragmentManager.added.add(fragment);
            pages.put(currentItem, page);
        }
        addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
