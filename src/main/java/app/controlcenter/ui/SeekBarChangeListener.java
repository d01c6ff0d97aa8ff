/*
 * Maps seek-bar movement to saved settings, with kindListener choosing what the bar means. Codes 0
 * and 2 store progress divided by 100 as width_size_top and alpha_size_top. Code 1 stores
 * height_size_top as a pixel share of PositionActivity.screenHeight. Any other code drives a
 * SeekBarPreference target: touch start sets its b0 flag, progress changes either commit the value
 * or only refresh its text, and touch stop clears b0 and commits. Codes 0 to 2 save on every
 * progress change and ignore touch start and stop.
 */
package app.controlcenter.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.preference.SeekBarPreference;

import app.loader.ControlCenterPrefs;

import com.calrinia.control_center_mi_style.PositionActivity;

/** @noinspection Convert2Lambda*/
public final class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final Object target;
    public final int kindListener;

    public SeekBarChangeListener(int kindListener, Object target) {
        this.kindListener = kindListener;
        this.target = target;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int i;
        Context activity;
        SharedPreferences.Editor editor;
        switch (kindListener) {
            case 0:
                // Progress is read as a percent, e.g. 75 becomes 0.75f.
                float f = (float) progress / 100;
                activity = (PositionActivity) target;
                SeekBarChangeListener.setWidthSize(activity,f);
                return;
            case 1:
                // Gives at most 6% of the screen height in pixels at progress 100. With
                // screenHeight 2000 and progress 50: 0.06 * 2000 * 50 / 100.0 = 60.0, cast to 60.
                i = (int) (0.06 * PositionActivity.screenHeight * progress / 100.0);

                activity = (PositionActivity) target;
                if (ControlCenterPrefs.preferences == null) {
                    ControlCenterPrefs.preferences = activity.getSharedPreferences(
                            "control_center", Context.MODE_PRIVATE);
                }
                editor = ControlCenterPrefs.preferences.edit();
                editor.putInt("height_size_top", i);
                editor.apply();
                return;
            case 2:
                float fl = (float) progress / 100;
                activity = (PositionActivity) target;
                SeekBarChangeListener.setAlphaSize(activity,fl);
                return;
            default:
                // The value is committed only for user changes when g0 is set or no drag is being
                // tracked (b0 false). During a drag without g0, only the shown number changes, and
                // onStopTrackingTouch commits the value later.
                if ((fromUser) && (((SeekBarPreference) target).g0 || !((SeekBarPreference) target).b0)) {
                    // Y is added to the bar position. With Y 10 and progress 5, j is 15, and
                    // nothing is written when j already equals X.
                    int j = ((SeekBarPreference) target).Y + seekBar.getProgress();
                    if (j != ((SeekBarPreference) target).X) {
                        ((SeekBarPreference) target).a(j);
                        ((SeekBarPreference) target).z(j, false);
                    }
                } else {
                    i = progress + ((SeekBarPreference) target).Y;
                    TextView valueText = ((SeekBarPreference) target).d0;
                    if (valueText != null) {
                        valueText.setText(String.valueOf(i));
                    }
                }
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (kindListener) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            // Marks a drag in progress on the preference, so onProgressChanged holds off
            // committing unless g0 is set.
            default:
                ((SeekBarPreference) target).b0 = true;
        }
    }


    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (kindListener) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            default:
                int i;
                ((SeekBarPreference) target).b0 = false;
                // b0 is cleared first so later non-drag changes can commit again. Y plus the final
                // progress is written only when it differs from X.
                if (seekBar.getProgress() + ((SeekBarPreference) target).Y != ((SeekBarPreference) target).X) {
                    i = seekBar.getProgress() + ((SeekBarPreference) target).Y;
                    if (i != ((SeekBarPreference) target).X) {
                        ((SeekBarPreference) target).a(i);
                        ((SeekBarPreference) target).z(i, false);
                    }
                }
        }

    }

    /**
     * Opens the shared control_center preferences on first use, then stores the float and applies
     * the change in the background.
     */
    private static void setAlphaSize(Context context, float value) {
        if (ControlCenterPrefs.preferences == null) {
            ControlCenterPrefs.preferences = context.getSharedPreferences(
                    "control_center", Context.MODE_PRIVATE);
        }
        final SharedPreferences.Editor editor = ControlCenterPrefs.preferences.edit();
        editor.putFloat("alpha_size_top", value);
        editor.apply();
    }

    /**
     * Same steps as setAlphaSize, but it writes the width_size_top key.
     */
    private static void setWidthSize(Context context, float value) {
        if (ControlCenterPrefs.preferences == null) {
            ControlCenterPrefs.preferences = context.getSharedPreferences(
                    "control_center", Context.MODE_PRIVATE);
        }
        final SharedPreferences.Editor editor = ControlCenterPrefs.preferences.edit();
        editor.putFloat("width_size_top", value);
        editor.apply();
    }

}
