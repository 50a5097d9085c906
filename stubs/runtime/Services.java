// Stand-in for the Mobile Ads SDK's service registry (library code, not the app's).
package runtime;

import web.CookieHelper;

public final class Services {
    public static final Services instance = new Services();
    public final Environment environment = new Environment();
    public final CookieHelper cookieHelper = new CookieHelper();
    public final ActivityLauncher launcher = new ActivityLauncher();
}
