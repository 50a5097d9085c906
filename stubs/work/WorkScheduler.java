// Stand-in for WorkManager's work launcher (library code, not the app's).
package work;

public class WorkScheduler {
    public final WorkProcessor processor;

    public WorkScheduler(WorkProcessor processor) {
        this.processor = processor;
    }
}
