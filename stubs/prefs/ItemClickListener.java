// Stand-in for androidx.preference.Preference.OnPreferenceChangeListener under the app's name for it.
package prefs;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

public interface ItemClickListener {

    /** Accepts the new value; a list preference shows the chosen entry as its summary. */
    default boolean onPreferenceChange(Preference preference, Object newValue) {
        if (preference instanceof ListPreference) {
            ListPreference list = (ListPreference) preference;
            int index = list.z(newValue.toString());
            list.B(index >= 0 ? list.d0[index] : null);
        }
        return true;
    }
}
