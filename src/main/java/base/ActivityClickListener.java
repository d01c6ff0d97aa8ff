package base;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/**
 * Click listener for a screen's own buttons. Modes 3 (custom tiles screen) and 5 (theme screen)
 * are the back arrows and act like the Back key. Mode 4 is the mobile-data card of the preview
 * screen: like the overlay's card, it opens data-usage settings, or wireless settings if those
 * cannot be opened.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final int mode;
    public final Object host;

    public ActivityClickListener(int mode, Object host) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        Activity activity = (Activity) host;
        if (mode == 4) {
            try {
                activity.startActivity(new Intent(Settings.ACTION_DATA_USAGE_SETTINGS));
            } catch (Exception e) {
                activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
            }
        } else {
            activity.onBackPressed();
        }
    }
}
