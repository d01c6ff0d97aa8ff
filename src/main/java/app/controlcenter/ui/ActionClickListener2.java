package app.controlcenter.ui;

import android.content.Intent;
import android.view.View;

import com.calrinia.control_center_mi_style.LauncherAppActivity;
import com.calrinia.control_center_mi_style.MenuActivity;
import com.calrinia.control_center_mi_style.R;

import dialogs.ChoiceDialog;
import dialogs.ChoiceDialog2;

public final class ActionClickListener2 implements View.OnClickListener {
    public final int action;
    public final LauncherAppActivity activity;

    public ActionClickListener2(LauncherAppActivity launcherAppActivity, int i) {
        this.action = i;
        this.activity = launcherAppActivity;
    }

    @Override
    public final void onClick(View view) {
        // Actions 0 and 1 open ChoiceDialog with LauncherDialogListener pairs (4,5) and (0,1), passing the
        // action as the dialog's mode.
        int i = this.action;
        LauncherAppActivity launcherAppActivity = this.activity;
        switch (i) {
            case 0: {
                launcherAppActivity.getResources().getDrawable(R.drawable.bg_defalut);
                LauncherDialogListener actionItem = new LauncherDialogListener(launcherAppActivity, 4);
                LauncherDialogListener actionItem2 = new LauncherDialogListener(launcherAppActivity, 5);
                new ChoiceDialog(launcherAppActivity, actionItem, actionItem2, 0).show();
                return;
            }
            case 1: {
                launcherAppActivity.getResources().getDrawable(R.drawable.bg_defalut);
                LauncherDialogListener actionItem = new LauncherDialogListener(launcherAppActivity, 0);
                LauncherDialogListener actionItem2 = new LauncherDialogListener(launcherAppActivity, 1);
                new ChoiceDialog(launcherAppActivity, actionItem, actionItem2, 1).show();
                return;
            }
            // The dialog is kept in accessibilityDialog as well as shown.
            case 2: {
                launcherAppActivity.getResources().getDrawable(R.drawable.bg_defalut);
                LauncherDialogListener actionItem = new LauncherDialogListener(launcherAppActivity, 2);
                LauncherDialogListener actionItem2 = new LauncherDialogListener(launcherAppActivity, 3);
                ChoiceDialog2 choiceDialog2 = new ChoiceDialog2(launcherAppActivity, actionItem, actionItem2);
                launcherAppActivity.accessibilityDialog = choiceDialog2;
                choiceDialog2.show();
                return;
            }
            // Any other action opens MenuActivity and finishes this one, so Back does not return
            // here.
            default:
                launcherAppActivity.startActivity(new Intent(launcherAppActivity, MenuActivity.class));
                launcherAppActivity.finish();
                return;
        }
    }
}
