/*
 * Builds an interstitial's close control: a frame holding one image button whose icon, padding,
 * size and fade-in come from client settings. Both the frame and the button send clicks to
 * onClick. A click sets the owning InterstitialActivity's closeState to 2 and finishes its
 * activity.
 */
package app.overlay;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import client.ClientComponents;
import client.ClientSettings;

import com.google.android.gms.internal.ads.ce;
import com.google.android.gms.internal.ads.ge;
import com.google.android.gms.internal.ads.qr;
import com.callevex.nrv60_3app.R;

import logging.AdLogger;

import runtime.Services;

import ui.ButtonInsets;

public final class CloseButtonLayout extends FrameLayout implements View.OnClickListener {
    public final ImageButton closeButton;
    public final CloseCallback listener;

    public CloseButtonLayout(Activity activity, ButtonInsets closeInsets, CloseCallback listener) {
        super(activity);
        this.listener = listener;
        setOnClickListener(this);
        closeButton = new ImageButton(activity);
        Drawable closeButtonImage = null;
        String closeStyle = (String) ClientSettings.instance.flags.a(ge.O0);
        // Below API 21, or with an empty or "default" style, the platform btn_dialog icon is used;
        // "white" and "black" pick the matching drawable.
        if (Build.VERSION.SDK_INT < 21 || TextUtils.isEmpty(closeStyle) || "default".equals(closeStyle)) {
            closeButton.setImageResource(android.R.drawable.btn_dialog);
        } else {
            Resources res = Services.instance.environment.a();
            // Any other style, null resources or a missing drawable all fall back to btn_dialog,
            // so the button always has an icon.
            if (res != null) {
                try {
                    if ("white".equals(closeStyle)) {
                        closeButtonImage = res.getDrawable(R.drawable.admob_close_button_white_circle_black_cross);
                    } else if ("black".equals(closeStyle)) {
                        closeButtonImage = res.getDrawable(R.drawable.admob_close_button_black_circle_white_cross);
                    }
                } catch (Resources.NotFoundException ex) {
                    AdLogger.info("Close button resource not found, falling back to default.");
                }
                if (closeButtonImage != null) {
                    closeButton.setImageDrawable(closeButtonImage);
                    closeButton.setScaleType(ImageView.ScaleType.CENTER);
                } else {
                    closeButton.setImageResource(android.R.drawable.btn_dialog);
                }
            } else {
                closeButton.setImageResource(android.R.drawable.btn_dialog);
            }
        }
        closeButton.setBackgroundColor(0);
        closeButton.setOnClickListener(this);
        qr adapter = ClientComponents.instance.viewUtil;
        // Top padding is always qr.k of 0; only the left, right and bottom values come from
        // closeInsets.
        closeButton.setPadding(qr.k(activity, closeInsets.left), qr.k(activity, 0), qr.k(activity, closeInsets.right), qr.k(activity, closeInsets.bottom));
        closeButton.setContentDescription("Interstitial close button");
        // Width adds both side insets to size, while height adds only the bottom one. For example,
        // size 32 with insets of 4 gives 40 by 36 before qr.k.
        addView(closeButton, new LayoutParams(
                qr.k(activity, closeInsets.size + closeInsets.left + closeInsets.right),
                qr.k(activity, closeInsets.size + closeInsets.bottom),
                android.view.Gravity.CENTER));
        ce delayKey = ge.P0;
        ClientSettings settings = ClientSettings.instance;
        long fadeDuration = (Long) settings.flags.a(delayKey);
        // A value of zero or less disables the fade, so the button is fully visible at once.
        if (fadeDuration <= 0L) { // no delay
            return;
        }
        ce trueKey = ge.Q0;
        // The fade listener is attached only when the value for ge.Q0 is true.
        CloseButtonFadeListener fadeListener = (Boolean) settings.flags.a(trueKey) ? new CloseButtonFadeListener(3, this) : null;
        // Fade the button in over the configured delay
        closeButton.setAlpha(0f);
        // The duration is in milliseconds, so a setting of 500 fades the button in over half a
        // second.
        closeButton.animate().alpha(1.0f).setDuration(fadeDuration).setListener(fadeListener);
    }

    @Override
    public void onClick(View v) {
        CloseCallback requestor = listener;
        if (requestor != null) {
            // The listener must be an InterstitialActivity; any other CloseCallback throws
            // ClassCastException. With no listener a click does nothing.
            InterstitialActivity interstitial = (InterstitialActivity) requestor;
            interstitial.closeState = 2;
            interstitial.activity.finish();
        }
    }
}
