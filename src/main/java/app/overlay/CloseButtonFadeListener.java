package app.overlay;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.overlay.CloseButtonLayout;

/** Animator listener; kind 3: the close button's fade-in, target a CloseButtonLayout. */
public final class CloseButtonFadeListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public CloseButtonFadeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The fade ends with the button fully shown, also when it was cut short.
        ((CloseButtonLayout) target).closeButton.setAlpha(1.0f);
    }
}
