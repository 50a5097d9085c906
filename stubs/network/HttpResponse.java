// Stand-in for the HTTP library's response (library code, not the app's).
package network;

public final class HttpResponse {
    public final Object result;
    public final Exception error;
    public boolean intermediate;

    public HttpResponse(Object result, Exception error) {
        this.result = result;
        this.error = error;
    }
}
