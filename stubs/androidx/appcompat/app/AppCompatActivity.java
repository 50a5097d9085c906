// Stand-in for AppCompatActivity (library code, not the app's).
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
    public AppCompatDelegateImpl delegate;

    /** getDelegate. */
    public AppCompatDelegateImpl r() {
        if (delegate == null) {
            delegate = new AppCompatDelegateImpl(this);
        }
        return delegate;
    }

    /** getSupportActionBar. */
    public ActionBar s() {
        return r().w;
    }
}
