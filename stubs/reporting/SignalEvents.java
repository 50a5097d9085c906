// Stand-in for the Mobile Ads SDK's signal event reporting (library code, not the app's).
package reporting;

import android.util.Pair;

import java.util.HashMap;
import java.util.Map;

public final class SignalEvents {
    /** Records an event: the config's parameters, action, then the extra pairs. */
    @SafeVarargs
    public static void record(EventTracker tracker, Map<String, String> config, String action, Pair<String, String>... extras) {
        HashMap<String, String> event = new HashMap<>(config);
        event.put("action", action);
        for (Pair<String, String> extra : extras) {
            event.put(extra.first, extra.second);
        }
        tracker.events.add(event);
    }
}
