// Stand-in for Play services' service client (library code, not the app's): no remote service.
package service;

import java.util.HashSet;
import java.util.Set;

public class ServiceClient {
    public FailureListener failureListener;
    public final Set<String> scopes = new HashSet<>();
    public boolean connected;

    public Set<String> getConnectionParams() {
        return scopes;
    }

    /** The connection is up; accountAccessor may be null. */
    public void onConnectionComplete(Object accountAccessor, Set<String> scopes) {
        connected = true;
    }
}
