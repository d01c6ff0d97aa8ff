package com.calrinia.control_center_mi_style;

import android.accessibilityservice.AccessibilityService;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.c1_2;
import app.controlcenter.ui.ControlCenterReceiver;
import app.controlcenter.ui.PreferenceChangeListener;

import com.bumptech.glide.c_2;
import java.util.ArrayList;

import app.loader.ControlCenterPrefs;

import broadcast.LocalBroadcaster;

import util.ControlUtils;

public class FloatServiceCenterControl extends AccessibilityService{
    public static Typeface fontTypeface;
    public static WindowManager windowManager;
    public static WindowManager.LayoutParams windowLayoutParams;
    public final int accentColor;
    public static int screenWidth;
    public static int screenHeight;
    public static View controlCenterView;
    public static Vibrator vibrator;

    public static final ArrayList appItems = new ArrayList<>();
    public static final ArrayList cardList = new ArrayList<>();
    public static final ArrayList tiles = new ArrayList<>();

    public FrameLayout previewLayout, mainContainer;

    public ControlCenterReceiver clickListener, airplaneModeReceiver, dragListener,
            bluetoothReceiver, bluetoothReceiver2, airplaneReceiver,
            brightnessListener, connectivityReceiver2;
    public PreferenceChangeListener controlHelper;

    public final ControlCenterReceiver callback = new ControlCenterReceiver(this, 0);
    public final ControlCenterReceiver audioReceiver = new ControlCenterReceiver(this, 1);
    public final ControlCenterReceiver dismissListener = new ControlCenterReceiver(this, 2);

    @Override
    public final void onServiceConnected() {
        // createFromAsset throws if the font asset is missing, and this call sits outside any try.
        fontTypeface = Typeface.createFromAsset(getAssets(), "font/robo2.ttf");
        setTheme(R.style.AppTheme);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager1 = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // If the window service is null, screenWidth and screenHeight keep their earlier values,
        // which are 0 on a first start. The hint size and margins below are then 0.
        if (windowManager1 != null) {
            windowManager1.getDefaultDisplay().getMetrics(displayMetrics);
            screenWidth = displayMetrics.widthPixels;
            screenHeight = displayMetrics.heightPixels;
        }
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        windowLayoutParams = new WindowManager.LayoutParams();
        windowLayoutParams.y = 0;
        windowLayoutParams.type = android.view.WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY;
        // With a top-left origin, the y of 0 places the overlay at the top edge of the screen.
        windowLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        windowLayoutParams.flags = accentColor;
        windowLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        windowLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // A translucent format keeps the alpha in the overlay's drawing.
        windowLayoutParams.format = PixelFormat.TRANSLUCENT;
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        controlCenterView = layoutInflater.inflate(R.layout.control_center_layout, null);
        // Lays the view out behind the system bars and keeps them hidden while the overlay is
        // showing.
        controlCenterView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN |
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        windowLayoutParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            c1_2.s(windowLayoutParams);
        }
        // If adding the overlay throws, setup still goes on with the view unattached.
        try {
            windowManager.addView(controlCenterView, windowLayoutParams);
        } catch (Exception ignored) {
        }
        // These lists are static, so they outlive a service instance within the process. They are
        // emptied before the panel is built again so a reconnect does not stack old entries on new
        // ones.
        cardList.clear();
        tiles.clear();
        appItems.clear();
        // Only themes 1 to 5 set a colour. Any other value leaves ControlUtils.color as it was.
        int currentTheme = ControlCenterPrefs.getColorTheme(this);
        if (currentTheme == 1) {
            ControlUtils.color = "#68d8dd";
        }
        if (currentTheme == 2) {
            ControlUtils.color = "#fb47dc";
        }
        if (currentTheme == 3) {
            ControlUtils.color = "#da3023";
        }
        if (currentTheme == 4) {
            ControlUtils.color = "#191a1c";
        }
        if (currentTheme == 5) {
            ControlUtils.color = "#015b97";
        }
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        // These steps read the screen size, so they must stay after the metrics are taken.
        setupTopSwipeView(controlCenterView);
        buildControlPanel3();
        addTimeOutView(previewLayout);
        c_2.V(this, previewLayout, screenWidth, screenHeight);
        c_2.W(this, previewLayout, screenWidth, screenHeight);

