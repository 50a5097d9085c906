// Stand-in for AndroidX's accessibility view command (library code, not the app's).
package accessibility;

import android.view.View;

public interface ViewCommand {
    boolean perform(View view);
}
