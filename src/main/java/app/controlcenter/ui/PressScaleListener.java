package app.controlcenter.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Scales the touched view to 95% on press and back to 100% on release. Modes 0 and 1 always return
 * false, so the event still reaches click handling. Both restore the size on ACTION_UP and
 * ACTION_CANCEL. Any other mode returns true, consuming every event without scaling.
 */
public final class PressScaleListener implements View.OnTouchListener {

    public final int mode;

    public PressScaleListener(int mode) {
        this.mode = mode;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (mode) {
            case 0:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        view.setScaleX(0.95f);
                        view.setScaleY(0.95f);
                        view.invalidate();
                        return false;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        view.setScaleX(1.0f);
                        view.setScaleY(1.0f);
                        view.invalidate();
                        return false;
                    default:
                        return false;
                }
            case 1:
                int action = event.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action != MotionEvent.ACTION_UP
                            && action != MotionEvent.ACTION_CANCEL) {
                        return false;
                    }
                    view.setScaleX(1.0f);
                    view.setScaleY(1.0f);
                    view.invalidate();
                    return false;
                } else {
                    view.setScaleX(0.95f);
                    view.setScaleY(0.95f);
                    view.invalidate();
                    return false;
                }
            default:
                return true;
        }
    }
}
