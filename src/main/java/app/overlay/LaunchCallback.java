package app.overlay;

/**
 * Runs once the overlay's activity has been launched.
 */
public interface LaunchCallback {
    void run();
}
