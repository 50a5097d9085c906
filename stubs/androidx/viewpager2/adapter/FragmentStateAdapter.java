// Stand-in for AndroidX FragmentStateAdapter (library code, not the app's).
package androidx.viewpager2.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

/**
 * Unlike the library class, this does not extend RecyclerView.Adapter.
 */
public abstract class FragmentStateAdapter {
    public final FragmentManager fragmentManager;
    public final Lifecycle lifecycle;

    public FragmentStateAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        this.fragmentManager = fragmentManager;
        this.lifecycle = lifecycle;
    }

    public abstract int getItemCount();

    public abstract Fragment createFragment(int position);
}
