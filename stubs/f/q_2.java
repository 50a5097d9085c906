// Stand-in for AppCompatActivity under its R8 name (library code, not the app's).
package f;

import androidx.fragment.app.FragmentActivity;

public class q_2 extends FragmentActivity {
    public o0_2 delegate;

    /** getDelegate. */
    public o0_2 r() {
        if (delegate == null) {
            delegate = new o0_2(this);
        }
        return delegate;
    }

    /** getSupportActionBar. */
    public k6.a_2 s() {
        return r().w;
    }
}
