/*
 * One adapter class serves many unrelated callback roles. Each constructor stores a kind number
 * and a target object, and each callback method casts target to the one type it serves, such as
 * ServiceClient, OverlayEventClient, SideSheetBehavior, SwipeDismissBehavior, NavigationView or
 * MainActivity. An instance works only for the callbacks that match its target; the others throw
 * ClassCastException. No shown method reads kind, so it only records the role the instance was
 * built for.
 */
package app.overlay;

import accessibility.ViewCommand;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import api.ConnectionFailureHandler;
import api.ConnectionFailureListener;

import app.reader.ui.BibleListFragment;
import app.reader.ui.BibleTabsFragment;
import app.reader.ui.ImagesFragment;
import app.reader.ui.SearchFragment;
import app.reader.ui.VerseListFragment;

import client.ClientSettings;

import com.google.android.gms.internal.ads.b01;
import com.google.android.gms.internal.ads.ce;
import com.google.android.gms.internal.ads.ge;
import com.google.android.gms.internal.ads.iu0;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.callevex.nrv60_3app.MainActivity;
import com.callevex.nrv60_3app.R;
import com.callevex.nrv60_3app.activities.SplashActivity;

import connection.ConnectionStatus;

import drawing.BackgroundDelegate;

import graphics.InsetValues;

import java.util.HashMap;
import java.util.WeakHashMap;

import logging.AdLogger;

import material.InsetsFrameLayout;
import material.MenuPresenter;

import menu.MenuCallback;
import menu.MenuContainer;

import reporting.SignalEvents;

import runtime.Services;

import service.ConnectionCallback;
import service.FailureListener;
import service.ServiceClient;

import signals.SignalGeneratorImpl;
import signals.SignalWebView;

import viewcompat.AnimationHelper;
import viewcompat.InsetsListener;
import viewcompat.LayoutDirectionHelper;
import viewcompat.ViewHelper;
import viewcompat.WindowInsetsWrapper;

