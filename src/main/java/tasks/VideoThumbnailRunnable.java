package tasks;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.widget.ImageView;

/**
 * A small job run on the UI thread. Kind 10 (the only one used) puts the thumbnail of the video at
 * arg into the image view; a video whose frame can't be read leaves the view empty.
 */
public final class VideoThumbnailRunnable implements Runnable {
    public final Object host;
    public final Object view;
    public final Object arg;
    public final int kind;

    public VideoThumbnailRunnable(Object host, Object view, Object arg, int kind) {
        this.host = host;
        this.view = view;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public void run() {
        Bitmap thumbnail = ThumbnailUtils.createVideoThumbnail((String) arg, MediaStore.Images.Thumbnails.MINI_KIND);
        if (thumbnail != null) {
            ((ImageView) view).setImageBitmap(thumbnail);
        }
    }
}
