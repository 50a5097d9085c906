// Stand-in for the Mobile Ads SDK's load error (library code, not the app's).
package j3;

public class l_2 {
    public final int a;
    public final String b;

    public l_2(int code, String message) {
        a = code;
        b = message;
    }

    @Override
    public String toString() {
        return a + ": " + b;
    }
}
