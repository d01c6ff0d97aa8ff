// Stand-in for the ads SDK's AdLoader (menu native ad): loading never fills an ad.
package adloading;

public final class NativeAdLoader {
    public void loadAd(AdLoadRequest request) {
    }
}
