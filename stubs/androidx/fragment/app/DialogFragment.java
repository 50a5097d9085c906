// Stand-in for AndroidX Fragment's DialogFragment (library code, not the app's):
// shows the fragment's view in a Dialog.
package androidx.fragment.app;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class DialogFragment extends Fragment {
    public Dialog dialog;
    public FragmentManager manager;

    /** Called before show; the stand-in keeps no state for it. */
    public void O() {
    }

    public void show(FragmentManager manager, String tag) {
        this.manager = manager;
        this.tag = tag;
        manager.added.add(this);
        new Handler(Looper.getMainLooper()).post(() -> {
            View view = manager.attach(this, null);
            dialog = new Dialog(manager.activity);
            dialog.setContentView(view);
            dialog.setOnDismissListener(d -> manager.added.remove(this));
            dialog.show();
        });
    }

    public void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (manager != null) {
            manager.added.remove(this);
        }
    }
}
