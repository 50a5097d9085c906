// Stand-in for WorkManager's processor (library code, not the app's).
package work;

import data.WorkKey;

import java.util.HashMap;
import java.util.HashSet;

public class WorkProcessor {
    /** Work started and not yet executed, by key. */
    public final HashMap<WorkKey, WorkToken> running = new HashMap<>();
    /** Executed work that asked to run again. */
    public final HashSet<WorkKey> toReschedule = new HashSet<>();

    /** Starts the token's work; false when it is already running. */
    public boolean startWork(WorkToken token, Object runtimeExtras) {
        if (running.containsKey(token.key)) {
            return false;
        }
        running.put(token.key, token);
        return true;
    }

    public void onExecuted(WorkKey key, boolean needsReschedule) {
        running.remove(key);
        if (needsReschedule) {
            toReschedule.add(key);
        }
    }
}
