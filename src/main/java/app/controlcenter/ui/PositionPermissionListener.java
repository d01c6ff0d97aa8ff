/*
 * Dialog button handler for the position screen. Its codes run the opposite way from
 * BackgroundPermissionListener: code 0 opens the write-settings system page for this package, and
 * any other code does nothing.
 */
package app.controlcenter.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.calrinia.control_center_mi_style.PositionActivity;

// Opens the system screen where the user can grant the write-settings permission
public final class PositionPermissionListener implements DialogInterface.OnClickListener {
    public final PositionActivity activity;
    public final int kindListener;

    public PositionPermissionListener(PositionActivity activity, int kindListener) {
        this.kindListener = kindListener;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (kindListener) {
            case 0:
                Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                // The result comes back to PositionActivity under request code 123432433, the same
                // code the background screen uses.
                activity.startActivityForResult(intent, 123432433);
                return;
            default:
                return;
        }
    }
}
