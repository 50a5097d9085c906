// Stand-in for Material's drawable delegate (library code, not the app's).
package drawing;

import android.graphics.drawable.Drawable;

public interface BackgroundDelegate {
    void setFabIcon(Drawable icon);
}
