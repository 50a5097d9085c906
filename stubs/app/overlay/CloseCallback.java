// Stand-in for the Mobile Ads SDK's overlay close target (library code, not the app's).
package app.overlay;

public interface CloseCallback {
}
