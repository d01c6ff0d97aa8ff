/*
 * Restarts the app-open ad cycle once a full-screen ad ends. On dismissal or a failure to show, it
 * clears the loader's stored ad and its finished flag, then asks the loader to load a new ad for
 * the same activity. Shown and clicked events are ignored.
 */
package app.controlcenter.ui;

import android.app.Activity;
import android.util.Log;

import adcontent.ControlAction;
import aderror.AdShowError;
import base.AdHost;

public final class AppOpenAdCallback extends ControlAction {
    public final AppOpenAdLoader adManager;
    public final AdHost adHost;
    public final Activity activity;

    @Override
    public final void onAdDismissed() {
        Log.d("AppOpenAdManager", "Ad dismissed fullscreen content.");
        this.adManager.ad = null;
        this.adManager.finished = false;
        // getClass() only acts as a null check here: a null adHost throws NullPointerException
        // before loadAd runs.
        this.adHost.getClass();
        this.adManager.loadAd(this.activity);
    }

    @Override
    public final void onAdFailedToShow(AdShowError adError) {
        Log.d("AppOpenAdManager", (String) adError.message);
        this.adManager.ad = null;
        this.adManager.finished = false;
        this.adHost.getClass();
        this.adManager.loadAd(this.activity);
    }

    @Override
    public final void onAdShown() {
    }

    @Override
    public final void onAdClicked() {
    }

    public AppOpenAdCallback(AppOpenAdLoader adManager, AdHost adHost, Activity activity) {
        super(0);
        this.adManager = adManager;
        this.adHost = adHost;
        this.activity = activity;
    }
}
