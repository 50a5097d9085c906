// Stand-in for Material's carousel keyline (library code, not the app's).
package app.carousel;

public class Keyline {
}
