// Stand-in for a listenable future (library code, not the app's).
package future;

import java.util.concurrent.Future;

public interface ListenableResult<V> extends Future<V> {
}
