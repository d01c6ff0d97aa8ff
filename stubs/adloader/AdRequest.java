// Stand-in for the ads SDK's AdRequest (background screen's native ad); no request is ever sent.
package adloader;

import base.AdHost;

public final class AdRequest {
    public AdRequest(AdHost builder) {
    }
}
