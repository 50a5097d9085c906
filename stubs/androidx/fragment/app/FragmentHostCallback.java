// Stand-in for AndroidX Fragment's host callback (library code, not the app's).
package androidx.fragment.app;

import android.content.Context;

public class FragmentHostCallback {
    public final FragmentActivity activity;
    public final Context mContext;

    public FragmentHostCallback(FragmentActivity activity) {
        this.activity = activity;
        this.mContext = activity;
    }
}
