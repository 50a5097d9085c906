// Stand-in for AndroidX's OnApplyWindowInsetsListener (library code, not the app's).
package viewcompat;

import android.view.View;

public interface InsetsListener {
    WindowInsetsWrapper onApplyInsets(View view, WindowInsetsWrapper insets);
}
