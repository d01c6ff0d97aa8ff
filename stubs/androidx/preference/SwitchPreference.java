// Stand-in for androidx.preference.SwitchPreference: an on/off value saved under the key.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

public final class SwitchPreference extends Preference {
    public boolean checked;
    public Switch switchView;

    public SwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        checked = prefs().getBoolean(v, attrs.getAttributeBooleanValue(PreferenceInflater.ANDROID, "defaultValue", false));
    }

    /** setChecked: shows and saves the value. */
    public void z(boolean checked) {
        // Unlike androidx's setChecked, which also notifies dependent preferences when the value
        // changes, this stub only stores, shows and saves the value.
        this.checked = checked;
        if (switchView != null) {
            switchView.setChecked(checked);
        }
        prefs().edit().putBoolean(v, checked).apply();
    }

    @Override
    public View view() {
        LinearLayout row = (LinearLayout) super.view();
        switchView = new Switch(k);
        switchView.setChecked(checked);
        switchView.setClickable(false);
        row.addView(switchView);
        return row;
    }

    @Override
    protected void onClick() {
        if (a(!checked)) {
            z(!checked);
        }
    }
}
