// Stand-in for the image loading library's night-mode plus version signature (library code, not the app's).
package signature;

import key.CacheKey;

public final class UiModeSignature implements CacheKey {
    public final int uiMode;
    public final CacheKey versionKey;

    public UiModeSignature(int uiMode, CacheKey versionKey) {
        this.uiMode = uiMode;
        this.versionKey = versionKey;
    }
}
