// Stand-in for androidx.preference.PreferenceFragmentCompat: shows its manager's screen as a
// scrolling list of rows.
package androidx.preference;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

public abstract class PreferenceFragmentCompat extends Fragment {
    /** The preference manager. */
    public PreferenceManager g0;
    /** A screen has been set. */
    public boolean i0;
    /** The view is built. */
    public boolean j0;
    /** Message 1 shows the current screen. */
    public final Handler l0 = new Handler(Looper.getMainLooper(), message -> {
        bind();
        return true;
    });
    public ScrollView list;

    /** onCreatePreferences. */
    public abstract void a0();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        g0 = new PreferenceManager();
        a0();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new ScrollView(requireContext());
        bind();
        j0 = true;
        return list;
    }

    public void bind() {
        list.removeAllViews();
        if (i0 && g0.screen != null) {
            list.addView(g0.screen.view());
        }
    }

    /** findPreference. */
    public Preference Z(CharSequence key) {
        return g0.screen == null ? null : g0.screen.find(key);
    }
}
