// Stand-in for AppCompatActivity (library code, not the app's).
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
    public AppCompatDelegateImpl delegate;

    public AppCompatDelegateImpl getDelegate() {
        if (delegate == null) {
            delegate = new AppCompatDelegateImpl(this);
        }
        return delegate;
    }

    public ActionBar getSupportActionBar() {
        // Null until mActionBar is set; AppCompat may build its bar on demand.
        return getDelegate().mActionBar;
    }
}
