/*
 * Dialog button handler: mode 0 does nothing, and any other mode opens the system screen where the
 * user can allow this app to modify system settings.
 */
package app.controlcenter.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.calrinia.control_center_mi_style.CustomControlCenterActivity;

public final class WriteSettingsClickListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final CustomControlCenterActivity activity;

    public WriteSettingsClickListener(CustomControlCenterActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch(mode){
            case 0:
                break;
            default:
                Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");

                // The package: URI opens this app's own entry rather than the list of all apps.
                intent.setData(Uri.parse(("package:" + activity.getPackageName())));
                // The activity's onActivityResult receives this request code when the user comes
                // back.
                activity.startActivityForResult(intent, 123432433);
                break;
        }
    }
}
