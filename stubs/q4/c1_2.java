// Stand-in for the ads SDK's remote settings manager (setRequestConfiguration); this build has no ad
// service, so nothing creates one.
package q4;

import android.os.RemoteException;

public interface c1_2 {
    void I0(u2_2 configuration) throws RemoteException;
}
