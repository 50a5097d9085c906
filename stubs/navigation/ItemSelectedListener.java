// Stand-in for Material NavigationView's item listener (library code, not the app's): a marker;
// the handling is in CallbackDispatcher.onMenuItemSelected.
package navigation;

public interface ItemSelectedListener {
}
