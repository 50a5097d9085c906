// Stand-in for the Mobile Ads SDK's interstitial client (library code, not the app's).
package q3;

import android.os.RemoteException;

public class i0_2 {
    /** The full-screen content callback. */
    public r_2 a;

    public void G0(r_2 callback) throws RemoteException {
        a = callback;
    }
}
