package app.reader.ui;

/**
 * Kind 12: searches the text already in the activity's search field.
 */
public final class InitialSearchTask implements Runnable {
    public final int kind;
    public final Object target;

    public InitialSearchTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        SearchFragment fragment = (SearchFragment) target;
        fragment.search(fragment.mainActivity.searchView.getQuery().toString());
    }
}
