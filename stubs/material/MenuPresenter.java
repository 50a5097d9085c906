// Stand-in for Material's NavigationMenuPresenter (library code, not the app's).
package material;

import android.view.View;
import android.widget.LinearLayout;

public class MenuPresenter {
    public int topInset;
    public LinearLayout headerLayout;
    public boolean applyTopInset = true;
    public View menuView;
}
