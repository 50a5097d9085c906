// Stand-in for the Mobile Ads SDK's event tracker (library code, not the app's): keeps events.
package reporting;

import java.util.ArrayList;
import java.util.Map;

public class EventTracker {
    public final ArrayList<Map<String, String>> events = new ArrayList<>();
}
