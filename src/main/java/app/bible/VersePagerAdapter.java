/*
 * Serves ViewPager2 pages from a list of ready-made Fragment instances, returning the stored
 * object for each position.
 */
package app.bible;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public final class VersePagerAdapter extends FragmentStateAdapter
{
    /**
     * Filled by the caller; createFragment casts each entry to Fragment.
     */
    public final ArrayList items = new ArrayList();

    public VersePagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public int getItemCount() { return items.size(); }

    @Override
    public Fragment createFragment(int position) { return (Fragment) items.get(position); }
}