        // One exception here skips every registration after the failing one. The rest of the setup
        // still runs.
        try {
            LocalBroadcaster localBroadcaster = LocalBroadcaster.getInstance(this);
            // dismissListener receives every global-action broadcast listed here.
            localBroadcaster.registerReceiver(dismissListener, new IntentFilter("com.calrinia.capture_control_center.GLOBAL_ACTION_TAKE_SCREENSHOT"));
            LocalBroadcaster.getInstance(this).registerReceiver(dismissListener, new IntentFilter("com.calrinia.capture_control_center.GLOBAL_ACTION_LOCK_SCREEN"));
            LocalBroadcaster.getInstance(this).registerReceiver(dismissListener, new IntentFilter("com.calrinia.capture_control_center.GLOBAL_ACTION_POWER_DIALOG"));
            LocalBroadcaster.getInstance(this).registerReceiver(dismissListener, new IntentFilter("com.calrinia.capture_control_center.GLOBAL_ACTION_RECENTS"));
            LocalBroadcaster.getInstance(this).registerReceiver(dismissListener, new IntentFilter("com.calrinia.capture_control_center.GLOBAL_ACTION_HOME"));
            LocalBroadcaster.getInstance(this).registerReceiver(dismissListener, new IntentFilter("com.calrinia.capture_control_center.GLOBAL_ACTION_RECENTS"));
            LocalBroadcaster.getInstance(this).registerReceiver(dismissListener, new IntentFilter("com.calrinia.capture_control_center.GLOBAL_ACTION_POWER_DIALOG"));
            LocalBroadcaster.getInstance(this).registerReceiver(dismissListener, new IntentFilter("com.calrinia.capture_control_center.GLOBAL_ACTION_TOGGLE_SPLIT_SCREEN"));

            // This receiver and clickListener both listen for CONNECTIVITY_ACTION, so each
            // connectivity change reaches both.
            connectivityReceiver2 = new ControlCenterReceiver(this, 7);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            // Android 13 and later take a separate registration path. Older versions use
            // registerReceiver directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                c_2.R(this, connectivityReceiver2, intentFilter);
            } else {
                this.registerReceiver(connectivityReceiver2, intentFilter);
            }

