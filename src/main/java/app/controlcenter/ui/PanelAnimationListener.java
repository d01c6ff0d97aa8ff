/*
 * Applies window and visibility changes to the control center's shared static views when an
 * animation ends; start and repeat events are ignored. Mode 1 keeps the expanded layout shown, and
 * mode 2 only hides the swipe card. Mode 0 and every other mode collapse the panel: they hide the
 * animated layout, show the swipe card and shrink the overlay window back to wrap its content.
 */
package app.controlcenter.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.calrinia.control_center_mi_style.FloatServiceCenterControl;

public final class PanelAnimationListener implements Animation.AnimationListener {
    /**
     * Chooses what onAnimationEnd does; ExpandPanelTask passes 1 for its fade and 2 for the card's
     * out-animation.
     */
    public final int mode;
    public final Object target;

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (mode) {
            case 0: {
                FloatServiceCenterControl.animatedLayout.setVisibility(
                        View.GONE
                );
                FloatServiceCenterControl.swipeCard.setVisibility(
                        View.VISIBLE
                );
                // WRAP_CONTENT undoes the MATCH_PARENT set on expand. updateViewLayout is the call
                // that resizes the window already on screen.
                FloatServiceCenterControl.windowLayoutParams.height =
                        ViewGroup.LayoutParams.WRAP_CONTENT;
                FloatServiceCenterControl.windowLayoutParams.width =
                        ViewGroup.LayoutParams.WRAP_CONTENT;
                FloatServiceCenterControl.controlCenterView.setLayoutParams(
                        FloatServiceCenterControl.windowLayoutParams
                );
                // All views and the window manager are static fields, so they must be set before
                // any animation using this listener ends, or a NullPointerException is thrown.
                FloatServiceCenterControl.windowManager.updateViewLayout(
                        FloatServiceCenterControl.controlCenterView,
                        FloatServiceCenterControl.windowLayoutParams
                );
                break;
            }
            // Used for the fade in ExpandPanelTask mode 0. After it ends, the expanded layout
            // stays visible and the swipe card stays gone.
            case 1: {
                FloatServiceCenterControl.animatedLayout.setVisibility(
                        View.VISIBLE
                );
                FloatServiceCenterControl.swipeCard.setVisibility(
                        View.GONE
                );
                break;
            }
            // Used after the swipe card's out-animation. It only hides the card and leaves the
            // window size alone.
            case 2:{
                FloatServiceCenterControl.swipeCard.setVisibility(
                        View.GONE
                );
                break;
            }
            // Any mode other than 0, 1 or 2, including negative values, takes the same collapse
            // steps as mode 0.
            default: {
                FloatServiceCenterControl.animatedLayout.setVisibility(
                        View.GONE
                );
                FloatServiceCenterControl.swipeCard.setVisibility(
                        View.VISIBLE
                );
                FloatServiceCenterControl.windowLayoutParams.height =
                        ViewGroup.LayoutParams.WRAP_CONTENT;
                FloatServiceCenterControl.windowLayoutParams.width =
                        ViewGroup.LayoutParams.WRAP_CONTENT;
                FloatServiceCenterControl.controlCenterView.setLayoutParams(
                        FloatServiceCenterControl.windowLayoutParams
                );
                FloatServiceCenterControl.windowManager.updateViewLayout(
                        FloatServiceCenterControl.controlCenterView,
                        FloatServiceCenterControl.windowLayoutParams
                );
            }
        }
    }

    public PanelAnimationListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }
}
