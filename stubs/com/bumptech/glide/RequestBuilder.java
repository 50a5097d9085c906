// Stand-in for the image loading library's request builder (library code, not the app's).
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

import executor.CallbackExecutors;

import image.DownloadTarget;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.Executor;

import options.LoadOptions;

public final class RequestBuilder {
    public final Glide glide;
    public final Context I;
    /** The model: a drawable id (Integer) or a URL (String). */
    public Object N;
    public boolean O;
    public final LoadOptions options = new LoadOptions();

    public RequestBuilder(Glide glide, RequestManager manager, Class resourceClass, Context context) {
        this.glide = glide;
        this.I = context;
    }

    public RequestBuilder t(LoadOptions other) {
        options.apply(other);
        return this;
    }

    /** A transform option; the stand-in leaves fitting to the view's scale type. */
    public RequestBuilder k() {
        return this;
    }

    /** A transform option; the stand-in leaves fitting to the view's scale type. */
    public RequestBuilder f() {
        return this;
    }

    /** Shows the model in the view: a drawable id at once, a URL once downloaded and decoded. */
    public void v(ImageView view) {
        if (N instanceof Integer) {
            view.setImageResource((Integer) N);
            return;
        }
        String url = (String) N;
        glide.executor.execute(() -> {
            try {
                byte[] body = download(url);
                Bitmap bitmap = BitmapFactory.decodeByteArray(body, 0, body.length);
                CallbackExecutors.main.execute(() -> view.setImageBitmap(bitmap));
            } catch (Exception e) {
                Log.e("Glide", "Load failed for " + url, e);
            }
        });
    }

    /** Downloads the URL to a file in the cache dir and hands the file to target on executor. */
    public void w(DownloadTarget target, RequestBuilder builder, Executor executor) {
        String url = (String) builder.N;
        File file = new File(I.getCacheDir(), "image_" + Integer.toHexString(url.hashCode()));
        glide.executor.execute(() -> {
            try {
                Files.write(file.toPath(), download(url));
                executor.execute(() -> target.onResourceReady(file));
            } catch (Exception e) {
                Log.e("Glide", "Download failed for " + url, e);
            }
        });
    }

    public static byte[] download(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            return in.readAllBytes();
        } finally {
            connection.disconnect();
        }
    }
}
