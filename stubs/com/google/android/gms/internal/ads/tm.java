// Stand-in for the ads SDK's NativeAd: its asset getters (headline through the remote call a.u(),
// body, advertiser, call to action, price, star rating, store; icon c). No native ad loads in this
// build, so none is ever created.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public final class tm {
    public final Remote a = new Remote();
    public sm c;

    private tm() {
    }

    public String a() { return null; }
    public String b() { return null; }
    public String c() { return null; }
    public String d() { return null; }
    public Double e() { return null; }
    public String f() { return null; }

    public static final class Remote {
        public String u() throws RemoteException {
            return null;
        }
    }
}
