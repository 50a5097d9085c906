// Stand-in for a settable future (library code, not the app's).
package async;

import future.ListenableResult;

import java.util.concurrent.CompletableFuture;

public class SettableResult extends CompletableFuture<Object> implements ListenableResult<Object> {
}
