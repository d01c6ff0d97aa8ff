/*
 * Shows a grid of theme previews and stores the chosen theme as an index. onCreate sizes the back
 * button from the screen width, swaps a new ad request configuration into the object returned by
 * j2.b() while holding its lock, and connects the grid to a ThemeGridAdapter and a
 * GridItemClickListener. applyTheme reads themeIndex, which defaults to 0 and is never written in
 * this class. It updates ControlUtils.activeColor or the wallpaper type, saves the index in the
 * control_center preferences and shows a toast naming the theme.
 */
package com.calrinia.control_center_mi_style;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import app.controlcenter.ui.ThemeGridAdapter;
import app.controlcenter.ui.PressScaleListener;

import base.ActivityClickListener;
import base.GridItemClickListener;

import j4.o_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.loader.ControlCenterPrefs;

import utils.ControlUtils;

import q4.c1_2;
import q4.j2;
import q4.u2_2;

import t4.a_2;

public class MainPhoneTheme extends Activity {
    public a_2 interstitialAd;
    public GridView themeGrid;
    public int themeIndex = 0;
    /**
     * Index-aligned with themeNames and with themeIndex: position n in the grid, its name and its
     * colour branch in applyTheme all refer to the same theme.
     */
    public final int[] themeImages = new int[]{
            R.drawable.theme0,R.drawable.theme1,
            R.drawable.theme2,R.drawable.theme3,
            R.drawable.theme4,R.drawable.theme5,
    };
    public final String[] themeNames = new String[]{
            "Mi Style",
            "Blue Color Style",
            "Pink Color Style",
            "Red Color Style",
            "Black Color Style",
            "Yellow Color Style",
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // This must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.main_phone_theme);

        // Window styling is wrapped so that any failure is only logged and the screen still loads.
        try {
            Window window = getWindow();
            window.setStatusBarColor(Color.parseColor("#f2f2f2"));
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } catch (Exception e) {
            e.printStackTrace();
        }

        DisplayMetrics outMetrics = new DisplayMetrics();
        ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay().getMetrics(outMetrics);

        int screenWidth = outMetrics.widthPixels;

        ImageView btnBack = findViewById(R.id.btn_back);
        // Square back button at 5% of the width, for example 54 px at 1080.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (screenWidth * 0.05d), (int) (screenWidth * 0.05d));
        params.gravity = Gravity.CENTER_VERTICAL;
        btnBack.setLayoutParams(params);
        btnBack.setOnClickListener(new ActivityClickListener(5,this));

        // register the test devices for ads
        List<String> testDeviceIds = Arrays.asList("TEST_DEVICE_ID_PLACEHOLDER");

        ArrayList<String> testDeviceIdsList = new ArrayList<String>();

        testDeviceIdsList.clear();

        if(testDeviceIds != null) {
            testDeviceIdsList.addAll(testDeviceIds);
        }

        // The first two fields are -1 here; the block below reads the same two fields from the
        // configuration it replaces.
        o_2 requestConfiguration = new o_2(-1, -1, null, testDeviceIdsList);

        j2 requestConfiguration2 = j2.b();
        requestConfiguration2.getClass();

        // Reading, replacing and pushing the configuration all happen under the lock held by j2.e,
        // so other code taking that lock never sees a half-finished swap.
        synchronized (requestConfiguration2.e) {
            o_2 currentRequestConfiguration = requestConfiguration2.g;
            requestConfiguration2.g = requestConfiguration;
            c1_2 adManager = requestConfiguration2.f;
            if (adManager != null
                    && (currentRequestConfiguration.a != -1
                    || currentRequestConfiguration.b != -1)) {
                try {
                    // The configuration is pushed only when an ad manager exists and the replaced
                    // configuration had either field set; a RemoteException is logged, but the new
                    // configuration stays stored because the assignment above already ran.
                    adManager.I0(new u2_2(requestConfiguration));
                } catch (RemoteException e) {
                    s4.c0_2.h("Unable to set request configuration parcel.", e);
                }
            }
        }

        themeGrid = findViewById(R.id.simpleGridView);
        themeGrid.setVerticalScrollBarEnabled(false);
        // Create an object of CustomAdapter and set Adapter to GirdView
        ThemeGridAdapter customAdapter = new ThemeGridAdapter(getApplicationContext(),themeImages);
        themeGrid.setAdapter(customAdapter);
        // The listener receives this activity, mode 2 and the adapter, so a tap can reach both the
        // activity and the adapter.
        themeGrid.setOnItemClickListener(new GridItemClickListener(this, 2, customAdapter));

        getSharedPreferences("TAI_NOKIA_LAUNCHER", 0);
    }

    public static void buttonEffect(View view) {
        // The static helper lets any screen attach the same press-scale touch behaviour to a view.
        view.setOnTouchListener(new PressScaleListener(0));
    }


    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * Index 0 calls ControlCenterPrefs.setWallpaperType with "color" instead of setting ControlUtils.activeColor. An index
     * outside 0..5 changes no colour but is still saved, and then the toast throws on themeNames.
     */
    public final void applyTheme(){

        // The tests are independent ifs with distinct values, so at most one branch runs for a
        // given index.
        if(themeIndex==1){
            ControlUtils.activeColor = "#68d8dd";
        }
        if(themeIndex==2){
            ControlUtils.activeColor = "#fb47dc";
        }
        if(themeIndex==3){
            ControlUtils.activeColor = "#da3023";
        }
        if(themeIndex==4){
            ControlUtils.activeColor = "#191a1c";
        }
        if(themeIndex==5){
            ControlUtils.activeColor = "#fdb927";
        }
        if(themeIndex==0){
            ControlCenterPrefs.setWallpaperType(this,"color");
        }

        int index = themeIndex;
        // The shared static preferences are created lazily here if nothing has set them yet; later
        // readers of ControlCenterPrefs.preferences then get this same control_center file.
        if (ControlCenterPrefs.preferences == null) {
            ControlCenterPrefs.preferences = getSharedPreferences("control_center", MODE_PRIVATE);
        }
        SharedPreferences.Editor spEditor = ControlCenterPrefs.preferences.edit();
        spEditor.putInt("index_theme_control_center", index);
        // apply writes to disk in the background, so the toast below appears without waiting for
        // the write.
        spEditor.apply();

        // The index chooses the message, so index 3 shows "Red Color Style was applied."
        Toast.makeText(this, themeNames[themeIndex] +" "+ "was applied." ,Toast.LENGTH_SHORT).show();
    }

}
