/*
 * Builds the main settings screen of the control center. It reads the "control_center" shared
 * preferences and the accessibility state to set the enable switch, the open button's look and
 * whether the other settings rows respond, then wires each row to a MenuClickListener or
 * ToggleCheckListener. Results from permission and settings screens come back through
 * onActivityResult and onRequestPermissionsResult, which flip the stored "update_wallpaper" flag,
 * bring the UI back into step, or hand off to ControlUtils. onResume reads flags left in
 * preferences to decide whether to show a ChoiceDialog prompt, and the permissionStep it sets
 * controls the wallpaper branch of onRequestPermissionsResult. onCreate also sizes and requests a
 * native ad box and starts an interstitial load, and populateNativeAdView copies a loaded native
 * ad's fields into a NativeAdView.
 */
package com.calrinia.control_center_mi_style;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import app.controlcenter.ui.DialogClickListener;
import app.controlcenter.ui.FullScreenCallback;
import app.controlcenter.ui.InterstitialLoadCallback;
import app.controlcenter.ui.MenuClickListener;
import app.controlcenter.ui.ModeCallback;
import app.controlcenter.ui.ToggleCheckListener;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.ag;
import com.google.android.gms.internal.ads.ol0;
import com.google.android.gms.internal.ads.sh;
import com.google.android.gms.internal.ads.sm;
import com.google.android.gms.internal.ads.tm;

import app.loader.ControlCenterPrefs;

import base.AdHost;
import app.controlcenter.ui.BaseActivity;

import dialogs.ChoiceDialog;
import dialogs.EnableServiceDialog;

import media.VideoConfig;

import adloading.AdLoadRequest;
import adloading.NativeAdLoader;
import adloading.NativeAdLoaderBuilder;

import utils.ControlUtils;

import adclient.AdLoaderDelegate;
import adclient.VideoSettings;

import logging.Logger;

import interstitial.AdController;

public class MenuActivity extends BaseActivity {
    /**
     * Set back to 0 as the last step of each onCreate.
     */
    public static int adClickCount = 0;
    /**
     * Static, so it holds the pixel width read by whichever MenuActivity ran onCreate last.
     */
    public static int screenWidth = 0;

    public LinearLayout vibrationLayout;
    public Switch vibrationSwitch;
    public Switch enableSwitch;

    public CardView openButton;

    public LinearLayout positionLayout;
    public RelativeLayout setBackgroundLayout;
    public RelativeLayout customControlLayout;
    public LinearLayout themeLayout;

    /**
     * Starts at 1. onResume sets it to 2 when the permission flag in preferences was set, and to 1
     * otherwise. onRequestPermissionsResult runs its wallpaper branch only while it is 1 and sets
     * it back to 1 after any granted result.
     */
    public int permissionStep = 1;

    /**
     * loadInterstitialAd starts a new load only while this is null.
     */
    public AdController interstitialAd;

    public EnableServiceDialog enableDialog;

