// Stand-in for AndroidX ViewCompat's layout direction (library code, not the app's).
package viewcompat;

import android.view.View;

public final class LayoutDirectionHelper {
    /** 0 left-to-right, 1 right-to-left. */
    public static int getLayoutDirection(View view) {
        return view.getLayoutDirection();
    }
}
