// Stand-in for the Mobile Ads SDK's full-screen content callback (library code, not the app's).
package e2;

public abstract class f_2 {
    /** Dismissed. */
    public void Q() {
    }

    /** Failed to show. */
    public void R() {
    }

    /** Shown. */
    public void S() {
    }
}
