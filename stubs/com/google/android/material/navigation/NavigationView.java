// Stand-in for Material NavigationView (library code, not the app's): a header from app:headerLayout
// above the items of app:menu; a tapped item goes to the menu callback, a CallbackDispatcher.
package com.google.android.material.navigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;

import app.overlay.CallbackDispatcher;

import com.callevex.nrv60_3app.R;

import material.InsetsFrameLayout;
import material.MenuPresenter;

import menu.MenuCallback;
import menu.MenuContainer;

import viewcompat.ViewHelper;

public class NavigationView extends InsetsFrameLayout {
    /** A marker: the handling is in CallbackDispatcher.onMenuItemSelected. */
    public interface OnNavigationItemSelectedListener {
    }

    public final MenuPresenter q = new MenuPresenter();
    public OnNavigationItemSelectedListener r;
    public final Menu menu;
    public final MenuContainer container;
    public final MenuCallback callback = new CallbackDispatcher(3, this);
    public final LinearLayout rows;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NavigationView);
        int header = a.getResourceId(R.styleable.NavigationView_headerLayout, 0);
        int menuRes = a.getResourceId(R.styleable.NavigationView_menu, 0);
        a.recycle();
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        q.headerLayout = new LinearLayout(context);
        q.headerLayout.setOrientation(LinearLayout.VERTICAL);
        if (header != 0) {
            LayoutInflater.from(context).inflate(header, q.headerLayout, true);
        }
        column.addView(q.headerLayout);
        menu = new PopupMenu(context, this).getMenu();
        new MenuInflater(context).inflate(menuRes, menu);
        container = new MenuContainer(menu);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        q.menuView = rows;
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            TextView row = new TextView(context);
            row.setText(item.getTitle());
            row.setTextSize(16);
            row.setTextColor(Color.BLACK);
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getIcon(), null, null, null);
            row.setCompoundDrawablePadding(32);
            row.setPadding(32, 28, 32, 28);
            row.setOnClickListener(v -> select(item));
            rows.addView(row);
        }
        column.addView(rows);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(column);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        setClickable(true);
        ViewHelper.setOnApplyWindowInsetsListener(this, (CallbackDispatcher) callback);
    }

    /** A tapped item: checked when the callback handles it. */
    public void select(MenuItem item) {
        if (callback.onMenuItemSelected(container, item)) {
            setCheckedItem(item.getItemId());
        }
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        r = listener;
    }

    public Menu getMenu() {
        return menu;
    }

    public void setCheckedItem(int id) {
        // An id not in the menu throws NullPointerException here, while Material's setCheckedItem
        // ignores it.
        menu.findItem(id).setChecked(true);
        for (int i = 0; i < menu.size(); i++) {
            rows.getChildAt(i).setBackgroundColor(menu.getItem(i).isChecked() ? Color.LTGRAY : Color.TRANSPARENT);
        }
    }
}
