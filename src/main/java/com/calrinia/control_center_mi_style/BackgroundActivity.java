/*
 * Lets the user choose the control-center background source (wallpaper, transparent, gallery image
 * or a color) and keeps the choice in ControlCenterPrefs. onCreate restores the saved type into
 * four radio buttons, sizes a few views from the screen width, and starts a native ad load whose
 * listener receives the display size. populateNativeAd then binds a loaded ad's assets into a
 * NativeAdView, hiding each view whose asset is null. onResume shows a permission choice dialog
 * once each time the stored flag is set. onActivityResult turns a picked image URI into a file
 * path, saves it as path_wallpaper and switches the type to gallery.
 */
package com.calrinia.control_center_mi_style;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import app.controlcenter.ui.BackgroundClickListener;
import app.controlcenter.ui.BackgroundPermissionListener;
import app.controlcenter.ui.FullScreenCallback;
import app.controlcenter.ui.RadioCheckListener;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.ag;
import com.google.android.gms.internal.ads.sh;
import com.google.android.gms.internal.ads.sm;
import com.google.android.gms.internal.ads.tm;

import base.AdHost;
import app.controlcenter.ui.BaseActivity;

import dialogs.ChoiceDialog;

import video.VideoOptionsBuilder;

import adloader.AdLoader;
import adloader.AdLoaderBuilder;
import adloader.AdRequest;

import java.io.File;

import adclient.AdLoaderInterface;
import adclient.NativeOptionsWrapper;

import logging.Logger;

import nativead.NativeAdListener;

import app.loader.ControlCenterPrefs;

public class BackgroundActivity extends BaseActivity {

	/**
	 * Set from the display width in onCreate; being static it holds the last value any instance
	 * measured, and is 0 before the first onCreate.
	 */
	public static int screenWidth;

