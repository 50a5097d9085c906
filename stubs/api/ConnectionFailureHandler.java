// Stand-in for Play services' connection failure handler (library code, not the app's).
package api;

import connection.ConnectionStatus;

public interface ConnectionFailureHandler {
    void onConnectionFailed(ConnectionStatus status);
}
