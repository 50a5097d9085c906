// Stand-in for the HTTP library's queue factory (library code, not the app's).
package factory;

import android.content.Context;

import network.HttpRequestQueue;

public final class QueueFactory {
    public static HttpRequestQueue newQueue(Context context) {
        HttpRequestQueue queue = new HttpRequestQueue();
        queue.start();
        return queue;
    }
}
