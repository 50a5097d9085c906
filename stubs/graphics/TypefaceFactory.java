// Stand-in for AndroidX's TypefaceCompat (library code, not the app's).
package graphics;

import android.content.Context;
import android.graphics.Typeface;
import android.os.ParcelFileDescriptor;

import app.util.FontInfo;

import java.io.IOException;

public class TypefaceFactory {
    public static final TypefaceFactory instance = new TypefaceFactory();

    /** Builds the font nearest to style from its file; null when it cannot be read. */
    public Typeface createFromFonts(Context context, FontInfo[] fonts, int style) {
        int weight = (style & Typeface.BOLD) != 0 ? 700 : 400;
        boolean italic = (style & Typeface.ITALIC) != 0;
        FontInfo best = null;
        int bestScore = Integer.MAX_VALUE;
        // Fonts with a nonzero result code stay candidates here, and an empty array throws at the
        // file open, while AndroidX skips such fonts and gives null when none is left.
        for (FontInfo font : fonts) {
            int score = Math.abs(font.weight - weight) * 2 + (font.italic == italic ? 0 : 1);
            if (score < bestScore) {
                best = font;
                bestScore = score;
            }
        }
        try (ParcelFileDescriptor file = context.getContentResolver().openFileDescriptor(best.uri, "r", null)) {
            if (file == null) {
                return null;
            }
            return new Typeface.Builder(file.getFileDescriptor())
                    .setTtcIndex(best.ttcIndex)
                    .setWeight(best.weight)
                    .setItalic(best.italic)
                    .build();
        } catch (IOException e) {
            return null;
        }
    }
}
