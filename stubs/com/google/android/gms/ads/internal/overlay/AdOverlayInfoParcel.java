// Stand-in for the Mobile Ads SDK's ad overlay info (library code, not the app's).
package com.google.android.gms.ads.internal.overlay;

import app.overlay.OverlayCallback;
import app.overlay.LaunchCallback;

import client.AdClickListener;

import com.google.android.gms.internal.ads.d50;

public class AdOverlayInfoParcel {
    /** What to launch. */
    public LaunchIntentInfo i;
    public AdClickListener j;
    public OverlayCallback k;
    /** Run once the launch happened. */
    public LaunchCallback q;
    public d50 G;
}
