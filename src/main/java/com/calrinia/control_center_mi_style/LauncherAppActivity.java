/*
 * Builds its setup cards at runtime from one shared value, the static screenWidth, so every card
 * size and corner radius scales with the display width. The card and switch fields are filled only
 * when some check still fails in onCreate. refreshCards restyles them from the live permission
 * state, and the permission and activity result callbacks call it again after the user returns
 * from granting something. Each failing card gets a LauncherClickListener carrying its own index,
 * so taps route to one handler that tells the cards apart by that number.
 */
package com.calrinia.control_center_mi_style;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.c1_2;
import androidx.cardview.widget.CardView;

import app.controlcenter.ui.ModeCallback;
import app.controlcenter.ui.LauncherClickListener;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import app.controlcenter.ui.BaseActivity;
import base.AdHost;

import dialogs.EnableServiceDialog;

import j4.e_2;

import utils.ControlUtils;

/**
 * Setup screen that steps through three checks in fixed order (ControlUtils.hasStoragePermission,
 * Settings.System.canWrite, ControlUtils.isAccessibilityEnabled) and moves on to MenuActivity once all three pass.
 */
public class LauncherAppActivity extends BaseActivity {
    /**
     * Set once per onCreate from the display width in pixels and read by every sizing call below;
     * at 1080 px a permission card is (int)(1080*0.23) = 248 px tall with a 43 px radius.
     */
    public static int screenWidth = 0;

    public EnableServiceDialog accessibilityDialog;

    /**
     * These views are looked up only in the branch where some check fails, so refreshCards must
     * not run before that branch has assigned them.
     */
    public CardView storeCard;
    public Switch storeSwitch;
    public TextView storeText;

    public CardView systemCard;
    public Switch systemSwitch;
    public TextView systemText;

    public CardView accessCard;
    public Switch accessSwitch;
    public TextView accessText;

