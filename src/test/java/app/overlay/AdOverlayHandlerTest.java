/*
 * Drives AdOverlayHandler's lifecycle methods against a Robolectric activity and checks the
 * callbacks reported and whether the activity finishes. An instance initializer wires the parcel's
 * click hook and overlay callbacks so that each call appends its own name to the shared calls
 * list. The launch intent points back at Activity, so it resolves. Each test then asserts on the
 * order of the recorded names and on the activity's finishing state.
 */
package app.overlay;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import com.google.android.gms.ads.internal.overlay.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AdOverlayHandlerTest {
    private final List<String> calls = new ArrayList<>();
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private final AdOverlayInfoParcel info = new AdOverlayInfoParcel();
    private final AdOverlayHandler handler = new AdOverlayHandler(activity, info);

    {
        info.j = () -> calls.add("clicked");
        info.i = new LaunchIntentInfo();
        info.i.intent = new Intent(activity, Activity.class);
        info.k = new OverlayCallback() {
            public void onOverlayOpened() { calls.add("opened"); }
            public void onPause() { calls.add("pause"); }
            public void onResume() { calls.add("resume"); }
            public void onUserLeaveHint() { calls.add("leave"); }
            public void onOverlayClosed(int reason) { calls.add("closed" + reason); }
        };
    }

    @Test
    public void firstCreationReportsClickAndOpenThenLaunches() {
        // A null saved state stands for a first creation. It must report the click and then the
        // open, in that order, and start the launch intent without finishing.
        handler.O2(null);
        assertEquals(List.of("clicked", "opened"), calls);
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void recreationLaunchesSilentlyUnlessItHadResumed() {
        // A bundle without the resumed flag stands for a recreation. Nothing is reported and the
        // activity stays open.
        handler.O2(new Bundle());
        assertTrue(calls.isEmpty());
        assertFalse(activity.isFinishing());
        Bundle resumed = new Bundle();
        resumed.putBoolean("com.google.android.gms.ads.internal.overlay.hasResumed", true);
        // The same recreation finishes the activity once the saved state says it had already
        // resumed.
        handler.O2(resumed);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedLaunchFinishes() {
        // With no intent to start, the launch fails and the activity must finish.
        info.i.intent = null;
        handler.O2(null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void secondBackFinishes() {
        // One back press is ignored and the second finishes. The only callback the test expects
        // from these presses is resume.
        handler.q();
        assertFalse(activity.isFinishing());
        handler.q();
        assertTrue(activity.isFinishing());
        assertEquals(List.of("resume"), calls);
        Bundle saved = new Bundle();
        // After the back presses, the handler must write the resumed flag into the saved state.
        // That flag is what the recreation test reads.
        handler.x0(saved);
        assertTrue(saved.getBoolean("com.google.android.gms.ads.internal.overlay.hasResumed"));
    }

    @Test
    public void finishingClosesOnce() {
        // Once the activity is finishing, the three later calls must report one pause and a single
        // close with reason 4.
        activity.finish();
        handler.j();
        handler.m();
        handler.A();
        assertEquals(List.of("pause", "closed4"), calls);
    }
}
