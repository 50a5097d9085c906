// Stand-in for the Mobile Ads SDK's built request (library code, not the app's).
package request;

import android.os.Bundle;

import builder.RequestBuilder;

public class BuiltRequest {
    public final Bundle extras;

    public BuiltRequest(RequestBuilder builder) {
        extras = new Bundle(builder.extras);
    }
}
