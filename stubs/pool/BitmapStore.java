// Stand-in for the image library's bitmap pool interface (implemented by image.BitmapPoolAdapter).
package pool;

import android.graphics.Bitmap;

public interface BitmapStore {
    Bitmap obtain(int width, int height, Bitmap.Config config);

    Bitmap obtainDirty(int width, int height, Bitmap.Config config);

    void release(Bitmap bitmap);

    void trim(int level);

    void clear();
}
