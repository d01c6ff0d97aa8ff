package app.controlcenter.ui;

import android.view.View;

/**
 * Every action value calls handleClick, so the action number does not change what a click does.
 */
public final class PanelClickListener implements View.OnClickListener {
    public final int action;
    public final ControlTile controlTile;

    public PanelClickListener(ControlTile controlTile, int i) {
        this.action = i;
        this.controlTile = controlTile;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        ControlTile controlTile = this.controlTile;
        switch (i) {
            case 0:
                controlTile.handleClick();
                return;
            default:
                controlTile.handleClick();
                return;
        }
    }
}