public final class CallbackDispatcher implements
        b01, ConnectionCallback, ConnectionFailureListener, FailureListener, ViewCommand, BackgroundDelegate,
        InsetsListener, MenuCallback, SearchView.OnQueryTextListener {

    /**
     * Cast separately in each callback to the type that callback needs.
     */
    public final Object target; // To be cast
    public int kind;

    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public CallbackDispatcher(final MaterialButtonToggleGroup outer) {
        this(9, outer);
    }

    /**
     * Sets the same fields that this(13, outer) would.
     */
    public CallbackDispatcher(final SideSheetBehavior outer) {
        kind = 13;
        target = outer;
    }

    @Override
    public void F(Throwable t) {
        Services.instance.environment.h("SignalGeneratorImpl.initializeWebViewForSignalCollection", t);
        SignalGeneratorImpl slave = (SignalGeneratorImpl) target;
        // The sgf_reason value is t.getMessage(), which is null for exceptions created without a
        // message.
        SignalEvents.record(slave.eventTracker, slave.eventConfig, "sgf", new Pair<>("sgf_reason", t.getMessage()));
        AdLogger.warn("Failed to initialize webview for loading SDKCore. ", t);
    }

    @Override
    public void onConnectionFailed(ConnectionStatus errorCode) {
        ((ConnectionFailureHandler) target).onConnectionFailed(errorCode);
    }

    @Override
    public void onConnectionResult(ConnectionStatus error) {
        final ServiceClient slave = ((ServiceClient) target);
        // Code 0 counts as success and completes the connection with the client's own parameters.
        // Any other code goes to failureListener, and is dropped if none is set.
        if (error.code == 0) {
            slave.onConnectionComplete(null, slave.getConnectionParams());
            return;
        }

        FailureListener listener = slave.failureListener;
        if (listener != null) {
            listener.onConnectionFailed(error);
        }
    }

    @Override
    public void c(Object o) {
        // Success only logs; the cast throws for any result that is not a SignalWebView.
        SignalWebView d = (SignalWebView) o;

        AdLogger.info("Initialized webview successfully for SDKCore.");
    }

    /**
     * Forwards an overlay event to the overlay client.
     */
    public final void handleOverlayEvent(iu0 touchEvent) {
        OverlayEventClient mediaClient = (OverlayEventClient) target;
        // Throws NullPointerException here if target is null, before any field is touched.
        mediaClient.getClass();
        final String url = touchEvent.b;
        // A null or empty URL leaves sourceUrl unchanged. A non-empty one is stored unless the
        // value for ge.V8 is true.
        if (!TextUtils.isEmpty(url)) {
            ce key = ge.V8;
            ClientSettings settings = ClientSettings.instance;
            if (!(Boolean) settings.flags.a(key)) {
                mediaClient.sourceUrl = url;
            }
        }
        // Listed codes map to named events; any other code, such as 8154, does nothing.
        switch (touchEvent.a) {
            case 8152:
                mediaClient.dispatchEvent("onLMDOverlayOpened");
                break;
            case 8153:
                mediaClient.dispatchEvent("onLMDOverlayClicked");
                break;
            case 8155:
                mediaClient.dispatchEvent("onLMDOverlayClose");
                break;
            case 8160:
            case 8161:
            case 8162:
                // The failing code itself becomes the error value, so 8161 is sent as the string
                // "8161".
                final HashMap errorMap = new HashMap();
                errorMap.put("error", String.valueOf(touchEvent.a));
                mediaClient.reportEvent("onLMDOverlayFailedToOpen", errorMap);
                break;
            case 8157:
                // Unlike the other cases, this one dispatches no event and only resets the source
                // and playing state.
                mediaClient.sourceUrl = null;
                mediaClient.pendingSource = null;
                mediaClient.playing = false;
                break;
        }
    }

    public int getSheetWidth() {
        return ((SideSheetBehavior) target).m;
    }

    /**
     * Clamped at zero: with m 300, l 20 and n 10 the result is 270, and if l plus n exceeded m the
     * result would be 0 rather than negative.
     */
    public int getInsetWidth() {
        return Math.max(0, getSheetWidth()
                - ((SideSheetBehavior) target).l
                - ((SideSheetBehavior) target).n);
    }

    @Override
    public boolean perform(View view) {
        SwipeDismissBehavior slave = (SwipeDismissBehavior) target;

        // When s rejects the view, nothing moves and false is returned.
        if (!slave.s(view)) {
            return false;
        }

        final WeakHashMap map = ViewHelper.viewMap;
        boolean isRtl = LayoutDirectionHelper.getLayoutDirection(view) == 1;
        // Layout direction 1 is right-to-left. The view moves left by its width when d is 0 under
        // RTL or 1 under LTR, and right otherwise.
        boolean swipeEdgeIsStart =
                (slave.d == 0 && isRtl) || (slave.d == 1 && !isRtl);
        int width = view.getWidth();
        if (swipeEdgeIsStart) {
            width = -width;
        }
        // Example: a 400 px view with d 0 in a left-to-right layout is offset by +400, then made
        // fully transparent.
        ViewHelper.offsetLeftAndRight(view, width);
        view.setAlpha(0.0f);
        slave.getClass();
        return true;
    }


    public void setFabIcon(Drawable icon) {
        // A null drawable leaves the current icon unchanged.
        if (icon == null) {
            return;
        }

        FloatingActionButton innerTarget = ((FloatingActionButton) target); 
        FloatingActionButton.b(innerTarget, icon);
    }

    @Override
    public void onMenuModeChange(MenuContainer item) {}

    @Override
    public boolean onMenuItemSelected(MenuContainer item, MenuItem menuItem) {
        boolean defaultReturnValue = true;
        NavigationView.OnNavigationItemSelectedListener listener = ((NavigationView) target).r;
        // Without a listener the selection is not handled and false is returned; with one the
        // result is always true.
        if (listener == null) {
            defaultReturnValue = false;
        } else {
            // The listener must be a MainActivity; any other listener type throws
            // ClassCastException here.
            MainActivity activityOnTap = (MainActivity) listener;

            activityOnTap.drawerLayout.closeDrawers();

            // Cleared before the checked test, so reselecting an already checked item only closes
            // the drawer and leaves currentFragment null.
            activityOnTap.currentFragment = null;
            Log.e("S", "SELECCIONANDO");
            if (!menuItem.isChecked()) {
                activityOnTap.stopSpeech();
                boolean isLandscape = false;
                // Only the images item clears this flag, and only the Bible item sets the flag
                // passed to showFragment.
                boolean clearStack = true;
                if (menuItem.getItemId() == R.id.nav_bible) {
                    activityOnTap.currentFragment = new BibleTabsFragment(activityOnTap);
                    // Label (Cosmético)
                    activityOnTap.currentTitle = "Bíblia";
                    isLandscape = true;
                } else if (menuItem.getItemId() == R.id.nav_favorites) {
                    activityOnTap.currentFragment = new VerseListFragment(activityOnTap, 1);
                    activityOnTap.currentTitle = "Meus Favoritos";
                } else if (menuItem.getItemId() == R.id.nav_notes) {
                    activityOnTap.currentFragment = new BibleListFragment(activityOnTap);
                    activityOnTap.currentTitle = "Minhas Notas";
                } else if (menuItem.getItemId() == R.id.nav_daily) {
                    activityOnTap.currentFragment = new VerseListFragment(activityOnTap, 0);
                    activityOnTap.currentTitle = "Versos Diários";
                } else if (menuItem.getItemId() == R.id.nav_images) {
                    activityOnTap.currentFragment = new ImagesFragment(activityOnTap);
                    activityOnTap.currentTitle = "Imagens Cristãs";
                    clearStack = false;
                } else if (menuItem.getItemId() == R.id.nav_mode) {
                    // Stores the inverted dark-mode flag, finishes the task's activities and
                    // restarts from SplashActivity. currentFragment stays null, so the bottom bar
                    // ends up hidden below.
                    boolean currentThemeIsSOMETHING = MainActivity.isDarkMode(activityOnTap.getApplicationContext());
                    activityOnTap.getApplicationContext()
                            .getSharedPreferences("PLAY.RV60_3.SURNAME", 0)
                            .edit().putBoolean("darkMode", !currentThemeIsSOMETHING).apply();
                    activityOnTap.finishAffinity();
                    Intent restartApp = new Intent(activityOnTap.getApplicationContext(), SplashActivity.class);
                    activityOnTap.startActivity(restartApp);
                }

                activityOnTap.showFragment(isLandscape);
                // Show the bottom navigation bar
                activityOnTap.bottomNav.setVisibility(View.VISIBLE);
                activityOnTap.setSelectionMode(false);

                // The bar stays shown and follows the drawer selection only when a fragment was
                // created and the flag was not cleared; the images and mode items leave it hidden.
                if (activityOnTap.currentFragment != null && clearStack) {
                    activityOnTap.bottomNav.setSelectedItemId(menuItem.getItemId());
                } else {
                    activityOnTap.bottomNav.setVisibility(View.GONE);
                }
            }
        }
        return defaultReturnValue;
    }

    @Override
    public WindowInsetsWrapper onApplyInsets(View view, WindowInsetsWrapper allOfXD) {
        InsetsFrameLayout s = (InsetsFrameLayout) target;

        // Created on the first inset pass and reused after that.
        if (s.insets == null) {
            s.insets = new Rect();
        }

        s.insets.set(allOfXD.getLeft(), allOfXD.getTop(), allOfXD.getRight(), allOfXD.getBottom());
        // The target must also be a NavigationView, because its presenter is read through that
        // cast.
        MenuPresenter presenter = ((NavigationView) s).q;
        int top = allOfXD.getTop();
        // Top padding is recomputed only when the top inset changes, while the bottom padding
        // below is applied on every pass.
        if (presenter.topInset != top) {
            presenter.topInset = top;
            // Only pad the top when there is no header to take the inset
            int headerPadding = presenter.headerLayout.getChildCount() == 0 && presenter.applyTopInset
                    ? presenter.topInset : 0;
            View menuView = presenter.menuView;
            menuView.setPadding(0, headerPadding, 0, menuView.getPaddingBottom());
        }
        View menuView = presenter.menuView;
        menuView.setPadding(0, menuView.getPaddingTop(), 0, allOfXD.getBottom());
        ViewHelper.dispatchApplyWindowInsets(presenter.headerLayout, allOfXD);
        // Drawing is enabled only when some inset is non-zero and a foreground drawable exists;
        // otherwise the view skips onDraw.
        boolean drawTopInsetsForeground = !allOfXD.impl.getInsets().equals(InsetValues.NONE) && s.insetForeground != null;
        s.setWillNotDraw(!drawTopInsetsForeground);
        AnimationHelper.postInvalidateOnAnimation(s);
        return allOfXD.impl.consumeInsets();
    }

    /**
     * Kind 14, the search field's query listener: a submitted query is searched on the shown
     * search screen.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        MainActivity activity = (MainActivity) target;
        if (activity.currentFragment instanceof SearchFragment) {
            ((SearchFragment) activity.currentFragment).search(query);
        }
        // Returning false lets the SearchView also run its default submit action.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Text changes are ignored, and false leaves the SearchView's default handling in place.
        return false;
    }
}
