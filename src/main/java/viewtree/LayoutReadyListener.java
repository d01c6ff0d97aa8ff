package viewtree;

import android.view.ViewTreeObserver;

import base.AdHost;

import com.calrinia.control_center_mi_style.PositionActivity;

import j4.e_2;

/**
 * Kind 4: after the position screen's first layout pass, when the ad container has its size, the
 * banner is asked for an ad, once.
 */
public final class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final PositionActivity activity;

    public LayoutReadyListener(int kind, PositionActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        if (!activity.initialized) {
            activity.initialized = true;
            activity.adView.a(new e_2(new AdHost(18)));
        }
    }
}
