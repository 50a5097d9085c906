// Stand-in for a panel controller (library code, not the app's).
package panel;

import android.view.View;
import android.widget.FrameLayout;

public class PanelController {
    /** Puts view into frame. */
    public void attach(View view, FrameLayout frame) {
        frame.addView(view);
    }
}
