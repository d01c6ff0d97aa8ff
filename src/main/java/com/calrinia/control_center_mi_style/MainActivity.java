/*
 * Builds a full-screen control-center preview entirely in code. onCreate hides the system bars and
 * measures the real display into the static screenWidth and screenHeight. It then inflates the
 * preview layout and stacks four blocks in mainLayout: a status row, a clock header, a pager
 * container below the header, and a page indicator. Nearly every size and margin is a fraction of
 * screenWidth, so proportions carry across displays, and the landscape setUp variants scale by
 * screenHeight instead. setBackground blurs the wallpaper, or a bundled image if reading it
 * throws, into the background image view. The two tile-panel builders each add an eight-tile grid
 * and append one TileViewHolder per tile to entries, while onActivityResult routes request codes
 * 12 and 13.
 */
package com.calrinia.control_center_mi_style;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.Dimension;
import androidx.cardview.widget.CardView;

import app.controlcenter.ui.BitmapBlurTask;
import app.controlcenter.ui.ControlPagerAdapter;
import app.controlcenter.ui.TileViewHolder;

import com.example.seebarcustom.VerticalSeekBar;
import com.google.android.gms.internal.ads.kj1;

import app.controlcenter.ui.BaseActivity;
import base.ActivityClickListener;

import i.ViewStyler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.PagerAdapter;

import utils.ControlUtils;

import indicator.PageIndicator;

/**
 * The view fields below stay null until onCreate or the setUp methods look them up, so code
 * reading them must run after those methods.
 */
public class MainActivity extends BaseActivity {
    /**
     * Created in onCreate to fill layout_contain. The status row, clock header, pager container
     * and indicator are its children and are positioned only by gravity and top margin.
     * FrameLayout draws them in the order added, later ones on top.
     */
    public FrameLayout mainLayout;
    public ImageView volumeIcon;
    public VerticalSeekBar volumeSeekBar;
    public CardView cardView;
    /**
     * These are static and set once in onCreate. Every size below is a fraction of them, so
     * addTopTilePanel and addBottomTilePanel must run after onCreate. Before that both are 0 and every tile
     * comes out zero-sized. A later onCreate in another instance overwrites them for all.
     */
    public static int screenWidth = 0, screenHeight = 0;
    /**
     * Bound by setUpBatteryLayout or its landscape variant (battery and flash icons) and by
     * setUpNetworkLayout or its landscape variant (signal and wifi icons). Calling a variant again
     * with another root rebinds these fields to that root's views.
     */
    public ImageView batteryIcon, flashChargeIcon, signalIcon, wifiIcon;
    /**
     * Bound together with the icons above; the battery text comes from the battery setup, and the
     * two network texts come from the network setup.
     */
    public TextView batteryText, networkNameText, networkTypeText;

    /**
     * Turns true in onCreate right after mainLayout is attached to layout_contain, so while it is
     * false mainLayout is still null.
     */
    public boolean isLayoutCreated = false;
    public final ArrayList items = new ArrayList<>();
    /**
     * The tile-panel builders append one TileViewHolder per tile in build order: Bluetooth,
     * Flashlight, Mute, Screenshot, Auto brightness, Airplane, Lock, Google Pay. One panel adds
     * eight entries, so calling both panels gives sixteen. Nothing here clears the list, so
     * further calls keep appending.
     */
    public final ArrayList entries = new ArrayList<>();
    /**
     * Compared against the request code in onRequestPermissionsResult; a permission request must
     * pass this same value for that branch to match.
     */
    public final int permissionRequestCode = 123456;
    /**
     * Assigned in setBackground before the permission check, so it is set even when the wallpaper
     * is not read.
     */
    public FrameLayout backgroundLayout;

