package app.controlcenter.ui;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final ClickDispatcher tile;
    public final TileViewHolder ca;
    public final int kindListener;

    public ActionClickListener(ClickDispatcher tile, TileViewHolder clickArgs, int kindListener) {
        this.kindListener = kindListener;
        this.tile = tile;
        this.ca = clickArgs;
    }

    /**
     * Both kindListener branches do the same thing: the tile is updated from the card and icon
     * captured in ca at construction.
     */
    @Override
    public final void onClick(View view) {
        switch (kindListener) {
            case 0:
                this.tile.updateTile(this.ca.container, this.ca.icon);
                return;
            default:
                this.tile.updateTile(this.ca.container, this.ca.icon);
                return;
        }
    }
}
