// Stand-in for the Mobile Ads SDK's ad request (library code, not the app's).
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public final int kind;

        public Builder(int kind) {
            this.kind = kind;
        }
    }

    public final Builder a;

    public AdRequest(Builder builder) {
        a = builder;
    }
}
