/*
 * Reacts only to the end of an animation. It hides animatedLayout, shows swipeCard and resizes the
 * floating control center window through the static fields of FloatServiceCenterControl. Start and
 * repeat events do nothing.
 */
package app.controlcenter.ui;

import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;

import com.calrinia.control_center_mi_style.FloatServiceCenterControl;

public final class FloatWindowAnimationListener implements Animation.AnimationListener {
    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        FloatServiceCenterControl.animatedLayout.setVisibility(View.GONE);
        FloatServiceCenterControl.swipeCard.setVisibility(View.VISIBLE);
        // The window shrinks to fit its content.
        FloatServiceCenterControl.windowLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        FloatServiceCenterControl.windowLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        FloatServiceCenterControl.controlCenterView.setLayoutParams(FloatServiceCenterControl.windowLayoutParams);
        // Changing the params object alone does not resize an attached window; updateViewLayout
        // applies the params to the view held by the window manager.
        FloatServiceCenterControl.windowManager.updateViewLayout(FloatServiceCenterControl.controlCenterView, FloatServiceCenterControl.windowLayoutParams);
    }

    public void onAnimationRepeat(Animation animation) {
    }
}
