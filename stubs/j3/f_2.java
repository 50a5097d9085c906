// Stand-in for the Mobile Ads SDK's ad request (library code, not the app's).
package j3;

public class f_2 {
    public final k.q_2 a;

    public f_2(k.q_2 builder) {
        a = builder;
    }
}
