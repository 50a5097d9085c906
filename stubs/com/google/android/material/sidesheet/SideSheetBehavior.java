// Stand-in for Material SideSheetBehavior (library code, not the app's).
package com.google.android.material.sidesheet;

public class SideSheetBehavior {
    /** Parent width. */
    public int m;
    /** Sheet width. */
    public int l;
    /** Inner margin. */
    public int n;
}
