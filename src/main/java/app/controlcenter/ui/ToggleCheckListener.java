/*
 * Handles a MenuActivity switch change, with the action chosen by mode. Mode 0 saves the vibration
 * switch straight to shared preferences. Any other mode drives the enable switch. Turning it off
 * clears the show-top setting, disables the controls and restyles the open button and its label.
 * Turning it on does the reverse when accessibility is already enabled, and otherwise opens
 * EnableServiceDialog.
 */
package app.controlcenter.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.loader.ControlCenterPrefs;
import com.calrinia.control_center_mi_style.MenuActivity;
import com.calrinia.control_center_mi_style.R;
import dialogs.EnableServiceDialog;
import utils.ControlUtils;

public final class ToggleCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final MenuActivity activity;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (mode) {
            case 0: {
                // The preferences object is cached in a static field and created lazily under the
                // name "control_center" in private mode.
                if (ControlCenterPrefs.preferences == null) {
                    ControlCenterPrefs.preferences = activity.getSharedPreferences(
                            "control_center", Context.MODE_PRIVATE
                    );
                }

                // apply() makes the value visible in memory at once but writes it to disk
                // asynchronously.
                SharedPreferences.Editor editor = ControlCenterPrefs.preferences.edit();
                editor.putBoolean("vibration", isChecked);
                editor.apply();
                break;
            }
            default: {
                // When the switch turns on and permission is already granted, the controls are
                // enabled and restyled right away. Otherwise the choice dialog below is shown.
                if (isChecked) {
                    if (ControlUtils.isAccessibilityEnabled(activity)) {
                        ControlCenterPrefs.setShowTop(activity, true);
                        activity.setControlsEnabled(true);
                        // The home_button background and the #282828 label mark the enabled state;
                        // the off branch uses home_button_hightlight and white text.
                        activity.openButton.setBackgroundResource(
                                R.drawable.home_button
                        );

                        TextView title = (TextView) activity.findViewById(R.id.txt_enable_open);
                        title.setTextColor(Color.parseColor("#282828"));
                        // The break skips the dialog code, so no dialog opens when accessibility
                        // is already enabled.
                        break;
                    }

                    Resources res = activity.getResources();
                    Drawable background = res.getDrawable(R.drawable.bg_defalut);
                    // The dialog's first listener (mode 0) dismisses it and unchecks the switch.
                    // The second (mode 1) dismisses it and opens the accessibility settings.
                    DialogClickListener disableListener = new DialogClickListener(
                            activity, 0
                    );
                    DialogClickListener accessibilityListener = new DialogClickListener(
                            activity, 1
                    );
                    // The dialog is kept on the activity so DialogClickListener can later stop its
                    // video and dismiss it.
                    activity.enableDialog = new EnableServiceDialog(
                            activity, disableListener, accessibilityListener
                    );
                    activity.enableDialog.show();
                } else {
                    // The off branch mirrors the enabled steps in the same order: show-top,
                    // controls, button background, then label color.
                    ControlCenterPrefs.setShowTop(activity, false);
                    activity.setControlsEnabled(false);
                    activity.openButton.setBackgroundResource(
                            R.drawable.home_button_hightlight
                    );

                    TextView title = (TextView) activity.findViewById(R.id.txt_enable_open);
                    title.setTextColor(Color.parseColor("#ffffff"));
                }
            }
        }
    }

    public ToggleCheckListener(MenuActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
