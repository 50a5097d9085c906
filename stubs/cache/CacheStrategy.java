// Stand-in for the image loading library's disk cache strategy (library code, not the app's).
package cache;

public final class CacheStrategy {
    public final String name;

    public CacheStrategy(String name) {
        this.name = name;
    }
}
