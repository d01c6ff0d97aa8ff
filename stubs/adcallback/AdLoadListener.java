// Stand-in for the ads SDK's load callback (AdLoadCallback): the stand-in loaders only ever call
// onAdLoadFailed, since no ad fills.
package adcallback;

import adload.AdLoadError;

public abstract class AdLoadListener {
    public void onAdLoaded(Object ad) {
    }

    public void onAdLoadFailed(AdLoadError error) {
    }
}
