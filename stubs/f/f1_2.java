// Stand-in for AppCompat's WindowDecorActionBar under its R8 name (library code, not the app's).
// The app only tests for the type.
package f;

public abstract class f1_2 extends k6.a_2 {
}
