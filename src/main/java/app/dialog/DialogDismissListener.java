/*
 * Click listener that closes the Dialog passed as target; kind is stored on the object but onClick
 * never reads it.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

/**
 * Kind 3: dismisses its dialog.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogDismissListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        ((Dialog) target).dismiss();
    }
}
