// Stand-in for the Mobile Ads SDK's view utility (library code, not the app's).
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.TypedValue;

public class qr {
    /** dp to pixels. */
    public static int k(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
