// Stand-in for a layout manager's saved state (library code, not the app's).
package recycler;

public class PendingState {
    public int anchorPosition;
}
