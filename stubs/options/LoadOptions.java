// Stand-in for the image loading library's request options (library code, not the app's).
package options;

import cache.CacheStrategy;

import key.CacheKey;

public final class LoadOptions {
    public CacheKey signature;
    public CacheStrategy diskCache;

    public static LoadOptions defaults() {
        return new LoadOptions();
    }

    public static LoadOptions diskCacheOf(CacheStrategy strategy) {
        LoadOptions options = new LoadOptions();
        options.diskCache = strategy;
        return options;
    }

    public LoadOptions withSignature(CacheKey key) {
        this.signature = key;
        return this;
    }

    /** Takes over the values other sets. */
    public void apply(LoadOptions other) {
        if (other.signature != null) {
            signature = other.signature;
        }
        if (other.diskCache != null) {
            diskCache = other.diskCache;
        }
    }
}
