// Stand-in for AndroidX's LruCache (library code, not the app's).
package collection;

import android.util.LruCache;

public class BoundedCache extends LruCache<Object, Object> {
    public BoundedCache(int maxSize) {
        super(maxSize);
    }
}
