// Stand-in for androidx.preference.ListPreference: a tap offers the entries; the chosen entry's
// value is saved under the key when the change listener accepts it.
package androidx.preference;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;

public final class ListPreference extends Preference {
    /** The entries. */
    public final CharSequence[] d0;
    public final CharSequence[] entryValues;

    public ListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        d0 = PreferenceInflater.array(context, attrs, "entries");
        entryValues = PreferenceInflater.array(context, attrs, "entryValues");
    }

    /** findIndexOfValue: the index of the value among entryValues, or -1. */
    public int z(String value) {
        for (int i = entryValues.length - 1; i >= 0; i--) {
            if (entryValues[i].toString().equals(value)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void onClick() {
        new AlertDialog.Builder(k).setTitle(title)
                .setSingleChoiceItems(d0, z(prefs().getString(v, null)), (dialog, which) -> {
                    String value = entryValues[which].toString();
                    if (a(value)) {
                        prefs().edit().putString(v, value).apply();
                    }
                    dialog.dismiss();
                }).show();
    }
}
