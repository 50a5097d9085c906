// Stand-in for the image loading library's cache key type (library code, not the app's).
package key;

public interface CacheKey {
}
