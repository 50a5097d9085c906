// Stand-in for AndroidX Fragment's BackStackRecord under its R8 name (library code, not the app's).
package androidx.fragment.app;

public class a_2 extends BackStackRecord {
    public a_2(q0_2 manager) {
        super(manager);
    }
}
