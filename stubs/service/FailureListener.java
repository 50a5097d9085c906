// Stand-in for Play services' client failure listener (library code, not the app's).
package service;

import connection.ConnectionStatus;

public interface FailureListener {
    void onConnectionFailed(ConnectionStatus status);
}
