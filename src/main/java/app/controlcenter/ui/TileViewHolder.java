/*
 * Holds one tile's card, icon and title views, plus an optional highlight card.
 */
package app.controlcenter.ui;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class TileViewHolder {
    public final TextView title;
    public final CardView container;
    public final ImageView icon;
    /**
     * Not final, and set only by the four-argument constructor; it stays null when the
     * three-argument one is used.
     */
    public CardView highlight;

    public TileViewHolder(CardView container, ImageView icon, TextView title) {
        this.container = container;
        this.title = title;
        this.icon = icon;
    }

    public TileViewHolder(CardView highlight, CardView container, ImageView icon, TextView title) {
        this.container = container;
        this.title = title;
        this.icon = icon;
        this.highlight = highlight;
    }
}
