package com.calrinia.control_center_mi_style;

import android.app.WallpaperManager;
import org.robolectric.annotation.Implements;

/**
 * Takes the place of Robolectric's own WallpaperManager shadow, whose methods name a class
 * (android.app.wallpaper.WallpaperDescription) that the SDK 35 jar lacks, so that loading the
 * class no longer fails; the framework's WallpaperManager then runs as it is.
 */
@Implements(WallpaperManager.class)
public class WallpaperManagerShadow {
}
