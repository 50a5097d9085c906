// Stand-in for AndroidX's WindowInsetsCompat (library code, not the app's): wraps WindowInsets.
package viewcompat;

import android.graphics.Insets;
import android.view.WindowInsets;

import graphics.InsetValues;

public final class WindowInsetsWrapper {
    public final WindowInsets insets;
    public final Impl impl = new Impl();

    public WindowInsetsWrapper(WindowInsets insets) {
        this.insets = insets;
    }

    public int getLeft() {
        return insets.getSystemWindowInsetLeft();
    }

    public int getTop() {
        return insets.getSystemWindowInsetTop();
    }

    public int getRight() {
        return insets.getSystemWindowInsetRight();
    }

    public int getBottom() {
        return insets.getSystemWindowInsetBottom();
    }

    public final class Impl {
        /** The system window insets. */
        public InsetValues getInsets() {
            Insets system = insets.getSystemWindowInsets();
            return new InsetValues(system.left, system.top, system.right, system.bottom);
        }

        /** The insets with the system window insets consumed. */
        public WindowInsetsWrapper consumeInsets() {
            return new WindowInsetsWrapper(insets.consumeSystemWindowInsets());
        }
    }
}
