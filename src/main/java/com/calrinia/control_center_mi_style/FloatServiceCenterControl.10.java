package com.calrinia.control_center_mi_style;

import android.accessibilityservice.AccessibilityService;
import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import app.controlcenter.ui.BrightnessCallback;
import app.controlcenter.ui.ControlCenterReceiver;
import app.controlcenter.ui.ControlClickListener;
import app.controlcenter.ui.ControlPagerAdapter;
import app.controlcenter.ui.PreferenceChangeListener;
import app.controlcenter.ui.QuickSettingsClickListener;
import app.controlcenter.ui.TimeoutButtonListener;
import app.controlcenter.ui.VolumeCallback;

import com.example.seebarcustom.VerticalSeekBar;
import com.google.android.gms.internal.ads.kj1;

import app.style.ViewStyler;
import java.util.ArrayList;

import app.loader.ControlCenterPrefs;

import app.pager.ControlPager;
import app.pager.PagerAdapter;

import app.audio.VolumeHelper;

import app.util.ControlUtils;

import app.indicator.PageIndicator;

/**
 * Accessibility service that hosts the control center; rebuildViews() builds its whole view tree
 * again from scratch.
 */
public class FloatServiceCenterControl extends AccessibilityService {
    public final int accentColor;
    
    /**
     * These static view references are reassigned on every rebuildViews() call, so they always
     * point at the views of the latest build.
     */
    public static View airplanePanel;
    public static ImageView batteryIcon, wifiIcon, hotspotIcon, flashChargeIcon;
    public static TextView batteryPercentText, networkNameText, networkTypeText;
    public static TextView wifiStatusText, mobileDataStatusText;
    public static CardView brightnessCard, volumeCard, wifiCard, mobileDataCard;
    public static VerticalSeekBar brightnessSeekBar, volumeSeekBar;
    public static ImageView volumeIcon;
    public static Typeface fontTypeface;
    public static ControlPager pager;
    public static View topLayout;
    
    public static FrameLayout containerLayout;
    public FrameLayout previewLayout;
    
    public static WindowManager windowManager;
    public static View controlCenterView;
    
    /**
     * Must be set before rebuildViews() runs, since every size and margin below is a fraction of
     * these two values; zero gives zero-sized views.
     */
    public static int screenWidth, screenHeight;
    public static boolean autoRefreshEnabled = true;

    public ControlCenterReceiver airplaneReceiver, bluetoothReceiver, airplaneModeReceiver;
    public ControlCenterReceiver brightnessListener;
    
    /**
     * Static and shared; rebuildViews() clears cardList and tiles at the start and appItems just
     * before loadTiles(), so a rebuild never adds to the previous contents.
     */
    public static final ArrayList appItems = new ArrayList<>();
    public static final ArrayList cardList = new ArrayList<>();
    public static final ArrayList tiles = new ArrayList<>();
    
    public PreferenceChangeListener controlHelper;

    /**
     * Requires controlCenterView to be non-null and to contain R.id.layoutPreview. Old content is
     * removed first, so the method can be called again to rebuild.
     */
    public final void rebuildViews() {
  
        if (containerLayout != null) containerLayout.removeAllViews();
        if (previewLayout != null) previewLayout.removeAllViews();
        if (containerLayout != null) containerLayout.removeAllViews();
        previewLayout = controlCenterView.findViewById(R.id.layoutPreview);
        // A new container is made on each call; the previous one left previewLayout when it was
        // cleared above.
        containerLayout = new FrameLayout(this);
        FrameLayout.LayoutParams containersof = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        );
        containerLayout.setLayoutParams(containersof);
        previewLayout.addView(containerLayout);
     
        cardList.clear();
        tiles.clear();

