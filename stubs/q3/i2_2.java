// Stand-in for the Mobile Ads SDK's initialization callback (library code, not the app's).
package q3;

import ads.InitializationListener;

import java.util.ArrayList;
import java.util.Map;

public final class i2_2 {
    public final j2_2 manager;

    public i2_2(j2_2 manager) {
        this.manager = manager;
    }

    /** Marks initialization done and tells every waiting listener once. */
    public void a(Map<String, String> adapterStatus) {
        ArrayList<InitializationListener> waiting;
        synchronized (manager.a) {
            manager.status = adapterStatus;
            manager.c = false;
            manager.d = true;
            waiting = new ArrayList<>(manager.b);
            manager.b.clear();
        }
        for (InitializationListener listener : waiting) {
            listener.onInitializationComplete(adapterStatus);
        }
    }
}
