// Stand-in for Play services' status-to-exception mapper (library code, not the app's).
package app.overlay;

public class ThreadPool {
    public final int kind;

    public ThreadPool(int kind) {
        this.kind = kind;
    }
}
