// Stand-in for the Mobile Ads SDK's flag store (library code, not the app's): fixed defaults.
package client;

import com.google.android.gms.internal.ads.ce;

import java.util.HashMap;

public class FlagStore {
    /** Values that replace a key's default. */
    public final HashMap<ce, Object> overrides = new HashMap<>();

    public Object a(ce key) {
        return overrides.containsKey(key) ? overrides.get(key) : key.defaultValue;
    }
}
