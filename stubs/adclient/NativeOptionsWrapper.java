// Stand-in for the ads SDK's video-options parcel (background screen's native ad).
package adclient;

import video.VideoOptionsBuilder;

public final class NativeOptionsWrapper {
    public NativeOptionsWrapper(VideoOptionsBuilder options) {
    }
}