	/*核心方法：用获取的NativeAd对象填充NativeAdview*/
	public static void populateNativeAd(BackgroundActivity backgroundActivity, tm nativeAd,
										NativeAdView adView) {
		// Every asset view is registered with the ad view first, because the setters below read
		// them back through the matching getters.
		try {
			// Populate the view with the ad's assets.
			adView.setMediaView(adView.findViewById(R.id.ad_media));
			adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
			adView.setBodyView(adView.findViewById(R.id.ad_body));
			adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
			adView.setIconView(adView.findViewById(R.id.ad_app_icon));
			adView.setPriceView(adView.findViewById(R.id.ad_price));
			adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
			adView.setStoreView(adView.findViewById(R.id.ad_store));
			adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

			String headline;
			try {
				// A RemoteException is logged and the headline becomes null, so the TextView shows
				// empty text and the remaining assets are still bound.
				headline = nativeAd.a.u();
			} catch (RemoteException remoteEx) {
				Logger.logError("", remoteEx);
				headline = null;
			}
			((TextView) adView.getHeadlineView()).setText(headline);

			// These assets aren't guaranteed to be in every native ad, so it's important to
			// check before trying to display them.
			if (nativeAd.a() == null) {
				// INVISIBLE rather than GONE keeps the slot's space, so the layout does not shift
				// when the ad has no body text.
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

			// Unlike the other assets, a missing icon uses GONE, so its space collapses.
			if (icon == null) {//广告图标为空时，不显示图标
				adView.getIconView().setVisibility(View.GONE);
			} else {
				((ImageView) adView.getIconView()).setImageDrawable(
						icon.b);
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
				adView.getStarRatingView().setVisibility(View.INVISIBLE);
			} else {
				((RatingBar) adView.getStarRatingView())
						.setRating(nativeAd.e().floatValue());
				adView.getStarRatingView().setVisibility(View.VISIBLE);
			}

			if (nativeAd.b() == null) {
				adView.getAdvertiserView().setVisibility(View.INVISIBLE);
			} else {
				((TextView) adView.getAdvertiserView()).setText(nativeAd.b());
				adView.getAdvertiserView().setVisibility(View.VISIBLE);
			}

			// The ad is attached only after every asset view has been filled.
			adView.setNativeAd(nativeAd);
		} catch (Exception e) {

		}


	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A light gray bar is paired with the light-status-bar flag below, so the icons are drawn
		// dark and stay readable.
		getWindow().setStatusBarColor(Color.parseColor("#f2f2f2"));
		View decorView = getWindow().getDecorView();
		// 确保状态栏图标为深色
		decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		setContentView(R.layout.background_layout);

		//获取手机屏幕的分辨率等信息
		DisplayMetrics dm = new DisplayMetrics();
		((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;

		Switch enable_control = findViewById(R.id.switch_enable_contrl);

		RadioButton btn_change_wallpaper = findViewById(R.id.radioButton1);
		RadioButton btn_change_transparent = findViewById(R.id.radioButton2);
		RadioButton btn_change_image = findViewById(R.id.radioButton3);
		RadioButton btn_change_color = findViewById(R.id.radioButton4);

		//初始化小圆点的样式
		CardView card_circle_time = findViewById(R.id.circle_time);
		// Sizes come from screenWidth, e.g. 1080 px gives a 97 px square (97.2 truncated) with
		// radius 48 (48.6 truncated), so the card is drawn as a circle.
		card_circle_time.getLayoutParams().width = (int) (screenWidth * 0.09);
		card_circle_time.getLayoutParams().height = (int) (screenWidth * 0.09);
		card_circle_time.setRadius((int) (screenWidth * 0.045));
		TextView txt_reset_time = findViewById(R.id.txt_reset_time);

		//初始化圆点的颜色值数据
		ControlCenterPrefs.initCircleColor(BackgroundActivity.this);
		// A fixed gray is applied here whatever initCircleColor stored.
		card_circle_time.setCardBackgroundColor(Color.parseColor("#6e6e6e"));

		final LinearLayout layout_color_select = findViewById(R.id.layoutColor);
		// The color picker stays hidden unless the saved type is "color".
		layout_color_select.setVisibility(View.GONE);


		// Indices 0 to 2 select the click behavior; the color button gets no click listener here,
		// so its selection reaches only the radio group listener set below.
		btn_change_wallpaper.setOnClickListener(new BackgroundClickListener(this,0));
		btn_change_transparent.setOnClickListener(new BackgroundClickListener(this,1));
		btn_change_image.setOnClickListener(new BackgroundClickListener(this,2));

		//初始化radiogroup
		RadioGroup radioGroup = findViewById(R.id.radioGroup);
		// The stored value is compared with equals, so getTypeWallpaper must not return null; each
		// of the four strings checks one button.
		String typeDefault = ControlCenterPrefs.getTypeWallpaper(this);
		boolean isCheckRadio = false;
		if(typeDefault.equals("wallpaper")){
			btn_change_wallpaper.setChecked(true);
			layout_color_select.setVisibility(View.GONE);
			isCheckRadio=true;
		}
		if(typeDefault.equals("transparent")){
			btn_change_transparent.setChecked(true);
			layout_color_select.setVisibility(View.GONE);
			isCheckRadio=true;
		}
		if(typeDefault.equals("gallery")){
			btn_change_image.setChecked(true);
			layout_color_select.setVisibility(View.GONE);
			isCheckRadio=true;
		}
		if(typeDefault.equals("color")){
			btn_change_color.setChecked(true);
			layout_color_select.setVisibility(View.VISIBLE);
			isCheckRadio=true;
		}
		// Any other stored value falls back to wallpaper and is written back, so the preferences
		// and the checked button agree.
		if(isCheckRadio==false){
			btn_change_wallpaper.setChecked(true);
			ControlCenterPrefs.setWallpaperType(this,"wallpaper");
		}
		// The listener is attached after the setChecked calls above, so restoring the saved state
		// does not fire it.
		radioGroup.setOnCheckedChangeListener(new RadioCheckListener(0,layout_color_select,BackgroundActivity.this));
		try {
			//获取手机屏幕的长和宽
			Display display = getWindowManager().getDefaultDisplay();
			int displayw=display.getWidth();// 得到屏幕的宽
			int displayh=display.getHeight();// 得到屏幕的高

			FrameLayout layout_ad = findViewById(R.id.layout_ad);
			layout_ad.setBackgroundColor(Color.parseColor("#ffffff"));

			AdLoaderBuilder builder = new AdLoaderBuilder(this,"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
			AdLoaderInterface nativeAdLoader = builder.adLoader;
			NativeAdListener onNativeAdLoadedListener = new NativeAdListener(BackgroundActivity.this,displayw,displayh);
			try {
				sh conversionCallback = new sh(1,onNativeAdLoadedListener);
				nativeAdLoader.addNativeAdListener(conversionCallback);
			} catch (RemoteException remoteEx) {
				Logger.logWarning("Failed to add google native ad listener", remoteEx);
			}
			VideoOptionsBuilder videoOptionsBuilder = new VideoOptionsBuilder(1);
			videoOptionsBuilder.startMuted = true;
			VideoOptionsBuilder videoOptions = new VideoOptionsBuilder(videoOptionsBuilder);
			try {
				ag nativeAdOptions =
						new ag(4, false, -1, false, 1,
								new NativeOptionsWrapper(videoOptions), false, 0, 0, false);
				nativeAdLoader.setNativeAdOptions(nativeAdOptions);
			} catch (RemoteException remoteEx) {
				Logger.logWarning("Failed to specify native ad options", remoteEx);
			}
			builder.withAdListener(new FullScreenCallback());

			AdLoader adLoader = builder.build();
			AdHost adHost = new AdHost(18);
			AdRequest adRequest = new AdRequest(adHost);
			// Any exception in the ad setup is caught, so execution still reaches the back button
			// wiring below.
			adLoader.loadAd(adRequest);

		} catch (Exception e) {
			e.getMessage();
		}
		ImageView btnBack = findViewById(R.id.btn_back);
		// The back icon is a square 5% of the width, e.g. 54 px on a 1080 px screen.
		FrameLayout.LayoutParams paramBack = new FrameLayout.LayoutParams((int) (screenWidth * 0.05), (int) (screenWidth * 0.05));
		paramBack.gravity = Gravity.CENTER_VERTICAL;
		btnBack.setLayoutParams(paramBack);
		btnBack.setOnClickListener(new BackgroundClickListener(this, 3));

	}

	@Override
	public final void onResume() {
		super.onResume();
		if (ControlCenterPrefs.isChangeSystemPermission(BackgroundActivity.this)) {

			// The flag is cleared before the dialog is shown, so it appears once per set flag and
			// not on every resume.
			ControlCenterPrefs.resetChangeSystemPermission(BackgroundActivity.this);
			Drawable drawable = getResources().getDrawable(R.drawable.bg_defalut);
			BackgroundPermissionListener positiveButtonClickListener = new BackgroundPermissionListener(this, 0);
			BackgroundPermissionListener negativeButtonClickListener = new BackgroundPermissionListener(this, 1);
			new ChoiceDialog(this, positiveButtonClickListener, negativeButtonClickListener, 1).show();

		}
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only a successful result for this request code is handled; a cancelled pick changes
		// nothing.
		if (requestCode == 123456433 && resultCode == RESULT_OK) {
			if (data != null) {
				try {
					Uri localImage = data.getData();
					String[] filePathColumn = { MediaStore.Images.Media.DATA };
					Cursor cursor = null;
					String filePath = null;
					try {
						cursor = getContentResolver().query(localImage, filePathColumn, null,
								null, null);
						// filePath stays null when the cursor is null or empty.
						if (cursor != null && cursor.moveToFirst()) { // Validate the cursor.
							int columnIndex = cursor.getColumnIndexOrThrow(filePathColumn[0]);
							filePath = cursor.getString(columnIndex);
						}
					} finally {
						if (cursor != null) {
							cursor.close();
						}
					}
					// With a null path the File constructor throws NullPointerException; the outer
					// catch takes it, so no toast appears and nothing is saved.
					File file = new File(filePath);
					// The toast is shown before the existence check, so it appears even when the
					// path does not exist.
					Toast.makeText(BackgroundActivity.this, "Background was changed", Toast.LENGTH_SHORT).show();
					if (file.exists()) {
						// Opens the private "control_center" preferences when ControlCenterPrefs
						// has not set them yet.
						if (ControlCenterPrefs.preferences == null)
							ControlCenterPrefs.preferences = getSharedPreferences("control_center", Context.MODE_PRIVATE);
						SharedPreferences.Editor edit = ControlCenterPrefs.preferences.edit();

						//把用户选取的照片路径保存到预设
						edit.putString("path_wallpaper", filePath);
						// apply writes to disk asynchronously; the in-memory value is visible at
						// once.
						edit.apply();

						//修改预设中的type为gallery
						ControlCenterPrefs.setWallpaperType(BackgroundActivity.this, "gallery");

					}
				} catch (Exception e) {
				}

			}
		}
	}

}
