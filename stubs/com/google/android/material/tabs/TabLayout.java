// Stand-in for Material TabLayout (library code, not the app's): a row of tab labels; selecting a
// tab tells the selected listeners.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;

import tabs.TabEntry;
import tabs.TabEntryView;

public class TabLayout extends FrameLayout {
    public interface OnTabSelectedListener {
        void onTabSelected(TabEntry tab);
    }

    public static final int MODE_FIXED = 1;
    public static final int GRAVITY_FILL = 0;

    public final ArrayList selectedListeners = new ArrayList();
    public final ArrayList tabs = new ArrayList();
    /** Position of the selected tab, -1 for none. */
    public int indicatorPosition = -1;
    public int mode = MODE_FIXED;
    public int tabGravity = GRAVITY_FILL;
    public final LinearLayout slidingTabIndicator;
    public TabEntry selected;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        slidingTabIndicator = new LinearLayout(context);
        addView(slidingTabIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public TabEntry newTab() {
        TabEntry tab = new TabEntry();
        tab.parent = this;
        tab.view = new TabEntryView(getContext(), tab);
        return tab;
    }

    public void selectTab(TabEntry tab) {
        // Reselecting the current tab returns here, unlike Material's TabLayout, which reports it
        // to listeners as reselected and, on a change, also reports the old tab as unselected.
        if (tab == selected) {
            return;
        }
        if (selected != null) {
            selected.view.setSelected(false);
        }
        selected = tab;
        indicatorPosition = tab.position;
        tab.view.setSelected(true);
        for (Object listener : new ArrayList(selectedListeners)) {
            ((OnTabSelectedListener) listener).onTabSelected(tab);
        }
    }
}
