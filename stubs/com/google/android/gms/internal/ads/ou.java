// Stand-in for the Mobile Ads SDK's ad event listener base (library code, not the app's).
package com.google.android.gms.internal.ads;

public abstract class ou implements sj {
}
