// Stand-in for the Mobile Ads SDK's overlay event client (library code, not the app's).
package app.overlay;

import com.google.android.gms.internal.ads.sj;

import java.util.HashMap;
import java.util.Map;

public class OverlayEventClient {
    public String sourceUrl;
    public String pendingSource;
    public boolean playing;
    /** Receives every event, or null. */
    public sj listener;

    public void dispatchEvent(String event) {
        reportEvent(event, new HashMap());
    }

    public void reportEvent(String event, Map params) {
        if (listener != null) {
            listener.a(event, params);
        }
    }
}
