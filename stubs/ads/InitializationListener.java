// Stand-in for the Mobile Ads SDK's initialization-complete listener (library code, not the app's).
package ads;

import java.util.Map;

public interface InitializationListener {
    /** adapterStatus: adapter name to its state. */
    void onInitializationComplete(Map<String, String> adapterStatus);
}
