// Stand-in for the ads SDK's AdLoader.Builder (menu native ad): builds a loader that never fills.
package adloading;

import android.content.Context;

import adclient.AdLoaderDelegate;
import j4.b_2;

public final class NativeAdLoaderBuilder {
    public final AdLoaderDelegate delegate = new AdLoaderDelegate();

    public NativeAdLoaderBuilder(Context context, String adUnitId) {
    }

    public void withAdListener(b_2 listener) {
    }

    public NativeAdLoader build() {
        return new NativeAdLoader();
    }
}
