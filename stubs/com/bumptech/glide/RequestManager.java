// Stand-in for the image loading library's request manager (library code, not the app's).
package com.bumptech.glide;

import android.content.Context;

public final class RequestManager {
    public final Glide i;
    public final Context j;

    public RequestManager(Glide glide, Context context) {
        this.i = glide;
        this.j = context;
    }
}
