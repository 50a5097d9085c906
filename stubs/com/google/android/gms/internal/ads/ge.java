// Stand-in for the Mobile Ads SDK's flag keys (library code, not the app's).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class ge {
    public static final ce z7 = new ce("overlay_no_title", false);
    public static final ce O0 = new ce("close_button_style", "default");
    public static final ce P0 = new ce("close_button_fade_in_ms", 0L);
    public static final ce Q0 = new ce("close_button_fade_listener", false);
    public static final ce N8 = new ce("init_on_background_thread", false);
    public static final ce V8 = new ce("overlay_keep_source_url", false);

    /** Readies the flags for context; the stand-in's flags are fixed defaults, so nothing loads. */
    public static void a(Context context) {
    }
}
