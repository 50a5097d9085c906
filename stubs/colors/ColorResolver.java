// Stand-in for AndroidX ContextCompat.getColor (library code, not the app's).
package colors;

import android.content.Context;

public final class ColorResolver {
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
