// Stand-in for the ads SDK's AdRequest, built from base.AdHost; no request is ever sent.
package j4;

import base.AdHost;

public final class e_2 {
    public e_2(AdHost builder) {
    }
}
