// Stand-in for AndroidX's result consumer (library code, not the app's).
package callback;

public interface ResultCallback {
    void onResult(Object result);
}
