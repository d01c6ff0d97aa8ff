package app.controlcenter.ui;

import android.view.View;

/**
 * Every action value calls performAction, so the action number does not change what a click does.
 */
public final class PanelClickListener implements View.OnClickListener {
    public final int action;
    public final ClickDispatcher controlTile;

    public PanelClickListener(ClickDispatcher controlTile, int action) {
        this.action = action;
        this.controlTile = controlTile;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                controlTile.performAction();
                return;
            default:
                controlTile.performAction();
                return;
        }
    }
}
