// Stand-in for the Mobile Ads SDK's app settings record (library code, not the app's).
package com.google.android.gms.internal.ads;

public class hr {
    /** The settings JSON as stored. */
    public final String e;
    /** When the settings were last updated, in ms. */
    public final long f;

    public hr(String json, long lastUpdateMs) {
        e = json;
        f = lastUpdateMs;
    }
}
