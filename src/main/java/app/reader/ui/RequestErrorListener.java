package app.reader.ui;

/**
 * The images request's error listener. A failed request calls owner.onRequestFailed().
 */
public class RequestErrorListener {
    public final ImagesFragment owner;

    public RequestErrorListener(ImagesFragment owner) {
        this.owner = owner;
    }
}
