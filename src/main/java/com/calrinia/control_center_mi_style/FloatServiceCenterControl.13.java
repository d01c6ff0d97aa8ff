package com.calrinia.control_center_mi_style;

import android.accessibilityservice.AccessibilityService;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import app.controlcenter.ui.LoadAppsTask;
import app.controlcenter.ui.ControlCenterReceiver;
import app.controlcenter.ui.ControlClickListener;
import app.controlcenter.ui.TimeOutClickListener;
import com.example.seebarcustom.VerticalSeekBar;

import app.loader.ControlCenterPrefs;
import utils.ControlUtils;

/**
 * The static views are shared across the process and are assigned in setupBackground and
 * addTimeOutView. Those must run before any method that reads them.
 */
public class FloatServiceCenterControl extends AccessibilityService {

    public static ImageView backgroundImage;
    public static VerticalSeekBar brightnessSeekBar;

    public static FrameLayout animatedLayout;
    public static View airplanePanel;
    public final ControlCenterReceiver audioReceiver = new ControlCenterReceiver(this, 1);
    public final ControlCenterReceiver dismissListener = new ControlCenterReceiver(this, 2);
    public ControlCenterReceiver dragListener;
    public ControlCenterReceiver brightnessListener;
    public ControlCenterReceiver connectivityReceiver2;
    public ControlCenterReceiver airplaneReceiver;
    public ControlCenterReceiver bluetoothReceiver;
    public int currentMode = 1;

