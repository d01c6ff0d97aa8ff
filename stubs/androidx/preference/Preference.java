// Stand-in for androidx.preference.Preference (the served package's members differ from the
// shrunk ones the app calls): a keyed row whose value lives in the default SharedPreferences.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import prefs.ItemClickListener;

public class Preference {
    /** The context. */
    public final Context k;
    /** The key. */
    public final String v;
    public final CharSequence title;
    public CharSequence summary;
    /** The change listener. */
    public ItemClickListener o;
    public TextView summaryView;

    public Preference(Context context, AttributeSet attrs) {
        this.k = context;
        this.v = PreferenceInflater.text(context, attrs, "key");
        this.title = PreferenceInflater.text(context, attrs, "title");
    }

    /** setSummary. */
    public void B(CharSequence summary) {
        this.summary = summary;
        if (summaryView != null) {
            summaryView.setText(summary);
            summaryView.setVisibility(TextUtils.isEmpty(summary) ? View.GONE : View.VISIBLE);
        }
    }

    /** callChangeListener: true when there is no listener or it accepts the new value. */
    public boolean a(Object newValue) {
        return o == null || o.onPreferenceChange(this, newValue);
    }

    public SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(k);
    }

    /** The row shown for this preference: title over summary, room for a widget; a tap calls onClick. */
    public View view() {
        LinearLayout row = new LinearLayout(k);
        row.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * k.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        LinearLayout text = new LinearLayout(k);
        text.setOrientation(LinearLayout.VERTICAL);
        row.addView(text, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        TextView titleView = new TextView(k);
        titleView.setText(title);
        titleView.setTextSize(16);
        text.addView(titleView);
        summaryView = new TextView(k);
        text.addView(summaryView);
        B(summary);
        row.setOnClickListener(v -> onClick());
        return row;
    }

    protected void onClick() {
    }
}
