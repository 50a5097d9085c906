// Stand-in for the Mobile Ads SDK's request builder (library code, not the app's).
package builder;

import android.os.Bundle;

public class RequestBuilder {
    public final int kind;
    public final Bundle extras = new Bundle();

    public RequestBuilder(int kind) {
        this.kind = kind;
    }

    public RequestBuilder putExtras(Bundle bundle) {
        extras.putAll(bundle);
        return this;
    }
}
