// Stand-in for the Mobile Ads SDK's signal generator (library code, not the app's).
package signals;

import java.util.HashMap;
import java.util.Map;

import reporting.EventTracker;

public class SignalGeneratorImpl {
    public final EventTracker eventTracker = new EventTracker();
    /** Parameters sent with every event. */
    public final Map<String, String> eventConfig = new HashMap<>();
}
