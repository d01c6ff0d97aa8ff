// Stand-in for the ads SDK's ad request builder (AdRequest.Builder): it holds nothing, since no
// request is ever sent.
package base;

import android.content.Context;

public final class AdHost {
    public AdHost(int kind) {
    }

    public AdHost(int kind, Context context) {
    }
}
