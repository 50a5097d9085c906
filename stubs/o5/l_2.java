// Stand-in for Material NavigationView's item listener under its R8 name (library code, not the app's).
package o5;

public interface l_2 extends navigation.ItemSelectedListener {
}
