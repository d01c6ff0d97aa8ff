/*
 * Click handler whose mode picks one action. Modes 0, 1, 3, 4, 5 and 6 collapse the panel and then
 * open this app or a system settings screen in a new task. Modes 2 and 7 and the default close a
 * subpanel of the floating control view: they hide it, show containerLayout and animate both
 * through ControlUtils. The default also reloads the brightness slider from the system setting.
 */
package app.controlcenter.ui;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.calrinia.control_center_mi_style.FloatServiceCenterControl;

import utils.ControlUtils;

public final class QuickSettingsClickListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick; 3 and 5 behave alike, and so do 4 and 6.
     */
    public final int mode;
    public final Context context;

    public QuickSettingsClickListener(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (mode) {
            case 0:
                ControlUtils.collapsePanel(context);
                // Null when the package has no launch activity; nothing opens then, but the panel
                // is already collapsed.
                intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                if (intent != null) {
                    // NEW_TASK is required because context may not be an Activity, and starting an
                    // activity from a non-Activity context without it throws.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                break;
            case 1:
                // Any failure, e.g. no activity handling the action, is caught, so the click does
                // nothing visible beyond the collapse.
                try {
                    ControlUtils.collapsePanel(context);
                    intent = new Intent(Settings.ACTION_SETTINGS);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.getMessage();
                }
                break;
            case 2:
                // The static views of FloatServiceCenterControl must already be set; this branch
                // has no try, so a null view throws out of onClick.
                FloatServiceCenterControl.timeoutPanel.setVisibility(View.GONE);
                FloatServiceCenterControl.containerLayout.setVisibility(View.VISIBLE);
                ControlUtils.animateHide(context.getApplicationContext(), FloatServiceCenterControl.timeoutPanel);
                ControlUtils.animateShow(context.getApplicationContext(), FloatServiceCenterControl.containerLayout);
                // Only closing the time-out subpanel refreshes the tiles.
                ControlUtils.applyScreenSize(context, FloatServiceCenterControl.screenWidth);
                break;
            case 3:
                try {
                    ControlUtils.collapsePanel(context);
                    intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    // setFlags replaces all flags rather than adding to them, which gives the same
                    // result on a fresh intent.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.getMessage();
                }
                break;
            case 4:
                try {
                    ControlUtils.collapsePanel(context);
                    intent = new Intent();
                    // The data-usage screen is requested by its action string; if starting it
                    // fails, the wireless settings screen is tried next, and a failure there is
                    // ignored.
                    intent.setAction("android.settings.DATA_USAGE_SETTINGS");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (Exception ex) {
                    try {
                        intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } catch (Exception ignored) {
                    }
                }
                break;
            case 5:
                try {
                    ControlUtils.collapsePanel(context);
                    intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.getMessage();
                }
                break;
            case 6:
                try {
                    ControlUtils.collapsePanel(context);
                    intent = new Intent();
                    // Same steps as mode 4.
                    intent.setAction("android.settings.DATA_USAGE_SETTINGS");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (Exception ex) {
                    try {
                        intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } catch (Exception ignored) {
                    }
                }
                break;
            case 7:
                // Same swap as mode 2, for the Wi-Fi subpanel, without the tile refresh.
                FloatServiceCenterControl.wifiPanel.setVisibility(View.GONE);
                FloatServiceCenterControl.containerLayout.setVisibility(View.VISIBLE);
                ControlUtils.animateHide(context.getApplicationContext(), FloatServiceCenterControl.wifiPanel);
                ControlUtils.animateShow(context.getApplicationContext(), FloatServiceCenterControl.containerLayout);
                break;
            default:
                try {
                    // Wrapped in try, so a missing view or an unreadable setting leaves the click
                    // without effect instead of throwing.
                    FloatServiceCenterControl.rightPanel.setVisibility(View.GONE);
                    FloatServiceCenterControl.containerLayout.setVisibility(View.VISIBLE);
                    ControlUtils.animateHide(context.getApplicationContext(), FloatServiceCenterControl.rightPanel);
                    ControlUtils.animateShow(context.getApplicationContext(), FloatServiceCenterControl.containerLayout);
                    // -1 is the fallback when the setting is absent, and the slider clamps it to
                    // its minimum.
                    int brightness = Settings.System.getInt(context.getContentResolver(), "screen_brightness", -1);
                    FloatServiceCenterControl.brightnessSeekBar.setProgress(brightness);
                } catch (Exception ignored) {
                }
                break;
        }
    }
}
