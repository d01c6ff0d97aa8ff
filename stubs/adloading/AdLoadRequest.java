// Stand-in for the ads SDK's AdRequest (menu native and interstitial ads); no request is ever sent.
package adloading;

import base.AdHost;

public final class AdLoadRequest {
    public AdLoadRequest(AdHost builder) {
    }
}
