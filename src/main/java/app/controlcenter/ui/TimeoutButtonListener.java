/*
 * Marks one screen-timeout button as chosen, stores the matching number through ControlCenterPrefs
 * and passes the same number to ControlUtils.applyScreenTimeout. Modes 0 to 5 give 1800, 600, 300,
 * 120, 60 and 30, and any other mode gives 15. The mode set at construction decides the choice,
 * not the clicked view, so each button needs its own instance. Every branch sets the select
 * drawable on exactly one button and the plain timeout drawable on the other six, so a single
 * button stays highlighted whatever was chosen before.
 */
package app.controlcenter.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import app.loader.ControlCenterPrefs;
import com.calrinia.control_center_mi_style.R;
import utils.ControlUtils;

public final class TimeoutButtonListener implements View.OnClickListener {
    public final LinearLayout button15;
    public final LinearLayout button30;
    public final LinearLayout button60;
    public final LinearLayout button120;
    public final LinearLayout button300;
    public final LinearLayout button600;
    public final LinearLayout button1800;
    public final Context context;
    public final int mode;

    /**
     * Each instance needs references to all seven buttons, because a click restyles all of them,
     * not just the one pressed.
     */
    public TimeoutButtonListener(LinearLayout layout15, LinearLayout layout30, LinearLayout layout60, LinearLayout layout120, LinearLayout layout300, LinearLayout layout600,
                                LinearLayout layout1800, Context context, int mode) {
        this.button15 = layout15;
        this.button30 = layout30;
        this.button60 = layout60;
        this.button120 = layout120;
        this.button300 = layout300;
        this.button600 = layout600;
        this.button1800 = layout1800;
        this.context = context;
        this.mode = mode;
    }

    /**
     * The view argument is not used; the mode field alone selects the branch.
     */
    public void onClick(View view) {
        switch (mode) {
            // Mode 0 picks button1800 and the number 1800.
            case 0: {
                // Setting all seven buttons each time, rather than only the old and new ones,
                // means the code needs no record of the previous choice.
                button1800.setBackgroundResource(R.drawable.home_button_select);
                button15.setBackgroundResource(R.drawable.home_button_time_out);
                button30.setBackgroundResource(R.drawable.home_button_time_out);
                button60.setBackgroundResource(R.drawable.home_button_time_out);
                button120.setBackgroundResource(R.drawable.home_button_time_out);
                button300.setBackgroundResource(R.drawable.home_button_time_out);
                button600.setBackgroundResource(R.drawable.home_button_time_out);
                // The choice is stored before it is applied, and both calls get the application
                // context instead of the stored context.
                ControlCenterPrefs.setTimeOut(context.getApplicationContext(), 1_800);
                // The same literal appears in both calls. Changing a branch's number means editing
                // both lines and keeping the button given the select drawable in step.
                ControlUtils.applyScreenTimeout(context.getApplicationContext(), 1_800);
                break;
}
// Mode 1 picks button600 and the number 600.
case 1: {
                button1800.setBackgroundResource(R.drawable.home_button_time_out);
                button15.setBackgroundResource(R.drawable.home_button_time_out);
                button30.setBackgroundResource(R.drawable.home_button_time_out);
                button60.setBackgroundResource(R.drawable.home_button_time_out);
                button120.setBackgroundResource(R.drawable.home_button_time_out);
                button300.setBackgroundResource(R.drawable.home_button_time_out);
                button600.setBackgroundResource(R.drawable.home_button_select);
                ControlCenterPrefs.setTimeOut(context.getApplicationContext(), 600);
                ControlUtils.applyScreenTimeout(context.getApplicationContext(), 600);
                break;
}
// Mode 2 picks button300 and the number 300.
case 2: {
                button1800.setBackgroundResource(R.drawable.home_button_time_out);
                button15.setBackgroundResource(R.drawable.home_button_time_out);
                button30.setBackgroundResource(R.drawable.home_button_time_out);
                button60.setBackgroundResource(R.drawable.home_button_time_out);
                button120.setBackgroundResource(R.drawable.home_button_time_out);
                button300.setBackgroundResource(R.drawable.home_button_select);
                button600.setBackgroundResource(R.drawable.home_button_time_out);
                ControlCenterPrefs.setTimeOut(context.getApplicationContext(), 300);
                ControlUtils.applyScreenTimeout(context.getApplicationContext(), 300);
                break;
}
// Mode 3 picks button120 and the number 120.
case 3: {
                button1800.setBackgroundResource(R.drawable.home_button_time_out);
                button15.setBackgroundResource(R.drawable.home_button_time_out);
                button30.setBackgroundResource(R.drawable.home_button_time_out);
                button60.setBackgroundResource(R.drawable.home_button_time_out);
                button120.setBackgroundResource(R.drawable.home_button_select);
                button300.setBackgroundResource(R.drawable.home_button_time_out);
                button600.setBackgroundResource(R.drawable.home_button_time_out);
                ControlCenterPrefs.setTimeOut(context.getApplicationContext(), 120);
                ControlUtils.applyScreenTimeout(context.getApplicationContext(), 120);
                break;
}
// Mode 4 picks button60 and the number 60.
case 4: {
                button1800.setBackgroundResource(R.drawable.home_button_time_out);
                button15.setBackgroundResource(R.drawable.home_button_time_out);
                button30.setBackgroundResource(R.drawable.home_button_time_out);
                button60.setBackgroundResource(R.drawable.home_button_select);
                button120.setBackgroundResource(R.drawable.home_button_time_out);
                button300.setBackgroundResource(R.drawable.home_button_time_out);
                button600.setBackgroundResource(R.drawable.home_button_time_out);
                ControlCenterPrefs.setTimeOut(context.getApplicationContext(), 60);
                ControlUtils.applyScreenTimeout(context.getApplicationContext(), 60);
                break;
}
// Mode 5 picks button30 and the number 30.
case 5: {
                button1800.setBackgroundResource(R.drawable.home_button_time_out);
                button15.setBackgroundResource(R.drawable.home_button_time_out);
                button30.setBackgroundResource(R.drawable.home_button_select);
                button60.setBackgroundResource(R.drawable.home_button_time_out);
                button120.setBackgroundResource(R.drawable.home_button_time_out);
                button300.setBackgroundResource(R.drawable.home_button_time_out);
                button600.setBackgroundResource(R.drawable.home_button_time_out);
                ControlCenterPrefs.setTimeOut(context.getApplicationContext(), 30);
                ControlUtils.applyScreenTimeout(context.getApplicationContext(), 30);
                break;
}
            // Any mode outside 0 to 5, negative ones included, lands here and picks button15 with
            // the number 15.
            default: {
                button1800.setBackgroundResource(R.drawable.home_button_time_out);
                button15.setBackgroundResource(R.drawable.home_button_select);
                button30.setBackgroundResource(R.drawable.home_button_time_out);
                button60.setBackgroundResource(R.drawable.home_button_time_out);
                button120.setBackgroundResource(R.drawable.home_button_time_out);
                button300.setBackgroundResource(R.drawable.home_button_time_out);
                button600.setBackgroundResource(R.drawable.home_button_time_out);
                ControlCenterPrefs.setTimeOut(context.getApplicationContext(), 15);
                ControlUtils.applyScreenTimeout(context.getApplicationContext(), 15);
                break;
            }
        }
    }
}
