// Stand-in for Play services' connection result callback (library code, not the app's).
package service;

import connection.ConnectionStatus;

public interface ConnectionCallback {
    void onConnectionResult(ConnectionStatus status);
}
