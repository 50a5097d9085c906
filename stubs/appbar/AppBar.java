// Stand-in for the action bar's title side (library code, not the app's).
package appbar;

public interface AppBar {
    void setTitle(CharSequence title);
}
