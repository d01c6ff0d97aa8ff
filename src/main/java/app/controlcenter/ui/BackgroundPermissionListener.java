/*
 * Dialog button handler for the background screen. Code 0 does nothing, and any other code opens
 * the system page where the user can grant write-settings permission to this app.
 */
package app.controlcenter.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.calrinia.control_center_mi_style.BackgroundActivity;

// Opens the system screen where the user can grant the write-settings permission
public final class BackgroundPermissionListener implements DialogInterface.OnClickListener {
    public final BackgroundActivity activity;
    public final int kindListener;

    public BackgroundPermissionListener(BackgroundActivity activity, int kindListener) {
        this.kindListener = kindListener;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (kindListener) {
            case 0:
                return;
            default:
                Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                // The package: URI opens the settings page for this app alone, and the result
                // comes back to BackgroundActivity under request code 123432433.
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                activity.startActivityForResult(intent, 123432433);
                return;
        }
    }

}
