// Stand-in for Play services internals in package unnamed (not available here): the API exception.
package unnamed;

import com.google.android.gms.common.api.Status;

/** A failed Play services call with its status (ApiException). */
public final class StatusException extends Exception {
    public final Status status;

    public StatusException(Status status) {
        super(status.statusCode + ": " + status.statusMessage);
        this.status = status;
    }
}
