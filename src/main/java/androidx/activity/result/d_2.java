package androidx.activity.result;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/** The app's own tile helper kept under this name by its callers. */
public final class d_2 {

    /** Colours a round tile card flat and returns a new TextView for its label. */
    public static TextView styleTileCard(CardView card, float elevation, String colour, Context context) {
        card.setElevation(elevation);
        card.setCardBackgroundColor(Color.parseColor(colour));
        return new TextView(context);
    }

    /** Takes a looked-up listener entry whose value the callers do not use. */
    public static void discard(Object entry) {
    }
}
