/*
 * Records the outcome of an interstitial ad load on a MenuActivity. A loaded ad replaces
 * activity.interstitialAd, and a failure sets it to null so no earlier ad is kept.
 */
package app.controlcenter.ui;

import adcallback.AdLoadListener;
import adload.AdLoadError;
import com.calrinia.control_center_mi_style.MenuActivity;
import interstitial.AdController;

public final class InterstitialLoadCallback extends AdLoadListener {
    public final MenuActivity activity;

    @Override
    public final void onAdLoaded(Object loadedAd) {
        AdController ad = (AdController) loadedAd;
        this.activity.interstitialAd = ad;
    }

    @Override
    public final void onAdLoadFailed(AdLoadError errorCode) {
        this.activity.interstitialAd = null;
    }

    public InterstitialLoadCallback(MenuActivity activity) {
        this.activity = activity;
    }
}
