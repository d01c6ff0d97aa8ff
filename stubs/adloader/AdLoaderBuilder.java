// Stand-in for the ads SDK's AdLoader.Builder (background screen's native ad): builds a loader that
// never fills.
package adloader;

import android.content.Context;

import adclient.AdLoaderInterface;
import j4.b_2;

public final class AdLoaderBuilder {
    public final AdLoaderInterface adLoader = new AdLoaderInterface();

    public AdLoaderBuilder(Context context, String adUnitId) {
    }

    public void withAdListener(b_2 listener) {
    }

    public AdLoader build() {
        return new AdLoader();
    }
}
