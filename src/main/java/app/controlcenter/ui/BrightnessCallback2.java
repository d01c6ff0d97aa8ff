/*
 * Applies an integer slider value as screen brightness on a 0–255 scale. It also redraws the
 * slider image as a crop of the source bitmap whose width follows the value. Modes 0 and 1 write
 * the system settings through a FloatServiceCenterControl's content resolver. Any other mode sets
 * only the MainActivity window's brightness. invoke is the IntCallback entry point and hands its
 * argument on as an Integer.
 */
package app.controlcenter.ui;

import android.content.ContentResolver;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.provider.Settings;
import android.view.WindowManager;
import android.widget.ImageView;

import app.callback.IntCallback;
import com.calrinia.control_center_mi_style.FloatServiceCenterControl;
import com.calrinia.control_center_mi_style.MainActivity;
import utils.ControlUtils;

public final class BrightnessCallback2 implements IntCallback {
    /**
     * For 0 or 1, context must be a FloatServiceCenterControl, and for anything else a
     * MainActivity; a mismatch throws ClassCastException inside the try and is swallowed.
     */
    public final int mode;
    public final ContextWrapper context;
    public final Bitmap bitmap;
    public final ImageView view;

    public final void applyBrightness(Integer value) {
        switch (mode) {
            case 0: {
                try {
                    int param = value;
                    ContentResolver contentResolver = ((FloatServiceCenterControl) context).getContentResolver();
                    // A brightness mode of 0 is manual, so automatic brightness is switched off
                    // before the value written next.
                    Settings.System.putInt(
                            contentResolver, "screen_brightness_mode", 0
                    );
                    // Values below 1 are written as 1, so the system brightness is never set to 0;
                    // the crop below still uses the raw value.
                    boolean condition = param >= 1;
                    Settings.System.putInt(
                            contentResolver, "screen_brightness", condition ? param : 1
                    );
                    // Crop width is the bitmap width times value/255: with a 400-pixel bitmap and
                    // value 128, 400 * 0.502 = 200.78, truncated to 200.
                    view.setImageBitmap(ControlUtils.cropBitmap(
                            bitmap,
                            (int) ((float) bitmap.getWidth() * ((float) param / 255.0F))
                    ));
                } catch (Exception e) {
                    // Failures, such as a SecurityException when write-settings access is not
                    // granted, are swallowed, and the message is discarded.
                    e.getMessage();
                }
                break;
            }
            // Same as mode 0.
            case 1:
                try {
                    int result = value;
                    ContentResolver contentResolver = ((FloatServiceCenterControl) context).getContentResolver();
                    Settings.System.putInt(
                            contentResolver, "screen_brightness_mode", 0
                    );
                    boolean condition = result >= 1;
                    Settings.System.putInt(
                            contentResolver, "screen_brightness", condition ? result : 1
                    );
                    view.setImageBitmap(ControlUtils.cropBitmap(
                            bitmap,
                            (int) ((float) bitmap.getWidth() * ((float) result / 255.0F))
                    ));
                } catch (Exception e) {
                    e.getMessage();
                }
                break;
            default:
                try {
                    // The value becomes a window brightness fraction: 255 gives 1.0 and 51 gives
                    // 0.2. Only this activity's window changes, not the system setting.
                    float val = value;
                    float level = val / 255.0F;
                    // The attributes are read, changed and then passed back through setAttributes,
                    // because only that call applies the new brightness to the window.
                    WindowManager.LayoutParams attributes =
                            ((MainActivity) context).getWindow().getAttributes();
                    attributes.screenBrightness = level;
                    ((MainActivity) context).getWindow().setAttributes(attributes);
                    view.setImageBitmap(ControlUtils.cropBitmap(
                            bitmap,
                            (int) ((float) bitmap.getWidth() * level)
                    ));
                } catch (Exception e) {
                }
        }
    }

    /**
     * Every mode takes the same path. value must be an Integer, or the cast throws
     * ClassCastException here, outside any try; the result is always null.
     */
    @Override
    public final Object invoke(Object value) {
        switch (mode) {
            case 0:
                applyBrightness((Integer) value);
                return null;
            case 1:
                applyBrightness((Integer) value);
                return null;
            default:
                applyBrightness((Integer) value);
                return null;
        }
    }

    public BrightnessCallback2(ContextWrapper context, Bitmap bitmap, ImageView view, int mode) {
        this.mode = mode;
        this.context = context;
        this.bitmap = bitmap;
        this.view = view;
    }
}