        FrameLayout lnc0_1 = new FrameLayout(this);
        // Pager area height is screenWidth minus 0.16 of the height and half of 0.425 of the
        // height. With width 1080 and height 2340: 374.4 + 497 = 871.4, cast to 871, giving 1080 -
        // 871 = 209 px.
        FrameLayout.LayoutParams lnd01 = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            screenWidth - (int) (screenHeight * 0.16 + (int) (screenHeight * 0.425 / 2))
        );
        lnd01.gravity = Gravity.TOP;
        // The first term is always 0, so the margin is just the truncated half of 0.425 of the
        // height (2340 gives 497).
        lnd01.topMargin = (int)(screenHeight * 0.00) + (int)(screenHeight * 0.425 / 2);
        lnc0_1.setLayoutParams(lnd01);
        containerLayout.addView(lnc0_1);
        ViewGroup parent = containerLayout;
        int parentWidthPx = screenWidth;
        int parentHeightPx = screenHeight;

        // Reset to true on every rebuild, whatever its value was before.
        autoRefreshEnabled = true;
  
                LayoutInflater inflater = LayoutInflater.from(this);
                View batteryView = inflater.inflate(R.layout.layout_battery_wifi_network, null);
                parent.addView(batteryView);

                // ================= CONTAIN =================
                FrameLayout containNetwork =
                        batteryView.findViewById(R.id.layoutContain);

                // Status row: 10% of the height tall, starting 6% of the height from the top.
                FrameLayout.LayoutParams fl21 =
                        new FrameLayout.LayoutParams(
                                parentWidthPx,
                                (int)(parentHeightPx * 0.1)
                        );
                fl21.gravity = Gravity.TOP;
                fl21.topMargin = (int)(parentHeightPx * 0.06);
                containNetwork.setLayoutParams(fl21);

                // ================= BATTERY =================
                FrameLayout btr2 =
                        batteryView.findViewById(R.id.layout_contain_battery);

                FrameLayout.LayoutParams fl22 =
                        new FrameLayout.LayoutParams(
                                (int)(parentHeightPx * 0.2),
                                (int)(parentHeightPx * 0.1)
                        );
                fl22.gravity = Gravity.RIGHT;
                fl22.rightMargin = (int)(parentWidthPx * 0.06);
                btr2.setLayoutParams(fl22);

                batteryIcon = batteryView.findViewById(R.id.img_battery);
                FrameLayout.LayoutParams fl23 =
                        new FrameLayout.LayoutParams(
                                (int)(parentHeightPx * 0.075),
                                FrameLayout.LayoutParams.WRAP_CONTENT
                        );
                fl23.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
                batteryIcon.setLayoutParams(fl23);
                batteryIcon.setImageResource(R.drawable.icenter_battery);

                flashChargeIcon =
                        batteryView.findViewById(R.id.img_flash_charge);
                FrameLayout.LayoutParams fl24 =
                        new FrameLayout.LayoutParams(
                                (int)(parentHeightPx * 0.05),
                                (int)(parentHeightPx * 0.05)
                        );
                fl24.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
                fl24.rightMargin = (int)(parentWidthPx * 0.005);
                flashChargeIcon.setLayoutParams(fl24);
                flashChargeIcon.setImageResource(R.drawable.thunder);

                batteryPercentText =
                        batteryView.findViewById(R.id.txt_battery_percen);
                FrameLayout.LayoutParams fl25 =
                        new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.WRAP_CONTENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT
                        );
                fl25.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
                // 0.085 of the height keeps the text left of the 0.075-wide battery icon, which
                // sits at the right edge, with a 0.01 gap.
                fl25.rightMargin = (int)(parentHeightPx * 0.085);
                batteryPercentText.setLayoutParams(fl25);
                batteryPercentText.setText("90%");
                batteryPercentText.setTextColor(0xFFFFFFFF);
                batteryPercentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                // The font must exist under assets/font/; createFromAsset throws when it cannot
                // load the file.
                Typeface font =
                        Typeface.createFromAsset(getAssets(), "font/iphone.ttf");
                batteryPercentText.setTypeface(font);

                // ================= NETWORK =================
                LinearLayout network =
                        batteryView.findViewById(R.id.layout_contain_network);
                FrameLayout.LayoutParams fl10 =
                        new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.WRAP_CONTENT,
                                (int)(parentHeightPx * 0.1)
                        );
                fl10.gravity = Gravity.LEFT;
                fl10.leftMargin = (int)(parentWidthPx * 0.06);
                network.setLayoutParams(fl10);

                hotspotIcon = batteryView.findViewById(R.id.img_wave);
                LinearLayout.LayoutParams ll =
                        new LinearLayout.LayoutParams(
                                (int)(parentHeightPx * 0.05),
                                LinearLayout.LayoutParams.WRAP_CONTENT
                        );
                ll.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
                hotspotIcon.setLayoutParams(ll);
                hotspotIcon.setImageResource(R.drawable.signal);

                String networkName;
                Context context = getApplicationContext();
                networkName = kj1.v(context);

                networkNameText = batteryView.findViewById(R.id.txt_name_network);
                LinearLayout.LayoutParams llnw1 =
                        new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                        );
                llnw1.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
                llnw1.leftMargin = (int)(parentHeightPx * 0.015);
                llnw1.rightMargin = (int)(parentHeightPx * 0.015);
                networkNameText.setLayoutParams(llnw1);
                networkNameText.setText(networkName);
                networkNameText.setTextColor(0xFFFFFFFF);
                networkNameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                Typeface boldItalic = Typeface.createFromAsset(getAssets(), "font/iphone.ttf");
                networkNameText.setLetterSpacing(0.05f);
                // Asking for BOLD on a typeface that has no bold style makes Android fake the bold
                // weight.
                networkNameText.setTypeface(boldItalic, Typeface.BOLD);
 
                networkTypeText = batteryView.findViewById(R.id.txt_3g_4g);
                LinearLayout.LayoutParams llnw2 =
                        new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                        );
                llnw2.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
                networkTypeText.setLayoutParams(llnw2);
                networkTypeText.setText("LTE");
                networkTypeText.setTextColor(0xFFFFFFFF);
                networkTypeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                networkTypeText.setLetterSpacing(0.05f);
                networkTypeText.setTypeface(boldItalic, Typeface.BOLD);

                // ================= WIFI =================
                wifiIcon = batteryView.findViewById(R.id.img_wifi);

                LinearLayout.LayoutParams hl3 =
                        new LinearLayout.LayoutParams(
                                (int)(parentHeightPx * 0.045),
                                LinearLayout.LayoutParams.WRAP_CONTENT
                        );
                hl3.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
                wifiIcon.setLayoutParams(hl3);
                wifiIcon.setImageResource(R.drawable.icenter_wifi);
                // The Wi-Fi icon starts hidden.
                wifiIcon.setVisibility(View.GONE);
      
                View topBarView = LayoutInflater.from(this)
                        .inflate(R.layout.layout_top_0, null);
     
                FrameLayout containtop =
                        topBarView.findViewById(R.id.layoutContain);

                // Height is 80% of the truncated 20% of the height: for 2000 px, 400 * 0.8 = 320
                // px.
                FrameLayout.LayoutParams flTop =
                        new FrameLayout.LayoutParams(
                                screenWidth,
                                (int)(((int)(screenHeight * 0.4 / 2)) * 0.8)
                        );
                flTop.gravity = Gravity.TOP;
                flTop.topMargin = (int)(screenHeight * 0.18);
                containtop.setLayoutParams(flTop);

                // ================= RIGHT SPACERS =================
                LinearLayout space_right =
                        topBarView.findViewById(R.id.space_right);

                LinearLayout.LayoutParams llTop1 =
                        new LinearLayout.LayoutParams(
                                (int)(screenHeight * 0.1),
                                (int)(screenWidth * 0.06)
                        );
                space_right.setLayoutParams(llTop1);

                LinearLayout space_right2 =
                        topBarView.findViewById(R.id.space_right2);

                LinearLayout.LayoutParams llTop2 =
                        new LinearLayout.LayoutParams(
                                (int)(screenHeight * 0.05),
                                (int)(screenHeight * 0.05)
                        );
                space_right2.setLayoutParams(llTop2);

                // ================= EDIT ICON =================
                ImageView imgEdit = topBarView.findViewById(R.id.img_editing);

                LinearLayout.LayoutParams llTopEdit =
                        new LinearLayout.LayoutParams(
                                (int)(screenHeight * 0.065),
                                (int)(screenHeight * 0.065)
                        );
                llTopEdit.gravity = Gravity.CENTER;
                imgEdit.setLayoutParams(llTopEdit);

                // The second argument selects the action. This file uses 0 for edit, 1 for
                // settings, 2 for the timeout panel, 3 for Wi-Fi and 4 for mobile data.
                imgEdit.setOnClickListener(new QuickSettingsClickListener(this, 0));

                // ================= SETTING ICON =================
                ImageView imgSetting = topBarView.findViewById(R.id.img_setting);

                LinearLayout.LayoutParams llTopSetting =
                        new LinearLayout.LayoutParams(
                                (int)(screenHeight * 0.065),
                                (int)(screenHeight * 0.065)
                        );
                llTopSetting.gravity = Gravity.CENTER;
                imgSetting.setLayoutParams(llTopEdit);

                imgSetting.setOnClickListener(new QuickSettingsClickListener(this, 1));

                // ================= LEFT SPACER =================
                LinearLayout space_left =
                        topBarView.findViewById(R.id.space_left);

                LinearLayout.LayoutParams llTop4 =
                        new LinearLayout.LayoutParams(
                                (int)(screenHeight * 0.1),
                                (int)(screenWidth * 0.06)
                        );
                space_left.setLayoutParams(llTop4);

                // ================= TIME =================
                TextClock txtTime =
                        topBarView.findViewById(R.id.txt_time_hour);

                LinearLayout.LayoutParams txtTimeParams =
                        new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                        );
                txtTimeParams.gravity = Gravity.BOTTOM | Gravity.LEFT;

                txtTime.setLayoutParams(txtTimeParams);
                txtTime.setTextColor(0xFFFFFFFF);
                // setTextSize(float) reads the value as sp, and the integer division truncates it:
                // a height of 2000 gives 86 sp.
                txtTime.setTextSize(screenHeight / 23);

                txtTime.setTypeface(null, Typeface.NORMAL);
                Typeface font1 =
                        Typeface.createFromAsset(getAssets(), "font/font.otf");
                txtTime.setTypeface(font1);

                // ================= CENTER PADDING =================
                LinearLayout space_center =
                        topBarView.findViewById(R.id.space_center);

                LinearLayout.LayoutParams llTop5 =
                        new LinearLayout.LayoutParams(
                                (int)(screenHeight * 0.03),
                                (int)(screenHeight * 0.05)
                        );
                space_center.setLayoutParams(llTop5);

                // ================= DATE =================
                TextClock txtDate =
                        topBarView.findViewById(R.id.txt_data_time);

                // The date shares the LayoutParams object of the time, so a change to
                // txtTimeParams affects both views.
                txtDate.setLayoutParams(txtTimeParams);

                txtDate.setTextColor(0xffc5c5c5);
                // Integer division as above: a height of 2000 gives 40 sp.
                txtDate.setTextSize(screenHeight / 50);

                txtDate.setTypeface(null, Typeface.NORMAL);

                txtDate.setTypeface(font1);

            // Read once per rebuild. Theme 0 hands layout to ControlUtils; any other value builds
            // the card layout inline. The later arrange, place and divider steps branch the same
            // way.
            final int themeIndex = ControlCenterPrefs.getIndexTheme(this);

            if (themeIndex == 0) {
                ControlUtils.applyLayoutMode(this, parentHeightPx);
            } else {
                int containerW = (int) (parentHeightPx * 0.40);
                // Cards are 40% of the height wide with a 427:519 width-to-height ratio. For a
                // height of 2000: 800 wide and 800 * 519 / 427 = 972.36, cast to 972.
                int containerH = (int) (parentHeightPx * 0.40 * 519.0 / 427.0);
           
                topLayout = LayoutInflater.from(this)
                        .inflate(R.layout.layout_top1, null);

                      FrameLayout layout = topLayout.findViewById(R.id.layout_top1);
 
                // The row is parentHeightPx wide, so two 0.40 cards with 0.08 outer margins leave
                // a 0.04 gap between them. For 2000: 160 + 800 + 80 + 800 + 160 = 2000.
                FrameLayout.LayoutParams flLayout =
                        new FrameLayout.LayoutParams(
                                parentHeightPx, containerH
                        );
                flLayout.gravity = Gravity.TOP;
                flLayout.topMargin = (int) (parentHeightPx * 0.02);
                layout.setLayoutParams(flLayout);
   
                final CardView cardview1 =
                        topLayout.findViewById(R.id.cardview1);

                cardview1.setCardElevation(0);
                cardview1.setCardBackgroundColor(0);

                int radius2 = (int) (parentHeightPx * 0.04);

                FrameLayout.LayoutParams flCard1 =
                        ViewStyler.cardLayoutParams(cardview1, radius2, containerW, containerH);
                flCard1.gravity = Gravity.LEFT;
                flCard1.leftMargin = (int) (parentHeightPx * 0.08);
                cardview1.setLayoutParams(flCard1);

                // -------- WIFI (TOP) --------
                final CardView cardview1_0 = new CardView(this, null);
                cardview1_0.setCardElevation(0);
                cardview1_0.setElevation(0);
                cardview1_0.setCardBackgroundColor(Color.parseColor("#30ffffff"));
                cardview1_0.setRadius((int) (parentHeightPx * 0.045));

                // The Wi-Fi and mobile halves are each containerH / 2.2 tall, pinned top and
                // bottom, so a gap stays between them. 972 / 2.2 = 441.8, cast to 441, leaving 972
                // - 882 = 90 px.
                int halfH = (int) (containerH / 2.2);
                FrameLayout.LayoutParams fl1 =
                        new FrameLayout.LayoutParams(containerW, halfH);
                fl1.gravity = Gravity.TOP;
                cardview1_0.setLayoutParams(fl1);

                cardview1_0.setCardBackgroundColor(Color.parseColor("#30ffffff"));
                cardview1.addView(cardview1_0);

                // ---------- INNER WIFI ----------
                wifiCard = new CardView(this, null);
                wifiCard.setCardElevation(0f);
                wifiCard.setElevation(0f);

                wifiCard.setCardBackgroundColor(0); // transparent

                // Shrinking the inner card by 0.4 of the inset leaves a border of the translucent
                // outer card around it. For 2000: inset 100, inner 760 x 401 inside 800 x 441, so
                // 20 px on each side.
                double inset = parentHeightPx * 0.05;

                int wifiW = containerW - (int) (inset * 0.4);
                int wifiH = halfH - (int) (inset * 0.4);

                FrameLayout.LayoutParams wifiParams =
                        new FrameLayout.LayoutParams(wifiW, wifiH);

                wifiParams.gravity = Gravity.CENTER;

                wifiCard.setLayoutParams(wifiParams);
                wifiCard.setRadius(radius2);
                cardview1_0.addView(wifiCard);

                View v1 = new ImageView(this);

                // Icon width is 0.35 of half the card width, and its height is that width times
                // the constant. For containerW 800: 140 x 174.
                FrameLayout.LayoutParams flp =
                        new FrameLayout.LayoutParams(
                                (int)(0.35 * containerW / 2.0),
                                (int)(0.35 * containerW / 2.0 * 1.248662147698894)
                        );
                flp.gravity=Gravity.LEFT|Gravity.CENTER_VERTICAL;
                flp.leftMargin=(int)(containerW*0.1);
                flp.topMargin=-(int)(containerW*0.03);
                v1.setLayoutParams(flp);
                v1.setBackgroundResource(R.drawable.wifi_mi);
                wifiCard.addView(v1);

                // A negative top margin lifts the label above the vertical center, while the
                // status below gets a positive one, so the two lines stack around the middle.
                int labelTopMargin = -radius2;

                TextView txt = new TextView(this);
                FrameLayout.LayoutParams ta=new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                );
                ta.gravity=Gravity.LEFT|Gravity.CENTER_VERTICAL;
                // This margin keeps the label clear of the icon. For a height of 2000 the icon
                // spans 80 to 220 px and the text starts at 270 px.
                ta.leftMargin=(int)(parentHeightPx*0.135);
                ta.topMargin=labelTopMargin;
                txt.setLayoutParams(ta);
                wifiCard.addView(txt);

                txt.setText("Wi-Fi");
                txt.setSingleLine();
                txt.setTextSize(16);
                txt.setTextColor(0xffffffff);

                ViewStyler.applyMarquee(
                        txt,
                        TextUtils.TruncateAt.MARQUEE,
                        -1,
                        true
                );
                txt.setTypeface(fontTypeface);

                // -------- STATUS --------
                wifiStatusText = new TextView(this);
                FrameLayout.LayoutParams ps = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                );
                ps.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                ps.leftMargin = (int) (parentHeightPx * 0.135);
                ps.topMargin = (int) (parentHeightPx * 0.03);
                wifiStatusText.setLayoutParams(ps);
                wifiCard.addView(wifiStatusText);

                wifiStatusText.setText("Off");
                wifiStatusText.setSingleLine();
                wifiStatusText.setTextSize(14);
                wifiStatusText.setTextColor(0xffffffff);

                // marquee
                wifiStatusText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                wifiStatusText.setMarqueeRepeatLimit(-1);
                wifiStatusText.setSingleLine(true);
                wifiStatusText.setAlpha(0.7f);
                wifiStatusText.setTypeface(fontTypeface);
                // The Wi-Fi state lookup and the colour parse are both inside this try. Any
                // exception is ignored and the transparent background and "Off" set above remain.
                try {
                    WifiManager w2 = (WifiManager) getApplicationContext()
                            .getSystemService(Context.WIFI_SERVICE);

                    int ws = w2.getWifiState();
                    // DISABLED and DISABLING count as off; ENABLING, ENABLED and UNKNOWN all show
                    // as on.
                    if (ws == WifiManager.WIFI_STATE_DISABLED
                            || ws == WifiManager.WIFI_STATE_DISABLING) {
                        wifiCard.setCardBackgroundColor(0);
                        wifiStatusText.setText("Off");
                    } else {
                        // activeColor must be a string Color.parseColor accepts, or it throws
                        // IllegalArgumentException.
                        wifiCard.setCardBackgroundColor(Color.parseColor(ControlUtils.activeColor));
                        wifiStatusText.setText("On");
                    }
                } catch (Exception e) {
                    String err = e.getMessage();
                }

                ControlUtils.applyTileStyle(wifiCard);
                wifiCard.setOnClickListener(new QuickSettingsClickListener(FloatServiceCenterControl.this, 3));

                // -------- MOBILE DATA CONTAINER --------
                CardView c2 = new CardView(this, null);
                c2.setCardElevation(0);
                c2.setElevation(0);
                c2.setCardBackgroundColor(Color.parseColor("#30ffffff"));
                c2.setRadius((int) (parentHeightPx * 0.045));
                FrameLayout.LayoutParams fl2 =
                        new FrameLayout.LayoutParams(containerW, halfH);
                fl2.gravity = Gravity.BOTTOM;
                c2.setLayoutParams(fl2);
                cardview1.addView(c2);

                // -------- INNER MOBILE --------
                mobileDataCard = new CardView(this, null);
                mobileDataCard.setCardElevation(0);
                mobileDataCard.setElevation(0);
                mobileDataCard.setCardBackgroundColor(Color.parseColor(ControlUtils.inactiveColor));

                FrameLayout.LayoutParams m1 =
                        ViewStyler.cardLayoutParams(mobileDataCard, radius2, wifiW, wifiH);
                m1.gravity = Gravity.CENTER;
                mobileDataCard.setLayoutParams(m1);
                c2.addView(mobileDataCard);

                View v2 = new ImageView(this);
                FrameLayout.LayoutParams f2=new FrameLayout.LayoutParams(
                        (int)(0.35 * containerW / 2.0), (int)(0.35 * containerW / 2.0)
                );
                f2.gravity=Gravity.LEFT|Gravity.CENTER_VERTICAL;
                f2.leftMargin=(int)(containerW*0.1);
                v2.setLayoutParams(f2);
                v2.setBackgroundResource(R.drawable.mobile_data);
                mobileDataCard.addView(v2);

                TextView txt2=new TextView(this);
                FrameLayout.LayoutParams tb=new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                );
                tb.gravity=Gravity.LEFT|Gravity.CENTER_VERTICAL;
                tb.leftMargin=(int)(parentHeightPx*0.13);
                tb.topMargin=-radius2;
                txt2.setLayoutParams(tb);
                mobileDataCard.addView(txt2);
                txt2.setText("Mobile data");
                txt2.setSingleLine();
                txt2.setTextSize(16);
                txt2.setTextColor(0xffffffff);
                txt2.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                txt2.setMarqueeRepeatLimit(-1);
                txt2.setSingleLine(true);
                txt2.setSelected(true);
                txt2.setTypeface(fontTypeface);

                mobileDataStatusText = new TextView(this);
                FrameLayout.LayoutParams ps2 = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                );
                ps2.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                ps2.leftMargin = (int) (parentHeightPx * 0.13);
                ps2.topMargin = (int) (parentHeightPx * 0.03);
                mobileDataStatusText.setLayoutParams(ps2);
                mobileDataCard.addView(mobileDataStatusText);

                mobileDataStatusText.setText("On");
                mobileDataStatusText.setSingleLine();
                mobileDataStatusText.setTextSize(14);
                mobileDataStatusText.setTextColor(0xffffffff);

                // marquee
                mobileDataStatusText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                mobileDataStatusText.setMarqueeRepeatLimit(-1);
                mobileDataStatusText.setSingleLine(true);
                mobileDataStatusText.setAlpha(0.7f);
                mobileDataStatusText.setTypeface(fontTypeface);
                // Any exception is ignored, leaving the background and text set before this block.
                try {
                    boolean m = kj1.B(getApplicationContext());
                    if (m) {
                        mobileDataCard.setCardBackgroundColor(Color.parseColor(ControlUtils.activeColor));
                        mobileDataStatusText.setText("On");
                    } else {
                        mobileDataCard.setCardBackgroundColor(0);
                        mobileDataStatusText.setText("Off");
                    }
                } catch (Exception e) {
                }

                ControlUtils.applyTileStyle(mobileDataCard);
                mobileDataCard.setOnClickListener(new QuickSettingsClickListener(FloatServiceCenterControl.this, 4));

                // ===== MEDIA CARD =====
                final CardView cardview2 =
                        topLayout.findViewById(R.id.cardview2);

                cardview2.setCardElevation(0);
                cardview2.setElevation(0);
                cardview2.setCardBackgroundColor(Color.parseColor("#00000000"));
                cardview2.setRadius((int) (parentHeightPx * 0.045));

                FrameLayout.LayoutParams fl21 =
                        new FrameLayout.LayoutParams(containerW, containerH);
                fl21.gravity = Gravity.RIGHT;
                // Mirrors the left card: same size, 0.08 of the height from the right edge.
                fl21.rightMargin = (int) (parentHeightPx * 0.08);
                cardview2.setLayoutParams(fl21);

                // ---------- SUB CARD BRIGHTNESS ----------
                CardView c21 = new CardView(this, null);
                c21.setCardElevation(0);
                c21.setElevation(0);
                c21.setCardBackgroundColor(Color.parseColor("#30ffffff"));
                c21.setRadius((int) (parentHeightPx * 0.045));
                FrameLayout.LayoutParams fl211 =
                        new FrameLayout.LayoutParams((int)(containerW * 0.9 / 2.0), containerH);
                fl211.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                c21.setLayoutParams(fl211);
                cardview2.addView(c21);

                brightnessCard = new CardView(this, null);
                // Inner card is 0.4 of 0.045 of the height smaller in each direction. For 2000: 36
                // px less, so 324 x 936.
                FrameLayout.LayoutParams llMix1 =
                        new FrameLayout.LayoutParams(((int)(containerW * 0.9 / 2.0) - (int) (0.4 * (parentHeightPx * 0.045))), (containerH - (int) (0.4 * (parentHeightPx * 0.045))));
                llMix1.gravity = Gravity.CENTER;
                brightnessCard.setLayoutParams(llMix1);

                brightnessCard.setCardBackgroundColor(0);
                brightnessCard.setRadius(radius2);
                brightnessCard.setElevation(0);
                brightnessCard.setCardElevation(0);
                c21.addView(brightnessCard);
                View mixed = LayoutInflater.from(this).inflate(R.layout.processbar_layout, null);
                brightnessCard.addView(mixed);
                ImageView icn = new ImageView(this);

                icn.setLayoutParams(new FrameLayout.LayoutParams((int) (parentHeightPx * 0.07), (int) (parentHeightPx * 0.07), Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));
                FrameLayout.LayoutParams flp10 = (FrameLayout.LayoutParams) icn.getLayoutParams();
                // Lifts the brightness icon off the bottom edge by one inset (0.05 of the height).
                flp10.bottomMargin = (int) inset;
                brightnessCard.addView(icn);

                brightnessSeekBar = mixed.findViewById(R.id.verticalSeekBar);
                FrameLayout.LayoutParams sbLp = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        containerH
                );
                brightnessSeekBar.setLayoutParams(sbLp);
                final String selectColor = ControlUtils.activeColor;
                brightnessSeekBar.setBarProgressStartColor(Color.parseColor(selectColor));
                brightnessSeekBar.setBarProgressEndColor(Color.parseColor(selectColor));
                // Falls back to -1 when the setting is absent. The bar below runs from 0 to 255.
                int brightness = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1);
 
                brightnessSeekBar.setProgress(brightness);
 
                brightnessSeekBar.setMaxValue(255);
                Bitmap origin = ControlUtils.loadBitmap(this, R.drawable.icenter_brightness_white);
                Bitmap cropped = ControlUtils.cropBitmap(origin, origin.getWidth() * brightness);
 
                icn.setImageBitmap(cropped);
                brightnessSeekBar.setBarCornerRadius((int) (parentHeightPx * 0.035));
                brightnessSeekBar.setOnProgressChangeListener(new BrightnessCallback(this, origin, icn, 0));

                CardView c11 = new CardView(this, null);
                c11.setCardElevation(0);
                c11.setElevation(0);
                c11.setCardBackgroundColor(Color.parseColor("#30ffffff"));
                c11.setRadius((int) (parentHeightPx * 0.045));
                FrameLayout.LayoutParams fl21C11 =
                        new FrameLayout.LayoutParams((int)(containerW * 0.9 / 2.0), containerH);
                fl21C11.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                c11.setLayoutParams(fl21C11);
                cardview2.addView(c11);

                volumeCard = new CardView(this, null);
                FrameLayout.LayoutParams llMix11 =
                        new FrameLayout.LayoutParams(((int)(containerW * 0.9 / 2.0) - (int) (0.4 * (parentHeightPx * 0.045))), (containerH - (int) (0.4 * (parentHeightPx * 0.045))));
                llMix11.gravity = Gravity.CENTER;
                volumeCard.setLayoutParams(llMix11);
                volumeCard.setCardBackgroundColor(0);
                volumeCard.setRadius(radius2);
                volumeCard.setElevation(0);
                c11.addView(volumeCard);

                View mixed11 = LayoutInflater.from(this).inflate(R.layout.processbar_layout, null);
                volumeCard.addView(mixed11);

                volumeSeekBar = mixed11.findViewById(R.id.verticalSeekBar);
                int volume = VolumeHelper.getVolume(this);
                        // The volume bar runs from 0 to 15, and its starting position comes from
                        // VolumeHelper.getVolume().
                        volumeSeekBar.setMaxValue(15);
                        volumeSeekBar.setProgress(volume);
                        volumeSeekBar.setBarCornerRadius(radius2);
                        volumeSeekBar.setOnProgressChangeListener(new VolumeCallback(this, 0));
                final String selectColor1 = ControlUtils.activeColor;
                volumeSeekBar.setBarProgressStartColor(Color.parseColor(selectColor1));
                volumeSeekBar.setBarProgressEndColor(Color.parseColor(selectColor1));

                volumeIcon = new ImageView(this);
                volumeIcon.setLayoutParams(new FrameLayout.LayoutParams((int) (parentHeightPx * 0.07), (int) (parentHeightPx * 0.07), Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));
                FrameLayout.LayoutParams flp11 = (FrameLayout.LayoutParams) volumeIcon.getLayoutParams();

                flp11.bottomMargin = (int) (parentHeightPx * 0.06);
                volumeCard.addView(volumeIcon);

                // The mute icon is shown only when the volume is exactly 0.
                if (VolumeHelper.getVolume(this) > 0) {
                    volumeIcon.setBackgroundResource(R.drawable.icenter_sound_white);
                } else {
                    volumeIcon.setBackgroundResource(R.drawable.icenter_mute_white);
                }
            }
            //=============arrangeView=============//

            if (themeIndex == 0) {
                ControlUtils.arrangePanelsA(this, screenWidth, screenHeight);
            } else {
                ControlUtils.arrangePanelsB(this, screenWidth, screenHeight);
            }

            //================================//
            {
                // Both layout steps take the same full-screen size and use the same theme branch
                // as above.
                final int W = screenWidth;
                final int H = screenHeight;
                if (themeIndex == 0) {
                    ControlUtils.placeSectionsA(this, W, H);
                } else {
                    ControlUtils.placeSectionsB(this, W, H);
                }

                    if (themeIndex == 0) {
                        ControlUtils.setupDividersA(this, W, H);
                    } else {
                        ControlUtils.setupDividersB(this, W, H);
                    }
            }
        // ====================== //
        final int typeIndex = ControlCenterPrefs.getTypeWallpaper(this);
            ControlUtils.applyWallpaperType(this, typeIndex);
        //====================================//
        pager = new ControlPager(this);
        FrameLayout.LayoutParams flPager =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        pager.setLayoutParams(flPager);
        // The pager fills the area reserved by lnc0_1 below the top section.
        lnc0_1.addView(pager);

        PagerAdapter pagerAdapter = new ControlPagerAdapter(this, this, 0);
        pager.setAdapter(pagerAdapter);

        PageIndicator indicator = new PageIndicator(this);
        // Indicator height is 5% of the screen width, centered at the bottom of the container.
        FrameLayout.LayoutParams margin = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, (int) (screenWidth * 0.05));
        margin.gravity = Gravity.CENTER | Gravity.BOTTOM;
        margin.topMargin = (int) (screenHeight * 0.01);
        indicator.setLayoutParams(margin);
        containerLayout.addView(indicator);
        // Bound after the pager has its adapter so the indicator can read the page count.
        indicator.setViewPager(pager);

        // keep the indicator in sync with adapter changes
        DataSetObserver obs = indicator.getDataSetObserver();
        pagerAdapter.observable.registerObserver(obs);

            // Added after containerLayout, so when shown it draws above the rest of the preview.
            // It stays hidden until something makes it visible.
            previewLayout.addView(airplanePanel = LayoutInflater.from(this).inflate(R.layout.layout_time_out_setting_landscape, null));
            airplanePanel.setVisibility(View.GONE);
            airplanePanel.setOnClickListener(new QuickSettingsClickListener(FloatServiceCenterControl.this, 2));

            LinearLayout bnt_15s =
                    airplanePanel.findViewById(R.id.bnt_15s);

            LinearLayout bnt_30s =
                    airplanePanel.findViewById(R.id.bnt_30s);

            LinearLayout bnt_1m =
                    airplanePanel.findViewById(R.id.bnt_1m);

            LinearLayout bnt_2m =
                    airplanePanel.findViewById(R.id.bnt_2m);

            LinearLayout bnt_5m =
                    airplanePanel.findViewById(R.id.bnt_5m);

            LinearLayout bnt_10m =
                    airplanePanel.findViewById(R.id.bnt_10m);

            LinearLayout bnt_30m =
                    airplanePanel.findViewById(R.id.bnt_30m);

            bnt_15s.setBackgroundResource(R.drawable.home_button_time_out);
            bnt_30s.setBackgroundResource(R.drawable.home_button_time_out);
            bnt_1m.setBackgroundResource(R.drawable.home_button_time_out);
            bnt_2m.setBackgroundResource(R.drawable.home_button_time_out);
            bnt_5m.setBackgroundResource(R.drawable.home_button_time_out);
            bnt_10m.setBackgroundResource(R.drawable.home_button_time_out);
            bnt_30m.setBackgroundResource(R.drawable.home_button_time_out);
            // The value read here is written back to preferences right away, so the stored timeout
            // matches the system one.
            int timeOut = ControlUtils.getTimeOutSeconds(getApplicationContext());

            ControlCenterPrefs.setTimeOut(getApplicationContext(), timeOut);

            // A button is highlighted only on an exact match with 15, 30, 60, 120, 300, 600 or
            // 1800 seconds; any other value leaves all seven unselected.
            if (timeOut == 15) bnt_15s.setBackgroundResource(R.drawable.home_button_select);
            if (timeOut == 30) bnt_30s.setBackgroundResource(R.drawable.home_button_select);
            if (timeOut == 60) bnt_1m.setBackgroundResource(R.drawable.home_button_select);
            if (timeOut == 120) bnt_2m.setBackgroundResource(R.drawable.home_button_select);
            if (timeOut == 300) bnt_5m.setBackgroundResource(R.drawable.home_button_select);
            if (timeOut == 600) bnt_10m.setBackgroundResource(R.drawable.home_button_select);
            if (timeOut == 1800) bnt_30m.setBackgroundResource(R.drawable.home_button_select);
            // The last argument counts down against duration: 0 is 30 min and 6 is 15 s. Every
            // listener gets all seven buttons.
            bnt_30m.setOnClickListener(new TimeoutButtonListener(bnt_15s,bnt_30s,bnt_1m,bnt_2m,bnt_5m,bnt_10m,bnt_30m,this,0));
            bnt_10m.setOnClickListener(new TimeoutButtonListener(bnt_15s,bnt_30s,bnt_1m,bnt_2m,bnt_5m,bnt_10m,bnt_30m,this,1));

            bnt_5m.setOnClickListener(new TimeoutButtonListener(bnt_15s,bnt_30s,bnt_1m,bnt_2m,bnt_5m,bnt_10m,bnt_30m,this,2));

            bnt_2m.setOnClickListener(new TimeoutButtonListener(bnt_15s,bnt_30s,bnt_1m,bnt_2m,bnt_5m,bnt_10m,bnt_30m,this,3));

            bnt_1m.setOnClickListener(new TimeoutButtonListener(bnt_15s,bnt_30s,bnt_1m,bnt_2m,bnt_5m,bnt_10m,bnt_30m,this,4));

            bnt_30s.setOnClickListener(new TimeoutButtonListener(bnt_15s,bnt_30s,bnt_1m,bnt_2m,bnt_5m,bnt_10m,bnt_30m,this,5));

            bnt_15s.setOnClickListener(new TimeoutButtonListener(bnt_15s,bnt_30s,bnt_1m,bnt_2m,bnt_5m,bnt_10m,bnt_30m,this,6));
            // Cleared right before loadTiles() so the tile items are built from an empty list.
            appItems.clear();
            loadTiles();
            ControlUtils.applyScreenSize(this, screenWidth);
            setupBackground(controlCenterView);

            containerLayout.setOnClickListener(new ControlClickListener(this, 2));

    }
 

}