    public TextView nextText;
    public CardView startCard;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setStatusBarColor( Color.parseColor("#f2f2f2"));
        getWindow().setNavigationBarColor( Color.parseColor("#f2f2f2"));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);

        setContentView(R.layout.launch_app);
        // Initialised before the banner below requests an ad from the same SDK.
        MobileAds.initialize(this, new ModeCallback(0));

        DisplayMetrics outMetrics = new DisplayMetrics();
        ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay().getMetrics(outMetrics);
        // The floating service is started on every launch, before the permission branch, so it
        // starts whether or not the checks have passed.
        startService(new Intent(this, FloatServiceCenterControl.class));

        // Must be assigned before the card sizing below, which reads it.
        screenWidth = outMetrics.widthPixels;

        // The permission cards are shown only while a permission is still missing
        if (!ControlUtils.hasStoragePermission(this) || !Settings.System.canWrite(this)|| !ControlUtils.isAccessibilityEnabled(this)) {
            storeCard = findViewById(R.id.store_cardview);
            storeSwitch = findViewById(R.id.switch_store);
            storeText = findViewById(R.id.txt_store);
            // Cards start in the neutral style; refreshCards then highlights whichever one is
            // still needed.
            storeCard.setRadius((int) (screenWidth * 0.04));
            storeCard.setCardBackgroundColor(Color.parseColor("#f9f9f9"));
            storeCard.getLayoutParams().height = (int) (screenWidth * 0.23);
            storeText.setTextColor(Color.parseColor("#282828"));

            systemCard = findViewById(R.id.system_cardview);
            systemSwitch = findViewById(R.id.switch_system);
            systemCard.getLayoutParams().height=(int) (screenWidth * 0.23);
            systemCard.setRadius((int) (screenWidth * 0.04));
            systemCard.setCardBackgroundColor(Color.parseColor("#f9f9f9"));
            systemText = findViewById(R.id.txt_system);
            systemText.setTextColor(Color.parseColor("#282828"));

            accessCard = findViewById(R.id.card_access);
            accessSwitch = findViewById(R.id.switch_access);
            accessText = findViewById(R.id.txt_access);
            accessCard.getLayoutParams().height = (int) (screenWidth * 0.23);
            accessCard.setRadius((int) (screenWidth * 0.04));
            accessCard.setCardBackgroundColor(Color.parseColor("#f9f9f9"));
            accessText.setTextColor(Color.parseColor("#282828"));

            // The start card is slightly shorter than the others (0.2 vs 0.23 of width, 216 px at
            // 1080) with half the corner radius.
            startCard = findViewById(R.id.card_start);
            startCard.setRadius((int) (screenWidth * 0.02));
            startCard.getLayoutParams().height = (int) (screenWidth * 0.2);
            startCard.setCardBackgroundColor(Color.parseColor("#f9f9f9"));
            nextText = findViewById(R.id.txt_next);
            // Dim text marks the start card as inactive until refreshCards finds all checks
            // passing.
            nextText.setTextColor(Color.parseColor("#b1b1b1"));


            // Runs only after every view above is found, because it dereferences all of them.
            refreshCards();

            // The banner is loaded only on this branch; when all checks pass the activity leaves
            // before any ad is requested.
            AdView ad = findViewById(R.id.admode);

            AdHost adHost = new AdHost(18);

            e_2 adRequest = new e_2(
                    adHost);

            ad.a(adRequest);
        } else {

            // finish removes this screen so Back from MenuActivity does not return to it.
            startActivity(new Intent(this, MenuActivity.class));
            finish();

        }


    }


    @Override
    public final void onResume() {
        // The cutout call is used only on Android P (API 28) and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            c1_2.extendIntoCutout(getWindow().getAttributes());
        }
        // This replaces the whole flag set, so the light-bar flags from onCreate are set again.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);

        super.onResume();


    }


    // Highlights the first card whose permission is missing; opens the menu once all are granted
    public final void refreshCards() {

        // Cleared first so the start card stays inert unless the innermost branch re-arms it.
        startCard.setOnClickListener(null);
        // The checks are nested, so a later card is touched only when every earlier one passes;
        // while storage is missing the other two cards keep their previous styling and listeners.
        if (!ControlUtils.hasStoragePermission(this)) {
            storeSwitch.setChecked(false);
            storeCard.setCardBackgroundColor(Color.parseColor("#007aff"));
            storeCard.getLayoutParams().height = (int) (screenWidth * 0.23);
            storeText.setTextColor(Color.parseColor("#ffffff"));
            storeCard.setCardElevation((int) (screenWidth * 0.01));
            // Index 0 identifies this card to the shared listener; the system and accessibility
            // cards pass 1 and 2, the start card 3.
            storeCard.setOnClickListener(new LauncherClickListener(this, 0));
        } else {
            storeSwitch.setChecked(true);
            storeCard.setCardBackgroundColor(Color.parseColor("#f9f9f9"));
            storeCard.getLayoutParams().height = (int) (screenWidth * 0.23);
            storeText.setTextColor(Color.parseColor("#282828"));
            // Elevation 0 flattens a card that is already granted, matching the neutral cards.
            storeCard.setCardElevation((int) (screenWidth * 0.0));
            storeCard.setOnClickListener(null);

            if (!Settings.System.canWrite(this)) {
                systemSwitch.setChecked(false);
                systemCard.setCardBackgroundColor(Color.parseColor("#007aff"));
                systemCard.getLayoutParams().height = (int) (screenWidth * 0.23);
                systemText.setTextColor(Color.parseColor("#ffffff"));
                systemCard.setCardElevation((int) (screenWidth * 0.01));
                systemCard.setOnClickListener(new LauncherClickListener(this, 1));

            } else {
                systemSwitch.setChecked(true);
                systemCard.setCardBackgroundColor(Color.parseColor("#f9f9f9"));
                systemCard.getLayoutParams().height = (int) (screenWidth * 0.23);
                systemText.setTextColor(Color.parseColor("#282828"));
                systemCard.setCardElevation((int) (screenWidth * 0.0));
                systemCard.setOnClickListener(null);

                if (!ControlUtils.isAccessibilityEnabled(this)) {
                    accessSwitch.setChecked(false);
                    accessCard.setCardBackgroundColor(Color.parseColor("#007aff"));
                    accessCard.getLayoutParams().height = (int) (screenWidth * 0.23);
                    accessText.setTextColor(Color.parseColor("#ffffff"));
                    accessCard.setCardElevation((int) (screenWidth * 0.01));
                    accessCard.setOnClickListener(new LauncherClickListener(this, 2));

                } else {
                    accessSwitch.setChecked(true);
                    accessCard.setCardBackgroundColor(Color.parseColor("#f9f9f9"));
                    accessCard.getLayoutParams().height = (int) (screenWidth * 0.23);
                    accessText.setTextColor(Color.parseColor("#282828"));
                    accessCard.setCardElevation((int) (screenWidth * 0.0));
                    accessCard.setOnClickListener(null);
                    startCard.setCardBackgroundColor(Color.parseColor("#49ee5c"));
                    nextText.setTextColor(Color.parseColor("#ffffff"));
                    startCard.setOnClickListener(new LauncherClickListener(this, 3));

                    // The double negation reads as all three checks passing; it is reached only
                    // after each passed above, so normally the activity leaves here right after
                    // arming the start card.
                    if (!(!ControlUtils.hasStoragePermission(this) || !Settings.System.canWrite(this) || !ControlUtils.isAccessibilityEnabled(this))) {
                        startActivity(new Intent(this, MenuActivity.class));
                        finish();
                    }
                }

            }
        }
    }

    /**
     * These must equal the request codes the matching requests are started with, or the callbacks
     * below never refresh the cards.
     */
    private final static int WRITE_SETTINGS_REQUEST = 123432433;
    private final static int STORAGE_PERMISSION_REQUEST = 12343233;

    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        try {
            // Only the first grant result is checked; a denial returns without touching the cards.
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // Cards refresh only for this request code and only if ControlUtils.hasStoragePermission now passes.
            if (requestCode == STORAGE_PERMISSION_REQUEST && ControlUtils.hasStoragePermission(this)) {

                refreshCards();

            }
        } catch (Exception e) {
            // the result arrays are empty when the request is cancelled
        }
    }


    @Override
    public final void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        // The result code is ignored; the cards refresh only when the live
        // Settings.System.canWrite check now passes.
        if (reqCode == WRITE_SETTINGS_REQUEST && Settings.System.canWrite(this)) {

            refreshCards();

        }

        // A result with this literal code refreshes only when ControlUtils.isAccessibilityEnabled
        // now passes; the check runs separately from the write-settings one above.
        if (reqCode == 12345612 && ControlUtils.isAccessibilityEnabled(this)) {

            refreshCards();

        }

    }


}
