// Stand-in for the Mobile Ads SDK's background initialization task (library code, not the app's).
package q3;

import android.content.Context;

public final class h2_2 implements Runnable {
    public final j2_2 manager;
    public final Context context;
    /** 0 on the pool, 1 on the single thread; both start the same way. */
    public final int kind;

    public h2_2(j2_2 manager, Context context, int kind) {
        this.manager = manager;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        manager.e(context);
    }
}
