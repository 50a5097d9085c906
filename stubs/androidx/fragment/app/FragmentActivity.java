// Stand-in for AndroidX Fragment's FragmentActivity (library code, not the app's).
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    public q0_2 fragmentManager;

    public q0_2 p() {
        if (fragmentManager == null) {
            fragmentManager = new q0_2(this);
        }
        return fragmentManager;
    }
}
