// Stand-in for the Mobile Ads SDK's settings manager (library code, not the app's).
package q3;

import ads.AdsClient;
import ads.InitializationListener;

import android.content.Context;

import com.google.android.gms.ads.RequestConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class j2_2 {
    public static j2_2 instance;

    /** Guards b, c, d and status. */
    public final Object a = new Object();
    /** Listeners waiting for initialization. */
    public final ArrayList<InitializationListener> b = new ArrayList<>();
    /** Initialization running. */
    public boolean c;
    /** Initialization done. */
    public boolean d;
    /** Guards f. */
    public final Object e = new Object();
    public AdsClient f;
    public RequestConfiguration g = new RequestConfiguration();
    public Map<String, String> status = new HashMap<>();

    public static synchronized j2_2 c() {
        if (instance == null) {
            instance = new j2_2();
        }
        return instance;
    }

    /** Makes the client if there is none. */
    public void a(Context context) {
        if (f == null) {
            f = new AdsClient();
        }
    }

    /** The adapter status of the finished initialization. */
    public Map<String, String> b() {
        synchronized (a) {
            return status;
        }
    }

    /** Starts the client. */
    public void e(Context context) {
        f.start(context);
    }
}
