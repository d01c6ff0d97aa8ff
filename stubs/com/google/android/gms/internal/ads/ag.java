// Stand-in for the ads SDK's native-ad options parcel; the stand-in loaders ignore it.
package com.google.android.gms.internal.ads;

import adclient.NativeOptionsWrapper;
import adclient.VideoSettings;

public final class ag {
    /**
     * Keeps none of its arguments, unlike the SDK's options parcel, which stores them.
     */
    public ag(int version, boolean returnUrlsForImageAssets, int imageOrientation,
              boolean requestMultipleImages, int adChoicesPlacement, VideoSettings videoOptions,
              boolean customMuteThisAd, int mediaAspectRatio, int swipeDirection, boolean tapsAllowed) {
    }

    public ag(int version, boolean returnUrlsForImageAssets, int imageOrientation,
              boolean requestMultipleImages, int adChoicesPlacement, NativeOptionsWrapper videoOptions,
              boolean customMuteThisAd, int mediaAspectRatio, int swipeDirection, boolean tapsAllowed) {
    }
}
