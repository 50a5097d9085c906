// Stand-in for Play services' connection failure listener (library code, not the app's).
package api;

import connection.ConnectionStatus;

public interface ConnectionFailureListener {
    void onConnectionFailed(ConnectionStatus status);
}
