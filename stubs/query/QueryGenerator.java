// Stand-in for the Mobile Ads SDK's query generator (library code, not the app's): no network.
package query;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

import data.QueryCallback;

import org.json.JSONException;
import org.json.JSONObject;

public final class QueryGenerator {
    /** Hands callback the request's extras as a JSON query. */
    public static void generate(Context context, AdRequest request, QueryCallback callback) {
        JSONObject query = new JSONObject();
        for (String key : request.extras.keySet()) {
            try {
                query.put(key, JSONObject.wrap(request.extras.get(key)));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        callback.onSuccess(query.toString());
    }
}
