/*
 * Replaces the held bitmap with the result of c_2.scaleAndBlur(bitmap, 0.2f) on AsyncTask's worker
 * thread, then sets it on the ImageView in onPostExecute on the UI thread.
 */
package app.controlcenter.ui;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

public final class BitmapBlurTask extends AsyncTask<Void, Void, Void> {
    public Bitmap bitmap;
    public final ImageView imageView;

    public BitmapBlurTask(ImageView imageView, Bitmap bitmap) {
        this.imageView = imageView;
        this.bitmap = bitmap;
    }

    @Override
    public Void doInBackground(Void... voids)
    {
        try {
            // If the call throws, bitmap keeps the original image, and that image is then shown
            // unchanged.
            this.bitmap = com.bumptech.glide.c_2.scaleAndBlur(this.bitmap, 0.2f);
        } catch (Exception e) {
            e.getMessage();
        }
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        super.onPostExecute(result);
        this.imageView.setImageBitmap(this.bitmap);
    }
}
