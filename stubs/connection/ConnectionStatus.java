// Stand-in for Play services' connection result (library code, not the app's).
package connection;

public class ConnectionStatus {
    /** 0 success. */
    public final int code;

    public ConnectionStatus(int code) {
        this.code = code;
    }
}
