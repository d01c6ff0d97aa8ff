/*
 * Reacts to radio-group selection changes on two screens, chosen by kindListener. Code 0 treats
 * target as a BackgroundActivity, stores the wallpaper type for the checked button, and leaves
 * view (a LinearLayout) visible only for the color choice. Any other code treats target as a
 * SettingFragment and stores hd_record as true when the checked button's label equals the
 * high_definition string, and false otherwise. Both paths write to the shared control_center
 * preferences.
 */
package app.controlcenter.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.loader.ControlCenterPrefs;

import com.calrinia.control_center_mi_style.BackgroundActivity;
import com.calrinia.control_center_mi_style.R;
import com.calrinia.control_center_mi_style.recordscreen.SettingFragment;

public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final Object target;
    public final int kindListener;
    public final View view;

    public RadioCheckListener(int kindListener, View view, Object target) {
        this.kindListener = kindListener;
        this.target = target;
        this.view = view;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        androidx.fragment.app.Fragment fragment;
        switch (kindListener) {
            case 0:
                BackgroundActivity activity = (BackgroundActivity) target;
                // The button is looked up in the whole activity, not in radioGroup, so checkedId
                // must be an id in the activity's layout.
                RadioButton radioButton = (RadioButton) activity.findViewById(checkedId);

                // RadioGroup also reports -1 when the group is cleared, and findViewById then
                // returns null. A null or unchecked button ends the call with nothing saved.
                if (radioButton == null || !radioButton.isChecked()) {
                    return;
                }


                if(checkedId == R.id.radioButton1) {
                    ControlCenterPrefs.setWallpaperType(activity,"wallpaper");
                    ((LinearLayout) view).setVisibility(View.GONE);
                }
                if(checkedId == R.id.radioButton2) {
                    ControlCenterPrefs.setWallpaperType(activity,"transparent");
                    ((LinearLayout) view).setVisibility(View.GONE);
                }

                // The three checks are independent ifs, but only one can match because checkedId
                // names a single button.
                if(checkedId == R.id.radioButton3) {
                    // The button's own click listener (BackgroundClickListener 2) starts the one
                    // pick; no wallpaper type is written here.
                    ((LinearLayout) view).setVisibility(View.GONE);
                }

                // Only the color option shows view. For example, choosing radioButton4 saves
                // "color" and shows the layout, while the other three options hide it.
                if(checkedId == R.id.radioButton4) {
                    ControlCenterPrefs.setWallpaperType(activity,"color");
                    ((LinearLayout) view).setVisibility(View.VISIBLE);
                }
                return;

            default:
                // Here the button is searched inside view, the layout passed at construction. A
                // null result, such as for checkedId -1, saves nothing.
                RadioButton radioBtn = (RadioButton) view.findViewById(checkedId);
                if (radioBtn != null) {
                    String str = radioBtn.getText().toString();
                    fragment = (SettingFragment) target;
                    Context prefsContext;
                    boolean hdRecord;
                    // The label is compared with the localized string, so the text must match
                    // exactly. Every other button label stores false.
                    if (str.equals(fragment.requireActivity().getString(R.string.high_definition))) {
                        prefsContext = fragment.getContext();
                        hdRecord = true;
                    } else {
                        prefsContext = fragment.getContext();
                        hdRecord = false;
                    }
                    // Opened lazily once into the shared static field.
                    if (ControlCenterPrefs.preferences == null) {
                        ControlCenterPrefs.preferences = prefsContext.getSharedPreferences("control_center", Context.MODE_PRIVATE);
                    }
                    SharedPreferences.Editor editor = ControlCenterPrefs.preferences.edit();
                    editor.putBoolean("hd_record", hdRecord);
                    editor.apply();
                }
                return;
        }



    }

}