            brightnessListener = new ControlCenterReceiver(this, 5);
            IntentFilter intentFilter4 = new IntentFilter(Intent.ACTION_CONFIGURATION_CHANGED);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                c_2.R(this, brightnessListener, intentFilter4);
            } else {
                this.registerReceiver(brightnessListener, intentFilter4);
            }

            IntentFilter intentFilter5 = new IntentFilter();
            intentFilter5.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
            intentFilter5.addAction(Intent.ACTION_MEDIA_BUTTON);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                c_2.R(this, audioReceiver, intentFilter5);
            } else {
                this.registerReceiver(audioReceiver, intentFilter5);
            }

            airplaneReceiver = new ControlCenterReceiver(this, 8);
            IntentFilter intentFilter6 = new IntentFilter();
            intentFilter6.addAction(Intent.ACTION_SCREEN_ON);
            intentFilter6.addAction(Intent.ACTION_SCREEN_OFF);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                c_2.R(this, airplaneReceiver, intentFilter6);
            } else {
                this.registerReceiver(airplaneReceiver, intentFilter6);
            }
            // ACTION_BATTERY_CHANGED is sticky, so the current battery state arrives as soon as
            // the receiver is registered.
            IntentFilter intentFilter7 = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                c_2.R(this, callback, intentFilter7);
            } else {
                this.registerReceiver(callback, intentFilter7);
            }

            clickListener = new ControlCenterReceiver(this, 6);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                c_2.R(this,clickListener, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            } else {
                this.registerReceiver(clickListener, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            }

            airplaneModeReceiver = new ControlCenterReceiver(this, 3);
            IntentFilter intentFilter1 = new IntentFilter(Intent.ACTION_AIRPLANE_MODE_CHANGED);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                c_2.R(this, airplaneModeReceiver, intentFilter1);
            } else {
                this.registerReceiver(airplaneModeReceiver, intentFilter1);
            }

            dragListener = new ControlCenterReceiver(this, 10);
            IntentFilter intentFilter2 = new IntentFilter();
            intentFilter2.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                c_2.R(this, dragListener, intentFilter2);
            } else {
                this.registerReceiver(dragListener, intentFilter2);
            }

            bluetoothReceiver = new ControlCenterReceiver(this, 4);
            IntentFilter intentFilter3 = new IntentFilter();
            intentFilter3.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                c_2.R(this, bluetoothReceiver, intentFilter3);
            } else {
                this.registerReceiver(bluetoothReceiver, intentFilter3);
            }

            bluetoothReceiver2 = new ControlCenterReceiver(this, 9);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // This action has no public constant, so its string is written out.
                c_2.R(this, bluetoothReceiver2, new IntentFilter("android.media.VOLUME_CHANGED_ACTION"));
            } else {
                this.registerReceiver(bluetoothReceiver2, new IntentFilter("android.media.VOLUME_CHANGED_ACTION"));
            }
        } catch (Exception ignored) {
        }
        // Runs after the receivers are registered. A failure here is ignored and setup continues.
        try {
            updateTiles();
            loadAudioTracks();
        } catch (Exception ignored) {
        }

        controlHelper = new PreferenceChangeListener(this, 0);
        // The constructor runs before the static preferences field is used on the next line.
        new ControlCenterPrefs(this);
        ControlCenterPrefs.preferences.registerOnSharedPreferenceChangeListener(controlHelper);

        mainContainer = controlCenterView.findViewById(R.id.layout_dir);
        ImageView swipeDown = new ImageView(this);
        // On a screen 1080 px wide, this is a 183 px square hint (1080 × 0.17 = 183.6, truncated).
        // Its right margin is 216 px and its top margin is 21 px.
        FrameLayout.LayoutParams swipeDownLayoutParams = new FrameLayout.LayoutParams(
                (int) (screenWidth * 0.17), (int) (screenWidth * 0.17));
        swipeDownLayoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
        swipeDownLayoutParams.rightMargin = (int) (screenWidth * 0.2);
        swipeDownLayoutParams.topMargin = (int) (screenWidth * 0.02);
        swipeDown.setLayoutParams(swipeDownLayoutParams);
        swipeDown.setBackgroundResource(R.drawable.swipe_down);
        mainContainer.setEnabled(false);
        mainContainer.addView(swipeDown);
        mainContainer.setClickable(false);

        // The swipe-down hint is shown only on the first start.
        if (ControlCenterPrefs.preferences == null) {
            ControlCenterPrefs.preferences = getSharedPreferences("control_center", 0);
        }
        ControlCenterPrefs.preferences.edit();
        // The flag is read before it is written false below, so its default of true makes the hint
        // visible only on a start where the key was never saved. Moving the write above this read
        // would hide it every time.
        if (ControlCenterPrefs.preferences.getBoolean("first_install", true)) {
            mainContainer.setVisibility(View.VISIBLE);
        } else {
            mainContainer.setVisibility(View.GONE);
        }
        if (ControlCenterPrefs.preferences == null) {
            ControlCenterPrefs.preferences = getSharedPreferences("control_center", 0);
        }
        // Saved after the visibility check so that every later connection finds false and hides
        // the hint.
        SharedPreferences.Editor editor2 = ControlCenterPrefs.preferences.edit();
        editor2.putBoolean("first_install", false);
        editor2.apply();
        hideControlCenter();
    }

}
