// Stand-in for the ad SDK's client singleton, which holds the global request configuration.
package adclient;

import wallpaper.WallpaperLoader;

public final class AdClientState {
    private static final AdClientState INSTANCE = new AdClientState();
    public WallpaperLoader wallpaperLoader = new WallpaperLoader();

    public static AdClientState get() {
        return INSTANCE;
    }
}
