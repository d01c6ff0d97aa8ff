// Stand-in for androidx.preference.PreferenceGroup: holds child preferences and shows them in order.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class PreferenceGroup extends Preference {
    public final ArrayList<Preference> children = new ArrayList<>();

    public PreferenceGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** findPreference: this group's child with the key, searching nested groups too. */
    public Preference find(CharSequence key) {
        // Unlike androidx, which first returns the group itself when the group's own key matches,
        // this stub checks only the children.
        for (Preference child : children) {
            if (key.equals(child.v)) {
                return child;
            }
            if (child instanceof PreferenceGroup) {
                Preference found = ((PreferenceGroup) child).find(key);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public View view() {
        LinearLayout list = new LinearLayout(k);
        list.setOrientation(LinearLayout.VERTICAL);
        for (Preference child : children) {
            list.addView(child.view());
        }
        return list;
    }
}
