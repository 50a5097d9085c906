package app.overlay;

/**
 * Single no-argument callback, shaped like Runnable but a separate type.
 */
public interface Runnable2 {
    void run();
}
