// Stand-in for AppCompat's MenuBuilder (library code, not the app's): holds the inflated menu.
package menu;

import android.view.Menu;

public class MenuContainer {
    public final Menu menu;

    public MenuContainer(Menu menu) {
        this.menu = menu;
    }
}
