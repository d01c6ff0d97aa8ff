// Stand-in for the ads SDK's VideoOptions and its builder (start muted); no ad video plays here.
package video;

public final class VideoOptionsBuilder {
    public boolean startMuted;

    public VideoOptionsBuilder(int kind) {
    }

    public VideoOptionsBuilder(VideoOptionsBuilder builder) {
        this.startMuted = builder.startMuted;
    }
}
