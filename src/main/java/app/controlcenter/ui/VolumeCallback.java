/*
 * Passes a slider value to VolumeHelper.setVolume. invoke casts its argument to Integer, calls
 * applyVolume, where mode chooses the branch, and returns null. Modes 0 and 1 only set the volume,
 * while any other mode also updates the status icon of FloatServiceCenterControl. Exceptions are
 * caught in every branch, so a failed write leaves the icon as it was.
 */
package app.controlcenter.ui;

import android.content.Context;

import com.calrinia.control_center_mi_style.FloatServiceCenterControl;
import com.calrinia.control_center_mi_style.R;

import audio.VolumeHelper;
import app.callback.IntCallback;

public final class VolumeCallback implements IntCallback {
    public final Context context;
    public final int mode;


    public VolumeCallback(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    public void applyVolume(Integer volume) {
        switch (mode) {
            case 0:
                try {
                    VolumeHelper.setVolume(context, volume);
                } catch (Exception ignored) {
                }
                break;
            case 1:
                try {
                    VolumeHelper.setVolume(context, volume);
                } catch (Exception ignored) {
                }
                break;
            default:
                try {
                    VolumeHelper.setVolume(context, volume);
                    // The icon follows the level read back after the write, not the requested
                    // value. A read of 0 shows the mute drawable, and anything above 0 shows the
                    // sound drawable.
                    if (VolumeHelper.getVolume(context) > 0) {
                        FloatServiceCenterControl.statusIcon.setBackgroundResource(R.drawable.icenter_sound_white);
                    } else {
                        FloatServiceCenterControl.statusIcon.setBackgroundResource(R.drawable.icenter_mute_white);
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
                break;
        }
    }

    @Override
    public Object invoke(Object val) {
        Integer volume = (Integer) val;
        applyVolume(volume);
        return null;
    }
}
