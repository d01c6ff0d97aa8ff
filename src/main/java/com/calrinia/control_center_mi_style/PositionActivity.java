/*
 * Settings screen for the control center's position and look. Seek bars show the stored width,
 * height and alpha as progress from 0 to 100, cards choose the side and colour, and each control
 * reports changes to a listener built with a mode number and this activity. The screen size is
 * read into static fields first because the height scale and the back button's size come from it.
 * onCreate also adds an AdView to a card container and attaches a LayoutReadyListener to the
 * container's view tree observer, while onActivityResult updates the enable switch and onResume
 * may show a ChoiceDialog.
 */
package com.calrinia.control_center_mi_style;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import app.controlcenter.ui.PositionPermissionListener;
import app.controlcenter.ui.PositionClickListener;
import app.controlcenter.ui.SeekBarChangeListener;
import app.controlcenter.ui.ThemeCardClickListener;

import app.loader.ControlCenterPrefs;

import com.google.android.gms.ads.AdView;

import app.controlcenter.ui.BaseActivity;

import dialogs.ChoiceDialog;

import viewtree.LayoutReadyListener;

import utils.ControlUtils;

public class PositionActivity extends BaseActivity {
   /**
    * Static pixel sizes from the last onCreate, used below for the height scale and the back
    * button.
    */
   public static int screenWidth = 0;
   public static int screenHeight = 0;

   public Switch enableSwitch;
   public CardView adContainer;

   public AdView adView;

   public boolean initialized = false;

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);

      if (requestCode == 123432433) {
         Settings.System.canWrite(PositionActivity.this);
      }

      // Asks ControlUtils for the live accessibility state, updates only the switch, and shows a
      // toast when the service is on.
      if (requestCode == 12345612) {
         boolean isAccessibility = ControlUtils.isAccessibilityEnabled(this);

         if (!isAccessibility) {
            enableSwitch.setChecked(false);
         } else {
            enableSwitch.setChecked(true);
            Toast.makeText(this, "Accessibility Permission was granted", Toast.LENGTH_LONG).show();
         }
      }

      if (requestCode == 13) {
         ControlUtils.handleActivityResult(this);
      }
   }

   /**
    * Display metrics are read before the views are set up, since the height seek bar and the back
    * button's size both depend on them.
    */
   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      getWindow().setStatusBarColor(Color.parseColor("#f2f2f2"));
      getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
      setContentView(R.layout.position_layout);

      DisplayMetrics displayMetrics = new DisplayMetrics();
      WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
      windowManager.getDefaultDisplay().getMetrics(displayMetrics);
      screenWidth = displayMetrics.widthPixels;
      screenHeight = displayMetrics.heightPixels;

      enableSwitch = findViewById(R.id.switch_enable_contrl);

      CardView rightCard = findViewById(R.id.card_right);
      rightCard.setOnClickListener(new PositionClickListener(PositionActivity.this, 0));

      CardView leftCard = findViewById(R.id.card_left);
      leftCard.setOnClickListener(new PositionClickListener(PositionActivity.this, 1));

      SeekBar seekBarWidth = findViewById(R.id.seebar_width);
      // The stored width fraction becomes a percentage, truncated by the cast. For example, 0.8
      // gives 80.
      int widthSize = (int) (100 * ControlCenterPrefs.getWidthSizeTop(PositionActivity.this));
      seekBarWidth.setMax(100);
      seekBarWidth.setProgress(widthSize);
      seekBarWidth.setOnSeekBarChangeListener(new SeekBarChangeListener(0, PositionActivity.this));

      SeekBar seekBarHeight = findViewById(R.id.seebar_height);
      if (ControlCenterPrefs.preferences == null) {
         ControlCenterPrefs.preferences = getSharedPreferences("control_center", MODE_PRIVATE);
      }
      // Stored in pixels, with -1 meaning nothing is stored yet.
      int heigtSize = ControlCenterPrefs.preferences.getInt("height_size_top", -1);
      if (heigtSize == -1) {
         heigtSize = (int) (screenHeight * 0.06);
      }
      // Scales so that 6% of the screen height reads as 100. With screenHeight 2000 that reference
      // is 120 px, so a stored 90 gives 75 and the -1 default gives 100. A stored 150 gives 125,
      // which setProgress clamps to the default maximum of 100.
      heigtSize = (int) (100 * heigtSize / (screenHeight * 0.06));
      seekBarHeight.setProgress(heigtSize);
      seekBarHeight.setMax(100);
      seekBarHeight.setOnSeekBarChangeListener(new SeekBarChangeListener(1, PositionActivity.this));

      SeekBar barAlpha = this.findViewById(R.id.seebar_alpha);
      // Alpha fraction as a percentage, truncated. For example, 0.5 gives 50.
      int alpha = (int) (100 * ControlCenterPrefs.getAlphaSizeTop(this));
      barAlpha.setProgress(alpha);
      barAlpha.setMax(100);
      barAlpha.setOnSeekBarChangeListener(new SeekBarChangeListener(2, this));

      CardView colorCard = findViewById(R.id.cardColor);
      String colorCode = ControlCenterPrefs.getColorTop(PositionActivity.this);
      // Color.parseColor throws IllegalArgumentException if the stored string is not a colour it
      // can parse.
      colorCard.setCardBackgroundColor(Color.parseColor(colorCode));
      // The listener gets the starting colour and the card, so it can restyle this card.
      colorCard.setOnClickListener(new ThemeCardClickListener(this, colorCode, colorCard));

      ImageView backBt = findViewById(R.id.btn_back);
      // Square back button, 5% of the screen width on each side. For example, 1080 px gives 54 x
      // 54.
      FrameLayout.LayoutParams backParam = new FrameLayout.LayoutParams((int) (0.05 * screenWidth), (int) (0.05 * screenWidth));
      backParam.gravity = Gravity.CENTER_VERTICAL;
      backBt.setLayoutParams(backParam);
      backBt.setOnClickListener(new PositionClickListener(this, 2));

      adContainer = findViewById(R.id.layout_ad2);
      // Created in code rather than in the layout, added at full width with height wrapping its
      // content.
      adView = new com.google.android.gms.ads.AdView(PositionActivity.this);

      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
      params.gravity = Gravity.CENTER;
      adView.setLayoutParams(params);
      adContainer.addView(adView);
      // The listener is called on global layout passes of the container's view tree.
      adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener(4, this));
   }

   @Override
   public void onResume() {
      super.onResume();
      // The flag is cleared before the dialog appears, so each set of the flag produces one
      // prompt. Listener modes 1 and 0 serve as the positive and negative actions.
      if (ControlCenterPrefs.isChangeSystemPermission(PositionActivity.this)) {
         ControlCenterPrefs.resetChangeSystemPermission(PositionActivity.this);
         getResources().getDrawable(R.drawable.bg_defalut);
         PositionPermissionListener positiveListener = new PositionPermissionListener(this, 1);
         PositionPermissionListener negativeListener = new PositionPermissionListener(this, 0);
         ChoiceDialog dialog = new ChoiceDialog(this, positiveListener, negativeListener, 1);
         dialog.show();
      }
   }
}
