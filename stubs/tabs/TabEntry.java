// Stand-in for Material TabLayout.Tab (library code, not the app's).
package tabs;

import com.google.android.material.tabs.TabLayout;

public class TabEntry {
    public CharSequence text;
    public CharSequence contentDescription;
    public int position = -1;
    public TabLayout parent;
    public TabEntryView view;
}
