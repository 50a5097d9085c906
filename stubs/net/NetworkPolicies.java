// Stand-in for the Mobile Ads SDK's network policy check (library code, not the app's).
package net;

import android.security.NetworkSecurityPolicy;

import logging.AdLogger;

public final class NetworkPolicies {
    /** Logs when cleartext traffic is not permitted. */
    public static void check(NetworkSecurityPolicy policy) {
        if (!policy.isCleartextTrafficPermitted()) {
            AdLogger.info("Cleartext traffic is not permitted; ads use HTTPS.");
        }
    }
}
