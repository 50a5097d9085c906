// Stand-in for Play services' Status (library code, not the app's).
package com.google.android.gms.common.api;

public class Status {
    /** Status code. */
    public final int j;
    /** Status message, may be null. */
    public final String k;

    public Status(int code, String message) {
        j = code;
        k = message;
    }
}
