// Stand-in for the Mobile Ads SDK's ad request (library code, not the app's).
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    public static class Builder {
        public final int kind;
        public final Bundle extras = new Bundle();

        public Builder(int kind) {
            this.kind = kind;
        }

        public Builder putExtras(Bundle bundle) {
            extras.putAll(bundle);
            return this;
        }
    }

    public final Bundle extras;

    public AdRequest(Builder builder) {
        extras = new Bundle(builder.extras);
    }
}
