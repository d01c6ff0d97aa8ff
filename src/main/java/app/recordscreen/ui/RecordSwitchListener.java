/*
 * Reacts to a settings switch according to mode. Modes 0 and 1 switch the fragment between its
 * custom and quick settings views, with opposite polarity. Any other mode saves the checked state
 * as audio_quick_record in the control_center preferences.
 */
package app.recordscreen.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.calrinia.control_center_mi_style.recordscreen.SettingFragment;

import app.loader.ControlCenterPrefs;

public final class RecordSwitchListener
 implements CompoundButton.OnCheckedChangeListener {
	public final SettingFragment fragment;
	public final int mode;

	public RecordSwitchListener(SettingFragment settingFragment,int mode) {
		this.mode = mode;
		this.fragment = settingFragment;
	}

	@Override
	public final void onCheckedChanged(CompoundButton compoundButton, boolean check) {
		switch (mode) {
			case 0:

		// In mode 0, unchecked shows custom settings and checked shows quick settings; mode 1
		// below is the inverse.
		if (!check) {
			fragment.showCustomSettings();
		} else {
			fragment.showQuickSettings();
		}
		return;
		case 1:
		if (check) {
			fragment.showCustomSettings();
		} else {
			fragment.showQuickSettings();
		}
		return;
		default:
		Context context = fragment.getContext();
		SharedPreferences sharedPreferences;
		// The preferences object is cached in the static ControlCenterPrefs field. The first
		// caller loads it with mode 0 (MODE_PRIVATE), and later callers reuse the same instance.
		if (ControlCenterPrefs.preferences != null) {
			sharedPreferences = ControlCenterPrefs.preferences;
		} else {
			ControlCenterPrefs.preferences = context.getSharedPreferences("control_center", 0);
			sharedPreferences = ControlCenterPrefs.preferences;
		}
		SharedPreferences.Editor edit = sharedPreferences.edit();
		edit.putBoolean("audio_quick_record", check);
		// apply updates the in-memory value at once and writes to disk in the background.
		edit.apply();
	}
	}
}
