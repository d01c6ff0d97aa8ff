/*
 * Turns a slider value into the system screen brightness and redraws an indicator bitmap cropped
 * to a width in proportion to that value. invoke casts its argument to Integer and hands it to
 * applyBrightness, whose mode field picks a switch branch. Every branch first sets the brightness
 * mode setting to manual and then writes the level, so automatic brightness does not override the
 * written level. Any exception from the settings writes or the crop lands in the branch's catch,
 * and the image is then left unchanged.
 */
package app.controlcenter.ui;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.provider.Settings;
import android.widget.ImageView;

import app.callback.IntCallback;
import utils.ControlUtils;

public final class BrightnessCallback implements IntCallback {
    public final Context context;
    public final Bitmap bitmap;
    public final ImageView imageView;
    public final int mode;

    public BrightnessCallback(Context context, Bitmap bitmap, ImageView imageView, int mode) {
        this.context = context;
        this.bitmap = bitmap;
        this.imageView = imageView;
        this.mode = mode;
    }

    public void applyBrightness(Integer progress) {
        switch (mode) {
            case 0: {
                try {
                    ContentResolver cResolver = context.getContentResolver();
                    Settings.System.putInt(cResolver, Settings.System.SCREEN_BRIGHTNESS_MODE, 0);
                    // Modes 0 and 1 never store a level below 1: a progress of 0 is written as 1,
                    // while 5 is written as 5.
                    Settings.System.putInt(cResolver, Settings.System.SCREEN_BRIGHTNESS, progress >= 1 ? progress : 1);
                    float fBright = progress / 255.0f;
                    // The crop width scales with progress over 255. A 400-pixel-wide bitmap at
                    // progress 128 gives 128 / 255 ≈ 0.502, which truncates to a width of 200.
                    int newW = (int) ((float) (bitmap.getWidth()) * fBright);
                    imageView.setImageBitmap(ControlUtils.cropBitmap(bitmap, newW));
                } catch (Exception e) {
                    e.getMessage();
                }
                break;
}
case 1: {
                try {
                    ContentResolver cResolver = context.getContentResolver();
                    Settings.System.putInt(cResolver, Settings.System.SCREEN_BRIGHTNESS_MODE, 0);
                    Settings.System.putInt(cResolver, Settings.System.SCREEN_BRIGHTNESS, progress >= 1 ? progress : 1);
                    float fBright = progress / 255.0f;
                    int newW = (int) ((float) (bitmap.getWidth()) * fBright);
                    imageView.setImageBitmap(ControlUtils.cropBitmap(bitmap, newW));
                } catch (Exception e) {
                    e.getMessage();
                }
                break;
}
            default: {
                try {
                    ContentResolver cResolver = context.getContentResolver();
                    Settings.System.putInt(cResolver, Settings.System.SCREEN_BRIGHTNESS_MODE, 0);
                    // Unlike modes 0 and 1, this branch writes progress unclamped, so 0 is stored
                    // as 0.
                    Settings.System.putInt(cResolver, Settings.System.SCREEN_BRIGHTNESS, progress);
                    float fBright = progress / 255.0f;
                    int newW = (int) ((float) (bitmap.getWidth()) * fBright);
                    imageView.setImageBitmap(ControlUtils.cropBitmap(bitmap, newW));
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        }
    }

    @Override
    public Object invoke(Object val) {
        applyBrightness((Integer) val);
        return null;
    }
}
