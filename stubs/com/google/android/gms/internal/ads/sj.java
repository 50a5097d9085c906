// Stand-in for the Mobile Ads SDK's ad event listener (library code, not the app's).
package com.google.android.gms.internal.ads;

import java.util.Map;

public interface sj {
    void a(String event, Map params);
}
