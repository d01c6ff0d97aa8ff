/*
 * Turns an integer tile code into a control-center tile's click behavior, icon and background
 * color. One instance is built per tile with a fixed context, code and package name. performAction
 * runs only the action, while updateTile runs it, restyles the given CardView and ImageView for
 * the torch and rotation tiles, and handles several codes that performAction does not.
 * getIconResource and getTileColor read the current Bluetooth, airplane, rotation, ringer or
 * recording state to pick a drawable and a color, and the theme index from ControlCenterPrefs
 * chooses between fixed literals and ControlUtils colors. Torch state is read and written through
 * the static c_2.torchOn and c_2.cameraManager fields, which both action methods share, and most
 * actions start with playClickAnimation on the panel's static views.
 */
package app.controlcenter.ui;

import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.provider.AlarmClock;
import android.provider.Settings;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.c_2;
import com.calrinia.control_center_mi_style.FloatServiceCenterControl;
import com.calrinia.control_center_mi_style.HBCaptureScreen2;
import com.calrinia.control_center_mi_style.R;

import audio.VolumeHelper;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.loader.ControlCenterPrefs;
import utils.ControlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ClickDispatcher {

    /**
     * Used to start activities, query packages and system services, and read preferences. Every
     * startActivity call here adds FLAG_ACTIVITY_NEW_TASK, which lets a non-Activity context such
     * as a service launch them.
     */
    public final Context context;
    /**
     * Tile code fixed at construction. Each method tests it with separate if checks or a switch,
     * so at most one branch matches. A code with no branch, such as 10 or 13, makes the action
     * methods do nothing and makes getIconResource return -1.
     */
    public final int type;
    /**
     * Read only by type 5. getLaunchIntentForPackage returns null for a package that is not
     * installed or has no launcher activity, and the click then does nothing.
     */
    public final String packageName;
    public final String extra;

   public ClickDispatcher(Context context, int type, String packageName, String extra) {
        this.type = type;
        this.packageName = packageName;
        this.context = context;
        this.extra = extra;
    }

    // Runs the tile's action without touching any tile views.
    public void performAction() {
        // Type 17 only plays the click animation here; starting the capture activity and setting
        // skipAppOpenAd happen in updateTile.
        if (type == 17) {
            try {
                playClickAnimation();
            } catch (Exception e) {
                e.getMessage();
            }
        }
        // Types 16, 15 and 14 hand off to VolumeHelper after the animation. Each is wrapped in its
        // own try, so a throwing helper is swallowed and the panel stays as it is.
        if (type == 16) {
            try {
                playClickAnimation();
                VolumeHelper.performPowerDialog(context);
            } catch (Exception e) {
                e.getMessage();
            }
        }
        if (type == 15) {
            try {
                playClickAnimation();
                VolumeHelper.performRecents(context);
            } catch (Exception e) {
                e.getMessage();
            }
        }
        if (type == 14) {
            try {
                playClickAnimation();
                VolumeHelper.performHome(context);
            } catch (Exception e) {
            }
        }

        // bluetooth setting
        if (type == 6) {
            try {
                playClickAnimation();
                // The Bluetooth settings screen is tried first. If startActivity throws, for
                // example ActivityNotFoundException on a build without that screen, the general
                // wireless settings screen opens instead, and a second failure reaches the outer
                // catch.
                try {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);
                    intent.addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.
                            startActivity(intent);
                } catch (Exception e) {
                    Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    intent.addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.
                            startActivity(intent);
                }
            } catch (Exception e) {
            }
        }

        // calculator
        if (type == 3) {
            try {
                playClickAnimation();
            } catch (Exception e) {
            }
            // Every installed package whose lowercased name contains "calcul" is collected in the
            // order getInstalledPackages returns them, and only the first is launched. For
            // example, if com.example.calculator comes first, it opens even when another
            // calculator also matches.
            ArrayList<Map<String, Object>> localList = new ArrayList<>();

            PackageManager packageManager = context.getPackageManager();
            for (PackageInfo packageInfo : packageManager.getInstalledPackages(0)) {
                if (packageInfo.packageName.toString().toLowerCase().contains("calcul")) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("appName", packageInfo.applicationInfo.loadLabel(packageManager));
                    map.put("packageName", packageInfo.packageName);
                    localList.add(map);
                }
            }
            // With no match the list is empty and nothing is launched. Unlike the other branches,
            // the scan and launch here sit outside any try, so an exception from them reaches the
            // caller.
            if (localList.size() >= 1) {
                Intent intent = packageManager.getLaunchIntentForPackage((String) localList.get(0).get("packageName"));
                // A matched package without a launcher activity yields a null intent, which is
                // skipped.
                if (intent != null) {
                    intent.addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.
                            startActivity(intent);
                }
            }
        }

        // launch app
        if (type == 5) {
            try {
                playClickAnimation();
                String packageName = this.packageName;
                Intent i = context.getPackageManager().getLaunchIntentForPackage(packageName);
                if (i != null) {
                    i.addCategory(Intent.CATEGORY_LAUNCHER);
                    i.addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.
                            startActivity(i);
                }
            } catch (Exception e) {
            }
        }

        // flashlight
        if (type == 4) {
            // Flashlight toggle, with no click animation. While c_2.torchOn is set, the torch on the
            // first camera id is switched off, and c_2.torchOn is cleared even if that call fails.
            // Otherwise c_2.d0 runs. On a device with no camera, getCameraIdList()[0] throws, and
            // the RuntimeException catch absorbs it.
            try {
                if (c_2.torchOn) {
                    try {
                        c_2.cameraManager =
                                (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
                        if (c_2.cameraManager != null) {
                            String cameraId = c_2.cameraManager.getCameraIdList()[0];
                            c_2.cameraManager.setTorchMode(cameraId, false);
                        }
                    } catch (CameraAccessException | RuntimeException e) {
                    }
                    c_2.torchOn = false;
                } else {
                    c_2.turnOnTorch(context);
                }
            } catch (Exception e) {
            }
        }

        // alarm
        if (type == 2) {
            try {
                playClickAnimation();
                // Opens the alarm creation screen with no extras. If no app handles
                // ACTION_SET_ALARM, startActivity throws ActivityNotFoundException and the catch
                // swallows it.
                Intent i = new Intent(AlarmClock.ACTION_SET_ALARM);
                i.addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK);
                context.
                        startActivity(i);
            } catch (Exception e) {
                e.getMessage();
            }
        }

        // фото
        if (type == 1) {
            // The animation runs outside the try here, but playClickAnimation swallows its own
            // exceptions, so the launch is still reached.
            playClickAnimation();
            try {
                // The literal is the value of MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA.
                // resolveActivity gates the launch, so a device with no handler does nothing
                // instead of throwing.
                Intent cameraIntent = new Intent("android.media.action.STILL_IMAGE_CAMERA");
                if (cameraIntent.resolveActivity(context.getPackageManager()) != null) {
                    cameraIntent.addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.
                            startActivity(cameraIntent);
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    /**
     * Runs the tile's action and, for types 4, 8 and 11, also sets imageView's background drawable
     * and cardView's color to match the new state; other types ignore both views. Types 7, 8, 9,
     * 11, 12 and 18 are handled only here, and type 17 here also starts HBCaptureScreen2.
     */
    public void updateTile(CardView cardView, ImageView imageView) {



//         фото
        if (type == 1) {

            try {
                playClickAnimation();
                try {
                    Intent cameraIntent = new Intent("android.media.action.STILL_IMAGE_CAMERA");
                    if (cameraIntent.resolveActivity(context.getPackageManager()) != null) {
                        cameraIntent.addFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.
                                startActivity(cameraIntent);
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
            } catch (Exception e) {
            }
        }
        // hotspot
        if (type == 12) {
            try {
                playClickAnimation();
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_MAIN);
                    // Targets the system settings tether screen by explicit class name. If nothing
                    // resolves that component, the plain settings action string is used instead,
                    // and a failure to start either one is printed and dropped.
                    intent.setClassName("com.android.settings", "com.android.settings.Settings$TetherSettingsActivity");
                    if (intent.resolveActivity(context.getPackageManager()) == null)
                        intent = new Intent("android.settings.SETTINGS");

                    try {
                        intent.addFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.
                                startActivity(intent);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
            } catch (Exception e) {
            }
        }

        // rotation

        if (type == 11) {
            try {
                // Toggles ACCELEROMETER_ROTATION, where 1 means auto-rotate is on: on becomes 0
                // with the plain rotation icon, and off becomes 1 with the unlocked icon. The
                // views change only after putInt succeeds, so a failed write leaves the tile as it
                // was.
                if (ControlUtils.isAutoRotate(context)) {
                    // Without WRITE_SETTINGS granted, putInt throws SecurityException, which lands
                    // in the catch below.
                    Settings.System.putInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
                    imageView.setBackgroundResource(R.drawable.icenter_rotation);
                    cardView.setCardBackgroundColor(Color.parseColor("#ffffff"));


                } else {

                    Settings.System.putInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION,
                            1);
                    imageView.setBackgroundResource(R.drawable.icenter_rotation_unclock);
                    cardView.setCardBackgroundColor(Color.parseColor("#848484"));
                }
                ControlUtils.refreshIcon(imageView);
            } catch (Exception e) {
                // On any failure the animation plays, and if canWrite reports no grant, the
                // per-app ACTION_MANAGE_WRITE_SETTINGS screen opens; for a package com.example.app
                // the data URI is package:com.example.app. If the grant exists, the failure had
                // another cause and only the animation runs.
                playClickAnimation();
                if (!Settings.System.canWrite(context)) {
                    Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS);
                    intent.setData(Uri.parse("package:" + context.getPackageName()));
                    intent.addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        }

        // rotation lock
        if (type == 8) {
            try {
                // Same toggle as type 11, but with theme-aware colors. Turning auto-rotate off
                // shows lock_rotation_mi on a fixed literal for theme 0 or on
                // ControlUtils.activeColor otherwise. Turning it on shows unlock_rotation_mi on
                // ControlUtils.inactiveColor for theme 0 or on 0, which is fully transparent,
                // otherwise.
                if (ControlUtils.isAutoRotate(context)) {
                    Settings.System.putInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
                    imageView.setBackgroundResource(R.drawable.lock_rotation_mi);
                    if (ControlCenterPrefs.getIndexTheme(context) == 0) {
                        cardView.setCardBackgroundColor(Color.parseColor("#ffffff"));
                    } else {
                        cardView.setCardBackgroundColor(Color.parseColor(ControlUtils.activeColor));
                    }
                } else {
                    Settings.System.putInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION,
                            1);
                    if (ControlCenterPrefs.getIndexTheme(context) == 0) {
                        cardView.setCardBackgroundColor(Color.parseColor(ControlUtils.inactiveColor));
                    } else {
                        cardView.setCardBackgroundColor(0);
                    }
                    imageView.setBackgroundResource(R.drawable.unlock_rotation_mi);
                }
                ControlUtils.refreshIcon(imageView);
            } catch (Exception e) {
                // Same permission recovery as type 11.
                playClickAnimation();
                if (!Settings.System.canWrite(context)) {
                    Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS);
                    intent.setData(Uri.parse("package:" + context.getPackageName()));
                    intent.addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        }
        if (type == 18) {
            try {
                playClickAnimation();
                
                // Включаем компонент плавающей панели
                ComponentName component = new ComponentName(context, FloatServiceCenterControl.class);
                PackageManager pm = context.getPackageManager();
                
                // DONT_KILL_APP keeps this process running while the component's enabled state
                // changes, so execution continues to the broadcast below.
                pm.setComponentEnabledSetting(
                    component,
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP);
                
                // Теперь отправляем Intent
                Intent screenshotIntent = new Intent("com.calrinia.capture_control_center.GLOBAL_ACTION_TAKE_SCREENSHOT");
                screenshotIntent.putExtra("action", 9); // GLOBAL_ACTION_TAKE_SCREENSHOT
                // LocalBroadcastManager delivers only to receivers registered in this process at
                // the time of sending; nothing here waits for one to register.
                LocalBroadcastManager.getInstance(context).sendBroadcast(screenshotIntent);
                
            } catch (Exception e) {
                e.getMessage();
            }
        }
        if (type == 17) {
            try {
                playClickAnimation();
                // The flag is set before startActivity, so it is already true when
                // HBCaptureScreen2 is launched.
                ControlUtils.skipAppOpenAd = true;
                Intent intent = new Intent(context, HBCaptureScreen2.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e) {
                e.getMessage();
            }
        }
        if (type == 16) {
            try {
                playClickAnimation();
                VolumeHelper.performPowerDialog(context);

            } catch (Exception e) {
                e.getMessage();
            }
        }
        if (type == 15) {
            try {
                playClickAnimation();
                VolumeHelper.performRecents(context);

            } catch (Exception e) {
                e.getMessage();
            }
        }
                if (type == 14) {
            try {
                playClickAnimation();
                VolumeHelper.performHome(context);

            } catch (Exception e) {
            }
        }
        // air plan mode
        if (type == 7) {
            try {
                playClickAnimation();
                // Only opens the airplane mode settings screen. The mode itself is not changed
                // here, and getIconResource reads it for the card color.
                Intent intent = new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
                intent.addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK);
                context.
                        startActivity(intent);
            } catch (Exception e) {
            }

        }

        // calculator
        if (type == 3) {
            try {
                playClickAnimation();
            } catch (Exception e) {
            }
            // Same first-match calculator search as performAction, but here inside a try and
            // without a null check on the launch intent. A match with no launcher activity throws
            // on addFlags, and the catch absorbs it.
            try {
                Intent intent;

                ArrayList<Map<String, Object>> localList = new ArrayList<>();

                PackageManager packageManager = context.getPackageManager();
                List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);

                for (PackageInfo packageInfo : packageInfos) {
                    if (packageInfo.packageName.toString().toLowerCase().contains("calcul")) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("appName", packageInfo.applicationInfo.loadLabel(packageManager));
                        map.put("packageName", packageInfo.packageName);
                        localList.add(map);
                    }
                }
                if (localList.size() >= 1) {

                    intent = packageManager.getLaunchIntentForPackage((String) localList.get(0).get("packageName"));
                    intent.addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.
                            startActivity(intent);
                }

            } catch (Exception e) {
            }
        }

        // bluetooth setting
        if (type == 6) {
            try {
                playClickAnimation();
                try {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);
                    intent.addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.
                            startActivity(intent);
                } catch (Exception e) {
                    Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    intent.addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.
                            startActivity(intent);
                }
            } catch (Exception e) {
            }
        }
        // Opens the sound settings screen. The ringer mode is not changed here and is only read by
        // getIconResource for the card color and icon.
        if (type == 9) {
            try {
                playClickAnimation();
                Intent intent = new Intent(android.provider.Settings.ACTION_SOUND_SETTINGS);
                intent.addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK);
                context.
                        startActivity(intent);
            } catch (Exception e) {
                e.getMessage();
            }
        }

        // launch app
        if (type == 5) {
            try {
                playClickAnimation();
                String packageName = this.packageName;
                PackageManager manager = context.getPackageManager();
                Intent i = manager.getLaunchIntentForPackage(packageName);
                if (i != null) {
                    i.addCategory(Intent.CATEGORY_LAUNCHER);
                    i.addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.
                            startActivity(i);
                }

            } catch (Exception e) {
            }
        }

        // Same torch toggle as performAction, with styling and no click animation. imageView is
        // set to flash_mi in both directions. After switching on, the card gets a fixed literal on
        // theme 0 or ControlUtils.activeColor otherwise; after switching off, it gets
        // ControlUtils.inactiveColor on theme 0 or 0 otherwise.
        if (type == 4) {
            try {
                if (c_2.torchOn) {
                    try {
                        c_2.cameraManager =
                                (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
                        if (c_2.cameraManager != null) {
                            String cameraId = c_2.cameraManager.getCameraIdList()[0];
                            c_2.cameraManager.setTorchMode(cameraId, false);
                        }
                    } catch (CameraAccessException | RuntimeException e) {
                    }
                    // Cleared outside the inner try, so a failed camera call still leaves the flag
                    // off and the tile styled as off.
                    c_2.torchOn = false;
                    imageView.setBackgroundResource(R.drawable.flash_mi);
                    if (ControlCenterPrefs.getIndexTheme(context) == 0) {
                        cardView.setCardBackgroundColor(Color.parseColor(ControlUtils.inactiveColor));
                    } else {
                        cardView.setCardBackgroundColor(0);
                    }

                } else {


                    // If turnOnTorch throws, the outer catch skips the styling below, so the tile
                    // keeps its previous look.
                    c_2.turnOnTorch(context);
                    imageView.setBackgroundResource(R.drawable.flash_mi);
                    if (ControlCenterPrefs.getIndexTheme(context) == 0) {
                        cardView.setCardBackgroundColor(Color.parseColor("#fdb927"));
                    } else {
                        cardView.setCardBackgroundColor(Color.parseColor(ControlUtils.activeColor));
                    }


                }
            } catch (Exception e) {
            }


        }

        // alarm
        if (type == 2) {
            try {
                playClickAnimation();
                Intent i = new Intent(AlarmClock.ACTION_SET_ALARM);
                i.addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK);
                context.
                        startActivity(i);
            } catch (Exception e) {
            }

        }
    }

    /**
     * Returns the drawable resource for the tile icon, or -1, which is not a resource id, for type
     * 5 and any code without a case. For types 6, 7, 8 and 9 it also sets cardView's background
     * from the current system state, so calling it restyles the card; other types leave cardView
     * untouched.
     */
    public int getIconResource(CardView cardView) {
        switch (type) {
            case 1: {
                return R.drawable.camera_mi; }
            case 2: {
                return R.drawable.alarm_mi; }
            case 3: {
                return R.drawable.calculator_mi; }
            case 4: {
                return R.drawable.flash_mi; }
            case 5: {
                return -1; }
            case 6: {
                try {
                    // A null default adapter, meaning the device has no Bluetooth, is styled the
                    // same as a disabled one, and only an enabled adapter is highlighted. For
                    // example, with Bluetooth on, theme 0 gives "#3478f5" and other themes give
                    // ControlUtils.activeColor. Any exception leaves the card color unchanged.
                    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                    if (adapter == null) {
                        if (ControlCenterPrefs.getIndexTheme(context) == 0) {
                            cardView.setCardBackgroundColor(Color.parseColor("#848484"));
                        } else {
                            cardView.setCardBackgroundColor(0);
                        }
                    } else if (adapter.isEnabled()) {
                        if (ControlCenterPrefs.getIndexTheme(context) == 0) {
                            cardView.setCardBackgroundColor(Color.parseColor("#3478f5"));
                        } else {
                            cardView.setCardBackgroundColor(Color.parseColor(ControlUtils.activeColor));
                        }
                    } else {
                        if (ControlCenterPrefs.getIndexTheme(context) == 0) {
                            cardView.setCardBackgroundColor(Color.parseColor("#848484"));
                        } else {
                            cardView.setCardBackgroundColor(0);
                        }
                    }
                } catch (Exception e) { e.getMessage(); }
                try {
                    // The icon does not depend on adapter state: bluetooth_mi is returned whether
                    // the adapter is on, off or absent, and icenter_bluetooth only if
                    // getDefaultAdapter or isEnabled throws.
                    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                    if (adapter != null) {
                        adapter.isEnabled();
                    }
                    return R.drawable.bluetooth_mi;
                } catch (Exception e) { e.getMessage(); }
                return R.drawable.icenter_bluetooth;
            }
            case 7: {
                try {
                    // Airplane colors ignore the theme index: on gives "#f09a37" and off gives
                    // "#66ffffff", an eight-digit value whose first two hex digits set alpha. If
                    // the check throws, the color is left as it was and the icon is still
                    // returned.
                    if (ControlUtils.isAirplaneModeOn(context)) {
                        cardView.setCardBackgroundColor(Color.parseColor("#f09a37"));
                    } else {
                        cardView.setCardBackgroundColor(Color.parseColor("#66ffffff"));
                    }
                } catch (Exception e) { e.getMessage(); }
                return R.drawable.aiplane_mi; }
            case 8: {
                // Ignores the theme index: with auto-rotate on, the unlocked icon shows on
                // "#848484", and with it off, the locked icon shows on "#ffffff". Unlike the other
                // stateful cases there is no try, so an exception from isAutoRotate reaches the
                // caller.
                if (ControlUtils.isAutoRotate(context)) {
                    cardView.setCardBackgroundColor(Color.parseColor("#848484"));
                    return R.drawable.unlock_rotation_mi;
                } else {
                    cardView.setCardBackgroundColor(Color.parseColor("#ffffff"));
                    return R.drawable.lock_rotation_mi;
                } }
            case 9: {
                        try {
                            // The color is set before isSilentMode is queried a second time for the
                            // icon. If that query throws, ring_mi is returned and the color
                            // already set stays.
                            if (VolumeHelper.isSilentMode(context)) {
                                if (ControlCenterPrefs.getIndexTheme(context) == 0) {
                                    cardView.setCardBackgroundColor(Color.parseColor("#fb1313"));
                                } else {
                                    cardView.setCardBackgroundColor(Color.parseColor(ControlUtils.activeColor));
                                }
                            } else {
                                if (ControlCenterPrefs.getIndexTheme(context) == 0) {
                                    cardView.setCardBackgroundColor(Color.parseColor(ControlUtils.inactiveColor));
                                } else {
                                    cardView.setCardBackgroundColor(0);
                                }


                            }
                            if (VolumeHelper.isSilentMode(context)) {
                                return R.drawable.mute_ring;
                            }
                        } catch (Exception e) {
                        }
                        return R.drawable.ring_mi;
                    }
            case 11: {
                return R.drawable.lock; }
            case 12: {
                return R.drawable.hotspot; }
            case 14: {
                return R.drawable.ab_home; }
            case 15: {
                return R.drawable.ab_app_switcher; }
            case 16: {
                return R.drawable.ab_power; }
            case 17: {
                                // Creates the shared ControlCenterPrefs.preferences from the
                                // private control_center file if nothing has set it yet. It then
                                // picks the red icon while is_recording is true and the white one
                                // otherwise, including when the key is absent.
                                if (ControlCenterPrefs.preferences == null)
                                    ControlCenterPrefs.preferences = context.getSharedPreferences("control_center", Context.MODE_PRIVATE);
                                ControlCenterPrefs.preferences.edit();
                                if (ControlCenterPrefs.preferences.getBoolean("is_recording", false)) {
                                    return R.drawable.record_new_2_red;
                                }
                            return R.drawable.record_new_2_white;
                        }
            case 18: {
                        return R.drawable.ab_screenshot; }
            default: { return -1; }
        }
    }

        /**
         * Returns a background color int without touching any view. Only type 6 depends on state:
         * an enabled adapter gets the highlight, and an absent or disabled one gets the inactive
         * color. Every other type, and type 6 after an exception, falls through to
         * ControlUtils.inactiveColor on theme 0 and 0 on other themes.
         */
        public int getTileColor() {
            if (type == 6) {
                try {
                    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                    if (adapter == null) {
                        if (ControlCenterPrefs.getIndexTheme(context) == 0) {
                            return Color.parseColor(ControlUtils.inactiveColor);
                        } else {
                            return 0;
                        }
                    }
                    if (adapter.isEnabled()) {
                        if (ControlCenterPrefs.getIndexTheme(context) == 0) {
                            return Color.parseColor("#3478f5");
                        } else {
                            return Color.parseColor(ControlUtils.activeColor);
                        }
                    } else {
                        if (ControlCenterPrefs.getIndexTheme(context) == 0) {
                            return Color.parseColor(ControlUtils.inactiveColor);
                        } else {
                            return 0;
                        }
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
            }
            if (ControlCenterPrefs.getIndexTheme(context) == 0) {
                return Color.parseColor(ControlUtils.inactiveColor);
            }
            return 0;
    }
        /**
         * Plays the shrink animation on the panel's static animatedLayout and animates swipeCard.
         * The listener is attached on the same thread right after startAnimation, so it is in
         * place before the animation starts on the next frame. Any failure, including null static
         * views, is ignored so the caller's action still runs.
         */
        public void playClickAnimation() {
        try {
            View animatedLayout = FloatServiceCenterControl.animatedLayout;
            // loadAnimation builds a new Animation on every call, so each click gets its own
            // instance and its own listener.
            Animation alphaAnimation = AnimationUtils.loadAnimation(context, R.anim.alpha_animation_tosmall_control_center);

            animatedLayout.startAnimation(alphaAnimation);
            alphaAnimation.setAnimationListener(new PanelAnimationListener(3, this));
            ControlUtils.animateShow(context, FloatServiceCenterControl.swipeCard);
        } catch (Exception ignored) {
        }
    }

}
