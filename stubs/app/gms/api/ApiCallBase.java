// Stand-in for Play services' base of an API call run on a client connection (TaskApiCall's parent).
package app.gms.api;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.tw;

import d5.RequiredFeature;

public abstract class ApiCallBase {
    public final int type;

    public ApiCallBase(int type) {
        this.type = type;
    }

    /** The status a remote failure is reported with: REMOTE_EXCEPTION (19) and the exception's name and message. */
    public static Status toStatus(RemoteException e) {
        return new Status(19, e.getClass().getSimpleName() + ": " + e.getLocalizedMessage());
    }

    public abstract boolean isSupported(ClientConnection connection);

    public abstract RequiredFeature[] getRequiredFeatures(ClientConnection connection);

    public abstract void onAdditionalRegistration(tw registration, boolean flag);

    public abstract void setRuntimeFailure(RuntimeException e);

    public abstract void setStatusFailure(Status status);

    public abstract void doExecute(ClientConnection connection) throws DeadObjectException;
}
