package control;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Touch listener for the edge strip. A swipe that goes down, or across toward the middle of the
 * screen (left on a right-hand strip, right on a left-hand one), calls onTrigger once per
 * gesture; a tap does not.
 */
public abstract class EdgeSwipeListener implements View.OnTouchListener {
    private final int slop;
    private float downX, downY;
    private boolean fired;

    public EdgeSwipeListener(Context context) {
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public abstract void onTrigger();

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                fired = false;
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                int[] at = new int[2];
                view.getLocationOnScreen(at);
                boolean leftStrip = at[0] + view.getWidth() / 2 < view.getResources().getDisplayMetrics().widthPixels / 2;
                float inward = leftStrip ? event.getRawX() - downX : downX - event.getRawX();
                if (!fired && (event.getRawY() - downY > slop || inward > slop)) {
                    fired = true;
                    onTrigger();
                }
                break;
        }
        return true;
    }
}
