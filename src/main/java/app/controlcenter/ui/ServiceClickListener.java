/*
 * Click handler for the control center pager. Both kindListener branches hide the control center,
 * so the construction code does not change the result.
 */
package app.controlcenter.ui;

import android.view.View;

import com.calrinia.control_center_mi_style.FloatServiceCenterControl;

public final class ServiceClickListener implements View.OnClickListener {
    public final ControlPagerAdapter adapter;
    public final int kindListener;

    public ServiceClickListener(ControlPagerAdapter controlPagerAdapter, int kindListener) {
        this.adapter = controlPagerAdapter;
        this.kindListener = kindListener;
    }

    @Override
    public final void onClick(View view) {
        // The adapter's host must be a FloatServiceCenterControl, or the cast throws
        // ClassCastException.
        switch (this.kindListener) {
            case 0:
                ((FloatServiceCenterControl) this.adapter.host).hideControlCenter();
                return;
            default:
                ((FloatServiceCenterControl) this.adapter.host).hideControlCenter();
                return;
        }
    }

}
