// Stand-in for the Mobile Ads SDK's load error (library code, not the app's).
package com.google.android.gms.ads;

public class LoadAdError {
    public final int a;
    public final String b;

    public LoadAdError(int code, String message) {
        a = code;
        b = message;
    }

    @Override
    public String toString() {
        return a + ": " + b;
    }
}
