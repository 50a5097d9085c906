// Stand-in for the HTTP library's request (library code, not the app's).
package network;

import android.util.Log;

import app.reader.ui.RequestErrorListener;

public abstract class HttpRequest implements Comparable<HttpRequest> {
    public final String url;
    public final Object lock = new Object();
    public RequestErrorListener errorListener;
    public HttpRequestQueue queue;
    public int sequence;
    public boolean shouldCache;

    public HttpRequest(String url, RequestErrorListener errorListener) {
        this.url = url;
        this.errorListener = errorListener;
    }

    /** Turns the body into the response handed to deliverResponse. */
    public abstract HttpResponse parse(byte[] body) throws Exception;

    public abstract void deliverResponse(Object result);

    public void addMarker(String marker) {
        Log.v("HttpRequest", marker + " " + url);
    }

    public void prepareDelivery() {
    }

    public void finish(String marker) {
        queue.finish(this);
        addMarker(marker);
    }

    @Override
    public int compareTo(HttpRequest other) {
        // Requests are ordered by sequence alone here, while the library's requests compare by
        // priority first, then by sequence.
        return Integer.compare(sequence, other.sequence);
    }
}
