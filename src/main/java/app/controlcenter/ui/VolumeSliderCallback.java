/*
 * Passes a volume slider value to VolumeHelper.setVolume. Modes 0 and 1 pass the context as a
 * FloatServiceCenterControl, and any other mode passes it as a MainActivity. Errors are swallowed,
 * including a context whose type does not match the mode.
 */
package app.controlcenter.ui;

import android.content.ContextWrapper;

import audio.VolumeHelper;
import app.callback.IntCallback;
import com.calrinia.control_center_mi_style.FloatServiceCenterControl;
import com.calrinia.control_center_mi_style.MainActivity;

public final class VolumeSliderCallback implements IntCallback {
    public final int mode;
    public final ContextWrapper context;

    /**
     * Each cast runs inside its try, so a mismatch between mode and context is caught instead of
     * reaching the caller.
     */
    public final void applyValue(Integer volume) {
        switch (mode) {
            case 0:
                try {
                    VolumeHelper.setVolume(
                            (FloatServiceCenterControl) context, volume
                    );
                } catch (Exception e) {
                }
                return;
            case 1:
                try {
                    VolumeHelper.setVolume(
                            (FloatServiceCenterControl) context, volume
                    );
                } catch (Exception e) {
                }
                return;
            default:
                try {
                    VolumeHelper.setVolume(
                            (MainActivity) context, volume
                    );
                } catch (Exception e) {
                }
        }
    }

    @Override
    public final Object invoke(Object value) {
        switch (mode) {
            case 0:
                applyValue((Integer) value);
                return null;
            case 1:
                applyValue((Integer) value);
                return null;
            default:
                applyValue((Integer) value);
                return null;
        }
    }

    public VolumeSliderCallback(ContextWrapper context, int mode) {
        this.mode = mode;
        this.context = context;
    }
}
