// Stand-in for the Mobile Ads SDK's client components (library code, not the app's).
package client;

import com.google.android.gms.internal.ads.qr;

public final class ClientComponents {
    public static final ClientComponents instance = new ClientComponents();
    public final qr viewUtil = new qr();
}
