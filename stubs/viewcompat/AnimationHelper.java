// Stand-in for AndroidX ViewCompat's animation helpers (library code, not the app's).
package viewcompat;

import android.view.View;

public final class AnimationHelper {
    public static void postInvalidateOnAnimation(View view) {
        view.postInvalidateOnAnimation();
    }
}
