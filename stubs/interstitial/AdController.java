// Stand-in for the ads SDK's InterstitialAd: the ad service is not part of this build, so every load
// reports "no fill" to its callback and no interstitial is ever created or shown.
package interstitial;

import android.app.Activity;
import android.content.Context;

import adcallback.AdLoadListener;
import adcontent.ControlAction;
import adload.AdLoadError;
import adloading.AdLoadRequest;

public final class AdController {
    private AdController() {
    }

    public static void load(Context context, String adUnitId, AdLoadRequest request, AdLoadListener callback) {
        callback.onAdLoadFailed(new AdLoadError("No fill: this build has no ad service."));
    }

    public void show(Activity activity) {
    }

    public void setCallback(ControlAction callback) {
    }
}
