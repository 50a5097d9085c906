// Stand-in for AndroidX's font request callback (library code, not the app's).
package data;

import app.util.TypefaceResult;

public interface FontCallbackHandler {
    void deliver(TypefaceResult result);
}