    /**
     * Each request code is checked in its own if, so at most one branch matches a given call.
     * resultCode and data are not read, and every branch works from current state instead.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 12343233) {
            // Toggles the stored "update_wallpaper" flag
            if (ControlCenterPrefs.preferences == null) {
                ControlCenterPrefs.preferences = getSharedPreferences("control_center", MODE_PRIVATE);
            }
            // The default is false, so the first result with no stored value writes true, and the
            // next one writes false again.
            boolean updateWallpaper = !ControlCenterPrefs.preferences.getBoolean("update_wallpaper", false);
            if (ControlCenterPrefs.preferences == null) {
                ControlCenterPrefs.preferences = getSharedPreferences("control_center", MODE_PRIVATE);
            }
            SharedPreferences.Editor editor = ControlCenterPrefs.preferences.edit();
            editor.putBoolean("update_wallpaper", updateWallpaper);
            editor.apply();
        }

        if (requestCode == 123432433) {
            Settings.System.canWrite(MenuActivity.this);
        }

        // Asks ControlUtils for the live accessibility state instead of relying on the result
        // code. Both branches set the switch, the open button's background, the label colour and
        // the row states together so they always match.
        if (requestCode == 12345612) {
            boolean isAccessibility = ControlUtils.isAccessibilityEnabled(MenuActivity.this);

            if (!isAccessibility) {
                enableSwitch.setChecked(false);
                setControlsEnabled(false);
                openButton.setBackgroundResource(R.drawable.home_button_hightlight);
                TextView enableOpenTxt = findViewById(R.id.txt_enable_open);
                enableOpenTxt.setTextColor(Color.parseColor("#ffffff"));
            } else {
                openButton.setBackgroundResource(R.drawable.home_button);
                TextView enableOpenTxt = findViewById(R.id.txt_enable_open);
                enableOpenTxt.setTextColor(Color.parseColor("#282828"));
                setControlsEnabled(true);
                enableSwitch.setChecked(true);
                // Records show-top as on, the value onCreate later reads under "show_top".
                ControlCenterPrefs.setShowTop(MenuActivity.this, true);
                Toast.makeText(this, "Accessibility Permission was granted", Toast.LENGTH_LONG).show();
            }
        }

        // All handling for this code is passed to ControlUtils with this activity.
        if (requestCode == 13) {
            ControlUtils.handleActivityResult(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grant array, as with a cancelled request, or a denied first permission returns
        // here, so permissionStep keeps whatever value it had.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Only applies when onResume did not set step 2. It toggles "update_wallpaper" the same
        // way as onActivityResult and then opens BackgroundActivity.
        if (requestCode == 12343233 && permissionStep == 1) {
            if (ControlCenterPrefs.preferences == null) {
                ControlCenterPrefs.preferences = getSharedPreferences("control_center", MODE_PRIVATE);
            }
            boolean updateWallpaper = !ControlCenterPrefs.preferences.getBoolean("update_wallpaper", false);
            if (ControlCenterPrefs.preferences == null) {
                ControlCenterPrefs.preferences = getSharedPreferences("control_center", MODE_PRIVATE);
            }
            SharedPreferences.Editor editor = ControlCenterPrefs.preferences.edit();
            editor.putBoolean("update_wallpaper", updateWallpaper);
            editor.apply();
            Intent intent = new Intent(MenuActivity.this, BackgroundActivity.class);
            startActivity(intent);
        }
        // Reached only after a grant, whichever request code it carried.
        permissionStep = 1;
    }

    /**
     * Order matters here. setContentView must run before any findViewById, and positionLayout,
     * setBackgroundLayout, customControlLayout, vibrationLayout and vibrationSwitch must all be
     * assigned before setControlsEnabled is called, because it uses every one of them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(Color.parseColor("#f2f2f2"));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.activity_main);

        MobileAds.initialize(this, new ModeCallback(1));

        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        // Raw pixel width of the default display, kept in the static field.
        screenWidth = displayMetrics.widthPixels;

        startService(new Intent(MenuActivity.this, FloatServiceCenterControl.class));
        new ControlCenterPrefs(this);

        openButton = findViewById(R.id.btn_open);

        if (ControlCenterPrefs.preferences == null) {
            ControlCenterPrefs.preferences = getSharedPreferences("control_center", MODE_PRIVATE);
        }
        // Defaults to true, so with no stored value the first branch is taken.
        boolean isShow = ControlCenterPrefs.preferences.getBoolean("show_top", true);
        if (isShow) {
            openButton.setBackgroundResource(R.drawable.home_button);
            TextView enableOpenTxt = findViewById(R.id.txt_enable_open);
            enableOpenTxt.setTextColor(Color.parseColor("#282828"));
        } else {
            openButton.setBackgroundResource(R.drawable.home_button_hightlight);
            TextView enableOpenTxt = findViewById(R.id.txt_enable_open);
            enableOpenTxt.setTextColor(Color.parseColor("#ffffff"));
        }

        enableSwitch = findViewById(R.id.switch_enable_contrl);

        openButton.setOnClickListener(new MenuClickListener(this, 5));

        boolean isAccessibility = ControlUtils.isAccessibilityEnabled(MenuActivity.this);
        // The switch is on only when both conditions hold. For example, show_top true with the
        // service off gives a switch that is off.
        if (isShow && isAccessibility) {
            enableSwitch.setChecked(true);
        } else {
            enableSwitch.setChecked(false);
        }
        // Same condition as the switch. Whatever look the show_top check above chose is replaced
        // here, so the button ends up highlighted unless both the preference and the service are
        // on.
        if (isShow && isAccessibility) {
            openButton.setBackgroundResource(R.drawable.home_button);
            TextView enableOpenTxt = findViewById(R.id.txt_enable_open);
            enableOpenTxt.setTextColor(Color.parseColor("#282828"));
        } else {
            openButton.setBackgroundResource(R.drawable.home_button_hightlight);
            TextView enableOpenTxt = findViewById(R.id.txt_enable_open);
            enableOpenTxt.setTextColor(Color.parseColor("#ffffff"));
        }

        // Attached after setChecked, so setting the switch's starting state does not fire this
        // listener.
        enableSwitch.setOnCheckedChangeListener(new ToggleCheckListener(this, 1));

        positionLayout = findViewById(R.id.btn_position);
        positionLayout.setOnClickListener(new MenuClickListener(this, 6));

        setBackgroundLayout = findViewById(R.id.set_background);
        setBackgroundLayout.setOnClickListener(new MenuClickListener(this, 0));

        customControlLayout = findViewById(R.id.custom_control);

        vibrationLayout = findViewById(R.id.layout_vibration);
        vibrationSwitch = findViewById(R.id.btn_vibration);

        boolean isVibration = ControlCenterPrefs.isVibration(MenuActivity.this);
        vibrationSwitch.setChecked(isVibration);
        // Also attached after setChecked, so loading the stored vibration value does not count as
        // a change.
        vibrationSwitch.setOnCheckedChangeListener(new ToggleCheckListener(this, 0));


        LinearLayout rateAppLayout = findViewById(R.id.bt_rate);
        ControlUtils.addPressFeedback(rateAppLayout);
        rateAppLayout.setOnClickListener(new MenuClickListener(this, 1));

        LinearLayout otherAppLayout = findViewById(R.id.bt_more_app);
        ControlUtils.addPressFeedback(otherAppLayout);
        otherAppLayout.setOnClickListener(new MenuClickListener(this, 2));

        // Rows are enabled by the accessibility state alone, not by show_top.
        setControlsEnabled(isAccessibility);

        // Same view id as customControlLayout, so this adds press feedback and a click listener to
        // that view.
        RelativeLayout setCustomLayout = findViewById(R.id.custom_control);
        ControlUtils.addPressFeedback(setCustomLayout);
        setCustomLayout.setOnClickListener(new MenuClickListener(this, 3));

        themeLayout = findViewById(R.id.btn_theme);
        ControlUtils.addPressFeedback(themeLayout);
        themeLayout.setOnClickListener(new MenuClickListener(this, 4));

        // Any exception while building the native ad is caught and dropped, so the rest of
        // onCreate, including the interstitial load, still runs.
        try {
            Display display = getWindowManager().getDefaultDisplay();
            int displayWidth = display.getWidth();
            int displayHeight = display.getHeight();

            FrameLayout layoutAD = findViewById(R.id.layoutAD);
            // Both sizes come from the display width. For example, 1080 px gives a
            // centred box of 1026 x 540.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (displayWidth * 0.95), (int) (displayWidth * 0.5));
            params.gravity = Gravity.CENTER;
            layoutAD.setBackgroundColor(Color.parseColor("#ffffff"));
            layoutAD.setLayoutParams(params);

            NativeAdLoaderBuilder adLoaderBuilder = new NativeAdLoaderBuilder(this, "ca-app-pub-0000000000000000/0000000000");
            AdLoaderDelegate delegate = adLoaderBuilder.delegate;

            ol0 nativeAdListener = new ol0(this, displayHeight, 5);
            // Each remote call has its own catch, so a failure here still lets the options be set
            // and the load start.
            try {
                delegate.addNativeAdListener(new sh(1, nativeAdListener));
            } catch (RemoteException e1) {
                Logger.logWarning("Failed to add google native ad listener", e1);
            }

            VideoConfig videoConfigBuilder = new VideoConfig(1);
            videoConfigBuilder.startMuted = true;
            // The configured instance with startMuted set is passed to a second VideoConfig
            // constructor, and that result goes into the options below.
            VideoConfig videoConfig = new VideoConfig(videoConfigBuilder);
            try {
                delegate.setNativeAdOptions(new ag(4, false, -1, false, 1, new VideoSettings(videoConfig), false, 0, 0, false));
            } catch (RemoteException e1) {
                Logger.logWarning("Failed to specify native ad options", e1);
            }
            adLoaderBuilder.withAdListener(new FullScreenCallback());
            NativeAdLoader adLoader = adLoaderBuilder.build();
            // The same request shape, an AdHost built with 18, is used for the interstitial load.
            adLoader.loadAd(new AdLoadRequest(new AdHost(18)));
        } catch (Exception e) {
            String error = e.getMessage();
        }

        loadInterstitialAd();

        adClickCount = 0;
    }

    /**
     * Dims rows to half alpha when disabling and restores full alpha when enabling. The vibration
     * switch is only enabled or disabled, with no alpha change, and the enable switch and open
     * button are left untouched.
     */
    public void setControlsEnabled(boolean enabled) {
        // Looked up here because this runs before themeLayout is assigned in onCreate
        LinearLayout themeView = findViewById(R.id.btn_theme);
        if (!enabled) {
            positionLayout.setEnabled(false);
            positionLayout.setAlpha(0.5f);

            setBackgroundLayout.setEnabled(false);
            setBackgroundLayout.setAlpha(0.5f);

            themeView.setEnabled(false);
            themeView.setAlpha(0.5f);

            vibrationLayout.setEnabled(false);
            vibrationLayout.setAlpha(0.5f);

        } else {
            positionLayout.setEnabled(true);
            positionLayout.setAlpha(1f);

            setBackgroundLayout.setEnabled(true);
            setBackgroundLayout.setAlpha(1f);

            vibrationLayout.setEnabled(true);
            vibrationLayout.setAlpha(1f);

            themeView.setEnabled(true);
            themeView.setAlpha(1f);
        }
        customControlLayout.setEnabled(enabled);
        customControlLayout.setAlpha(enabled ? 1f : 0.5f);

        vibrationSwitch.setEnabled(enabled);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the dialog is shown, so one set of the flag gives one prompt,
        // not one per resume.
        if (ControlCenterPrefs.isChangeSystemPermission(MenuActivity.this)) {
            ControlCenterPrefs.resetChangeSystemPermission(MenuActivity.this);
            getResources().getDrawable(R.drawable.bg_defalut);
            DialogClickListener positiveListener = new DialogClickListener(this, 4);
            DialogClickListener negativeListener = new DialogClickListener(this, 5);
            new ChoiceDialog(this, positiveListener, negativeListener, 1).show();
        }

        if (ControlCenterPrefs.preferences == null) {
            ControlCenterPrefs.preferences = getSharedPreferences("control_center", MODE_PRIVATE);
        }
        // Read and then cleared before the dialog, so each set of the flag shows
        // showPermissionDialog once and marks this as step 2.
        if (ControlCenterPrefs.preferences.getBoolean("flag_change_wallaper_song_permission", false)) {
            if (ControlCenterPrefs.preferences == null) {
                ControlCenterPrefs.preferences = getSharedPreferences("control_center", MODE_PRIVATE);
            }
            SharedPreferences.Editor editor = ControlCenterPrefs.preferences.edit();
            editor.putBoolean("flag_change_wallaper_song_permission", false);
            editor.apply();
            permissionStep = 2;

            showPermissionDialog();
        } else {
            permissionStep = 1;
        }
    }

