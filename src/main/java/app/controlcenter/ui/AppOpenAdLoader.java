/*
 * Starts loading one app-open ad, with two flags keeping a second request from starting while one
 * is pending or an ad is already held.
 */
package app.controlcenter.ui;

import android.app.Activity;

import com.google.android.gms.internal.ads.ma;

public final class AppOpenAdLoader {
    public boolean finished = false;
    public boolean loadStarted = false;

    public ma ad = null;

    public final void loadAd(final Activity activity) {
        // loadStarted is set before the request goes out, so repeated calls return here right
        // away.
        if (loadStarted || ad != null) {
            return;
        }
        loadStarted = true;

        base.AdHost requestBuilder = new base.AdHost(18);
        ma.a(activity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new j4.e_2(requestBuilder),
                new AppOpenLoadCallback(this));
    }

}
