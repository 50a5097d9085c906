/*
 * Exercises CallbackDispatcher, which wraps a different target depending on the int code passed to
 * its constructor: 1 signals, 2 connections, 4 the fab, 5 overlay events, 7 swipes. One
 * constructor takes only a side sheet. Each test builds a dispatcher around a real or stub target
 * and checks the state that target ends up in. It also covers the navigation drawer's inset
 * handling. Flag overrides live in the static ClientSettings.instance and are cleared after each
 * test.
 */
package app.overlay;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.graphics.Insets;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.WindowInsets;
import com.callevex.nrv60_3app.Ui;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import android.view.View;
import client.ClientSettings;
import com.google.android.gms.internal.ads.*;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;
import connection.ConnectionStatus;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import service.ServiceClient;
import signals.SignalGeneratorImpl;

@RunWith(RobolectricTestRunner.class)
public class CallbackDispatcherTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The overrides map is shared across tests. Without clearing it, the V8 flag set in the
     * overlay test would change later tests.
     */
    @After
    public void clearFlags() {
        ClientSettings.instance.flags.overrides.clear();
    }

    @Test
    public void insetWidthIsClampedAtZero() {
        // The inset width is derived as m minus l minus n and floored at zero. With n of 50 that
        // is 100 - 60 - 50 = -10, clamped to 0. With n of 10 it is 100 - 60 - 10 = 30.
        SideSheetBehavior sheet = new SideSheetBehavior();
        sheet.m = 100;
        sheet.l = 60;
        sheet.n = 50;
        assertEquals(0, new CallbackDispatcher(sheet).getInsetWidth());
        sheet.n = 10;
        assertEquals(30, new CallbackDispatcher(sheet).getInsetWidth());
    }

    /**
     * Lays out a view 200 wide, runs the swipe dispatcher on it and requires that the swipe is
     * handled and the view faded to alpha 0. It returns the view's new left edge.
     */
    private float swipe(int direction, int layoutDirection) {
        SwipeDismissBehavior behavior = new SwipeDismissBehavior();
        behavior.d = direction;
        View view = new View(context);
        view.setLayoutDirection(layoutDirection);
        view.measure(0, 0); // resolves the direction
        view.layout(0, 0, 200, 10);
        assertTrue(new CallbackDispatcher(7, behavior).perform(view));
        assertEquals(0f, view.getAlpha(), 0f);
        return view.getLeft();
    }

    @Test
    public void swipeMovesTowardsTheStartEdgeOnlyForTheMatchingDirection() {
        // Without the RTL-support flag, the RTL layout direction would not be honoured and the RTL
        // cases would behave like LTR.
        context.getApplicationInfo().flags |= ApplicationInfo.FLAG_SUPPORTS_RTL;
        // Direction 1 under LTR and direction 0 under RTL both move the 200-wide view fully off
        // the left, to -200. The two opposite pairings move it to +200.
        assertEquals(-200, swipe(1, View.LAYOUT_DIRECTION_LTR), 0);
        assertEquals(-200, swipe(0, View.LAYOUT_DIRECTION_RTL), 0);
        assertEquals(200, swipe(0, View.LAYOUT_DIRECTION_LTR), 0);
        assertEquals(200, swipe(1, View.LAYOUT_DIRECTION_RTL), 0);
    }

    @Test
    public void rejectedViewIsLeftAlone() {
        // A behavior whose s rejects the view makes perform return false and leaves the view at
        // full alpha.
        SwipeDismissBehavior behavior = new SwipeDismissBehavior() {
            @Override
            public boolean s(View view) {
                return false;
            }
        };
        View view = new View(context);
        assertFalse(new CallbackDispatcher(7, behavior).perform(view));
        assertEquals(1f, view.getAlpha(), 0f);
    }

    @Test
    public void signalFailureRecordsTheReason() {
        SignalGeneratorImpl generator = new SignalGeneratorImpl();
        // Code 1 routes the failure to the signal generator. The generator logs an "sgf" event
        // whose reason is the exception's message.
        new CallbackDispatcher(1, generator).F(new RuntimeException("boom"));
        assertEquals("sgf", generator.eventTracker.events.get(0).get("action"));
        assertEquals("boom", generator.eventTracker.events.get(0).get("sgf_reason"));
    }

    @Test
    public void connectionCodeZeroCompletesOthersGoToTheListener() {
        ServiceClient client = new ServiceClient();
        List<Integer> failures = new ArrayList<>();
        // Code 8 arrives before any failure listener is set, so the dispatch must go through
        // without one.
        new CallbackDispatcher(2, client).onConnectionResult(new ConnectionStatus(8));
        client.failureListener = status -> failures.add(status.code);
        // A non-zero code goes to the failure listener and does not connect the client.
        new CallbackDispatcher(2, client).onConnectionResult(new ConnectionStatus(7));
        assertFalse(client.connected);
        // Code 0 marks the client connected and is not passed to the listener, which still holds
        // only 7.
        new CallbackDispatcher(2, client).onConnectionResult(new ConnectionStatus(0));
        assertTrue(client.connected);
        assertEquals(List.of(7), failures);
        // A dispatcher wrapping a ConnectionFailureHandler sends onConnectionFailed straight to
        // it.
        new CallbackDispatcher(2, (api.ConnectionFailureHandler) s -> failures.add(s.code)).onConnectionFailed(new ConnectionStatus(3));
        assertEquals(List.of(7, 3), failures);
    }

    @Test
    public void overlayEventsReachTheClient() {
        OverlayEventClient client = new OverlayEventClient();
        List<String> events = new ArrayList<>();
        client.listener = (event, params) -> events.add(event + params);
        CallbackDispatcher dispatcher = new CallbackDispatcher(5, client);
        // Event 8152 reports the overlay opened and stores its URL. 8153 reports a click and 8155
        // a close. 8161 reports a failure carrying the code as its error.
        dispatcher.handleOverlayEvent(new iu0(8152, "u1"));
        dispatcher.handleOverlayEvent(new iu0(8153, ""));
        dispatcher.handleOverlayEvent(new iu0(8155, null));
        assertEquals("u1", client.sourceUrl);
        dispatcher.handleOverlayEvent(new iu0(8161, null));
        assertEquals(List.of("onLMDOverlayOpened{}", "onLMDOverlayClicked{}", "onLMDOverlayClose{}",
                "onLMDOverlayFailedToOpen{error=8161}"), events);
        // With the V8 flag on, an event of code 1 must not replace the stored source URL.
        ClientSettings.instance.flags.overrides.put(ge.V8, true);
        dispatcher.handleOverlayEvent(new iu0(1, "u2"));
        assertEquals("u1", client.sourceUrl);
        client.playing = true;
        client.pendingSource = "p";
        // Event 8157 resets playback: it clears the source URL and the pending source and stops
        // playing.
        dispatcher.handleOverlayEvent(new iu0(8157, null));
        assertNull(client.sourceUrl);
        assertNull(client.pendingSource);
        assertFalse(client.playing);
    }

    @Test
    public void drawerInsetsPadTheMenuAndAreConsumed() {
        NavigationView nav = Ui.start().navView;
        // System insets of 30 at the top and 40 at the bottom.
        WindowInsets insets = new WindowInsets.Builder().setSystemWindowInsets(Insets.of(0, 30, 0, 40)).build();
        WindowInsets left = nav.dispatchApplyWindowInsets(insets);
        assertEquals(new Rect(0, 30, 0, 40), nav.insets);
        // The top inset is kept for the header rather than applied as menu padding, while the
        // bottom inset becomes the menu's bottom padding. The drawer leaves drawing off, and the
        // returned insets show the bottom inset consumed.
        assertEquals(30, nav.q.topInset);
        assertEquals(0, nav.q.menuView.getPaddingTop());
        assertEquals(40, nav.q.menuView.getPaddingBottom());
        assertTrue(nav.willNotDraw());
        assertEquals(0, left.getSystemWindowInsetBottom());
    }

    @Test
    public void fabIconIsSetAndANullIconIgnored() {
        FloatingActionButton fab = new FloatingActionButton(context, null);
        ColorDrawable icon = new ColorDrawable(Color.RED);
        // Code 4 sets the fab's icon, and a later null icon must leave the first one in place.
        new CallbackDispatcher(4, fab).setFabIcon(icon);
        new CallbackDispatcher(4, fab).setFabIcon(null);
        assertSame(icon, fab.getDrawable());
    }
}
