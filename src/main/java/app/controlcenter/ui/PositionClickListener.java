/*
 * Handles clicks on the position screen. Code 0 saves "right" and code 1 saves "left" under the
 * change_postion key in the control_center preferences, and any other code finishes the activity.
 */
package app.controlcenter.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import app.loader.ControlCenterPrefs;

import com.calrinia.control_center_mi_style.PositionActivity;

public final class PositionClickListener
        implements View.OnClickListener {
    public final PositionActivity activity;
    public final int kindListener;

    public PositionClickListener(PositionActivity activity, int kindListener) {
        this.kindListener = kindListener;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SharedPreferences.Editor editor;
        switch (kindListener) {
            case 0:
                // The preferences handle lives in a static field on ControlCenterPrefs. Whichever
                // caller reaches it first opens it, and later calls from any class reuse that
                // handle.
                if (ControlCenterPrefs.preferences == null) {
                    ControlCenterPrefs.preferences = activity.getSharedPreferences("control_center", Context.MODE_PRIVATE);
                }
                editor = ControlCenterPrefs.preferences.edit();
                editor.putString("change_postion", "right");
                // apply updates the in-memory values at once and writes to disk in the background,
                // so the click does not wait on storage.
                editor.apply();
                return;
            case 1:
                if (ControlCenterPrefs.preferences == null) {
                    ControlCenterPrefs.preferences = activity.getSharedPreferences("control_center", Context.MODE_PRIVATE);
                }
                editor = ControlCenterPrefs.preferences.edit();
                editor.putString("change_postion", "left");
                editor.apply();
                return;
            default:
                activity.finish();
                return;
        }
    }

}
