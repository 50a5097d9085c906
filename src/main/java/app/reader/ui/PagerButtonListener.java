/*
 * Moves a VerseFragment one chapter back (action 0) or forward (any other action) and reloads its
 * verses, keeping chapter within 1..section; e.g. at chapter 1 a back tap changes nothing.
 */
package app.reader.ui;

import android.view.View;

public final class PagerButtonListener implements View.OnClickListener {
    public final VerseFragment pager;
    public final int action;

    public PagerButtonListener(VerseFragment pagerF, int actionF) {
        pager = pagerF;
        action = actionF;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
        case 0:
            if (pager.chapter > 1) {
                pager.chapter -= 1;
                pager.loadVerses();
            }
            break;
        default:
            if (pager.chapter < pager.section) {
                pager.chapter += 1;
                pager.loadVerses();
            }
            break;
        }
    }
}