    public final void setupBackground(View layout) {
        backgroundImage = layout.findViewById(R.id.bg_imageView);
        try {
            animatedLayout = layout.findViewById(R.id.backgroundLayout);
            animatedLayout.setVisibility(View.GONE);
            animatedLayout.setOnClickListener(new ControlClickListener(this, 8));
            // Index 0 follows the wallpaper setting and 1 to 5 each pick a fixed drawable. Any
            // other index leaves the image untouched.
            int index = ControlCenterPrefs.getIndexTheme(this);
            if (index == 5) {
                try {
                    // The cast fails for drawables that are not bitmaps. That case is logged and
                    // the image keeps its previous content.
                    BitmapDrawable bitmapDrawable = (BitmapDrawable) getApplicationContext().getResources().getDrawable(R.drawable.bg5);
                    Bitmap bitmap = bitmapDrawable.getBitmap();
                    backgroundImage.setImageBitmap(bitmap);
                } catch (Exception e) {
                    Log.d("error", e.getMessage());
                }
            }
            if (index == 0) {
                applyBackgroundStyle(ControlCenterPrefs.getTypeWallpaper(this));

            }

            if (index == 1) {
                try {
                    BitmapDrawable bitmapDrawable = (BitmapDrawable) getApplicationContext().getResources().getDrawable(R.drawable.bg1);
                    Bitmap bitmap = bitmapDrawable.getBitmap();
                    backgroundImage.setImageBitmap(bitmap);
                } catch (Exception e) {
                    Log.d("error", e.getMessage());
                }
            }

            if (index == 2) {
                try {
                    BitmapDrawable bitmapDrawable = (BitmapDrawable) getApplicationContext().getResources().getDrawable(R.drawable.bg2);
                    Bitmap bitmap = bitmapDrawable.getBitmap();
                    backgroundImage.setImageBitmap(bitmap);
                } catch (Exception e) {
                    Log.d("error", e.getMessage());
                }
            }

            if (index == 3) {
                try {
                    BitmapDrawable bitmapDrawable = (BitmapDrawable) getApplicationContext().getResources().getDrawable(R.drawable.bg3);
                    Bitmap bitmap = bitmapDrawable.getBitmap();
                    backgroundImage.setImageBitmap(bitmap);
                } catch (Exception e) {
                    Log.d("error", e.getMessage());
                }
            }

            if (index == 4) {
                try {
                    BitmapDrawable bitmapDrawable = (BitmapDrawable) getApplicationContext().getResources().getDrawable(R.drawable.bg4);
                    Bitmap bitmap = bitmapDrawable.getBitmap();
                    backgroundImage.setImageBitmap(bitmap);
                } catch (Exception e) {
                    Log.d("error", e.getMessage());
                }
            }

        } catch (Exception e) {

            // Any failure above, such as a layout without backgroundLayout, falls back to the
            // default bitmap loaded through LoadAppsTask. backgroundImage is assigned before the
            // outer try so this path can still use it.
            try {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) getApplicationContext().getResources().getDrawable(R.drawable.bg_defalut);
                Bitmap bitmap = bitmapDrawable.getBitmap();


                new LoadAppsTask(backgroundImage, bitmap).execute();
            } catch (Exception e1) {
                Log.d("error", e1.getMessage());
            }
            e.getMessage();
        }
    }

    /**
     * Events are ignored, and nothing here reacts to them.
     */
    @Override
    public final void onAccessibilityEvent(AccessibilityEvent event) {
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Failures while unregistering are ignored, so onDestroy never throws from this step.
        try {
            unregisterReceivers();
        } catch (Exception e) {

        }

    }

    @Override
    public final void onInterrupt() {
    }

    public final void addTimeOutView(FrameLayout rootLayout) {
        // Inflated without a parent and added by hand. It stays gone until something makes it
        // visible.
        airplanePanel = LayoutInflater.from(this).inflate(R.layout.layout_time_out_setting, null);
        rootLayout.addView(airplanePanel);
        airplanePanel.setVisibility(View.GONE);
        airplanePanel.setOnClickListener(new ControlClickListener(this, 6));

        LinearLayout bnt_15s = airplanePanel.findViewById(R.id.bnt_15s);
        LinearLayout bnt_30s = airplanePanel.findViewById(R.id.bnt_30s);
        LinearLayout bnt_1m = airplanePanel.findViewById(R.id.bnt_1m);
        LinearLayout bnt_2m = airplanePanel.findViewById(R.id.bnt_2m);
        LinearLayout bnt_5m = airplanePanel.findViewById(R.id.bnt_5m);
        LinearLayout bnt_10m = airplanePanel.findViewById(R.id.bnt_10m);
        LinearLayout bnt_30m = airplanePanel.findViewById(R.id.bnt_30m);
        // default
        bnt_15s.setBackgroundResource(R.drawable.home_button_time_out);
        bnt_30s.setBackgroundResource(R.drawable.home_button_time_out);
        bnt_1m.setBackgroundResource(R.drawable.home_button_time_out);
        bnt_2m.setBackgroundResource(R.drawable.home_button_time_out);
        bnt_5m.setBackgroundResource(R.drawable.home_button_time_out);
        bnt_10m.setBackgroundResource(R.drawable.home_button_time_out);
        bnt_30m.setBackgroundResource(R.drawable.home_button_time_out);

        // Copies the system time-out into the prefs each time the panel is built, so the prefs
        // follow changes made outside this app.
        int totalTimeOutSeconds = ControlUtils.getTimeOutValue(getApplicationContext());
        ControlCenterPrefs.setTimeOut(getApplicationContext(), totalTimeOutSeconds);

        // Only exact matches are highlighted. Any other value, such as 45 seconds, leaves every
        // button unselected.
        if (totalTimeOutSeconds == 15) {// 15 seconds
            bnt_15s.setBackgroundResource(R.drawable.home_button_select);
        }
        if (totalTimeOutSeconds == 30) {// 30 seconds
            bnt_30s.setBackgroundResource(R.drawable.home_button_select);
        }
        if (totalTimeOutSeconds == 60) {// 1 minute
            bnt_1m.setBackgroundResource(R.drawable.home_button_select);
        }
        if (totalTimeOutSeconds == 120) {// 2 minute
            bnt_2m.setBackgroundResource(R.drawable.home_button_select);
        }
        if (totalTimeOutSeconds == 300) {// 5 minute
            bnt_5m.setBackgroundResource(R.drawable.home_button_select);
        }
        if (totalTimeOutSeconds == 600) {// 10 minute
            bnt_10m.setBackgroundResource(R.drawable.home_button_select);
        }
        if (totalTimeOutSeconds == 1800) {// 30 minute
            bnt_30m.setBackgroundResource(R.drawable.home_button_select);
        }

        // Listener indexes run from 0 for the longest time-out (30 minutes) to 6 for the shortest
        // (15 seconds), the reverse of the button order above.
        bnt_30m.setOnClickListener(new TimeOutClickListener(this, bnt_15s, bnt_30s, bnt_1m, bnt_2m, bnt_5m, bnt_10m, bnt_30m, 0));
        bnt_10m.setOnClickListener(new TimeOutClickListener(this, bnt_15s, bnt_30s, bnt_1m, bnt_2m, bnt_5m, bnt_10m, bnt_30m, 1));
        bnt_5m.setOnClickListener(new TimeOutClickListener(this, bnt_15s, bnt_30s, bnt_1m, bnt_2m, bnt_5m, bnt_10m, bnt_30m, 2));
        bnt_2m.setOnClickListener(new TimeOutClickListener(this, bnt_15s, bnt_30s, bnt_1m, bnt_2m, bnt_5m, bnt_10m, bnt_30m, 3));
        bnt_1m.setOnClickListener(new TimeOutClickListener(this, bnt_15s, bnt_30s, bnt_1m, bnt_2m, bnt_5m, bnt_10m, bnt_30m, 4));
        bnt_30s.setOnClickListener(new TimeOutClickListener(this, bnt_15s, bnt_30s, bnt_1m, bnt_2m, bnt_5m, bnt_10m, bnt_30m, 5));
        bnt_15s.setOnClickListener(new TimeOutClickListener(this, bnt_15s, bnt_30s, bnt_1m, bnt_2m, bnt_5m, bnt_10m, bnt_30m, 6));

    }

    public final void loadWallpaperBackground() {

        try {
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
            Drawable MyWallPaper = wallpaperManager.getDrawable();
            Bitmap bitmap = ControlUtils.drawableToBitmap(MyWallPaper);
            new LoadAppsTask(backgroundImage, bitmap).execute();
        } catch (Exception e) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) getResources().getDrawable(R.drawable.bg_defalut);
            Bitmap bitmap = bitmapDrawable.getBitmap();
            new LoadAppsTask(backgroundImage, bitmap).execute();
            e.getMessage();
        }
    }

    public final void applyBackgroundMode() {

        // Only indexes 0 and 1 change the background here. Other themes keep whatever
        // setupBackground applied.
        int index = ControlCenterPrefs.getIndexTheme(this);
        if (index == 0) {
            applyBackgroundStyle(ControlCenterPrefs.getTypeWallpaper(this));
        }

        if (index == 1) {
            // Alpha 0x30 is 48 of 255, about 19% opaque white.
            ControlUtils.backgroundColor = "#30ffffff";
            try {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) getApplicationContext().getResources().getDrawable(R.drawable.bg1);
                Bitmap bitmap = bitmapDrawable.getBitmap();
                backgroundImage.setImageBitmap(bitmap);
            } catch (Exception e) {
                Log.d("error", e.getMessage());
            }
        }

        // currentMode starts at 1, so unless it is changed first, this call builds the panel.
        if (currentMode == 1)
            buildControlPanel3();

        loadTiles();
        // Theme 0 uses item views and every other theme uses icon views.
        if (index == 0) populateItemViews();
        else populateIconViews();


    }

    public final void restoreTimeOutState() {

        // This call runs outside the try, so its failures propagate. Anything below it is
        // swallowed by the empty catch, including a null airplanePanel or brightnessSeekBar.
        updateTiles();
        try {
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            boolean isMusicActive = audioManager.isMusicActive();

            LinearLayout bnt_15s = airplanePanel.findViewById(R.id.bnt_15s);
            LinearLayout bnt_30s = airplanePanel.findViewById(R.id.bnt_30s);
            LinearLayout bnt_1m = airplanePanel.findViewById(R.id.bnt_1m);
            LinearLayout bnt_2m = airplanePanel.findViewById(R.id.bnt_2m);
            LinearLayout bnt_5m = airplanePanel.findViewById(R.id.bnt_5m);
            LinearLayout bnt_10m = airplanePanel.findViewById(R.id.bnt_10m);
            LinearLayout bnt_30m = airplanePanel.findViewById(R.id.bnt_30m);
            // default
            bnt_15s.setBackgroundResource(R.drawable.home_button_time_out);
            bnt_30s.setBackgroundResource(R.drawable.home_button_time_out);
            bnt_1m.setBackgroundResource(R.drawable.home_button_time_out);
            bnt_2m.setBackgroundResource(R.drawable.home_button_time_out);
            bnt_5m.setBackgroundResource(R.drawable.home_button_time_out);
            bnt_10m.setBackgroundResource(R.drawable.home_button_time_out);
            bnt_30m.setBackgroundResource(R.drawable.home_button_time_out);

            int totalTimeOutSeconds = ControlUtils.getTimeOutValue(getApplicationContext());
            ControlCenterPrefs.setTimeOut(getApplicationContext(), totalTimeOutSeconds);

            // a matching time-out leaves the block here, skipping the brightness update
            if (totalTimeOutSeconds == 15) {// 15 seconds
                bnt_15s.setBackgroundResource(R.drawable.home_button_select);
                throw null;
            }
            if (totalTimeOutSeconds == 30) {// 30 seconds
                bnt_30s.setBackgroundResource(R.drawable.home_button_select);
                throw null;
            }
            if (totalTimeOutSeconds == 60) {// 1 minute
                bnt_1m.setBackgroundResource(R.drawable.home_button_select);
                throw null;
            }
            if (totalTimeOutSeconds == 120) {// 2 minute
                bnt_2m.setBackgroundResource(R.drawable.home_button_select);
                throw null;
            }
            if (totalTimeOutSeconds == 300) {// 5 minute
                bnt_5m.setBackgroundResource(R.drawable.home_button_select);
                throw null;
            }
            if (totalTimeOutSeconds == 600) {// 10 minute
                bnt_10m.setBackgroundResource(R.drawable.home_button_select);
                throw null;
            }
            if (totalTimeOutSeconds == 1800) {// 30 minute
                bnt_30m.setBackgroundResource(R.drawable.home_button_select);
                throw null;
            }

            // Reached only when the time-out matches none of the seven buttons. If the brightness
            // setting is absent, the seek bar is given -1 as it is.
            int Result = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1);
            brightnessSeekBar.setProgress(Result);

        } catch (Exception e) {

        }
    }
}
