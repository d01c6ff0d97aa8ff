// Stand-in for the ad SDK's registry of shared helpers.
package adclient;

import com.google.android.gms.internal.ads.jr;

public final class AdClientRegistry {
    public static final AdClientRegistry shared = new AdClientRegistry();
    public final jr adsUtil = new jr();
}
