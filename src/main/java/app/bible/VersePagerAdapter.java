package app.bible;

import androidx.fragment.app.q0_2;
import androidx.fragment.app.v_2;
import androidx.lifecycle.s;
import androidx.viewpager2.adapter.d_2;

import java.util.ArrayList;

public final class VersePagerAdapter extends d_2
{
    /**
     * The page count is the size of this list.
     */
    public final ArrayList items = new ArrayList();

    public VersePagerAdapter(q0_2 fragmentManager, s lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public int getItemCount() { return items.size(); }

    @Override
    public v_2 createFragment(int position) { return (v_2) items.get(position); }
}
