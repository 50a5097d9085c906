// Stand-in for AppCompat's Toolbar (library code, not the app's): the framework widget underneath.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {
    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Back-gesture callbacks are the framework's; nothing to switch here. */
    public void setBackInvokedCallbackEnabled(boolean enabled) {
    }
}
