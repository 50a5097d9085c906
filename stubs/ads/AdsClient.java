// Stand-in for the Mobile Ads SDK's client (library code, not the app's): no network, no adapters.
package ads;

import android.content.Context;
import android.os.RemoteException;

import app.util.AsyncDispatch;

import com.google.android.gms.internal.ads.zk;

import java.util.HashMap;

import q3.i2_2;
import q3.u2_2;

import runtime.Services;

public class AdsClient {
    public final AdSettingsStore settings = new AdSettingsStore();
    public i2_2 initCallback;
    public u2_2 requestConfiguration;

    public void w1(i2_2 callback) throws RemoteException {
        initCallback = callback;
    }

    /** No adapters are created here. */
    public void R1(zk creator) throws RemoteException {
    }

    public void N1(u2_2 configuration) throws RemoteException {
        requestConfiguration = configuration;
    }

    /** Loads the stored settings, then reports initialization complete with no adapters. */
    public void start(Context context) {
        Services.instance.environment.context = context.getApplicationContext();
        new AsyncDispatch(settings, context).run();
        if (initCallback != null) {
            initCallback.a(new HashMap<>());
        }
    }
}
