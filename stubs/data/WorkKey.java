// Stand-in for WorkManager's work id with generation (library code, not the app's).
package data;

public class WorkKey {
    public final String id;
    public final int generation;

    public WorkKey(String id, int generation) {
        this.id = id;
        this.generation = generation;
    }
}
