// Stand-in for the Mobile Ads SDK's ad activity launcher (library code, not the app's).
package runtime;

import android.content.ActivityNotFoundException;
import android.content.Context;

import app.overlay.LaunchCallback;
import app.overlay.VisibilityListener;

import com.google.android.gms.ads.internal.overlay.LaunchIntentInfo;

import logging.AdLogger;

public class ActivityLauncher {
    /** Starts the info's intent; false when there is none or no activity takes it. */
    public boolean launch(Context context, LaunchIntentInfo info, LaunchCallback onLaunched, VisibilityListener visibilityListener) {
        if (info == null || info.intent == null) {
            return false;
        }
        try {
            context.startActivity(info.intent);
        } catch (ActivityNotFoundException e) {
            AdLogger.warn("No activity to launch the ad's intent.", e);
            return false;
        }
        if (onLaunched != null) {
            onLaunched.run();
        }
        return true;
    }
}
