// Stand-in for the Mobile Ads SDK's stored ad settings (library code, not the app's).
package ads;

import android.content.SharedPreferences;

import com.google.android.gms.internal.ads.hr;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

public class AdSettingsStore {
    public final Object lock = new Object();
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public boolean loaded;
    public boolean useHttps;
    public boolean contentUrlOptedOut = true;
    public String contentUrlHashes = "";
    public boolean gadIdless;
    public boolean contentVerticalOptedOut = true;
    public String contentVerticalHashes = "";
    public int versionCode = -1;
    public hr appSettings = new hr("", 0L);
    public long appLastBackgroundTimeMs;
    public int requestInSessionCount = -1;
    public long firstAdRequestTimeMs;
    public Set<String> neverPoolSlots = new HashSet<>();
    public String displayCutout = "";
    public int appMeasurementNpa = -1;
    public int sdAppMeasureNpa = -1;
    public long sdAppMeasureNpaTs;
    public String inspectorInfo = "";
    public boolean linkedDevice;
    public String linkedAdUnit = "";
    public String gdprApplies = "";
    public String purposeConsents = "";
    public String tcString = "";
    public int consentForCookies = -1;
    public JSONObject nativeAdvancedSettings = new JSONObject();

    /** Marks the settings loaded and wakes threads waiting on lock; called with lock held. */
    public void notifySettingsLoaded() {
        loaded = true;
        lock.notifyAll();
    }
}
