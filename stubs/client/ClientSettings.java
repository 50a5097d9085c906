// Stand-in for the Mobile Ads SDK's client settings (library code, not the app's).
package client;

public final class ClientSettings {
    public static final ClientSettings instance = new ClientSettings();
    /** The one flag store, also reached as q3.q_2.d.c. */
    public final FlagStore flags = q3.q_2.d.c;
}
