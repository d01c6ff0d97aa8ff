package app.controlcenter.ui;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final ControlTile tile;
    public final ClickArgs ca;
    public final int kindListener;

    public ActionClickListener(ControlTile tile, ClickArgs clickArgs, int kindListener) {
        this.kindListener = kindListener;
        this.tile = tile;
        this.ca = clickArgs;
    }

    /**
     * Both kindListener branches do the same thing: the tile is updated from the type and state
     * captured in ca at construction.
     */
    @Override
    public final void onClick(View view) {
        switch (kindListener) {
            case 0:
                this.tile.updateTile(this.ca.type, this.ca.state);
                return;
            default:
                this.tile.updateTile(this.ca.type, this.ca.state);
                return;
        }
    }
}
