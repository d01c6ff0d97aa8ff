// Stand-in for the ad SDK's AdError: a code, message and domain (app.transform.ResultCallback).
package app.ads;

public class AdError {
    public final int code;
    public final String message;
    public final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }
}
