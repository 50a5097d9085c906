// Stand-in for AndroidX Fragment (library code, not the app's); v_2 holds the members.
package androidx.fragment.app;

public class Fragment extends v_2 {
}
