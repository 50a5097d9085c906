// Stand-in for the Mobile Ads SDK's launch intent info (library code, not the app's).
package com.google.android.gms.ads.internal.overlay;

import android.content.Intent;

import app.overlay.VisibilityListener;

public class LaunchIntentInfo {
    public Intent intent;
    public VisibilityListener visibilityListener;
}
