// Stand-in for the ads SDK's VideoOptions and its builder (start muted); no ad video plays here.
package media;

public final class VideoConfig {
    public boolean startMuted;

    public VideoConfig(int kind) {
    }

    public VideoConfig(VideoConfig builder) {
        this.startMuted = builder.startMuted;
    }
}
