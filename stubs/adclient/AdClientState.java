// Stand-in for the ad SDK's client singleton, which holds the global request configuration.
package adclient;

public final class AdClientState {
    private static final AdClientState INSTANCE = new AdClientState();
    public GlobalRequestConfig requestConfig = new GlobalRequestConfig();

    public static AdClientState get() {
        return INSTANCE;
    }
}
