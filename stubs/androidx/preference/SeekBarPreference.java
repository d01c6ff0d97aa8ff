// Stand-in for androidx.preference.SeekBarPreference with the members the app's seek-bar listener
// reads: the value is min Y plus the bar's progress.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public final class SeekBarPreference extends Preference {
    /** updatesContinuously. */
    public boolean g0;
    /** trackingTouch. */
    public boolean b0;
    /** min. */
    public int Y;
    /** value. */
    public int X;
    /** The value label. */
    public TextView d0;

    public SeekBarPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** setValueInternal: keeps, shows and saves a new value. */
    public void z(int value, boolean notifyChanged) {
        if (value != X) {
            X = value;
            if (d0 != null) {
                d0.setText(String.valueOf(value));
            }
            prefs().edit().putInt(v, value).apply();
        }
    }
}
