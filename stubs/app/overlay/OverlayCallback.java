// Stand-in for the Mobile Ads SDK's ad overlay callback (library code, not the app's).
package app.overlay;

public interface OverlayCallback {
    void onOverlayOpened();

    void onPause();

    void onResume();

    void onUserLeaveHint();

    void onOverlayClosed(int reason);
}
