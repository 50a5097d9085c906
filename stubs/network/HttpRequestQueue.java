// Stand-in for the HTTP library's request queue (library code, not the app's).
package network;

import android.os.Handler;
import android.os.Looper;

import app.util.AsyncDispatch;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public final class HttpRequestQueue {
    public final Set currentRequests = new HashSet();
    public final AtomicInteger sequenceGenerator = new AtomicInteger();
    public final PriorityBlockingQueue cacheQueue = new PriorityBlockingQueue();
    public final PriorityBlockingQueue networkQueue = new PriorityBlockingQueue();
    private final Handler delivery = new Handler(Looper.getMainLooper());

    /** One dispatcher thread per queue; this stand-in keeps no cache, so both fetch. */
    public void start() {
        // This starts two dispatchers in all, while the library starts one cache thread and four
        // network threads by default.
        for (PriorityBlockingQueue queue : new PriorityBlockingQueue[] {cacheQueue, networkQueue}) {
            Thread dispatcher = new Thread(() -> dispatch(queue), "http-dispatcher");
            dispatcher.setDaemon(true);
            dispatcher.start();
        }
    }

    /** The dispatchers wait on the queues themselves, so there is nobody else to tell. */
    public void notifyQueued() {
    }

    public void finish(HttpRequest request) {
        synchronized (currentRequests) {
            currentRequests.remove(request);
        }
    }

    private void dispatch(PriorityBlockingQueue queue) {
        while (true) {
            HttpRequest request;
            try {
                request = (HttpRequest) queue.take();
            } catch (InterruptedException e) {
                return;
            }
            request.addMarker("network-queue-take");
            HttpResponse response;
            try {
                response = request.parse(fetch(request.url));
            } catch (Exception e) {
                response = new HttpResponse(null, e);
            }
            delivery.post(new AsyncDispatch(null, request, response, 7));
        }
    }

    private static byte[] fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            int status = connection.getResponseCode();
            // Any status of 300 or more fails here, including 304, which the library's network
            // treats as a not-modified reply.
            if (status >= 300) {
                throw new IOException("HTTP " + status + " for " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                in.transferTo(body);
                return body.toByteArray();
            }
        } finally {
            connection.disconnect();
        }
    }
}
