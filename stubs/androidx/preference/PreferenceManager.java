// Stand-in for androidx.preference.PreferenceManager.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceManager {
    public boolean noCommit;
    public SharedPreferences.Editor editor;
    public PreferenceScreen screen;

    /** The app's default preferences, the file named after the package. */
    public static SharedPreferences getDefaultSharedPreferences(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
