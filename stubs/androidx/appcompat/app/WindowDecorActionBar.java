// Stand-in for AppCompat's WindowDecorActionBar (library code, not the app's).
// The app only tests for the type.
package androidx.appcompat.app;

public abstract class WindowDecorActionBar extends ActionBar {
}
