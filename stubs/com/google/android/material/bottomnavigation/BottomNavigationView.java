// Stand-in for Material BottomNavigationView (library code, not the app's): one cell per item of
// app:menu; selecting another item asks the listener first.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.callevex.nrv60_3app.R;

public class BottomNavigationView extends LinearLayout {
    public interface OnItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    public final Menu menu;
    public OnItemSelectedListener listener;
    public int selectedItemId;

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BottomNavigationView);
        int menuRes = a.getResourceId(R.styleable.BottomNavigationView_menu, 0);
        a.recycle();
        menu = new PopupMenu(context, this).getMenu();
        new MenuInflater(context).inflate(menuRes, menu);
        setOrientation(HORIZONTAL);
        // Any number of items gets a cell here, while Material's view throws when its menu has
        // more than five items.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            TextView cell = new TextView(context);
            cell.setText(item.getTitle());
            cell.setTextSize(12);
            cell.setGravity(Gravity.CENTER);
            cell.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(), null, null);
            cell.setPadding(4, 4, 4, 4);
            cell.setOnClickListener(v -> setSelectedItemId(item.getItemId()));
            addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1F));
        }
        if (menu.size() > 0) {
            selectedItemId = menu.getItem(0).getItemId();
        }
        showSelection();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public int getSelectedItemId() {
        return selectedItemId;
    }

    public Menu getMenu() {
        return menu;
    }

    /** Selects another item when the listener accepts it. */
    public void setSelectedItemId(int id) {
        MenuItem item = menu.findItem(id);
        // Reselecting the current item returns here without asking the listener, unlike Material,
        // which passes it to the reselected listener, or to the selected listener when none is
        // set.
        if (item == null || id == selectedItemId) {
            return;
        }
        if (listener == null || listener.onNavigationItemSelected(item)) {
            selectedItemId = id;
            showSelection();
        }
    }

    public void showSelection() {
        for (int i = 0; i < menu.size(); i++) {
            boolean checked = menu.getItem(i).getItemId() == selectedItemId;
            menu.getItem(i).setChecked(checked);
            ((TextView) getChildAt(i)).setTextColor(checked ? Color.BLACK : Color.GRAY);
        }
    }
}
