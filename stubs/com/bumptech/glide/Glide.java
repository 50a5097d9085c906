// Stand-in for the image loading library's entry point (library code, not the app's).
package com.bumptech.glide;

import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Glide {
    private static Glide instance;

    /** Runs the downloads off the main thread. */
    public final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "image-loader");
        thread.setDaemon(true);
        return thread;
    });

    public static synchronized Glide c(Context context) {
        if (instance == null) {
            instance = new Glide();
        }
        return instance;
    }

    public static RequestManager f(Fragment fragment) {
        Context context = fragment.requireContext();
        return c(context).b(context);
    }

    public RequestManager b(Context context) {
        return new RequestManager(this, context);
    }
}
