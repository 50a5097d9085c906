// Stand-in for Material's carousel keyline (library code, not the app's).
package app.carousel;

public class Keyline {
    /** Position of the keyline along the carousel. */
    public float loc;
}
