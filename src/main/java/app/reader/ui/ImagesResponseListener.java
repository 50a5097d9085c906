package app.reader.ui;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serves the images request both as its response listener and as its error listener.
 */
public final class ImagesResponseListener extends RequestErrorListener {

    public ImagesResponseListener(ImagesFragment owner) {
        super(owner);
    }

    // images.json is {"images": ["https://.../1.jpg", ...]}, a list of image URLs.
    public void onResponse(JSONObject response) {
        JSONArray images = response.optJSONArray("images");
        if (images == null || images.length() == 0) {
            owner.onRequestFailed();
            return;
        }
        for (int i = 0; i < images.length(); i++) {
            owner.imageUrls.add(images.optString(i));
        }
        owner.useUrls = true;
        owner.loadImage();
    }
}
