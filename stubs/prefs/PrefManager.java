// Stand-in for androidx.preference.PreferenceManager under the app's name for it.
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceScreen;

public final class PrefManager {
    public boolean noCommit;
    public SharedPreferences.Editor editor;
    public PreferenceScreen screen;

    /** The app's default preferences, the file named after the package. */
    public static SharedPreferences getDefaultPrefs(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
