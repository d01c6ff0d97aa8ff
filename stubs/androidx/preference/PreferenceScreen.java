// Stand-in for androidx.preference.PreferenceScreen: the root group of a preference hierarchy.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

import prefs.PrefManager;

public final class PreferenceScreen extends PreferenceGroup {
    public PrefManager manager;

    public PreferenceScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** onAttachedToHierarchy. */
    public void l(PrefManager manager) {
        this.manager = manager;
    }

    /** onDetached. */
    public void p() {
        this.manager = null;
    }
}
