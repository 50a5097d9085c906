// Stand-in for AndroidX ViewCompat's animation posting (library code, not the app's).
package view;

import android.view.View;

public final class ViewAnimations {
    public static void postOnAnimation(View view, Runnable action) {
        view.postOnAnimation(action);
    }
}
