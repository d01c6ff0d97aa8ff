/*
 * Receives the result of an ad load for AppOpenAdLoader. On success it stores the ad in the
 * loader, and in both outcomes it clears loadStarted so that another load can begin.
 */
package app.controlcenter.ui;

import android.util.Log;

import adcallback.AdLoadListener;
import adload.AdLoadError;
import com.google.android.gms.internal.ads.ma;

public final class AppOpenLoadCallback extends AdLoadListener {
    public final AppOpenAdLoader manager;

    @Override
    public final void onAdLoaded(Object loadedAd) {
        ma ad = (ma) loadedAd;
        Log.d("AppOpenAdManager", "Ad was loaded.");
        this.manager.ad = ad;
        this.manager.loadStarted = false;
    }

    @Override
    public final void onAdLoadFailed(AdLoadError loadAdError) {
        Log.d("AppOpenAdManager", (String) loadAdError.message);
        // A failed load leaves manager.ad unchanged.
        this.manager.loadStarted = false;
    }

    public AppOpenLoadCallback(AppOpenAdLoader manager) {
        this.manager = manager;
    }
}
