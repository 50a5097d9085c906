// Stand-in for AndroidX's font-retrieved callback (library code, not the app's).
package data;

import android.graphics.Typeface;

public interface TypefaceCallback {
    void applyTypeface(Typeface typeface);
}