    public MainActivity() {
        new ArrayList<>();
        new ArrayList<>();
        new ActivityClickListener(4, this);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 12) {
            // getSystemService may return null, in which case nothing is scanned.
            AccessibilityManager accessibilityManager = (AccessibilityManager) this.getSystemService(Context.ACCESSIBILITY_SERVICE);
            if (accessibilityManager != null) {
                // Only services registered with generic feedback are listed, so a service declared
                // with a different feedback type would not appear in this iteration.
                List<AccessibilityServiceInfo> serviceInfos = accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_GENERIC);
                Iterator<AccessibilityServiceInfo> iterator = serviceInfos.iterator();
                // stops once this app's control center service is found among the enabled ones
                while (iterator.hasNext()) {
                    AccessibilityServiceInfo info = iterator.next();
                    // AccessibilityServiceInfo.getId has the form package/class, so the expected
                    // id is built from the package name, a slash and the fully qualified name of
                    // FloatServiceCenterControl. Renaming or moving that class changes the string
                    // compared here.
                    if (info.getId().equals(getPackageName() + "/" + FloatServiceCenterControl.class.getName())) {
                        break;
                    }
                }
            }
        }
        if (requestCode == 13) {
            // The whole result for code 13 is processed by ControlUtils, which is given this
            // activity.
            ControlUtils.handleActivityResult(this);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must precede setContentView; Android throws if it is called once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Hides the status and navigation bars and lays content out as if they were absent; sticky
        // immersive mode brings the bars back only briefly on a swipe.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LOW_PROFILE);
        setContentView(R.layout.layouttest);

        View decorView = getWindow().getDecorView();
        // Each setSystemUiVisibility call replaces the whole flag set rather than adding to it, so
        // after the next line the decor view holds only IMMERSIVE and HIDE_NAVIGATION. The status
        // bar stays hidden through FLAG_FULLSCREEN on the window.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        manager.getDefaultDisplay().getMetrics(metrics);

        Display display = manager.getDefaultDisplay();
        Point point = new Point();
        // getRealSize returns the full panel, including areas the system bars would cover, which
        // matches the immersive layout. The worked numbers in this class assume 1080 by 2340 in
        // portrait.
        display.getRealSize(point);
        // Static, so every later size computation in the setUp and tile-panel methods reads these
        // two values.
        screenWidth = point.x;
        screenHeight = point.y;


        FrameLayout layoutPreview = findViewById(R.id.layoutPreview);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with a null parent, so the root's XML layout_width and layout_height are
        // dropped; addView then gives it FrameLayout's default match-parent params.
        View rv = inflater.inflate(R.layout.content_items_control_layout, null);

        layoutPreview.addView(rv);
        // Sets the immersive flags on the inflated root as well; flags that appear twice in the OR
        // collapse to a single bit each.
        rv.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                |
                View.SYSTEM_UI_FLAG_FULLSCREEN
                |
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                |
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        );

        // Runs once layoutPreview holds rv, because setBackground looks up bg_imageView and
        // backgroundLayout inside rv.
        setBackground(rv);
        FrameLayout root = rv.findViewById(R.id.layout_contain);
        // Built in code rather than from XML; it fills layout_contain and parents every block
        // created below.
        mainLayout = new FrameLayout(this);
        FrameLayout.LayoutParams layoutParamsMain = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mainLayout.setLayoutParams(layoutParamsMain);
        root.addView(mainLayout);
        isLayoutCreated = true;

        // The status row is added to mainLayout with default match-parent params; its inner
        // layoutContain receives the real size next.
        View battery = inflater.inflate(R.layout.layout_battery_wifi_network, null);
        mainLayout.addView(battery);
        FrameLayout batteryContain = battery.findViewById(R.id.layoutContain);
        // Full width by 10% of width, 6% of width from the top: 1080 by 108 at a top margin of 64
        // for a width of 1080.
        FrameLayout.LayoutParams layoutParamsBatteryContain = new FrameLayout.LayoutParams(screenWidth, (int) (screenWidth * 0.1));
        layoutParamsBatteryContain.gravity = Gravity.TOP;
        layoutParamsBatteryContain.topMargin = (int) (screenWidth * 0.06);
        batteryContain.setLayoutParams(layoutParamsBatteryContain);

        // Both setup calls receive the same inflated view, which holds the battery block on the
        // right and the network block on the left.
        setUpBatteryLayout(battery);

        setUpNetworkLayout(battery);

        //layoutContain
        {
            FrameLayout layoutContain = new FrameLayout(this);
            // The pager container starts where the clock header ends. Its top margin is the
            // header's 16% margin plus the header height of 42.5% of width halved, and its height
            // is the rest of the screen. The header height is truncated before it is added, so
            // this always equals the header's truncated margin plus its height. At 1080 by 2340,
            // 172 plus 229 is 401, leaving a height of 1939.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, screenHeight - (int) (screenWidth * 0.160 + (int) (screenWidth * 0.425 / 2)));
            layoutParams.gravity = Gravity.TOP;
            layoutParams.topMargin = (int) (screenWidth * 0.160 + (int) (screenWidth * 0.425 / 2));
            layoutContain.setLayoutParams(layoutParams);

            {
                //layout top: clock and date
                int heightTop = (int) (screenWidth * 0.425 / 2);
                // The header holds the clock, date and edit and settings icons. It and
                // layoutContain are siblings in mainLayout, separated only by their top margins.
                View top = inflater.inflate(R.layout.layout_top_0, null);
                mainLayout.addView(top);
                FrameLayout topContain = top.findViewById(R.id.layoutContain);
                FrameLayout.LayoutParams layoutParamsTop = new FrameLayout.LayoutParams(screenWidth, heightTop);
                layoutParamsTop.gravity = Gravity.TOP;
                // 16% of width down: at 1080 the header spans 172 to 401 with its height of 229.
                layoutParamsTop.topMargin = (int) (screenWidth * 0.16);
                topContain.setLayoutParams(layoutParamsTop);

                LinearLayout spaceRight = top.findViewById(R.id.space_right);
                // The spacers are fixed squares of 5% of width, 54 px at 1080, so the gaps around
                // the icons scale with the screen.
                spaceRight.setLayoutParams(new LinearLayout.LayoutParams((int) (screenWidth * 0.05), (int) (screenWidth * 0.05)));
                LinearLayout spaceRight2 = top.findViewById(R.id.space_right2);
                spaceRight2.setLayoutParams(new LinearLayout.LayoutParams((int) (screenWidth * 0.05), (int) (screenWidth * 0.05)));

                ImageView imgEditing = top.findViewById(R.id.img_editing);
                // The edit icon is a centred square of 6.5% of width, 70 px at 1080.
                LinearLayout.LayoutParams layoutParamsEditing = new LinearLayout.LayoutParams((int) (screenWidth * 0.065), (int) (screenWidth * 0.065));
                layoutParamsEditing.gravity = Gravity.CENTER;
                imgEditing.setLayoutParams(layoutParamsEditing);

                ImageView imgSetting = top.findViewById(R.id.img_setting);
                new LinearLayout.LayoutParams((int) (screenWidth * 0.065), (int) (screenWidth * 0.065)).gravity = Gravity.CENTER;
                // imgSetting receives the same params object as imgEditing, so both are 70 px
                // squares, and any later change to that object affects both.
                imgSetting.setLayoutParams(layoutParamsEditing);

                LinearLayout spaceLeft = top.findViewById(R.id.space_left);
                spaceLeft.setLayoutParams(new LinearLayout.LayoutParams((int) (screenWidth * 0.05), (int) (screenWidth * 0.05)));

                TextClock txtTimeHour = top.findViewById(R.id.txt_time_hour);
                LinearLayout.LayoutParams layoutParamsClock = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParamsClock.gravity = Gravity.BOTTOM;
                txtTimeHour.setLayoutParams(layoutParamsClock);
                txtTimeHour.setTextColor(Color.WHITE);
                // setTextSize with one float uses sp units, and screenWidth / 20 is integer
                // division, so a width of 1080 gives 54 sp.
                txtTimeHour.setTextSize(screenWidth / 20);
                txtTimeHour.setTypeface(null, Typeface.NORMAL);
                // createFromAsset throws if font/font.otf is missing from assets, which aborts
                // onCreate. This typeface replaces the style-only call just above.
                Typeface typeface = Typeface.createFromAsset(getAssets(), "font/font.otf");
                txtTimeHour.setTypeface(typeface);

                LinearLayout spaceCenter = top.findViewById(R.id.space_center);
                // A narrower spacer between time and date: 3% wide and 5% tall, 32 by 54 at 1080.
                spaceCenter.setLayoutParams(new LinearLayout.LayoutParams((int) (screenWidth * 0.03), (int) (screenWidth * 0.05)));

                TextClock txtDate = top.findViewById(R.id.txt_data_time);
                // The date shares the clock's params object, so both wrap content and align to the
                // bottom of the row.
                txtDate.setLayoutParams(layoutParamsClock);
                txtDate.setTextColor(Color.parseColor("#c5c5c5"));
                // 1080 / 65 truncates to 16 sp.
                txtDate.setTextSize(screenWidth / 65);
                txtDate.setTypeface(null, Typeface.NORMAL);
                txtDate.setTypeface(typeface);
            }
            // Added after the header. The two touch at 401 px but do not overlap, and this
            // container holds only the pager.
            mainLayout.addView(layoutContain);

            {
                //layoutsilder
                ViewPager vpControlStyle = new ViewPager(this);
                // The pager fills layoutContain, 1939 px tall at 1080 by 2340.
                vpControlStyle.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                layoutContain.addView(vpControlStyle);

                // The pages the pager shows are decided inside ControlPagerAdapter, which receives
                // this activity twice and the value 1.
                PagerAdapter adapter = new ControlPagerAdapter(this, this, 1);
                vpControlStyle.setAdapter(adapter);

                PageIndicator mWormDotsIndicator = new PageIndicator(this);
                // The indicator height is 5% of width, 54 px at 1080.
                int heightIndicator = (int) (screenWidth * 0.05);

                FrameLayout.LayoutParams layoutParamsIndicator = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, heightIndicator);
                layoutParamsIndicator.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                // This margin is measured from the top of mainLayout, not from the pager: 1.65
                // times 1080 is 1782, inside the pager's span from 401 to 2340.
                layoutParamsIndicator.topMargin = (int) (screenWidth * 1.65);
                mWormDotsIndicator.setLayoutParams(layoutParamsIndicator);
                mainLayout.addView(mWormDotsIndicator);
                mWormDotsIndicator.setViewPager(vpControlStyle);
                DataSetObserver mDataSetObserver = mWormDotsIndicator.getDataSetObserver();
                // PagerAdapter notifies every registered DataSetObserver on notifyDataSetChanged,
                // so later data changes in the adapter reach the indicator through this observer.
                adapter.registerDataSetObserver(mDataSetObserver);
            }
        }
    }

    /**
     * rv must be the inflated content_items_control_layout, since both views are looked up inside
     * it. imgBg and the bitmap to blur are handed to BitmapBlurTask, on both the wallpaper path
     * and the fallback path.
     */
    public void setBackground(View rv) {
        ImageView imgBg = rv.findViewById(R.id.bg_imageView);
        try {
            backgroundLayout = rv.findViewById(R.id.backgroundLayout);
            WallpaperManager myWallpaperManager = WallpaperManager.getInstance(getApplicationContext());
            // Without the storage permission (READ_MEDIA_IMAGES from Android 13), this returns
            // with imgBg left empty. The default image in the catch is used only when an exception
            // is thrown. backgroundLayout is already assigned by this point either way.
            if (!ControlUtils.hasStoragePermission(this)) {
                return;
            }
            // From here on, any exception, such as a SecurityException from getDrawable or a
            // failed conversion, sends control to the catch, which blurs the bundled image
            // instead.
            Drawable wallpaperDrawable = myWallpaperManager.getDrawable();

            // Converts the wallpaper drawable into the Bitmap the blur task takes.
            Bitmap bitmapWallpaperBlur = ControlUtils.drawableToBitmap(wallpaperDrawable);
            new BitmapBlurTask(imgBg, bitmapWallpaperBlur).execute();
        } catch (Exception ev) {
            // The cast requires bg_defalut to decode to a BitmapDrawable; anything thrown inside
            // the catch is not handled here and propagates out to onCreate.
            Drawable resDrawable = getResources().getDrawable(R.drawable.bg_defalut);
            Bitmap bitmapWallpaperBlur = ((BitmapDrawable) resDrawable).getBitmap();
            new BitmapBlurTask(imgBg, bitmapWallpaperBlur).execute();
            ev.getMessage();
            ev.getMessage();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == permissionRequestCode) {
            // grantResults can be empty when a permission request is interrupted, so index 0 is
            // read only after the length check.
            if (grantResults.length > 0) {
                int result = grantResults[0];
            }
        }
    }

    /**
     * Sizes the right-hand battery block from screenWidth for portrait and binds batteryIcon,
     * flashChargeIcon and batteryText. root must contain layout_contain_battery, img_battery,
     * img_flash_charge and txt_battery_percen; otherwise findViewById returns null and the first
     * setLayoutParams on it throws.
     */
    public void setUpBatteryLayout(View root) {
        FrameLayout container_battery = root.findViewById(R.id.layout_contain_battery);
        // 20% by 10% of width with a 7% right margin: 216 by 108, 75 px in from the right at 1080.
        FrameLayout.LayoutParams layoutParamsContainerBattery = new FrameLayout.LayoutParams((int) (screenWidth * 0.200), (int) (screenWidth * 0.100));
        layoutParamsContainerBattery.gravity = Gravity.RIGHT;
        layoutParamsContainerBattery.rightMargin = (int) (screenWidth * 0.07);
        container_battery.setLayoutParams(layoutParamsContainerBattery);

        batteryIcon = root.findViewById(R.id.img_battery);

        // The icon width is 7.5% of width, 81 px at 1080, and its height wraps the image. All
        // three children use right, centre-vertical gravity and are spaced only by their right
        // margins.
        FrameLayout.LayoutParams layoutParamsBattery = new FrameLayout.LayoutParams((int) (screenWidth * 0.075), FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParamsBattery.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        batteryIcon.setLayoutParams(layoutParamsBattery);
        batteryIcon.setImageResource(R.drawable.icenter_battery);


        flashChargeIcon = root.findViewById(R.id.img_flash_charge);
        // The flash icon is a 54 px square set 16 px from the right, so it lies over the right
        // part of the 81 px battery icon rather than beside it.
        FrameLayout.LayoutParams layoutParamsFlashBattery = new FrameLayout.LayoutParams((int) (screenWidth * 0.05), (int) (screenWidth * 0.05));
        layoutParamsFlashBattery.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        layoutParamsFlashBattery.rightMargin = (int) (screenWidth * 0.015);
        flashChargeIcon.setLayoutParams(layoutParamsFlashBattery);
        flashChargeIcon.setImageResource(R.drawable.thunder);


        batteryText = root.findViewById(R.id.txt_battery_percen);
        FrameLayout.LayoutParams layoutParamTextBattery = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParamTextBattery.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        // At 8.5% the text sits 91 px from the right, clearing the 81 px icon by 10 px at 1080.
        layoutParamTextBattery.rightMargin = (int) (screenWidth * 0.085);
        batteryText.setLayoutParams(layoutParamTextBattery);
        // A fixed string is set here; this method does not read the battery level.
        batteryText.setText("90%");
        batteryText.setTextColor(Color.WHITE);
        // Dimension.SP has the value 2, the same as TypedValue.COMPLEX_UNIT_SP, so this is a
        // constant 14 sp, unlike the header text, which scales with width.
        batteryText.setTextSize(Dimension.SP, 14);
        // The font is loaded from assets again on every call; a missing file throws.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "font/iphone.ttf");
        batteryText.setTypeface(typeface);
    }

    /**
     * Builds the same battery block as setUpBatteryLayout, but sizes scale by screenHeight while
     * the right margins still use screenWidth. Both values are measured in onCreate, so they
     * describe landscape only if onCreate ran in landscape. At 2340 by 1080 the container is again
     * 216 by 108.
     */
    public void setUpBatteryLayoutLandscape(View root) {

        FrameLayout container_battery = root.findViewById(R.id.layout_contain_battery);
        FrameLayout.LayoutParams layoutParamsContainerBattery = new FrameLayout.LayoutParams((int) (screenHeight * 0.200), (int) (screenHeight * 0.100));
        layoutParamsContainerBattery.gravity = Gravity.RIGHT;
        // This margin uses width: 6% of 2340 is 140.
        layoutParamsContainerBattery.rightMargin = (int) (screenWidth * 0.06);
        container_battery.setLayoutParams(layoutParamsContainerBattery);

        batteryIcon = root.findViewById(R.id.img_battery);

        FrameLayout.LayoutParams layoutParamsBattery = new FrameLayout.LayoutParams((int) (screenHeight * 0.075), FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParamsBattery.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        batteryIcon.setLayoutParams(layoutParamsBattery);
        batteryIcon.setImageResource(R.drawable.icenter_battery);


        flashChargeIcon = root.findViewById(R.id.img_flash_charge);
        FrameLayout.LayoutParams layoutParamsFlashBattery = new FrameLayout.LayoutParams((int) (screenHeight * 0.05), (int) (screenHeight * 0.05));
        layoutParamsFlashBattery.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        // Half a percent of width: 11 px at 2340, so the flash icon sits closer to the right edge
        // than in portrait.
        layoutParamsFlashBattery.rightMargin = (int) (screenWidth * 0.005);
        flashChargeIcon.setLayoutParams(layoutParamsFlashBattery);
        flashChargeIcon.setImageResource(R.drawable.thunder);


        batteryText = root.findViewById(R.id.txt_battery_percen);
        FrameLayout.LayoutParams layoutParamTextBattery = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParamTextBattery.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        // This text margin comes from screenHeight: 91 px when the height is 1080, the same value
        // portrait gets from its width.
        layoutParamTextBattery.rightMargin = (int) (screenHeight * 0.085);
        batteryText.setLayoutParams(layoutParamTextBattery);
        batteryText.setText("90%");
        batteryText.setTextColor(Color.WHITE);
        batteryText.setTextSize(Dimension.SP, 14);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "font/iphone.ttf");
        batteryText.setTypeface(typeface);
    }

    /**
     * Builds the left-hand network row from screenWidth: signal bars, operator name, network type
     * and a wifi icon inside the layout_contain_network LinearLayout. It binds signalIcon,
     * networkNameText, networkTypeText and wifiIcon from root.
     */
    public void setUpNetworkLayout(View root) {
        LinearLayout layoutContain = root.findViewById(R.id.layout_contain_network);
        // The row wraps content horizontally and is 10% of width tall with a 7% left margin: 108
        // tall and 75 px in at 1080, mirroring the battery block's right margin.
        FrameLayout.LayoutParams layoutParamsContain = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, (int) (screenWidth * 0.10));
        layoutParamsContain.gravity = Gravity.LEFT;
        layoutParamsContain.leftMargin = (int) (screenWidth * 0.07);
        layoutContain.setLayoutParams(layoutParamsContain);

        signalIcon = root.findViewById(R.id.img_wave);
        // The signal icon is 5% of width wide, 54 px at 1080, and its height wraps the image.
        LinearLayout.LayoutParams layoutParamsWave = new LinearLayout.LayoutParams((int) (screenWidth * 0.05), FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParamsWave.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
        signalIcon.setLayoutParams(layoutParamsWave);
        signalIcon.setImageResource(R.drawable.signal);


        // The operator name is read once, when the row is built; this method does not refresh it.
        String nameNetwork = kj1.networkOperatorName(getApplicationContext());
        networkNameText = root.findViewById(R.id.txt_name_network);
        LinearLayout.LayoutParams layoutParamsTxtName = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParamsTxtName.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
        // Margins of 1.5% on each side, 16 px at 1080, separate the name from the signal icon and
        // the type text.
        layoutParamsTxtName.leftMargin = (int) (screenWidth * 0.015);
        layoutParamsTxtName.rightMargin = (int) (screenWidth * 0.015);
        networkNameText.setLayoutParams(layoutParamsTxtName);
        networkNameText.setText(nameNetwork);
        networkNameText.setTextColor(Color.WHITE);
        networkNameText.setTextSize(Dimension.SP, 14);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "font/iphone.ttf");
        // Letter spacing is measured in ems, so 0.05 adds one twentieth of the text size between
        // letters.
        networkNameText.setLetterSpacing((float) (0.05));
        // Bold is requested on top of the asset font; if the font has no bold face, Android
        // synthesizes one.
        networkNameText.setTypeface(typeface, Typeface.BOLD);


        networkTypeText = root.findViewById(R.id.txt_3g_4g);
        LinearLayout.LayoutParams layoutParamsText4G = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParamsText4G.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
        networkTypeText.setLayoutParams(layoutParamsText4G);
        // A fixed label is set here and is not derived from the current connection.
        networkTypeText.setText("LTE");
        networkTypeText.setTextColor(Color.WHITE);
        networkTypeText.setTextSize(Dimension.SP, 14);

        networkTypeText.setLetterSpacing((float) (0.05));
        networkTypeText.setTypeface(typeface, Typeface.BOLD);

        // The wifi icon is sized and given an image but then set to GONE, so it takes no space in
        // the row until something makes it visible.
        wifiIcon = root.findViewById(R.id.img_wifi);


        // 4.5% of width wide, 48 px at 1080.
        LinearLayout.LayoutParams layoutParamsWifi = new LinearLayout.LayoutParams((int) (screenWidth * 0.045), FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParamsWifi.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        wifiIcon.setLayoutParams(layoutParamsWifi);
        wifiIcon.setImageResource(R.drawable.icenter_wifi);
        wifiIcon.setVisibility(View.GONE);
    }

    /**
     * Builds the same row as setUpNetworkLayout, but sizes scale by screenHeight while the left
     * margin uses screenWidth, matching setUpBatteryLayoutLandscape. At 2340 by 1080 the row is
     * 108 tall with a left margin of 140.
     */
    public void setUpNetworkLayoutLandscape(View root) {
        LinearLayout layoutContain = root.findViewById(R.id.layout_contain_network);
        FrameLayout.LayoutParams layoutParamsContain = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, (int) (screenHeight * 0.10));
        layoutParamsContain.gravity = Gravity.LEFT;
        layoutParamsContain.leftMargin = (int) (screenWidth * 0.06);
        layoutContain.setLayoutParams(layoutParamsContain);

        signalIcon = root.findViewById(R.id.img_wave);
        LinearLayout.LayoutParams layoutParamsWave = new LinearLayout.LayoutParams((int) (screenHeight * 0.05), FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParamsWave.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
        signalIcon.setLayoutParams(layoutParamsWave);
        signalIcon.setImageResource(R.drawable.signal);

        String nameNetwork = kj1.networkOperatorName(getApplicationContext());
        networkNameText = root.findViewById(R.id.txt_name_network);
        LinearLayout.LayoutParams layoutParamsTxtName = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParamsTxtName.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
        // The name margins come from screenHeight: 16 px each when the height is 1080.
        layoutParamsTxtName.leftMargin = (int) (screenHeight * 0.015);
        layoutParamsTxtName.rightMargin = (int) (screenHeight * 0.015);
        networkNameText.setLayoutParams(layoutParamsTxtName);
        networkNameText.setText(nameNetwork);
        networkNameText.setTextColor(Color.WHITE);
        networkNameText.setTextSize(Dimension.SP, 14);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "font/iphone.ttf");
        networkNameText.setLetterSpacing((float) (0.05));
        networkNameText.setTypeface(typeface, Typeface.BOLD);

        networkTypeText = root.findViewById(R.id.txt_3g_4g);
        LinearLayout.LayoutParams layoutParamsText4G = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParamsText4G.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
        networkTypeText.setLayoutParams(layoutParamsText4G);
        networkTypeText.setText("LTE");
        networkTypeText.setTextColor(Color.WHITE);
        networkTypeText.setTextSize(Dimension.SP, 14);

        networkTypeText.setLetterSpacing((float) (0.05));
        networkTypeText.setTypeface(typeface, Typeface.BOLD);

        wifiIcon = root.findViewById(R.id.img_wifi);


        // The wifi icon is 48 px wide when the height is 1080 and is hidden like the portrait one.
        LinearLayout.LayoutParams layoutParamsWifi = new LinearLayout.LayoutParams((int) (screenHeight * 0.045), FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParamsWifi.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        wifiIcon.setLayoutParams(layoutParamsWifi);
        wifiIcon.setImageResource(R.drawable.icenter_wifi);
        wifiIcon.setVisibility(View.GONE);
    }


    /**
     * Inflates layout_top2 into layoutContain and fills its two cards with four round tiles each.
     * card1 gets Bluetooth, Flashlight, Mute and Screenshot, and card2 gets Auto brightness,
     * Airplane, Lock and Google Pay; each tile is appended to entries as it is built.
     * layoutContain has to be a FrameLayout for the FrameLayout params set here to apply.
     */
    public final void addTopTilePanel(FrameLayout layoutContain) {
        // Each card is 42.5% of width wide and 600/427 times that tall. At 1080 that is 459 wide,
        // and 459 × 600 / 427 ≈ 644.96 truncates to 644.
        int width = (int) (screenWidth * 0.425);
        int height = (int) ((screenWidth * 0.425) * 600.0 / 427.0);
        LayoutInflater inflater = LayoutInflater.from(this);
        View rv = inflater.inflate(R.layout.layout_top2, null);
        layoutContain.addView(rv);
        FrameLayout layoutTop1 = rv.findViewById(R.id.layout_top1);
        // The row is full width and one card tall, 21 px below the container top. The bottom panel
        // starts at 669, so at 1080 the top panel ends at 665, leaving a 4 px gap.
        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(screenWidth, height);
        frameLayoutParams.gravity = Gravity.TOP;
        frameLayoutParams.topMargin = (int) (screenWidth * 0.02);
        layoutTop1.setLayoutParams(frameLayoutParams);

        {
            //card1
            CardView cardview1 = rv.findViewById(R.id.cardview1);
            // The colour passed is fully transparent ARGB, so only the round tiles inside the card
            // show.
            ViewStyler.styleCard(cardview1, 0, "#00000000");
            // The returned params then get left gravity and a 54 px margin. At 1080, 54 + 459 +
            // 459 + 54 is 1026 for the two cards, leaving 54 px between them.
            FrameLayout.LayoutParams p1 = ViewStyler.createCardParams(cardview1, (int) (screenWidth * 0.05), width, height);
            p1.gravity = Gravity.LEFT;
            p1.leftMargin = (int) (screenWidth * 0.05);
            cardview1.setLayoutParams(p1);

            FrameLayout card1_1 = new FrameLayout(this);
            // Each card is split into four half-size cells, 229 by 322 at 1080, placed in its
            // corners by gravity.
            FrameLayout.LayoutParams p2 = new FrameLayout.LayoutParams(width / 2, height / 2);
            p2.gravity = Gravity.TOP | Gravity.LEFT;
            card1_1.setLayoutParams(p2);
            cardview1.addView(card1_1);

            CardView cv1 = new CardView(this, null);
            // The tile diameter is 86% of half the card width, 197 px. The radius below is half of
            // that before truncation, 98, so each CardView draws as a circle.
            int size = (int) (width * 0.86 / 2);
            FrameLayout.LayoutParams p3 = new FrameLayout.LayoutParams(size, size);
            // Left-column tiles align to the left of their cell and right-column tiles to the
            // right. Each tile is thus pushed toward the card's outer edge, leaving 65 px between
            // the two circles in a row (459 − 2 × 197).
            p3.gravity = Gravity.TOP | Gravity.LEFT;
            cv1.setLayoutParams(p3);
            card1_1.addView(cv1);
            int radius = (int) ((width * 0.86) / 2 / 2);

            cv1.setRadius(radius);
            // Zero elevation and #848484 are the same values passed to styleTileCard for the tiles
            // built after this one.
            cv1.setElevation(0);
            cv1.setCardBackgroundColor(Color.parseColor("#848484"));

            {
                TextView txtLabel1 = new TextView(this);
                FrameLayout.LayoutParams pp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                pp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                // The label sits 43 px above the cell bottom. The cell is 322 tall and the tile
                // 197, so 125 px remain under the tile for the label.
                pp.bottomMargin = (int) (screenWidth * 0.04);
                // With centre-horizontal gravity, a negative left margin shifts the label left by
                // the distance from the cell centre to the tile centre. That distance is (width/2
                // − width × 0.86/2)/2 = width × 0.14/4, which is 16 at 1080. Right-column labels
                // use +16 instead.
                pp.leftMargin = -(int) (width * 0.14 / 4);
                ViewStyler.setLabel(txtLabel1,
                        pp, "Bluetooth", 2, 12);
                ViewStyler.setLabelColor("#d4d4d4", txtLabel1, Color.WHITE);
                ViewStyler.setMarquee(txtLabel1, TextUtils.TruncateAt.MARQUEE, -1, true);
                card1_1.addView(txtLabel1);
                // The holder receives the tile, null and the label; this is entry 0 of the panel's
                // eight.
                entries.add(new TileViewHolder(cv1, null, txtLabel1));
            }

            FrameLayout card1_2 = new FrameLayout(this);
            FrameLayout.LayoutParams p22 = new FrameLayout.LayoutParams(width / 2, height / 2);
            p22.gravity = Gravity.TOP | Gravity.RIGHT;
            card1_2.setLayoutParams(p22);
            cardview1.addView(card1_2);

            CardView cv2 = new CardView(this, null);
            FrameLayout.LayoutParams p32 = new FrameLayout.LayoutParams(size, size);
            p32.gravity = Gravity.TOP | Gravity.RIGHT;
            // attachCard takes the params, parent cell and radius that sibling tiles apply inline.
            ViewStyler.attachCard(cv2, p32, card1_2, cv2, radius);
            {
                // styleTileCard returns the label TextView that is then positioned and added to
                // the cell below; the tile, the elevation and colour values and this activity are
                // passed in.
                TextView txtLabel1 = androidx.activity.result.d_2.styleTileCard(cv2, 0.0F, "#848484", this);
                FrameLayout.LayoutParams pp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                pp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                pp.bottomMargin = (int) (screenWidth * 0.04);
                // Positive for a right-column tile, moving the label 16 px right so it centres
                // under the tile.
                pp.leftMargin = (int) (width * 0.14 / 4);
                ViewStyler.setLabel(txtLabel1,
                        pp, "Flashlight", 2, 12);
                ViewStyler.setLabelColor("#d4d4d4", txtLabel1, Color.WHITE);
                ViewStyler.setMarquee(txtLabel1, TextUtils.TruncateAt.MARQUEE, -1, true);
                card1_2.addView(txtLabel1);
                entries.add(new TileViewHolder(cv2, null, txtLabel1));
            }


            FrameLayout card1_3 = new FrameLayout(this);
            FrameLayout.LayoutParams p23 = new FrameLayout.LayoutParams(width / 2, height / 2);
            p23.gravity = Gravity.BOTTOM | Gravity.LEFT;
            card1_3.setLayoutParams(p23);
            cardview1.addView(card1_3);

            CardView cv3 = new CardView(this, null);
            FrameLayout.LayoutParams p33 = new FrameLayout.LayoutParams(size, size);
            // Bottom-row tiles use top gravity inside their bottom-aligned cells. At 1080 the
            // lower cells span 322 to 644 of the card, so the tile covers 322 to 519.
            p33.gravity = Gravity.TOP | Gravity.LEFT;
            cv3.setLayoutParams(p33);
            card1_3.addView(cv3);

            cv3.setRadius(radius);
            {
                TextView txtLabel1 = androidx.activity.result.d_2.styleTileCard(cv3, 0.0F, "#848484", this);
                FrameLayout.LayoutParams pp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                pp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                pp.bottomMargin = (int) (screenWidth * 0.04);
                pp.leftMargin = -(int) (width * 0.14 / 4);
                ViewStyler.setLabel(txtLabel1,
                        pp, "Mute", 2, 12);
                ViewStyler.setLabelColor("#d4d4d4", txtLabel1, Color.WHITE);
                ViewStyler.setMarquee(txtLabel1, TextUtils.TruncateAt.MARQUEE, -1, true);
                card1_3.addView(txtLabel1);
                // Mute is the third entry, after Bluetooth and Flashlight.
                entries.add(new TileViewHolder(cv3, null, txtLabel1));
            }

            FrameLayout card1_4 = new FrameLayout(this);
            FrameLayout.LayoutParams p24 = new FrameLayout.LayoutParams(width / 2, height / 2);
            p24.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            card1_4.setLayoutParams(p24);
            cardview1.addView(card1_4);

            CardView cv4 = new CardView(this, null);
            FrameLayout.LayoutParams p34 = new FrameLayout.LayoutParams(size, size);
            // Top-right within the bottom-right cell, mirroring the bottom-left tile.
            p34.gravity = Gravity.TOP | Gravity.RIGHT;
            cv4.setLayoutParams(p34);
            card1_4.addView(cv4);
            cv4.setRadius(radius);
            {
                TextView txtLabel1 = androidx.activity.result.d_2.styleTileCard(cv4, 0.0F, "#848484", this);
                FrameLayout.LayoutParams pp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                pp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                pp.bottomMargin = (int) (screenWidth * 0.04);
                pp.leftMargin = (int) (width * 0.14 / 4);
                ViewStyler.setLabel(txtLabel1,
                        pp, "Screenshot", 2, 12);
                ViewStyler.setLabelColor("#d4d4d4", txtLabel1, Color.WHITE);
                ViewStyler.setMarquee(txtLabel1, TextUtils.TruncateAt.MARQUEE, -1, true);
                card1_4.addView(txtLabel1);
                // Screenshot is the fourth and last entry from card1.
                entries.add(new TileViewHolder(cv4, null, txtLabel1));
            }
        }

        {
            //card2
            CardView card2 = rv.findViewById(R.id.cardview2);
            ViewStyler.styleCard(card2, 0, "#00000000");
            FrameLayout.LayoutParams pCard2 = ViewStyler.createCardParams(card2, (int) (screenWidth * 0.05), width, height);
            pCard2.gravity = Gravity.RIGHT;
            // A mirror of card1: right gravity with a 54 px right margin.
            pCard2.rightMargin = (int) (screenWidth * 0.05);
            card2.setLayoutParams(pCard2);
            {
                FrameLayout card1_1 = new FrameLayout(this);
                FrameLayout.LayoutParams p2 = new FrameLayout.LayoutParams(width / 2, height / 2);
                p2.gravity = Gravity.TOP | Gravity.LEFT;
                card1_1.setLayoutParams(p2);
                card2.addView(card1_1);

                CardView cv1 = new CardView(this, null);
                // Recomputed inside this block with the same formulas, 197 and 98 at 1080, because
                // the card1 locals are out of scope here.
                int size = (int) (width * 0.86 / 2);
                FrameLayout.LayoutParams p3 = new FrameLayout.LayoutParams(size, size);
                p3.gravity = Gravity.TOP | Gravity.LEFT;
                cv1.setLayoutParams(p3);
                card1_1.addView(cv1);
                int radius = (int) ((width * 0.86) / 2 / 2);
                cv1.setRadius(radius);
                {
                    TextView txtLabel1 = androidx.activity.result.d_2.styleTileCard(cv1, 0.0F, "#848484", this);
                    FrameLayout.LayoutParams pp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    pp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                    pp.bottomMargin = (int) (screenWidth * 0.04);
                    pp.leftMargin = -(int) (width * 0.14 / 4);
                    ViewStyler.setLabel(txtLabel1,
                            pp, "Auto brightness", 2, 13);
                    ViewStyler.setLabelColor("#d4d4d4", txtLabel1, Color.WHITE);
                    ViewStyler.setMarquee(txtLabel1, TextUtils.TruncateAt.MARQUEE, -1, true);
                    card1_1.addView(txtLabel1);
                    // A TextView marquee scrolls only while the view is selected or focused, so
                    // card2 labels are selected explicitly.
                    txtLabel1.setSelected(true);
                    entries.add(new TileViewHolder(cv1, null, txtLabel1));
                }


                FrameLayout card1_2 = new FrameLayout(this);
                FrameLayout.LayoutParams p22 = new FrameLayout.LayoutParams(width / 2, height / 2);
                p22.gravity = Gravity.TOP | Gravity.RIGHT;
                card1_2.setLayoutParams(p22);
                card2.addView(card1_2);

                CardView cv2 = new CardView(this, null);
                FrameLayout.LayoutParams p32 = new FrameLayout.LayoutParams(size, size);
                p32.gravity = Gravity.TOP | Gravity.RIGHT;
                cv2.setLayoutParams(p32);
                card1_2.addView(cv2);
                cv2.setRadius(radius);
                {
                    TextView txtLabel1 = androidx.activity.result.d_2.styleTileCard(cv2, 0.0F, "#848484", this);
                    FrameLayout.LayoutParams pp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    pp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                    pp.bottomMargin = (int) (screenWidth * 0.04);
                    pp.leftMargin = (int) (width * 0.14 / 4);
                    ViewStyler.setLabel(txtLabel1,
                            pp, "Airplane", 2, 13);
                    ViewStyler.setLabelColor("#d4d4d4", txtLabel1, Color.WHITE);
                    ViewStyler.setMarquee(txtLabel1, TextUtils.TruncateAt.MARQUEE, -1, true);
                    card1_2.addView(txtLabel1);
                    txtLabel1.setSelected(true);
                    // Airplane is the sixth entry.
                    entries.add(new TileViewHolder(cv2, null, txtLabel1));
                }


                FrameLayout card1_3 = new FrameLayout(this);
                FrameLayout.LayoutParams p23 = new FrameLayout.LayoutParams(width / 2, height / 2);
                p23.gravity = Gravity.BOTTOM | Gravity.LEFT;
                card1_3.setLayoutParams(p23);
                card2.addView(card1_3);

                CardView cv3 = new CardView(this, null);
                FrameLayout.LayoutParams p33 = new FrameLayout.LayoutParams(size, size);
                p33.gravity = Gravity.TOP | Gravity.LEFT;
                cv3.setLayoutParams(p33);
                card1_3.addView(cv3);
                cv3.setRadius(radius);
                {
                    TextView txtLabel1 = androidx.activity.result.d_2.styleTileCard(cv3, 0.0F, "#848484", this);
                    FrameLayout.LayoutParams pp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    pp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                    pp.bottomMargin = (int) (screenWidth * 0.04);
                    pp.leftMargin = -(int) (width * 0.14 / 4);
                    ViewStyler.setLabel(txtLabel1,
                            pp, "Lock", 2, 13);
                    ViewStyler.setLabelColor("#d4d4d4", txtLabel1, Color.WHITE);
                    ViewStyler.setMarquee(txtLabel1, TextUtils.TruncateAt.MARQUEE, -1, true);
                    card1_3.addView(txtLabel1);
                    txtLabel1.setSelected(true);
                    // Lock is the seventh entry.
                    entries.add(new TileViewHolder(cv3, null, txtLabel1));
                }


                FrameLayout card1_4 = new FrameLayout(this);
                FrameLayout.LayoutParams p24 = new FrameLayout.LayoutParams(width / 2, height / 2);
                p24.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                card1_4.setLayoutParams(p24);
                card2.addView(card1_4);

                CardView cv4 = new CardView(this, null);
                FrameLayout.LayoutParams p34 = new FrameLayout.LayoutParams(size, size);
                p34.gravity = Gravity.TOP | Gravity.RIGHT;
                cv4.setLayoutParams(p34);
                card1_4.addView(cv4);
                cv4.setRadius(radius);
                {
                    TextView txtLabel1 = androidx.activity.result.d_2.styleTileCard(cv4, 0.0F, "#848484", this);
                    FrameLayout.LayoutParams pp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    pp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                    pp.bottomMargin = (int) (screenWidth * 0.04);
                    pp.leftMargin = (int) (width * 0.14 / 4);
                    ViewStyler.setLabel(txtLabel1,
                            pp, "Google Pay", 2, 13);
                    ViewStyler.setLabelColor("#d4d4d4", txtLabel1, Color.WHITE);
                    ViewStyler.setMarquee(txtLabel1, TextUtils.TruncateAt.MARQUEE, -1, true);
                    card1_4.addView(txtLabel1);
                    txtLabel1.setSelected(true);
                    // Google Pay is the eighth and last entry added by this panel.
                    entries.add(new TileViewHolder(cv4, null, txtLabel1));
                }
            }
        }
    }

    /**
     * This is the same tile grid as addTopTilePanel, placed lower in layoutContain at 62% of screen
     * width.
     */
    public final void addBottomTilePanel(FrameLayout layoutContain) {
        // Measured exactly as in addTopTilePanel, so at the same screen width both grids line up
        // column for column.
        int width = (int) (screenWidth * 0.425);
        int height = (int) ((screenWidth * 0.425) * 600.0 / 427.0);
        LayoutInflater inflater = LayoutInflater.from(this);
        View rv = inflater.inflate(R.layout.layout_top2, null);
        layoutContain.addView(rv);
        FrameLayout layoutTop1 = rv.findViewById(R.id.layout_top1);
        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(screenWidth, height);
        frameLayoutParams.gravity = Gravity.TOP;
        // 62% of width: 669 px down the container at 1080. With a card height of 644 the panel
        // spans 669 to 1313 inside the 1939 px container at 1080 by 2340.
        frameLayoutParams.topMargin = (int) (screenWidth * 0.62);
        layoutTop1.setLayoutParams(frameLayoutParams);

        {
            //card1
            CardView cardview1 = rv.findViewById(R.id.cardview1);
            ViewStyler.styleCard(cardview1, 0, "#00000000");
            // Card1 again gets a 54 px left margin, so its left edge lines up with the top panel's
            // card1.
            FrameLayout.LayoutParams p1 = ViewStyler.createCardParams(cardview1, (int) (screenWidth * 0.05), width, height);
            p1.gravity = Gravity.LEFT;
            p1.leftMargin = (int) (screenWidth * 0.05);
            cardview1.setLayoutParams(p1);

            FrameLayout card1_1 = new FrameLayout(this);
            // The same 229 by 322 cells as the top panel at 1080.
            FrameLayout.LayoutParams p2 = new FrameLayout.LayoutParams(width / 2, height / 2);
            p2.gravity = Gravity.TOP | Gravity.LEFT;
            card1_1.setLayoutParams(p2);
            cardview1.addView(card1_1);

            CardView cv1 = new CardView(this, null);
            int size = (int) (width * 0.86 / 2);
            FrameLayout.LayoutParams p3 = new FrameLayout.LayoutParams(size, size);
            p3.gravity = Gravity.TOP | Gravity.LEFT;
            cv1.setLayoutParams(p3);
            card1_1.addView(cv1);
            // Half the 197 px diameter before truncation, 98 px, which keeps the tile circular.
            int radius = (int) ((width * 0.86) / 2 / 2);

            cv1.setRadius(radius);
            cv1.setElevation(0);
            cv1.setCardBackgroundColor(Color.parseColor("#848484"));

            {
                TextView txtLabel1 = new TextView(this);
                FrameLayout.LayoutParams pp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                pp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                pp.bottomMargin = (int) (screenWidth * 0.04);
                // Shifts the label 16 px left to centre it under a left-column tile, as in the top
                // panel.
                pp.leftMargin = -(int) (width * 0.14 / 4);
                ViewStyler.setLabel(txtLabel1,
                        pp, "Bluetooth", 2, 12);
                ViewStyler.setLabelColor("#d4d4d4", txtLabel1, Color.WHITE);
                ViewStyler.setMarquee(txtLabel1, TextUtils.TruncateAt.MARQUEE, -1, true);
                card1_1.addView(txtLabel1);
                // If addTopTilePanel ran first, this Bluetooth entry is entry 8, and this panel
                // fills entries 8 to 15.
                entries.add(new TileViewHolder(cv1, null, txtLabel1));
            }

            FrameLayout card1_2 = new FrameLayout(this);
            FrameLayout.LayoutParams p22 = new FrameLayout.LayoutParams(width / 2, height / 2);
            p22.gravity = Gravity.TOP | Gravity.RIGHT;
            card1_2.setLayoutParams(p22);
            cardview1.addView(card1_2);

            CardView cv2 = new CardView(this, null);
            FrameLayout.LayoutParams p32 = new FrameLayout.LayoutParams(size, size);
            p32.gravity = Gravity.TOP | Gravity.RIGHT;
            // As in the top panel, attachCard receives the params, parent cell and radius that the
            // other tiles set inline.
            ViewStyler.attachCard(cv2, p32, card1_2, cv2, radius);
            {
                TextView txtLabel1 = androidx.activity.result.d_2.styleTileCard(cv2, 0.0F, "#848484", this);
                FrameLayout.LayoutParams pp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                pp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                pp.bottomMargin = (int) (screenWidth * 0.04);
                pp.leftMargin = (int) (width * 0.14 / 4);
                ViewStyler.setLabel(txtLabel1,
                        pp, "Flashlight", 2, 12);
                ViewStyler.setLabelColor("#d4d4d4", txtLabel1, Color.WHITE);
                ViewStyler.setMarquee(txtLabel1, TextUtils.TruncateAt.MARQUEE, -1, true);
                card1_2.addView(txtLabel1);
                entries.add(new TileViewHolder(cv2, null, txtLabel1));
            }


            FrameLayout card1_3 = new FrameLayout(this);
            FrameLayout.LayoutParams p23 = new FrameLayout.LayoutParams(width / 2, height / 2);
            p23.gravity = Gravity.BOTTOM | Gravity.LEFT;
            card1_3.setLayoutParams(p23);
            cardview1.addView(card1_3);

            CardView cv3 = new CardView(this, null);
            FrameLayout.LayoutParams p33 = new FrameLayout.LayoutParams(size, size);
            // Top gravity within a bottom-aligned cell places this tile at the top of the card's
            // lower half.
            p33.gravity = Gravity.TOP | Gravity.LEFT;
            cv3.setLayoutParams(p33);
            card1_3.addView(cv3);

            cv3.setRadius(radius);
            {
                TextView txtLabel1 = androidx.activity.result.d_2.styleTileCard(cv3, 0.0F, "#848484", this);
                FrameLayout.LayoutParams pp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                pp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                pp.bottomMargin = (int) (screenWidth * 0.04);
                pp.leftMargin = -(int) (width * 0.14 / 4);
                ViewStyler.setLabel(txtLabel1,
                        pp, "Mute", 2, 12);
                ViewStyler.setLabelColor("#d4d4d4", txtLabel1, Color.WHITE);
                ViewStyler.setMarquee(txtLabel1, TextUtils.TruncateAt.MARQUEE, -1, true);
                card1_3.addView(txtLabel1);
                // Mute is entry 10 when both panels were built top first.
                entries.add(new TileViewHolder(cv3, null, txtLabel1));
            }

            FrameLayout card1_4 = new FrameLayout(this);
            FrameLayout.LayoutParams p24 = new FrameLayout.LayoutParams(width / 2, height / 2);
            p24.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            card1_4.setLayoutParams(p24);
            cardview1.addView(card1_4);

            CardView cv4 = new CardView(this, null);
            FrameLayout.LayoutParams p34 = new FrameLayout.LayoutParams(size, size);
            // Top-right inside the bottom-right cell, placing this tile at the card's outer edge.
            p34.gravity = Gravity.TOP | Gravity.RIGHT;
            cv4.setLayoutParams(p34);
            card1_4.addView(cv4);
            cv4.setRadius(radius);
            {
                TextView txtLabel1 = androidx.activity.result.d_2.styleTileCard(cv4, 0.0F, "#848484", this);
                FrameLayout.LayoutParams pp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                pp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                pp.bottomMargin = (int) (screenWidth * 0.04);
                pp.leftMargin = (int) (width * 0.14 / 4);
                ViewStyler.setLabel(txtLabel1,
                        pp, "Screenshot", 2, 12);
                ViewStyler.setLabelColor("#d4d4d4", txtLabel1, Color.WHITE);
                ViewStyler.setMarquee(txtLabel1, TextUtils.TruncateAt.MARQUEE, -1, true);
                card1_4.addView(txtLabel1);
                // Screenshot closes card1 of this panel, at entry 11 when both panels were built
                // top first.
                entries.add(new TileViewHolder(cv4, null, txtLabel1));
            }
        }

        {
            //card2
            CardView card2 = rv.findViewById(R.id.cardview2);
            ViewStyler.styleCard(card2, 0, "#00000000");
            // The returned params are given right gravity and a 54 px margin below, mirroring
            // card1.
            FrameLayout.LayoutParams pCard2 = ViewStyler.createCardParams(card2, (int) (screenWidth * 0.05), width, height);
            pCard2.gravity = Gravity.RIGHT;
            pCard2.rightMargin = (int) (screenWidth * 0.05);
            card2.setLayoutParams(pCard2);
            {
                FrameLayout card1_1 = new FrameLayout(this);
                FrameLayout.LayoutParams p2 = new FrameLayout.LayoutParams(width / 2, height / 2);
                p2.gravity = Gravity.TOP | Gravity.LEFT;
                card1_1.setLayoutParams(p2);
                card2.addView(card1_1);

                CardView cv1 = new CardView(this, null);
                // Again 197 px at 1080, recomputed because the card1 locals from the block above
                // are out of scope.
                int size = (int) (width * 0.86 / 2);
                FrameLayout.LayoutParams p3 = new FrameLayout.LayoutParams(size, size);
                p3.gravity = Gravity.TOP | Gravity.LEFT;
                cv1.setLayoutParams(p3);
                card1_1.addView(cv1);
                int radius = (int) ((width * 0.86) / 2 / 2);
                cv1.setRadius(radius);
                {
                    TextView txtLabel1 = androidx.activity.result.d_2.styleTileCard(cv1, 0.0F, "#848484", this);
                    FrameLayout.LayoutParams pp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    pp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                    pp.bottomMargin = (int) (screenWidth * 0.04);
                    pp.leftMargin = -(int) (width * 0.14 / 4);
                    ViewStyler.setLabel(txtLabel1,
                            pp, "Auto brightness", 2, 13);
                    ViewStyler.setLabelColor("#d4d4d4", txtLabel1, Color.WHITE);
                    ViewStyler.setMarquee(txtLabel1, TextUtils.TruncateAt.MARQUEE, -1, true);
                    card1_1.addView(txtLabel1);
                    // Selecting the label lets its marquee scroll.
                    txtLabel1.setSelected(true);
                    entries.add(new TileViewHolder(cv1, null, txtLabel1));
                }


                FrameLayout card1_2 = new FrameLayout(this);
                FrameLayout.LayoutParams p22 = new FrameLayout.LayoutParams(width / 2, height / 2);
                p22.gravity = Gravity.TOP | Gravity.RIGHT;
                card1_2.setLayoutParams(p22);
                card2.addView(card1_2);

                CardView cv2 = new CardView(this, null);
                FrameLayout.LayoutParams p32 = new FrameLayout.LayoutParams(size, size);
                p32.gravity = Gravity.TOP | Gravity.RIGHT;
                cv2.setLayoutParams(p32);
                card1_2.addView(cv2);
                cv2.setRadius(radius);
                {
                    TextView txtLabel1 = androidx.activity.result.d_2.styleTileCard(cv2, 0.0F, "#848484", this);
                    FrameLayout.LayoutParams pp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    pp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                    pp.bottomMargin = (int) (screenWidth * 0.04);
                    pp.leftMargin = (int) (width * 0.14 / 4);
                    ViewStyler.setLabel(txtLabel1,
                            pp, "Airplane", 2, 13);
                    ViewStyler.setLabelColor("#d4d4d4", txtLabel1, Color.WHITE);
                    ViewStyler.setMarquee(txtLabel1, TextUtils.TruncateAt.MARQUEE, -1, true);
                    card1_2.addView(txtLabel1);
                    txtLabel1.setSelected(true);
                    // Airplane is entry 13 when both panels were built top first.
                    entries.add(new TileViewHolder(cv2, null, txtLabel1));
                }


                FrameLayout card1_3 = new FrameLayout(this);
                FrameLayout.LayoutParams p23 = new FrameLayout.LayoutParams(width / 2, height / 2);
                p23.gravity = Gravity.BOTTOM | Gravity.LEFT;
                card1_3.setLayoutParams(p23);
                card2.addView(card1_3);

                CardView cv3 = new CardView(this, null);
                FrameLayout.LayoutParams p33 = new FrameLayout.LayoutParams(size, size);
                p33.gravity = Gravity.TOP | Gravity.LEFT;
                cv3.setLayoutParams(p33);
                card1_3.addView(cv3);
                cv3.setRadius(radius);
                {
                    TextView txtLabel1 = androidx.activity.result.d_2.styleTileCard(cv3, 0.0F, "#848484", this);
                    FrameLayout.LayoutParams pp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    pp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                    pp.bottomMargin = (int) (screenWidth * 0.04);
                    // Negative because this is a left-column tile: the label moves 16 px left.
                    pp.leftMargin = -(int) (width * 0.14 / 4);
                    ViewStyler.setLabel(txtLabel1,
                            pp, "Lock", 2, 13);
                    ViewStyler.setLabelColor("#d4d4d4", txtLabel1, Color.WHITE);
                    ViewStyler.setMarquee(txtLabel1, TextUtils.TruncateAt.MARQUEE, -1, true);
                    card1_3.addView(txtLabel1);
                    txtLabel1.setSelected(true);
                    // Lock is entry 14 when both panels were built top first.
                    entries.add(new TileViewHolder(cv3, null, txtLabel1));
                }


                FrameLayout card1_4 = new FrameLayout(this);
                FrameLayout.LayoutParams p24 = new FrameLayout.LayoutParams(width / 2, height / 2);
                p24.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                card1_4.setLayoutParams(p24);
                card2.addView(card1_4);

                CardView cv4 = new CardView(this, null);
                FrameLayout.LayoutParams p34 = new FrameLayout.LayoutParams(size, size);
                p34.gravity = Gravity.TOP | Gravity.RIGHT;
                cv4.setLayoutParams(p34);
                card1_4.addView(cv4);
                cv4.setRadius(radius);
                {
                    TextView txtLabel1 = androidx.activity.result.d_2.styleTileCard(cv4, 0.0F, "#848484", this);
                    FrameLayout.LayoutParams pp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    pp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                    pp.bottomMargin = (int) (screenWidth * 0.04);
                    pp.leftMargin = (int) (width * 0.14 / 4);
                    ViewStyler.setLabel(txtLabel1,
                            pp, "Google Pay", 2, 13);
                    ViewStyler.setLabelColor("#d4d4d4", txtLabel1, Color.WHITE);
                    ViewStyler.setMarquee(txtLabel1, TextUtils.TruncateAt.MARQUEE, -1, true);
                    card1_4.addView(txtLabel1);
                    txtLabel1.setSelected(true);
                    // Google Pay is the final entry of this panel, index 15 when both panels were
                    // built top first.
                    entries.add(new TileViewHolder(cv4, null, txtLabel1));
                }
            }
        }
    }
}
