// Stand-in for the Mobile Ads SDK's full-screen callback wrapper (library code, not the app's).
package q3;

import e2.f_2;

public final class r_2 {
    public final f_2 a;

    public r_2(f_2 callback) {
        a = callback;
    }
}
