// Stand-in for the ads SDK's AdLoader (background screen's native ad): loading never fills an ad.
package adloader;

public final class AdLoader {
    public void loadAd(AdRequest request) {
    }
}
