// Stand-in for Play services' lifecycle fragment (library code, not the app's).
package lifecycle;

import android.os.Bundle;

public class CallbackFragment {
    /** 0 none, 1 created, 2 started, 3 resumed, 4 stopped. */
    public int state;
    public Bundle savedState;
}
