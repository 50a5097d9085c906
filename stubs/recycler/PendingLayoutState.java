// Stand-in for LinearLayoutManager's saved state (library code, not the app's).
package recycler;

public class PendingLayoutState extends PendingState {
}
