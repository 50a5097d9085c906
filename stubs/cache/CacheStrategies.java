// Stand-in for the image loading library's disk cache strategies (library code, not the app's).
package cache;

public final class CacheStrategies {
    public static final CacheStrategy defaultStrategy = new CacheStrategy("automatic");
}
