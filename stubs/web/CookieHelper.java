// Stand-in for the Mobile Ads SDK's cookie helper (library code, not the app's).
package web;

import android.content.Context;
import android.webkit.CookieManager;

import logging.AdLogger;

public class CookieHelper {
    /** The cookie manager, or null when the WebView provider is missing. */
    public CookieManager getCookieManager(Context context) {
        try {
            return CookieManager.getInstance();
        } catch (RuntimeException e) {
            AdLogger.logException("Failed to obtain CookieManager.", e);
            return null;
        }
    }
}
