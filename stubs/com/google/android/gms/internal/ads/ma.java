// Stand-in for the ads SDK's app-open ad (AppOpenAd): the ad service is not part of this build, so
// every load reports "no fill" to its listener and no ad is ever created or shown.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.RemoteException;

import adcallback.AdLoadListener;
import adcontent.ControlAction;
import adload.AdLoadError;
import j4.e_2;
import wrappers.RemoteWrapper;

public final class ma {
    public final Show a = new Show();
    public final Content b = new Content();

    private ma() {
    }

    public static void a(Context context, String adUnitId, e_2 request, AdLoadListener listener) {
        listener.onAdLoadFailed(new AdLoadError("No fill: this build has no ad service."));
    }

    /** The show call of a loaded ad. */
    public static final class Show {
        public void n3(RemoteWrapper activity, Content content) throws RemoteException {
        }
    }

    /** The loaded ad's full-screen content callback. */
    public static final class Content {
        public ControlAction k;
    }
}
