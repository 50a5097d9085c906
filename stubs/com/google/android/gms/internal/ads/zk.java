// Stand-in for the Mobile Ads SDK's adapter creator (library code, not the app's); no adapters.
package com.google.android.gms.internal.ads;

public class zk {
}
