/*
 * Runs an ad overlay's activity from lifecycle hooks. O2 opens the overlay. q, j and t pass
 * resume, pause and user-leave events to the OverlayCallback in overlayInfo.k. A, j and m close it
 * once the activity is finishing. The first q call sets backPressed, x0 saves it as hasResumed and
 * O2 reads it back, so a recreated activity that had already resumed finishes instead of opening
 * the overlay again.
 */
package app.overlay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import client.AdClickListener;
import client.ClientSettings;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.ce;
import com.google.android.gms.internal.ads.d50;
import com.google.android.gms.internal.ads.ge;
import com.google.android.gms.internal.ads.in;

import runtime.Services;

import wrapper.WrappedObject;

public final class AdOverlayHandler extends in {
    public final Activity activity;
    /**
     * Set by the first q call and saved by x0 under the hasResumed key.
     */
    public boolean backPressed = false;
    /**
     * Set by finishOverlay, so onOverlayClosed fires at most once per instance.
     */
    public boolean destroyed = false;
    public final AdOverlayInfoParcel overlayInfo;

    public AdOverlayHandler(Activity activity, AdOverlayInfoParcel adOverlayInfoParcel) {
        overlayInfo = adOverlayInfoParcel;
        this.activity = activity;
    }

    @Override
    public final void A() {
        if (this.activity.isFinishing()) {
            finishOverlay();
        }
    }

    @Override
    public final void O2(Bundle bundle) {
        ce key = ge.z7;
        ClientSettings settings = ClientSettings.instance;
        // FEATURE_NO_TITLE has to be requested before any content is set, which is why this runs
        // first.
        if ((Boolean) settings.flags.a(key)) {
            activity.requestWindowFeature(1);
        }
        // True only for a restored activity whose saved state says q had run; a fresh start with a
        // null bundle counts as not resumed.
        boolean resumed = bundle != null &&
                bundle.getBoolean("com.google.android.gms.ads.internal.overlay.hasResumed", false);
        if (overlayInfo == null) {
            activity.finish();
        } else if (!resumed) {
            // The click, u and opened callbacks fire only on a fresh start; a restore with
            // hasResumed false skips them but still launches below.
            if (bundle == null) {
                AdClickListener onAdViewClicked = overlayInfo.j;
                if (onAdViewClicked != null) {
                    onAdViewClicked.onAdClicked();
                }
                d50 adFormatView = overlayInfo.G;
                if (adFormatView != null) {
                    adFormatView.u();
                }
                // The extra defaults to true, so onOverlayOpened is suppressed only when the
                // launching intent sets it to false.
                if (activity.getIntent() != null
                        && activity.getIntent().getBooleanExtra("shouldCallOnOverlayOpened", true)) {
                    OverlayCallback callback = overlayInfo.k;
                    if (callback != null) {
                        callback.onOverlayOpened();
                    }
                }
            }
            // If the launcher returns false there is nothing to show, so the activity is closed.
            if (!Services.instance.launcher.launch(activity, overlayInfo.i, overlayInfo.q,
                    overlayInfo.i.visibilityListener)) {
                activity.finish();
            }
        } else {
            // The activity had already resumed before it was recreated, so it finishes rather than
            // opening the overlay a second time.
            activity.finish();
        }
    }

    @Override
    public final void f() {}

    @Override
    public final void j() {
        OverlayCallback callback = overlayInfo.k;
        if (callback != null) {
            callback.onPause();
        }
        if (this.activity.isFinishing()) {
            finishOverlay();
        }
    }

    @Override
    public final void m() {
        if (this.activity.isFinishing()) {
            finishOverlay();
        }
    }

    @Override
    public final void n() {}

    @Override
    public final void q() {
        // Later calls finish the activity; only the first call reports onResume.
        if (backPressed) {
            activity.finish();
        } else {
            backPressed = true;
            OverlayCallback callback = overlayInfo.k;
            if (callback != null) {
                callback.onResume();
            }
        }
    }

    @Override
    public final void s() {}

    @Override
    public final void t() {
        OverlayCallback callback = overlayInfo.k;
        if (callback != null) {
            callback.onUserLeaveHint();
        }
    }

    @Override
    public final void w() {}

    @Override
    public final void x0(Bundle bundle) {
        bundle.putBoolean("com.google.android.gms.ads.internal.overlay.hasResumed", backPressed);
    }

    @Override
    public final boolean x() {
        return false;
    }

    @Override
    public final void e2(int i, int i2, Intent intent) {}

    @Override
    public final void w0(int i, String[] strArr, int[] iArr) {}

    @Override
    public final void f0(WrappedObject wrapper) {}

    /**
     * Synchronized so two callers among A, j and m cannot both pass the destroyed check; destroyed
     * is set even when no callback is registered.
     */
    public final synchronized void finishOverlay() {
        if (!destroyed) {
            OverlayCallback callback = overlayInfo.k;
            if (callback != null) {
                callback.onOverlayClosed(4);
            }
            destroyed = true;
        }
    }
}
