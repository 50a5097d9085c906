// Stand-in for the image loading library's per-package version keys (library code, not the app's).
package signature;

import java.util.concurrent.ConcurrentHashMap;

public final class VersionSignatures {
    public static final ConcurrentHashMap keysByPackage = new ConcurrentHashMap();
}
