package androidx.appcompat.widget;

import android.graphics.Color;

import androidx.cardview.widget.CardView;

import app.controlcenter.ui.ThemeCardClickListener;
import app.loader.ControlCenterPrefs;

/**
 * The app's own callback kept under this name by its caller. Role 22: the colour picked for the
 * swipe handle is stored as "color_top" and shown on the colour card that opened the picker.
 */
public final class n_2 {
    public final int role;
    public final Object target;

    public n_2(int role, Object target) {
        this.role = role;
        this.target = target;
    }

    public void onColorPicked(String colour) {
        ThemeCardClickListener card = (ThemeCardClickListener) target;
        if (ControlCenterPrefs.preferences == null) {
            ControlCenterPrefs.preferences = ((android.content.Context) card.host).getSharedPreferences("control_center", 0);
        }
        ControlCenterPrefs.preferences.edit().putString("color_top", colour).apply();
        ((CardView) card.container).setCardBackgroundColor(Color.parseColor(colour));
    }
}
