/*
 * Creates one shared instance when the class loads, holding a ThreadPool built with the argument
 * 7, so every caller of INSTANCE reaches the same pool.
 */
package app.api;

import android.os.Looper;

import app.overlay.ThreadPool;

/** Holder with a shared default instance. */
public final class MainLooperHolder {
    public static final MainLooperHolder INSTANCE;
    public final ThreadPool client;

    static {
        final ThreadPool client = new ThreadPool(7);
        Looper mainLooper = Looper.getMainLooper();
        INSTANCE = new MainLooperHolder(client, mainLooper);
    }

    public MainLooperHolder(ThreadPool client, Looper mainLooper) {
        this.client = client;
    }
}
