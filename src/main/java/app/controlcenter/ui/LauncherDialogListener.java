/*
 * Acts on a dialog button press according to mode. Modes 0 and 4 do nothing. Mode 1 opens the
 * write-settings screen for this package. Mode 2 stops the video in accessibilityDialog and
 * dismisses it, mode 3 does the same and then opens accessibility settings, and any other mode
 * asks for image read permission.
 */
package app.controlcenter.ui;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.calrinia.control_center_mi_style.LauncherAppActivity;

import utils.ControlUtils;

public final class LauncherDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final LauncherAppActivity activity;
    public LauncherDialogListener(LauncherAppActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    public void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                break;
            case 1:
                ControlUtils.skipAppOpenAd = true;
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                // The package URI opens the settings page for this app rather than the general
                // list.
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                activity.startActivityForResult(intent, 123432433);
                break;
            case 2:
                activity.accessibilityDialog.videoView.stopPlayback();
                // The video is stopped and suspended before the dialog is dismissed, so its player
                // is released when the dialog goes away.
                activity.accessibilityDialog.videoView.suspend();
                activity.accessibilityDialog.dismiss();
                break;
            case 3:
                activity.accessibilityDialog.videoView.stopPlayback();
                activity.accessibilityDialog.videoView.suspend();
                activity.accessibilityDialog.dismiss();
                // As in mode 1, the flag is set just before leaving for a settings screen.
                ControlUtils.skipAppOpenAd = true;
                activity.startActivityForResult(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS), 12345612);
                break;
            case 4:
                break;
            default:
                // From API 33 on, READ_MEDIA_IMAGES is requested; before that,
                // READ_EXTERNAL_STORAGE is requested. Both use the same request code.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    com.bumptech.glide.c_2.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 12343233);
                } else {
                    com.bumptech.glide.c_2.requestPermissions(activity, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 12343233);
                }
                break;
        }
    }
}
