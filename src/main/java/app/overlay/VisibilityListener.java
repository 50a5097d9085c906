/*
 * Callback pair for a visibility flag and an integer state change.
 */
package app.overlay;

public interface VisibilityListener {
    void onVisibilityChanged(boolean visible);
    void onStateChanged(int state);
}
