// Stand-in for Material CarouselLayoutManager (library code, not the app's).
package com.google.android.material.carousel;

import recycler.CarouselLayoutInfo;

public class CarouselLayoutManager extends CarouselLayoutInfo {
    /** Top of the content area: the list's top padding. */
    public float G() {
        return recyclerView == null ? 0F : recyclerView.getPaddingTop();
    }
}
