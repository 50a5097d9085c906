/*
 * Wraps a failed Status in a checked exception whose message joins its j and k fields.
 */
package app.api;

import com.google.android.gms.common.api.Status;

/** Exception carrying a failed {@link Status}. */
public class ApiException extends Exception {
    public final Status status;

    public ApiException(Status status) {
        super(status.j + ": " + (status.k == null ? "" : status.k));
        this.status = status;
    }
}
