/*
 * Checks which close icon CloseButtonLayout picks from the O0 style flag, and what the close
 * button does when clicked. The flag overrides and the service environment's context are static,
 * so they are reset before each test. The icon helper reads which resource the shown drawable was
 * created from.
 */
package app.overlay;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import client.ClientSettings;
import com.callevex.nrv60_3app.R;
import com.google.android.gms.internal.ads.ge;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import runtime.Services;
import ui.ButtonInsets;

@RunWith(RobolectricTestRunner.class)
public class CloseButtonLayoutTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private final InterstitialActivity overlay = new InterstitialActivity(activity);

    /**
     * Without the reset, a context set by one test would let the next one find the styled icons
     * from its very first check.
     */
    @Before
    public void reset() {
        ClientSettings.instance.flags.overrides.clear();
        Services.instance.environment.context = null;
    }

    /**
     * Sets the style flag, builds a fresh layout and returns the resource id behind its close
     * button's drawable.
     */
    private int icon(String style) {
        ClientSettings.instance.flags.overrides.put(ge.O0, style);
        return shadowOf(new CloseButtonLayout(activity, new ButtonInsets(32, 4, 4, 4), overlay).closeButton.getDrawable())
                .getCreatedFromResId();
    }

    @Test
    public void styleFlagPicksTheIcon() {
        // With no environment context, even "white" falls back to the platform dialog icon.
        assertEquals(android.R.drawable.btn_dialog, icon("white")); // no SDK resources yet
        Services.instance.environment.context = activity;
        assertEquals(R.drawable.admob_close_button_white_circle_black_cross, icon("white"));
        assertEquals(R.drawable.admob_close_button_black_circle_white_cross, icon("black"));
        // Style values other than "white" and "black" use the platform dialog icon.
        assertEquals(android.R.drawable.btn_dialog, icon("other"));
        assertEquals(android.R.drawable.btn_dialog, icon("default"));
    }

    @Test
    public void clickClosesWithState2() {
        CloseButtonLayout layout = new CloseButtonLayout(activity, new ButtonInsets(32, 4, 4, 4), overlay);
        // With ButtonInsets of 32, 4, 4, 4, the button is expected to measure 40 wide and 36 high.
        assertEquals(40, layout.closeButton.getLayoutParams().width);
        assertEquals(36, layout.closeButton.getLayoutParams().height);
        layout.closeButton.performClick();
        // A click records close state 2 on the overlay and finishes the activity.
        assertEquals(2, overlay.closeState);
        assertTrue(activity.isFinishing());
    }
}
