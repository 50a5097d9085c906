package app.util;

import android.graphics.Typeface;

/** A loaded typeface, or an error code (0 on success). */
public final class TypefaceResult {
    public final Typeface typeface;
    public final int error;

    public TypefaceResult(Typeface typeface) {
        this.typeface = typeface;
        this.error = 0;
    }

    public TypefaceResult(int error) {
        this.typeface = null;
        this.error = error;
    }
}
