/*
 * Checked-change listener that stores the switch state as the search fragment's exactMatch. It
 * then reruns the search on the field's current text, so results follow the new mode at once.
 */
package listeners;

import android.widget.CompoundButton;

import app.reader.ui.SearchFragment;

/**
 * Kind 1: the exact-word switch; searches the field's text again in the new mode.
 */
public final class ExactCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public ExactCheckListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        SearchFragment fragment = (SearchFragment) target;
        fragment.exactMatch = checked;
        fragment.search(fragment.mainActivity.searchView.getQuery().toString());
    }
}
