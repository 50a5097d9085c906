// Stand-in for WorkManager's start/stop token (library code, not the app's).
package work;

import data.WorkKey;

public class WorkToken {
    public final WorkKey key;

    public WorkToken(WorkKey key) {
        this.key = key;
    }
}
