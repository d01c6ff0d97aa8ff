/*
 * Handles clicks on the background settings screen, with the kindListener code passed at
 * construction choosing the action. Codes 0 and 1 store the "wallpaper" or "transparent" wallpaper
 * type, code 2 opens the image gallery picker, and any other code finishes the activity.
 */
package app.controlcenter.ui;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import app.loader.ControlCenterPrefs;
import utils.ControlUtils;

import com.calrinia.control_center_mi_style.BackgroundActivity;

public final class BackgroundClickListener implements View.OnClickListener {
    public final BackgroundActivity activity;
    public final int kindListener;

    public BackgroundClickListener(BackgroundActivity activity, int kindListener) {
        this.kindListener = kindListener;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kindListener) {
            case 0:
                ControlCenterPrefs.setWallpaperType(activity, "wallpaper");
                return;
            case 1:
                ControlCenterPrefs.setWallpaperType(activity, "transparent");
                return;
            case 2:
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // resolveActivity returns null when no installed app handles ACTION_PICK for
                // images, so the toast is shown instead of starting an activity that would throw.
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    // The picked image comes back under 123456433.
                    ControlUtils.skipAppOpenAd = true;
                    activity.startActivityForResult(intent, 123456433);
                } else {
                    Toast.makeText(activity, "No app found to handle picking media.", Toast.LENGTH_SHORT).show();
                }
                return;
            // Any code other than 0, 1 or 2 falls here and closes the activity.
            default:
                activity.finish();
                return;
        }
    }


}
