// Stand-in for the ads SDK's remote native-ad loader builder (background screen): it takes the
// listener and options and ignores them, since no native ad loads in this build.
package adclient;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.ag;
import com.google.android.gms.internal.ads.sh;

public final class AdLoaderInterface {
    public void addNativeAdListener(sh listener) throws RemoteException {
    }

    public void setNativeAdOptions(ag options) throws RemoteException {
    }
}
