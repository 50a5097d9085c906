// Stand-in for the action bar's subtitle side (library code, not the app's).
package toolbar;

public interface TitleBar {
    void setSubtitle(CharSequence subtitle);
}
