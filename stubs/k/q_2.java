// Stand-in for the Mobile Ads SDK's ad request builder (library code, not the app's).
package k;

public class q_2 {
    public final int kind;

    public q_2(int kind) {
        this.kind = kind;
    }
}
