package androidx.activity;

import app.reader.ui.SearchFragment;

/**
 * Kind 12: searches the text already in the activity's search field.
 */
public final class b_2 implements Runnable {
    public final int kind;
    public final Object target;

    public b_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        SearchFragment fragment = (SearchFragment) target;
        fragment.search(fragment.mainActivity.searchView.getQuery().toString());
    }
}
