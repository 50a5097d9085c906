// Stand-in for the image loading library's value-backed cache key (library code, not the app's).
package signature;

import key.CacheKey;

public final class ValueKey implements CacheKey {
    public final Object value;

    public ValueKey(Object value) {
        this.value = value;
    }
}
