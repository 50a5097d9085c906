// Stand-in for AndroidX FragmentStateAdapter under its R8 name (library code, not the app's).
package androidx.viewpager2.adapter;

import androidx.fragment.app.q0_2;
import androidx.fragment.app.v_2;
import androidx.lifecycle.s;

public abstract class d_2 {
    public final q0_2 fragmentManager;
    public final s lifecycle;

    public d_2(q0_2 fragmentManager, s lifecycle) {
        this.fragmentManager = fragmentManager;
        this.lifecycle = lifecycle;
    }

    public abstract int getItemCount();

    public abstract v_2 createFragment(int position);
}
