/*
 * Keeps the floating control center in step with the system by reacting to broadcasts, with the
 * caseId fixed at construction picking the handler. Battery, connectivity, volume and screen
 * on/off broadcasts update views held in static fields of FloatServiceCenterControl. A custom
 * intent runs an accessibility global action, configuration changes remove the overlay window and
 * rebuild it for the new orientation, and case 7 subscribes a phone-state listener. Views,
 * windowManager, windowLayoutParams and screen size are static and shared with the service, so the
 * view-updating handlers need them created first, and an orientation rebuild replaces them for
 * every later handler. Most handlers check the intent action themselves and ignore others.
 */
package app.controlcenter.ui;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.widget.c1_2;
import app.loader.ControlCenterPrefs;
import audio.VolumeHelper;
import com.bumptech.glide.c_2;
import com.calrinia.control_center_mi_style.FloatServiceCenterControl;
import com.calrinia.control_center_mi_style.R;
import com.google.android.gms.internal.ads.kj1;
import utils.ControlUtils;

public final class ServiceHost extends BroadcastReceiver {
    /**
     * Chooses the handler in onReceive; 0 to 9 have their own branches and any other value falls
     * to the default, which only reacts to the Wi-Fi network state action.
     */
    public final int caseId;
    /**
     * The running service instance; handlers use it for system services, its window flags and
     * current mode, and the build methods called during the orientation rebuild.
     */
    public final FloatServiceCenterControl control;

