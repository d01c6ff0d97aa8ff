// Stand-in for the ads SDK's LoadAdError: the message a failed load reports.
package adload;

public final class AdLoadError {
    public final String message;

    public AdLoadError(String message) {
        this.message = message;
    }
}