    /**
     * Returns early while an ad is already held. Otherwise the load result goes to an
     * InterstitialLoadCallback built on this activity.
     */
    public void loadInterstitialAd() {
        if (interstitialAd != null) {
            return;
        }
        AdLoadRequest adRequest = new AdLoadRequest(new AdHost(18));
        AdController.load(this, "ca-app-pub-0000000000000000/1111111111", adRequest, new InterstitialLoadCallback(this));
    }

    /**
     * Uses dialog type 0 with listener modes 2 and 3, while the system-permission prompt in
     * onResume uses type 1 with modes 4 and 5.
     */
    public void showPermissionDialog() {
        getResources().getDrawable(R.drawable.bg_defalut);
        DialogClickListener positiveListener = new DialogClickListener(this, 2);
        DialogClickListener negativeListener = new DialogClickListener(this, 3);
        new ChoiceDialog(this, positiveListener, negativeListener, 0).show();
    }

    /**
     * Registers each asset view by its layout id first, then fills each one from the ad.
     * setNativeAd comes last, after every asset view is registered and filled.
     */
    public static void populateNativeAdView(MenuActivity context, tm nativeAd, NativeAdView adView) {
        try {
            MediaView mediaView = adView.findViewById(R.id.ad_media);
            adView.setMediaView(mediaView);

            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
            adView.setPriceView(adView.findViewById(R.id.ad_price));
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
            adView.setStoreView(adView.findViewById(R.id.ad_store));
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

            TextView headlineView = (TextView) adView.getHeadlineView();
            String headline;
            // A RemoteException leaves headline null, and setText(null) then shows an empty
            // headline.
            try {
                headline = nativeAd.a.u();
            } catch (RemoteException e) {
                Logger.logError("", e);
                headline = null;
            }
            headlineView.setText(headline);
            // A missing body only makes the view INVISIBLE, so it keeps its space. A missing icon
            // below uses GONE, which takes the icon out of the layout.
            if (nativeAd.a() == null) {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAd.a());
            }
            if (nativeAd.c() == null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(nativeAd.c());
            }

            sm icon = nativeAd.c;

            if (icon == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(icon.b);
                adView.getIconView().setVisibility(View.VISIBLE);
            }

            if (nativeAd.d() == null) {
                adView.getPriceView().setVisibility(View.INVISIBLE);
            } else {
                adView.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) adView.getPriceView()).setText(nativeAd.d());
            }

            if (nativeAd.f() == null) {
                adView.getStoreView().setVisibility(View.INVISIBLE);
            } else {
                adView.getStoreView().setVisibility(View.VISIBLE);
                ((TextView) adView.getStoreView()).setText(nativeAd.f());
            }

            if (nativeAd.e() == null) {
                // The rating is converted to float for RatingBar.setRating.
                adView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.e().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }

            if (nativeAd.b() == null) {
                adView.getAdvertiserView().setVisibility(View.INVISIBLE);
            } else {
                ((TextView) adView.getAdvertiserView()).setText(nativeAd.b());
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
            }

            adView.setNativeAd(nativeAd);

        } catch (Exception e) {
            // A native ad that cannot be bound is left as it is
        }
    }
}
