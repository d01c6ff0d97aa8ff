// Stand-in for the ads SDK's video-options parcel (menu native ad).
package adclient;

import media.VideoConfig;

public final class VideoSettings {
    public VideoSettings(VideoConfig options) {
    }
}
