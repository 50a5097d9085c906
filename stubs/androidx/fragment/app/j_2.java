// Stand-in for AndroidX Fragment's special-effect info (library code, not the app's).
package androidx.fragment.app;

public class j_2 {
    public final j1_2 a;

    public j_2(j1_2 operation) {
        a = operation;
        operation.effects.add(this);
    }

    /** Ends this effect; the operation completes when no effect is left. */
    public void b() {
        if (a.effects.remove(this) && a.effects.isEmpty()) {
            a.complete();
        }
    }
}
