/*
 * Turns taps on the floating control center into actions, with the fixed caseId choosing the
 * branch in onClick. Most branches hide the panel through the shared FloatServiceCenterControl and
 * then start an activity from it: this app's launch entry, the main system settings, wireless
 * settings, or data usage settings with a wireless fallback. Case 2 hands the whole click to
 * ControlUtils, and case 6 works only on the service's static timeoutPanel and containerLayout.
 * Every branch that opens a settings screen catches its own exceptions.
 */
package app.controlcenter.ui;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.calrinia.control_center_mi_style.FloatServiceCenterControl;
import utils.ControlUtils;

/**
 * Click handler for the control center panel, with caseId picking the action. Cases 0, 1, 3, 4, 5,
 * 7 and the default hide the panel first, 2 only hides it, and 6 leaves it open.
 */
public final class ControlClickListener implements View.OnClickListener {
    public final int caseId;
    /**
     * Every branch uses this instance, either to hide the panel and start activities or, in cases
     * 2 and 6, to pass it or its application context to ControlUtils, so it must be non-null when
     * a click arrives.
     */
    public final FloatServiceCenterControl control;

    @Override
    public final void onClick(final View view) {
        switch (caseId) {
            case 0: {
                control.hideControlCenter();
                // getLaunchIntentForPackage returns null when this package has no launcher
                // activity; the panel is then already hidden and nothing is started.
                final Intent launchIntent = control.getPackageManager().getLaunchIntentForPackage(control.getPackageName());
                if (launchIntent != null) {
                    // Starting an activity from a non-Activity context needs
                    // FLAG_ACTIVITY_NEW_TASK, otherwise startActivity throws; every branch that
                    // starts one adds it.
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    control.startActivity(launchIntent);
                    break;
                }
                break;
            }
            case 1: {
                try {
                    control.hideControlCenter();
                    final Intent settingsIntent = new Intent(Settings.ACTION_SETTINGS);
                    settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    control.startActivity(settingsIntent);
                } catch (Exception exception) {
                    // The message is read and discarded, so any failure, including
                    // hideControlCenter throwing before the intent is built, ends the click
                    // silently.
                    exception.getMessage();
                }
            }
            break;
            case 2: {
                ControlUtils.handleControlClick(control);
                break;
            }
            case 3: {
                try {
                    control.hideControlCenter();
                    final Intent wirelessIntent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    // setFlags replaces every flag, where case 1 uses addFlags; on a freshly built
                    // Intent both leave exactly FLAG_ACTIVITY_NEW_TASK set.
                    wirelessIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    control.startActivity(wirelessIntent);
                } catch (Exception exception2) {
                    exception2.getMessage();
                }
            }
            break;
            case 4: {
                try {
                    control.hideControlCenter();
                    final Intent wirelessIntent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    wirelessIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    control.startActivity(wirelessIntent);
                } catch (Exception exception3) {
                    exception3.getMessage();
                }
            }
            break;
            case 5: {
                try {
                    control.hideControlCenter();
                    final Intent dataUsageIntent = new Intent();
                    // On a device without a data usage settings screen startActivity throws
                    // ActivityNotFoundException, which sends control to the catch below and opens
                    // wireless settings instead.
                    dataUsageIntent.setAction(Settings.ACTION_DATA_USAGE_SETTINGS);
                    dataUsageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    control.startActivity(dataUsageIntent);
                } catch (Exception ex2s) {
                    // The fallback runs for any exception in the try, so it also runs if
                    // hideControlCenter itself threw; if the fallback fails too, no screen is
                    // opened.
                    try {
                        final Intent fallbackIntent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                        fallbackIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        control.startActivity(fallbackIntent);
                    } catch (Exception ignore) {
                    }
                }
            }
            break;
            case 6: {
                // Swaps the time-out panel back to the main container, then restores the timeout
                // state.
                FloatServiceCenterControl.timeoutPanel.setVisibility(View.GONE);
                FloatServiceCenterControl.containerLayout.setVisibility(View.VISIBLE);
                ControlUtils.animateHide(control.getApplicationContext(), FloatServiceCenterControl.timeoutPanel);
                ControlUtils
                        .animateShow(control.getApplicationContext(), FloatServiceCenterControl.containerLayout);
                control.restoreTimeOutState();
                break;
            }
            case 7: {
                try {
                    control.hideControlCenter();
                    final Intent dataUsageIntent = new Intent();
                    dataUsageIntent.setAction(Settings.ACTION_DATA_USAGE_SETTINGS);
                    dataUsageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    control.startActivity(dataUsageIntent);
                } catch (Exception ext2) {
                    try {
                        final Intent fallbackIntent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                        fallbackIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        control.startActivity(fallbackIntent);
                    } catch (Exception ignore) {
                    }
                }
            }
            break;
            default: {
                control.hideControlCenter();
                break;
            }
        }
    }

    public ControlClickListener(final FloatServiceCenterControl control, final int caseId) {
        this.caseId = caseId;
        this.control = control;
    }
}
