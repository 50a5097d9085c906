// Stand-in for the HTTP library's JSON object request (library code, not the app's).
package json;

import app.reader.ui.ImagesResponseListener;
import app.reader.ui.RequestErrorListener;

import java.nio.charset.StandardCharsets;

import network.HttpRequest;
import network.HttpResponse;

import org.json.JSONObject;

public final class JsonHttpRequest extends HttpRequest {
    public final ImagesResponseListener listener;

    public JsonHttpRequest(String url, ImagesResponseListener listener, RequestErrorListener errorListener) {
        super(url, errorListener);
        this.listener = listener;
    }

    @Override
    public HttpResponse parse(byte[] body) throws Exception {
        // This always decodes as UTF-8, ignoring any charset the response headers name, which the
        // library's JSON request honors.
        return new HttpResponse(new JSONObject(new String(body, StandardCharsets.UTF_8)), null);
    }

    @Override
    public void deliverResponse(Object result) {
        listener.onResponse((JSONObject) result);
    }
}
