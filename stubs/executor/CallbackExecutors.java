// Stand-in for the image loading library's callback executors (library code, not the app's).
package executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class CallbackExecutors {
    /** Runs each task on the main looper. */
    public static final Executor main = task -> new Handler(Looper.getMainLooper()).post(task);
}
