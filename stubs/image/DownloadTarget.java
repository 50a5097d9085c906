// Stand-in for the image loading library's custom target (library code, not the app's).
package image;

import android.graphics.drawable.Drawable;

public abstract class DownloadTarget {
    public abstract void onResourceReady(Object resource);

    public abstract void onLoadCleared(Drawable placeholder);
}
