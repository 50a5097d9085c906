// Stand-in for the Mobile Ads SDK's runtime environment (library code, not the app's).
package runtime;

import android.content.Context;
import android.content.res.Resources;

import logging.AdLogger;

public class Environment {
    /** The application context, set when the ads client starts. */
    public Context context;

    /** The resources the SDK draws from, or null before the ads client started. */
    public Resources a() {
        return context == null ? null : context.getResources();
    }

    /** Reports an exception caught at the named place. */
    public void h(String where, Throwable t) {
        AdLogger.logException(where, t);
    }
}
