/*
 * Receives a downloaded image file, copies it into the activity's external cache and shares it
 * through the intent given at construction. The copy is named from the owner's page number; its
 * content URI comes from FileProvider.b with the package name plus ".provider" as authority and is
 * set as the stream extra; then the owner launches the intent with the stored request code. An
 * IOException is logged and nothing is launched.
 */
package app.reader.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.core.content.FileProvider;

import image.DownloadTarget;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ShareImageTarget extends DownloadTarget {
    public final ImagesFragment owner;
    public final Intent intent;
    public final int requestCode;

    public ShareImageTarget(int requestCode, Intent intent, ImagesFragment owner) {
        this.owner = owner;
        this.intent = intent;
        this.requestCode = requestCode;
    }

    @Override
    public final void onResourceReady(Object object) {
        File resource = (File) object;
        Intent shareIntent = this.intent;
        try {
            // Page 5 gives "d4.jpg"; an existing file of that name is overwritten.
            File file = new File(this.owner.mainActivity.getExternalCacheDir(), "d" + (this.owner.pageNumber - 1) + ".jpg");
            try (FileInputStream in = new FileInputStream(resource);
                 FileOutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = in.read(buffer);
                    // read returns -1 at end of stream, which ends the 1024-byte copy loop.
                    if (read <= 0) {
                        break;
                    }
                    out.write(buffer, 0, read);
                }
            }

            shareIntent.putExtra("android.intent.extra.STREAM", FileProvider.b(this.owner.mainActivity, file, this.owner.mainActivity.getPackageName() + ".provider"));
            this.owner.launchShareIntent(shareIntent, this.requestCode);
        } catch (IOException e) {
            Log.e("[SHAREERROR GLIDE]", String.valueOf(e.getMessage()));
            e.printStackTrace();
        }
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }
}
