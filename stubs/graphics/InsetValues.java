// Stand-in for AndroidX's Insets (library code, not the app's).
package graphics;

public record InsetValues(int left, int top, int right, int bottom) {
    public static final InsetValues NONE = new InsetValues(0, 0, 0, 0);
}
