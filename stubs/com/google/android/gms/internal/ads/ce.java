// Stand-in for the Mobile Ads SDK's flag key (library code, not the app's).
package com.google.android.gms.internal.ads;

public final class ce {
    public final String name;
    public final Object defaultValue;

    public ce(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
