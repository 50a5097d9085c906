// Stand-in for AppCompat SearchView's query listener under its R8 name (library code, not the app's).
package androidx.appcompat.widget;

public interface i3_2 extends android.widget.SearchView.OnQueryTextListener {
}
