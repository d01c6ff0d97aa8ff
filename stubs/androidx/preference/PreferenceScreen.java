// Stand-in for androidx.preference.PreferenceScreen: the root group of a preference hierarchy.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

public final class PreferenceScreen extends PreferenceGroup {
    public PreferenceManager manager;

    public PreferenceScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** onAttachedToHierarchy. */
    public void l(PreferenceManager manager) {
        this.manager = manager;
    }

    /** onDetached. */
    public void p() {
        this.manager = null;
    }
}
