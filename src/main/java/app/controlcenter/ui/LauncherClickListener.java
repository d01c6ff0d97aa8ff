/*
 * Routes taps on the launcher screen by an action number fixed at construction. Actions 0 to 2
 * each open a two-choice dialog whose LauncherDialogListener items carry fixed numbers, and any
 * other action leaves for the menu. Each tap builds fresh listeners and a fresh dialog, so nothing
 * is shared between taps except the activity's accessibilityDialog field.
 */
package app.controlcenter.ui;

import android.content.Intent;
import android.view.View;

import com.calrinia.control_center_mi_style.LauncherAppActivity;
import com.calrinia.control_center_mi_style.MenuActivity;
import com.calrinia.control_center_mi_style.R;

import dialogs.ChoiceDialog;
import dialogs.EnableServiceDialog;

public final class LauncherClickListener implements View.OnClickListener {
    /**
     * Chosen by whoever attaches the listener; it selects the branch in onClick.
     */
    public final int action;
    public final LauncherAppActivity activity;

    public LauncherClickListener(LauncherAppActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    /**
     * Every branch returns right after acting, so exactly one action runs per tap.
     */
    @Override
    public final void onClick(View view) {
        // Actions 0 and 1 open ChoiceDialog with LauncherDialogListener pairs (4,5) and (0,1), passing the
        // action as the dialog's mode.
        switch (action) {
            case 0: {
                activity.getResources().getDrawable(R.drawable.bg_defalut);
                LauncherDialogListener actionItem = new LauncherDialogListener(activity, 4);
                LauncherDialogListener actionItem2 = new LauncherDialogListener(activity, 5);
                new ChoiceDialog(activity, actionItem, actionItem2, 0).show();
                return;
            }
            case 1: {
                activity.getResources().getDrawable(R.drawable.bg_defalut);
                LauncherDialogListener actionItem = new LauncherDialogListener(activity, 0);
                LauncherDialogListener actionItem2 = new LauncherDialogListener(activity, 1);
                new ChoiceDialog(activity, actionItem, actionItem2, 1).show();
                return;
            }
            // The dialog is kept in accessibilityDialog as well as shown.
            case 2: {
                activity.getResources().getDrawable(R.drawable.bg_defalut);
                LauncherDialogListener actionItem = new LauncherDialogListener(activity, 2);
                LauncherDialogListener actionItem2 = new LauncherDialogListener(activity, 3);
                // Unlike ChoiceDialog, EnableServiceDialog takes only the two listeners (2 and 3)
                // and no mode.
                EnableServiceDialog enableDialog = new EnableServiceDialog(activity, actionItem, actionItem2);
                // Each tap replaces the stored reference with the newly built dialog.
                activity.accessibilityDialog = enableDialog;
                enableDialog.show();
                return;
            }
            // Any other action opens MenuActivity and finishes this one, so Back does not return
            // here.
            default:
                activity.startActivity(new Intent(activity, MenuActivity.class));
                activity.finish();
                return;
        }
    }
}
