package app.controlcenter.ui;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final ClickDispatcher tile;
    public final TileViewHolder holder;
    public final int kindListener;

    public ActionClickListener(ClickDispatcher tile, TileViewHolder holder, int kindListener) {
        this.kindListener = kindListener;
        this.tile = tile;
        this.holder = holder;
    }

    /**
     * Both kindListener branches do the same thing: the tile is updated from the card and icon
     * captured in holder at construction.
     */
    @Override
    public final void onClick(View view) {
        switch (kindListener) {
            case 0:
                this.tile.updateTile(this.holder.container, this.holder.icon);
                return;
            default:
                this.tile.updateTile(this.holder.container, this.holder.icon);
                return;
        }
    }
}
