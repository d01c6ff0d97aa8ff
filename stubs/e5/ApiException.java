// Stand-in for Play services' ApiException: a failed call's Status as an exception.
package e5;

import com.google.android.gms.common.api.Status;

public class ApiException extends Exception {
    public final Status status;

    public ApiException(Status status) {
        super(status.getStatusCode() + ": " + (status.getStatusMessage() != null ? status.getStatusMessage() : ""));
        this.status = status;
    }
}