    @Override
    public final void onReceive(final Context context, final Intent receiverIntent) {
        switch (caseId) {
            case 0: {
                // While the static autoRefreshEnabled flag is false, battery broadcasts are
                // dropped entirely and the views keep their last values.
                if (!FloatServiceCenterControl.autoRefreshEnabled) {
                    return;
                }
                final int level = receiverIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                final int scale = receiverIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                // Float division keeps the fraction before truncation: level 145 of scale 255
                // gives 0.5686 times 100, cast down to 56. When both extras are missing, the -1
                // over -1 ratio yields 100.
                final int batteryPct = (int) (((float) level / (float) scale) * 100f);
                final int plugged = receiverIntent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                // EXTRA_STATUS is the charging status, not the plug type; CHARGING and FULL both
                // count, so a full battery still on the charger keeps the flash icon and the
                // charging images.
                final boolean chargingFlag = plugged == BatteryManager.BATTERY_STATUS_CHARGING
                        || plugged == BatteryManager.BATTERY_STATUS_FULL;
                FloatServiceCenterControl.batteryPercentText.setText(batteryPct + "%");

                // Thresholds pick the icon: under 20 gives pin_20, 20 to 39 gives pin_30, then one
                // image per ten points up to pin_90 for 90 to 99, and 100 or more gives pin_100;
                // for example 45 maps to pin_40 and 99 to pin_90.
                if (chargingFlag) {
                    FloatServiceCenterControl.flashChargeIcon.setVisibility(View.VISIBLE);
                    if (batteryPct < 20) {
                        FloatServiceCenterControl.batteryIcon.setImageResource(R.drawable.pin_20_charge);
                    } else if (batteryPct < 40) {
                        FloatServiceCenterControl.batteryIcon.setImageResource(R.drawable.pin_30_charge);
                    } else if (batteryPct < 50) {
                        FloatServiceCenterControl.batteryIcon.setImageResource(R.drawable.pin_40_charge);
                    } else if (batteryPct < 60) {
                        FloatServiceCenterControl.batteryIcon.setImageResource(R.drawable.pin_50_charge);
                    } else if (batteryPct < 70) {
                        FloatServiceCenterControl.batteryIcon.setImageResource(R.drawable.pin_60_charge);
                    } else if (batteryPct < 80) {
                        FloatServiceCenterControl.batteryIcon.setImageResource(R.drawable.pin_70_charge);
                    } else if (batteryPct < 90) {
                        FloatServiceCenterControl.batteryIcon.setImageResource(R.drawable.pin_80_charge);
                    } else if (batteryPct < 100) {
                        FloatServiceCenterControl.batteryIcon.setImageResource(R.drawable.pin_90_charge);
                    } else {
                        FloatServiceCenterControl.batteryIcon.setImageResource(R.drawable.pin_100_charge);
                    }
                } else {
                    FloatServiceCenterControl.flashChargeIcon.setVisibility(View.GONE);
                    // Same thresholds as the charging branch, using the plain images, with the
                    // flash icon removed from layout.
                    if (batteryPct < 20) {
                        FloatServiceCenterControl.batteryIcon.setImageResource(R.drawable.pin_20);
                    } else if (batteryPct < 40) {
                        FloatServiceCenterControl.batteryIcon.setImageResource(R.drawable.pin_30);
                    } else if (batteryPct < 50) {
                        FloatServiceCenterControl.batteryIcon.setImageResource(R.drawable.pin_40);
                    } else if (batteryPct < 60) {
                        FloatServiceCenterControl.batteryIcon.setImageResource(R.drawable.pin_50);
                    } else if (batteryPct < 70) {
                        FloatServiceCenterControl.batteryIcon.setImageResource(R.drawable.pin_60);
                    } else if (batteryPct < 80) {
                        FloatServiceCenterControl.batteryIcon.setImageResource(R.drawable.pin_70);
                    } else if (batteryPct < 90) {
                        FloatServiceCenterControl.batteryIcon.setImageResource(R.drawable.pin_80);
                    } else if (batteryPct < 100) {
                        FloatServiceCenterControl.batteryIcon.setImageResource(R.drawable.pin_90);
                    } else {
                        FloatServiceCenterControl.batteryIcon.setImageResource(R.drawable.pin_100);
                    }
                }
            }
            break;
            case 1: {
                Log.d("xxxxxxx", "listen");
                final String actionStr = receiverIntent.getAction();
                if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(actionStr)) {
                } else if (Intent.ACTION_MEDIA_BUTTON.equals(receiverIntent.getAction())) {
                }
            }
            break;
            case 2: {
                // The sender picks the global action through the integer extra "action"; if it is
                // absent, -1 is passed on. When performGlobalAction returns false, a short toast
                // reports that it is not supported.
                final int actionId = receiverIntent.getIntExtra("action", -1);
                if (!control.performGlobalAction(actionId)) {
                    Toast.makeText(context, "Not supported", Toast.LENGTH_SHORT).show();
                }
            }
            break;
            case 3: {
                // Returning on a null action keeps the equals call below from throwing.
                if (receiverIntent.getAction() == null) {
                    return;
                }
                if (receiverIntent.getAction().equals(Intent.ACTION_AIRPLANE_MODE_CHANGED)) {
                    Settings.Global.getInt(context.getContentResolver(),
                            Settings.Global.AIRPLANE_MODE_ON, 0);
                    try {
                        // no view is bound to style here, so this always throws and is ignored below
                        if (ControlUtils.isAirplaneModeOn(control
                                .getApplicationContext())) {
                            Color.parseColor("#f09a37");
                            throw null;
                        } else {
                            Color.parseColor("#66ffffff");
                            throw null;
                        }
                    } catch (Exception exw) {
                    }
                }
            }
            break;
            case 4: {
                final String actionName = receiverIntent.getAction();
                if (actionName != null
                        && actionName.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {

                    // A missing EXTRA_STATE yields BluetoothAdapter.ERROR, which never equals
                    // STATE_OFF, so such an intent does nothing.
                    final int state = receiverIntent.getIntExtra(BluetoothAdapter.EXTRA_STATE,
                            BluetoothAdapter.ERROR);
                    if (state == BluetoothAdapter.STATE_OFF) {
                        // stops at the first tile of type 6; no tile state is changed here
                        for (int i = 0; i < FloatServiceCenterControl.appItems.size(); i++) {
                            // Stopping at the size of tiles keeps both get calls in range when
                            // appItems is the longer list; the casts require the two lists to hold
                            // ClickDispatcher and TileViewHolder entries at matching positions.
                            if (i >= FloatServiceCenterControl.tiles.size()) break;
                            final ClickDispatcher cd = (ClickDispatcher) FloatServiceCenterControl.appItems.get(i);
                            final TileViewHolder tvh = (TileViewHolder) FloatServiceCenterControl.tiles.get(i);
                            if (cd.type == 6) {
                                break;
                            }
                        }
                    }
                }
            }
            break;
            case 5: {
                // Only the configuration-changed action triggers a rebuild. Landscape and portrait
                // each remove the current overlay window, inflate a new control_center_layout, add
                // it back and then return.
                if (receiverIntent.getAction().equals("android.intent.action.CONFIGURATION_CHANGED")) {
                    final int orientation = context.getResources().getConfiguration().orientation;
                    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        final WindowManager wm = (WindowManager) control.
                                getSystemService(Context.WINDOW_SERVICE);
                        if (wm != null) {
                            // getRealSize gives the full physical display, including system bar
                            // areas, so in landscape screenWidth is the long side.
                            final Display display = wm.getDefaultDisplay();
                            final Point realSize = new Point();
                            display.getRealSize(realSize);
                            FloatServiceCenterControl.screenWidth = realSize.x;
                            FloatServiceCenterControl.screenHeight = realSize.y;
                        }

                        // Mode 2 marks landscape. Portrait sets 1 and checks it before building
                        // the portrait panel.
                        control.currentMode = 2;
                        control.hideControlCenter();
                        // Hiding and clearing cardList before the old view is removed means the
                        // rebuild starts from an empty card list.
                        FloatServiceCenterControl.cardList.clear();
                        try {
                            // The theme is set before inflating because
                            // LayoutInflater.from(control) inflates with control's current theme.
                            control.setTheme(R.style.AppTheme);
                            if (FloatServiceCenterControl.controlCenterView != null) {
                                try {
                                    // removeView is tried only when the view is attached, since
                                    // the window manager throws for a view it does not hold; any
                                    // other failure is swallowed so the rebuild still goes on.
                                    if (FloatServiceCenterControl.controlCenterView != null && FloatServiceCenterControl.controlCenterView.getParent() != null)
                                        FloatServiceCenterControl.windowManager
                                                .removeView(FloatServiceCenterControl.controlCenterView);
                                } catch (Exception exr) {
                                }
                            }
                            final DisplayMetrics metrics2 = new DisplayMetrics();
                            final WindowManager wmc = (WindowManager) control.
                                    getSystemService(Context.WINDOW_SERVICE);
                            if (wmc != null) {
                                wmc.getDefaultDisplay().getMetrics(metrics2);
                                // These swapped metrics values are overwritten by getRealSize just
                                // below, so the stored size is the real one: on a 1080 by 2400
                                // display turned sideways, screenWidth becomes 2400 and
                                // screenHeight 1080.
                                FloatServiceCenterControl.screenWidth = metrics2.heightPixels;
                                FloatServiceCenterControl.screenHeight = metrics2.widthPixels;
                                final Display display2 = wmc.getDefaultDisplay();
                                final Point realSize2 = new Point();
                                display2.getRealSize(realSize2);
                                FloatServiceCenterControl.screenWidth = realSize2.x;
                                FloatServiceCenterControl.screenHeight = realSize2.y;
                                FloatServiceCenterControl.windowManager = (WindowManager) control
                                        .getSystemService(Context.WINDOW_SERVICE);
                            }
                            FloatServiceCenterControl.windowManager = (WindowManager) control
                                    .getSystemService(Context.WINDOW_SERVICE);
                            FloatServiceCenterControl.windowLayoutParams = new WindowManager.LayoutParams();
                            final WindowManager.LayoutParams params2 = FloatServiceCenterControl.windowLayoutParams;
                            params2.y = 0;
                            // Only an accessibility service can add a TYPE_ACCESSIBILITY_OVERLAY
                            // window. The flags come from control.windowFlags, so both
                            // orientations share the service's window behaviour, and top-left
                            // gravity with y at 0 pins the content-sized window to the corner.
                            params2.type = WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY;
                            params2.gravity = Gravity.TOP | Gravity.LEFT;
                            params2.flags = control.windowFlags;
                            params2.width = WindowManager.LayoutParams.WRAP_CONTENT;
                            params2.height = WindowManager.LayoutParams.WRAP_CONTENT;
                            params2.format = PixelFormat.TRANSLUCENT;
                            final LayoutInflater inflater = LayoutInflater.from(control);
                            FloatServiceCenterControl.controlCenterView = inflater
                                    .inflate(R.layout.control_center_layout, null);
                            // These flags ask for sticky immersive fullscreen with the navigation
                            // bar hidden, and content laid out as if both system bars were absent.
                            FloatServiceCenterControl.controlCenterView
                                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                                            View.SYSTEM_UI_FLAG_FULLSCREEN |
                                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                            FloatServiceCenterControl.windowLayoutParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
                            // The cutout call only runs on Android 9 (API 28, P) and later.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                c1_2.extendIntoCutout(FloatServiceCenterControl.windowLayoutParams);
                            }
                            try {
                                // A failed addView is swallowed, and the setup below still runs on
                                // the new view even though no window shows it.
                                FloatServiceCenterControl.windowManager.addView(FloatServiceCenterControl.controlCenterView,
                                        FloatServiceCenterControl.windowLayoutParams);
                            } catch (Exception exy) {
                            }
                            FloatServiceCenterControl.vibrator = (Vibrator) control.
                                    getSystemService(Context.VIBRATOR_SERVICE);
                            // The landscape path builds the panel in one call with the real width
                            // and then has the service rebuild its views, unlike the step-by-step
                            // portrait path below.
                            ControlUtils.
                                    setupLandscapeViews(control, FloatServiceCenterControl.controlCenterView,
                                            FloatServiceCenterControl.screenWidth);
                            control.rebuildViews();
                            // Both the normal end and any exception return here, so the portrait
                            // code below never runs after the landscape branch; an exception
                            // partway through leaves whatever was built so far.
                            return;
                        } catch (Exception ex) {
                            return;
                        }
                    }
                    // Any orientation other than landscape or portrait, such as
                    // ORIENTATION_UNDEFINED, leaves the window untouched.
                    if (orientation != Configuration.ORIENTATION_PORTRAIT) {
                        return;
                    }
                    final DisplayMetrics displayMetrics = new DisplayMetrics();
                    final WindowManager servicewmanager = (WindowManager)
                            control.getSystemService(Context.WINDOW_SERVICE);
                    if (servicewmanager != null) {
                        // getMetrics is used here, unlike the landscape path's getRealSize, so the
                        // stored size may leave out areas taken by system decorations.
                        servicewmanager.getDefaultDisplay().getMetrics(displayMetrics);
                        FloatServiceCenterControl.screenWidth = displayMetrics.widthPixels;
                        FloatServiceCenterControl.screenHeight = displayMetrics.heightPixels;
                    }
                    control.currentMode = 1;
                    control.hideControlCenter();
                    FloatServiceCenterControl.cardList.clear();
                    try {
                        control.setTheme(R.style.AppTheme);
                        if (FloatServiceCenterControl.controlCenterView != null) {
                            try {
                                if (FloatServiceCenterControl.controlCenterView != null && FloatServiceCenterControl.controlCenterView.getParent() != null)
                                    FloatServiceCenterControl.windowManager
                                            .removeView(FloatServiceCenterControl.controlCenterView);
                            } catch (Exception exz) {
                            }
                        }
                        final DisplayMetrics displayMetrics2 = new DisplayMetrics();
                        final WindowManager serviceWm = (WindowManager)
                                control.getSystemService(Context.WINDOW_SERVICE);
                        if (serviceWm != null) {
                            serviceWm.getDefaultDisplay().getMetrics(displayMetrics2);
                            FloatServiceCenterControl.screenWidth = displayMetrics2.widthPixels;
                            FloatServiceCenterControl.screenHeight = displayMetrics2.heightPixels;
                        }
                        FloatServiceCenterControl.windowManager = (WindowManager) control
                                .getSystemService(Context.WINDOW_SERVICE);
                        FloatServiceCenterControl.windowLayoutParams = new WindowManager.LayoutParams();
                        final WindowManager.LayoutParams params = FloatServiceCenterControl.windowLayoutParams;
                        params.y = 0;
                        params.type = WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY;
                        params.gravity = Gravity.TOP | Gravity.LEFT;
                        params.flags = control.windowFlags;
                        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        params.format = PixelFormat.TRANSLUCENT;
                        final LayoutInflater inflater2 = LayoutInflater.from(control);
                        FloatServiceCenterControl.controlCenterView = inflater2
                                .inflate(R.layout.control_center_layout, null);
                        FloatServiceCenterControl.controlCenterView
                                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                                        View.SYSTEM_UI_FLAG_FULLSCREEN |
                                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                        FloatServiceCenterControl.windowLayoutParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            c1_2.extendIntoCutout(FloatServiceCenterControl.windowLayoutParams);
                        }
                        try {
                            FloatServiceCenterControl.windowManager.addView(FloatServiceCenterControl.controlCenterView,
                                    FloatServiceCenterControl.windowLayoutParams);
                        } catch (Exception exf) {
                        }
                        FloatServiceCenterControl.vibrator =
                                (Vibrator) control.getSystemService(Context.VIBRATOR_SERVICE);
                        // The new root view gets its background and top swipe view first, then the
                        // portrait panel, the tiles and the item or icon views. Last come the
                        // timeout view and the two panels attached to previewLayout with the
                        // just-measured screen size.
                        control.setupBackground(FloatServiceCenterControl.controlCenterView);
                        control.setupTopSwipeView(FloatServiceCenterControl.controlCenterView);
                        if (control.currentMode == 1) {
                            control.buildPortraitPanel();
                        }
                        control.loadTiles();
                        // Theme index 0 selects populateItemViews; every other stored index
                        // selects populateIconViews.
                        int theme = ControlCenterPrefs.getIndexTheme(control);
                        if (theme == 0) {
                            control.populateItemViews();
                        } else {
                            control.populateIconViews();
                        }
                        control.addTimeOutView(control.previewLayout);
                        c_2.addWifiPanel(control, control.previewLayout,
                                FloatServiceCenterControl.screenWidth, FloatServiceCenterControl.screenHeight);
                        c_2.addRightPanel(control, control.previewLayout,
                                FloatServiceCenterControl.screenWidth, FloatServiceCenterControl.screenHeight);
                        return;
                    } catch (Exception ea) {
                        // Any exception stops the portrait rebuild silently at the step that
                        // failed.
                        return;
                    }
                }
            }
            break;
            case 6: {
                try {
                    final String wAction = receiverIntent.getAction();
                    // Non-connectivity actions return early; a null action throws here and is
                    // swallowed by the catch below, so nothing changes.
                    if (!wAction.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                        return;
                    }
                    // The "..." text is shown when no TelephonyManager is available; an empty
                    // operator name from the manager is shown as it is.
                    String operator = "...";
                    final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    if (tm != null) {
                        operator = tm.getNetworkOperatorName();
                    }
                    FloatServiceCenterControl.networkNameText.setText(operator);
                    // A "MOBILE" result always shows the fixed text "LTE" with the wifi icon gone,
                    // and "WIFI" shows only the wifi icon. Any other value hides the text and
                    // makes the icon INVISIBLE, which keeps its space in the layout.
                    if ((kj1.activeNetworkTypeName(control)).equals("MOBILE")) {
                        FloatServiceCenterControl.networkTypeText.setText("LTE");
                        FloatServiceCenterControl.networkTypeText.setVisibility(View.VISIBLE);
                        FloatServiceCenterControl.wifiIcon.setVisibility(View.GONE);
                    } else if ((kj1.activeNetworkTypeName(control)).equals("WIFI")) {
                        FloatServiceCenterControl.networkTypeText.setVisibility(View.GONE);
                        FloatServiceCenterControl.wifiIcon.setVisibility(View.VISIBLE);
                    } else {
                        FloatServiceCenterControl.networkTypeText.setVisibility(View.GONE);
                        FloatServiceCenterControl.wifiIcon.setVisibility(View.INVISIBLE);
                    }
                    kj1.isMobileDataOn(control);
                } catch (Exception ex) {
                }
            }
            break;
            case 7: {
                try {
                    final TelephonyManager telephonyManager = (TelephonyManager)
                            context.getSystemService(Context.TELEPHONY_SERVICE);
                    // The listener gets this receiver and the manager; a missing telephony service
                    // or a listen failure such as a permission error is caught and ignored.
                    telephonyManager.listen(new NetworkTypeListener(this, telephonyManager),
                            PhoneStateListener.LISTEN_SERVICE_STATE);
                } catch (Exception ex) {
                }
            }
            break;
            case 8: {
                final String st = receiverIntent.getAction();
                // Screen off hides the swipe card and screen on shows it. Both collapse the
                // animated layout and reset the window height.
                if (st != null && st.equals(Intent.ACTION_SCREEN_OFF)) {
                    FloatServiceCenterControl.animatedLayout.setVisibility(View.GONE);
                    FloatServiceCenterControl.swipeCard.setVisibility(View.GONE);
                    // Setting height back to WRAP_CONTENT and calling updateViewLayout shrinks the
                    // attached window to its content; updateViewLayout needs controlCenterView to
                    // be attached to windowManager.
                    FloatServiceCenterControl.windowLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    FloatServiceCenterControl.controlCenterView.setLayoutParams(FloatServiceCenterControl.windowLayoutParams);
                    FloatServiceCenterControl.windowManager.updateViewLayout(FloatServiceCenterControl.controlCenterView,
                            FloatServiceCenterControl.windowLayoutParams);
                }
                if (st != null && st.equals(Intent.ACTION_SCREEN_ON)) {
                    FloatServiceCenterControl.animatedLayout.setVisibility(View.GONE);
                    FloatServiceCenterControl.swipeCard.setVisibility(View.VISIBLE);
                    FloatServiceCenterControl.windowLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    FloatServiceCenterControl.controlCenterView.setLayoutParams(FloatServiceCenterControl.windowLayoutParams);
                    FloatServiceCenterControl.windowManager.updateViewLayout(FloatServiceCenterControl.controlCenterView,
                            FloatServiceCenterControl.windowLayoutParams);
                }
            }
            break;
            case 9: {
                try {
                    // The volume action is matched by its literal string; every other action
                    // returns without touching the views.
                    if (receiverIntent.getAction() != null && receiverIntent.getAction().equals
                            ("android.media.VOLUME_CHANGED_ACTION")) {
                        final AudioManager am = (AudioManager) context.
                                getSystemService(Context.AUDIO_SERVICE);
                        final int currentVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
                        // The raw STREAM_MUSIC index is used as progress, so the seek bar's
                        // maximum must equal that stream's maximum volume for the thumb to line
                        // up; for example, index 7 of 15 sits at about half.
                        FloatServiceCenterControl.volumeSeekBar.setProgress(currentVolume);
                        // The icon follows VolumeHelper.getVolume rather than currentVolume: above
                        // 0 shows the sound image, 0 or less the mute image.
                        if (VolumeHelper.getVolume(control) > 0) {
                            FloatServiceCenterControl.volumeIcon.setBackgroundResource(R.drawable.icenter_sound);
                        } else {
                            FloatServiceCenterControl.volumeIcon.setBackgroundResource(R.drawable.icenter_mute);
                        }
                        // break leaves the switch and return leaves the method, so both end
                        // onReceive; any exception while reading volume or updating views is
                        // swallowed.
                        break;
                    }
                    return;
                } catch (Exception ex) {
                    return;
                }
            }
            default: {
                final String currentAction = receiverIntent.getAction();
                // "android.net.wifi.STATE_CHANGE" is the value of
                // WifiManager.NETWORK_STATE_CHANGED_ACTION; every other action, and a null one,
                // simply returns.
                if (currentAction != null && currentAction.equals("android.net.wifi.STATE_CHANGE")) {
                    try {
                        final WifiManager wifiManager = (WifiManager) control.getApplicationContext()
                                .getSystemService(Context.WIFI_SERVICE);
                        // no view is bound to style here, so this always throws and is ignored below
                        if (wifiManager.getWifiState() == WifiManager.WIFI_STATE_DISABLING
                                || wifiManager.getWifiState() == WifiManager.WIFI_STATE_DISABLED) {
                            throw null;
                        } else {
                            throw null;
                        }
                    } catch (Exception exf) {
                        exf.getMessage();
                        return;
                    }
                }
                return;
            }
        }
    }

    /**
     * Stores both values unchanged; most handlers dereference control, so it should not be null.
     */
    public ServiceHost(final FloatServiceCenterControl control, final int caseId) {
        this.caseId = caseId;
        this.control = control;
    }
}
