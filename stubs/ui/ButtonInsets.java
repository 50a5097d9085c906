// Stand-in for the Mobile Ads SDK's close button size and insets in dp (library code, not the app's).
package ui;

public class ButtonInsets {
    public final int size;
    public final int left;
    public final int right;
    public final int bottom;

    public ButtonInsets(int size, int left, int right, int bottom) {
        this.size = size;
        this.left = left;
        this.right = right;
        this.bottom = bottom;
    }
}
