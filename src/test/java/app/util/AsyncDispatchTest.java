/*
 * Calls AsyncDispatch.run directly on the test thread, one test per mode, where the last
 * constructor argument picks the mode and the other arguments are the objects that mode works on.
 * Each test builds only what its mode touches, then checks the side effect: a callback value in
 * got, a view's visibility, a work map, stored settings or a scroll offset. The mode 9 tests use
 * the two-argument constructor, which takes a settings store and a context. Mode 2 is the only
 * case here that posts its result to a Handler, so that test idles the main looper before
 * checking.
 */
package app.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Typeface;
import android.os.*;
import android.view.View;
import android.webkit.*;
import android.widget.*;
import ads.AdSettingsStore;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.*;
import androidx.fragment.app.DefaultSpecialEffectsController.SpecialEffectsInfo;
import androidx.fragment.app.SpecialEffectsController.Operation;
import app.overlay.AudioPlayer;
import async.SettableResult;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.internal.ads.ou;
import com.google.android.material.appbar.AppBarLayout;
import compat.TypefaceHolder;
import data.*;
import java.util.*;
import java.util.concurrent.Callable;
import lifecycle.CallbackFragment;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import panel.PanelController;
import webview.CookieSignalTask;
import work.*;

@RunWith(RobolectricTestRunner.class)
public class AsyncDispatchTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Collects whatever the callbacks under test receive; a new list is made for each test because
     * JUnit creates a fresh instance per test.
     */
    private final List<Object> got = new ArrayList<>();

    @Test
    public void mode0HandsTheTypefaceToTheHolderCallback() {
        new AsyncDispatch(null, new TypefaceHolder((TypefaceCallback) got::add), Typeface.SERIF, 0).run();
        // A holder with a null callback must not fail, and adds nothing, so got ends with exactly
        // one SERIF.
        new AsyncDispatch(null, new TypefaceHolder(null), Typeface.SERIF, 0).run();
        assertEquals(List.of(Typeface.SERIF), got);
    }

    @Test
    public void mode2PostsTheCallableResultOrNullToTheHandler() {
        Handler handler = new Handler(Looper.getMainLooper());
        new AsyncDispatch(handler, (Callable<String>) () -> "ok", (callback.ResultCallback) got::add, 2).run();
        new AsyncDispatch(handler, (Callable<String>) () -> { throw new Exception(); }, (callback.ResultCallback) got::add, 2).run();
        // Both results are only posted, so nothing arrives until the main looper runs them.
        assertTrue(got.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // The callable that throws is delivered as null rather than propagating the exception.
        assertEquals(Arrays.asList("ok", null), got);
    }

    @Test
    public void mode3DropsTheOperationAndAppliesItsState() {
        Fragment fragment = new Fragment();
        fragment.mView = new View(context);
        // An operation in the GONE state on a fragment that already has a view; run should hide
        // the view and remove the operation from the awaiting list.
        Operation operation = new Operation(Operation.State.GONE, fragment);
        List<Operation> awaiting = new ArrayList<>(List.of(operation));
        new AsyncDispatch(null, awaiting, operation, 3).run();
        assertEquals(View.GONE, fragment.mView.getVisibility());
        assertTrue(awaiting.isEmpty());
    }

    @Test
    public void mode4EndsTheEffect() {
        Operation operation = new Operation(Operation.State.VISIBLE, new Fragment());
        // The effect info wraps the same operation, so ending the effect shows up as that
        // operation being completed.
        new AsyncDispatch(null, new SpecialEffectsInfo(operation), operation, 4).run();
        assertTrue(operation.completed);
    }

    @Test
    public void modes6And5StartWorkThenPassItsResultOrTrueOnFailure() {
        WorkProcessor processor = new WorkProcessor();
        WorkToken token = new WorkToken(new WorkKey("a", 0));
        WorkKey failed = new WorkKey("b", 0);
        new AsyncDispatch(null, new WorkScheduler(processor), token, 6).run();
        // Mode 6 registers the token in the processor's running map under its key.
        assertSame(token, processor.running.get(token.key));
        SettableResult ok = new SettableResult(), broken = new SettableResult();
        ok.complete(false);
        broken.completeExceptionally(new IllegalStateException());
        // Two worked cases: ok finishes with false, so key a is not queued; broken fails, which
        // counts as true, so key b is queued for rescheduling.
        new AsyncDispatch(ok, processor, token.key, 5).run();
        new AsyncDispatch(broken, processor, failed, 5).run();
        assertEquals(Set.of(failed), processor.toReschedule);
    }

    @Test
    public void mode8SendsTheEventToThePlayersListener() {
        AudioPlayer player = new AudioPlayer(null);
        // Before a listener is set, the event is dropped without error and got stays empty.
        new AsyncDispatch(Map.of(), player, "dropped", 8).run();
        player.listener = new ou() {
            @Override
            public void a(String event, Map params) {
                // Joins the event name with the map's text form, so the event sent below reads as
                // onEvent{k=v}.
                got.add(event + params);
            }
        };
        new AsyncDispatch(Map.of("k", "v"), player, "onEvent", 8).run();
        assertEquals(List.of("onEvent{k=v}"), got);
    }

    @Test
    public void mode9LoadsStoredSettingsAndKeepsMissingOnes() throws Exception {
        // Stores three of the settings keys; the linked ad unit is left absent to show that a
        // missing key keeps the field's current value.
        context.getSharedPreferences("admob", 0).edit().putString("app_settings_json", "{}")
                .putLong("app_settings_last_update_ms", 42L).putString("native_advanced_settings", "{\"n\":2}").commit();
        AdSettingsStore store = new AdSettingsStore();
        store.linkedAdUnit = "kept";
        new AsyncDispatch(store, context).run();
        assertEquals("{}", store.appSettings.e);
        assertEquals(42L, store.appSettings.f);
        assertEquals(2, store.nativeAdvancedSettings.getInt("n"));
        assertEquals("kept", store.linkedAdUnit);
        assertTrue(store.loaded);
    }

    @Test
    public void mode9KeepsTheOldNativeSettingsOnBadJson() {
        // Unparseable JSON for the native settings must leave the store's existing object as it
        // was, checked by identity.
        context.getSharedPreferences("admob", 0).edit().putString("native_advanced_settings", "{bad").commit();
        AdSettingsStore store = new AdSettingsStore();
        JSONObject old = store.nativeAdvancedSettings;
        new AsyncDispatch(store, context).run();
        assertSame(old, store.nativeAdvancedSettings);
    }

    @Test
    public void mode10AddsTheThirdPartyCookieFlagToTheQuery() throws Exception {
        WebView webView = new WebView(context);
        // Third-party cookies are turned off for this WebView, so both outputs must carry false
        // for the flag.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, false);
        Bundle bundle = new Bundle();
        new AsyncDispatch((QueryCallback) got::add, new CookieSignalTask(context, webView), bundle, 10).run();
        // The default passed to getBoolean is true, so a false result proves the flag was written
        // into the bundle.
        assertFalse(bundle.getBoolean("accept_3p_cookie", true));
        assertFalse(new JSONObject((String) got.get(0)).getBoolean("accept_3p_cookie"));
    }

    @Test
    public void mode12ReplaysCallbacksUpToTheFragmentState() {
        LifecycleCallback callback = new LifecycleCallback() {
            @Override public void c(Bundle b) { got.add("c" + b.getString("x")); }
            @Override public void f() { got.add("f"); }
            @Override public void d() { got.add("d"); }
            @Override public void g() { got.add("g"); }
        };
        CallbackFragment fragment = new CallbackFragment();
        // State 3 with a saved bundle under the key; the replay passes that bundle to c and then
        // calls f and d, but stops before g.
        fragment.state = 3;
        fragment.savedState = new Bundle();
        Bundle saved = new Bundle();
        saved.putString("x", "1");
        fragment.savedState.putBundle("key", saved);
        new AsyncDispatch(fragment, callback, "key", 12).run();
        assertEquals(List.of("c1", "f", "d"), got);
    }

    @Test
    public void mode13StepsTheFlingThenSnapsAndLifts() {
        CoordinatorLayout parent = new CoordinatorLayout(context);
        AppBarLayout bar = new AppBarLayout(context);
        // Starts with the bar lifted, so the last check can show that the snap clears the lifted
        // state.
        bar.s = true;
        bar.lifted = true;
        parent.addView(bar);
        parent.addView(new ScrollView(context));
        AppBarLayout.BaseBehavior behavior = new AppBarLayout.BaseBehavior();
        behavior.scroller = new OverScroller(context);
        // A 100-pixel upward scroll over one second; the 500 ms sleep moves time so the first run
        // finds it partway through.
        behavior.scroller.startScroll(0, 0, 0, -100, 1000);
        SystemClock.sleep(500);
        new AsyncDispatch(behavior, parent, bar, 13).run();
        // While the scroller is still running, run copies its current position into the offset.
        assertEquals(behavior.scroller.getCurrY(), behavior.offset);
        behavior.scroller.abortAnimation();
        // Once the scroll is aborted, the next run snaps the offset to 0 and clears lifted.
        new AsyncDispatch(behavior, parent, bar, 13).run();
        assertEquals(0, behavior.offset);
        assertFalse(bar.lifted);
    }

    @Test
    public void otherModesAttachTheViewToThePanel() {
        View view = new View(context);
        FrameLayout frame = new FrameLayout(context);
        // Mode 99 has no test of its own; here it ends with the view as a child of the frame.
        new AsyncDispatch(new PanelController(), view, frame, 99).run();
        assertSame(frame, view.getParent());
    }
}
