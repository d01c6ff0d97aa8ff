/*
 * Handles button clicks from MenuActivity dialogs, with the action chosen by mode. Modes 0 and 1
 * stop and suspend the enable dialog's video and dismiss it. Mode 0 then unchecks the enable
 * switch, and mode 1 opens the system accessibility settings. Mode 3 asks for image-read
 * permission, modes 2 and 4 do nothing, and any other mode opens this package's write-settings
 * screen.
 */
package app.controlcenter.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.calrinia.control_center_mi_style.MenuActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final MenuActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0: {
                // The video is stopped and suspended before dismissal so playback resources are
                // released. Unchecking the switch afterward keeps it from showing the option as
                // on.
                activity.enableDialog.videoView.stopPlayback();
                activity.enableDialog.videoView.suspend();
                activity.enableDialog.dismiss();
                activity.enableSwitch.setChecked(false);
                break;
            }
            case 1: {
                activity.enableDialog.videoView.stopPlayback();
                activity.enableDialog.videoView.suspend();
                activity.enableDialog.dismiss();
                Intent openAccess = new Intent("android.settings.ACCESSIBILITY_SETTINGS");

                // The result comes back to the activity's onActivityResult with this request code.
                activity.startActivityForResult(
                        openAccess, 12345612
                );
                break;
            }
            case 2: {
                break;
            }
            case 3: {
                // The permission ControlUtils.hasStoragePermission checks: READ_MEDIA_IMAGES from Android 13.
                com.bumptech.glide.c_2.requestPermissions(
                        activity, new String[]{android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU
                                ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.READ_EXTERNAL_STORAGE"}, 12343233
                );
                break;
            }
            case 4: {
                break;
            }
            default: {
                Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                // The package: URI narrows the write-settings screen to this app.
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                activity.startActivityForResult(
                        intent, 123432433
                );
            }
        }
    }

    public DialogClickListener(MenuActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
