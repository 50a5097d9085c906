// Stand-in for the Mobile Ads SDK's future callback (library code, not the app's).
package com.google.android.gms.internal.ads;

public interface b01 {
    void c(Object result);

    void F(Throwable t);
}
