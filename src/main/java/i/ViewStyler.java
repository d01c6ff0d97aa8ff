package i;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Static helpers that build the tile cards and their labels in code. The callers set gravity and
 * margins themselves and add the labels to their cell.
 */
public final class ViewStyler {

    /** Flat card: no elevation and the given background colour ("#00000000" for see-through). */
    public static void styleCard(CardView card, float elevation, String bgHex) {
        card.setCardElevation(elevation);
        card.setElevation(elevation);
        card.setCardBackgroundColor(Color.parseColor(bgHex));
    }

    /** Rounds the card and returns new w x h params; the caller sets gravity, margins and applies them. */
    public static FrameLayout.LayoutParams createCardParams(CardView card, float radius, int w, int h) {
        card.setRadius(radius);
        return new FrameLayout.LayoutParams(w, h);
    }

    /** Puts the card into its cell with the given params and rounds the inner card. */
    public static void attachCard(CardView card, FrameLayout.LayoutParams lp, FrameLayout parent,
                                  CardView inner, float radius) {
        card.setLayoutParams(lp);
        parent.addView(card);
        inner.setRadius(radius);
    }

    /** Text, params and size of a tile label; unit is a TypedValue unit (2 = sp). */
    public static void setLabel(TextView label, FrameLayout.LayoutParams lp, String text, int unit, float size) {
        label.setLayoutParams(lp);
        label.setText(text);
        label.setTextSize(unit, size);
    }

    /** Single-line label in the final colour (the hex is the colour first set before it). */
    public static void setLabelColor(String hex, TextView label, int color) {
        label.setTextColor(Color.parseColor(hex));
        label.setSingleLine();
        label.setTextColor(color);
    }

    /** Scrolling single-line label; it scrolls only while selected. */
    public static void setMarquee(TextView label, TextUtils.TruncateAt where, int marqueeRepeat, boolean selected) {
        label.setEllipsize(where);
        label.setMarqueeRepeatLimit(marqueeRepeat);
        label.setSingleLine(true);
        label.setSelected(selected);
    }
}
