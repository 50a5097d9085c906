// Stand-in for Material TabLayout (library code, not the app's): a row of tab labels; selecting a
// tab tells the listeners in T.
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

    public final ArrayList T = new ArrayList();
    public final ArrayList j = new ArrayList();
    /** Position of the selected tab, -1 for none. */
    public int i = -1;
    /** Tab mode: 1 fixed. */
    public int K = 1;
    /** Tab gravity: 0 fill. */
    public int H = 0;
    public final LinearLayout l;
    public TabEntry selected;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        l = new LinearLayout(context);
        addView(l, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** newTab. */
    public TabEntry e() {
        TabEntry tab = new TabEntry();
        tab.parent = this;
        tab.view = new TabEntryView(getContext(), tab);
        return tab;
    }

    /** selectTab. */
    public void g(TabEntry tab) {
        if (tab == selected) {
            return;
        }
        if (selected != null) {
            selected.view.setSelected(false);
        }
        selected = tab;
        i = tab.position;
        tab.view.setSelected(true);
        for (Object listener : new ArrayList(T)) {
            ((OnTabSelectedListener) listener).onTabSelected(tab);
        }
    }
}
