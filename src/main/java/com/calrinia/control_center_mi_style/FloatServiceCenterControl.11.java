package com.calrinia.control_center_mi_style;

import android.accessibilityservice.AccessibilityService;
import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import app.controlcenter.ui.BrightnessCallback2;
import app.controlcenter.ui.ControlCenterReceiver;
import app.controlcenter.ui.ControlClickListener;
import app.controlcenter.ui.ControlPagerAdapter;
import app.controlcenter.ui.PreferenceChangeListener;
import app.controlcenter.ui.ScreenValueCallback;
import app.loader.ControlCenterPrefs;

import com.example.seebarcustom.VerticalSeekBar;
import com.google.android.gms.internal.ads.kj1;

import helpers.ViewStyler;
import java.util.ArrayList;

import pager.ControlPager;
import pager.PagerAdapter;

import utils.ControlUtils;

import audio.VolumeHelper;
import indicator.PageIndicator;

/**
 * Accessibility service that builds the control-center preview. Its static views and lists are
 * shared state that each rebuild replaces.
 */
public class FloatServiceCenterControl extends AccessibilityService {
    /**
     * Upper bound of the brightness seek bar.
     */
    public static final int DEFAULT_MAX_VALUE = 255;
    public static int screenWidth, screenHeight;
    public static Typeface fontTypeface;
    public static final ArrayList cardList = new ArrayList();
    public static final ArrayList tiles = new ArrayList();
    public static View controlContainView;
    public static final ArrayList appItems = new ArrayList();
    public static boolean autoRefreshEnabled = true;
    public static View layout_top;
    public static TextView networkTypeText, networkNameText,batteryPercentText;
    public static CardView mobileDataCard, wifiCard, volumeCard, brightnessCard;
    public static TextView wifiStatusText, mobileDataStatusText;
    public static VerticalSeekBar volumeSeekBar,brightnessSeekBar;
    public static ImageView volumeIcon, hotspotIcon, batteryIcon, flashChargeIcon,wifiIcon;
    public static FrameLayout containerLayout;
    public static ControlPager pager;
    public final int accentColor;
    public PreferenceChangeListener controlHelper;
    public FrameLayout previewLayout, mainContainer;
    public int currentMode = 1;
    public ControlCenterReceiver dragListener;
    public ControlCenterReceiver bluetoothReceiver;
    public ControlCenterReceiver bluetoothReceiver2;
    public final ControlCenterReceiver callback = new ControlCenterReceiver(this, 0);

    /**
     * Rebuilds the whole preview inside controlContainView's layoutPreview, discarding the views
     * of any earlier build. controlContainView must already be set, or the findViewById below
     * throws. screenWidth and screenHeight must also be set, because every size here scales from
     * them, and a zero width collapses every view to 0 px.
     */
    public final void rebuildPreview() {
        if (containerLayout != null) {
            containerLayout.removeAllViews();
        }


        if (previewLayout != null) {
            previewLayout.removeAllViews();
        }
        if (containerLayout != null) {
            containerLayout.removeAllViews();
        }

        previewLayout = (FrameLayout) controlContainView.findViewById(R.id.layoutPreview);
        containerLayout = new FrameLayout(this);
        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);

        containerLayout.setLayoutParams(frameLayoutParams);
        previewLayout.addView(containerLayout);


        // Each rebuild turns automatic refresh back on, whatever it was set to before.
        autoRefreshEnabled = true;
        View battery_wifi_network = LayoutInflater.from(this).inflate(R.layout.layout_battery_wifi_network, null);
        containerLayout.addView(battery_wifi_network);

        //status bar container---------------------------------------------------------------------------------------
        FrameLayout layoutContain = (FrameLayout) battery_wifi_network.findViewById(R.id.layoutContain);
        // With screenWidth 1080 the status row is 1080 by 108 px, placed 108 px from the top.
        FrameLayout.LayoutParams layoutContainParam = new FrameLayout.LayoutParams(screenWidth, (int) (screenWidth * 0.1));
        layoutContainParam.gravity = Gravity.TOP;
        layoutContainParam.topMargin = (int) (screenWidth * 0.1);
        layoutContain.setLayoutParams(layoutContainParam);

//battery---------------------------------------------------------------------------------------------------
        FrameLayout layout_contain_battery = (FrameLayout) battery_wifi_network.findViewById(R.id.layout_contain_battery);
        FrameLayout.LayoutParams layout_contain_battery_param = new FrameLayout.LayoutParams((int) (screenWidth * 0.200), (int) (screenWidth * 0.1));
        layout_contain_battery_param.gravity = Gravity.RIGHT;
        layout_contain_battery_param.rightMargin = (int) (screenWidth * 0.08);
        layout_contain_battery.setLayoutParams(layout_contain_battery_param);

        batteryIcon = (ImageView) battery_wifi_network.findViewById(R.id.img_battery);
        FrameLayout.LayoutParams batteryIconparams = new FrameLayout.LayoutParams((int) (screenWidth * 0.075), FrameLayout.LayoutParams.WRAP_CONTENT);
        batteryIconparams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;

        batteryIcon.setLayoutParams(batteryIconparams);
        batteryIcon.setImageResource(R.drawable.icenter_battery);

        flashChargeIcon = (ImageView) battery_wifi_network.findViewById(R.id.img_flash_charge);
        FrameLayout.LayoutParams flashChargeIconparams = new FrameLayout.LayoutParams((int) (screenWidth * 0.050), (int) (screenWidth * 0.050));
        flashChargeIconparams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        flashChargeIconparams.rightMargin = (int) (screenWidth * 0.015);
        flashChargeIcon.setLayoutParams(flashChargeIconparams);
        flashChargeIcon.setImageResource(R.drawable.thunder);

        batteryPercentText = (TextView) battery_wifi_network.findViewById(R.id.txt_battery_percen);
        FrameLayout.LayoutParams batteryPercentParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        batteryPercentParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        batteryPercentParams.rightMargin = (int) (screenWidth * 0.085);
        batteryPercentText.setLayoutParams(batteryPercentParams);
        // A fixed percentage is shown at build time.
        batteryPercentText.setText("90%");
        batteryPercentText.setTextColor(Color.WHITE);
        batteryPercentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        Typeface typeace = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/iphone.ttf");
        batteryPercentText.setTypeface(typeace);

        //network---------------------------------------------------------------------------------------------------
        LinearLayout layout_contain_network = (LinearLayout) battery_wifi_network.findViewById(R.id.layout_contain_network);
        FrameLayout.LayoutParams layout_contain_network_param = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, (int) (screenWidth * 0.100));
         layout_contain_network_param.gravity = Gravity.LEFT ;
        layout_contain_network_param.leftMargin = (int) (screenWidth * 0.080);
        layout_contain_network.setLayoutParams(layout_contain_network_param);

        hotspotIcon = (ImageView) battery_wifi_network.findViewById(R.id.img_wave);
        LinearLayout.LayoutParams hotspotIconParams = new LinearLayout.LayoutParams((int) (screenWidth * 0.070), FrameLayout.LayoutParams.WRAP_CONTENT);
        hotspotIconParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        hotspotIcon.setLayoutParams(hotspotIconParams);
        hotspotIcon.setImageResource(R.drawable.song_mi_4);


        networkNameText = (TextView) battery_wifi_network.findViewById(R.id.txt_name_network);
        LinearLayout.LayoutParams networkNameParams = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        networkNameParams.gravity = Gravity.LEFT | Gravity.BOTTOM;
        networkNameParams.bottomMargin = (int) (screenWidth * 0.002);
        networkNameParams.leftMargin = networkNameParams.rightMargin=(int) (screenWidth * 0.015);
        networkNameText.setLayoutParams(networkNameParams);
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // With no TelephonyManager the placeholder "..." is shown instead of an operator name.
        networkNameText.setText(telephonyManager != null ? telephonyManager.getNetworkOperatorName() : "...");
        networkNameText.setTextColor(Color.WHITE);
        networkNameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "font/iphone.ttf");
        networkNameText.setLetterSpacing(0.05f);
        networkNameText.setTypeface(typeface, Typeface.BOLD);

        networkTypeText = (TextView) battery_wifi_network.findViewById(R.id.txt_3g_4g);
        LinearLayout.LayoutParams networkTypeParams = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        networkTypeParams.gravity = Gravity.LEFT | Gravity.BOTTOM;
        networkTypeParams.bottomMargin = (int) (screenWidth * 0.002);
        networkTypeText.setLayoutParams(networkTypeParams);
        networkTypeText.setText("");
        networkTypeText.setTextColor(Color.WHITE);
        networkTypeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        networkTypeText.setLetterSpacing(0.05f);
        networkTypeText.setTypeface(typeface, Typeface.BOLD);

        //wifi icon-------------------------------------------------------------------------------------------
        wifiIcon = (ImageView) battery_wifi_network.findViewById(R.id.img_wifi);
        // With screenWidth 1080 the icon is 46 px wide and (int)(46.44*1.2487) = 57 px tall.
        LinearLayout.LayoutParams wifiIconParams = new LinearLayout.LayoutParams((int) (screenWidth * 0.043), (int) (screenWidth * 0.043*1.248662147698894));
        wifiIconParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        wifiIconParams.topMargin = (int) (screenWidth * 0.005);
        wifiIcon.setLayoutParams(wifiIconParams);
        wifiIcon.setImageResource(R.drawable.wifi_mi);
        // The icon is built fully but starts hidden. Its slot stays collapsed until its visibility
        // is changed.
        wifiIcon.setVisibility(View.GONE);

        //-----------------------------------------------------------------------------------------------------------
        FrameLayout msg = new FrameLayout(this);
        FrameLayout.LayoutParams msg_param = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                screenHeight-(int)(screenWidth * 0.16+(int) (screenWidth * 0.425/2)));
        msg_param.gravity = Gravity.TOP;
        // With screenWidth 1080 the top margin is (int)(259.2 + 229) = 488. This places the pager
        // below the top block that starts at 237.
        msg_param.topMargin = (int) (screenWidth * 0.24+(int) (screenWidth * 0.425/2));
        msg.setLayoutParams(msg_param);
        containerLayout.addView(msg);
        pager = new ControlPager(this);
        FrameLayout.LayoutParams viewPagerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        pager.setLayoutParams(viewPagerParams);
        msg.addView(pager);

         PagerAdapter infoPagerAdapter = new ControlPagerAdapter(this,this, 0);

        pager.setAdapter(infoPagerAdapter);
        PageIndicator indicator =new PageIndicator(this);
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                (int) (screenWidth * 0.050));
        param.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        // With screenWidth 1080 the indicator sits 1782 px from the top of the container, measured
        // from screenWidth and not from screenHeight.
        param.topMargin = (int) (screenWidth * 1.65);
        indicator.setLayoutParams(param);
        // Children of containerLayout draw in the order they are added. The indicator sits over
        // the pager area, and the top bar, added next, draws over both.
        containerLayout.addView(indicator);
        indicator.setViewPager(pager);
        // The indicator's observer is registered on this build's adapter, so the dots follow
        // changes to the adapter's data.
        DataSetObserver pageIndicatorObserver = indicator.getDataSetObserver();
        infoPagerAdapter.observable.registerObserver(pageIndicatorObserver);
        // These static lists outlive each rebuild, so they are emptied here to keep entries from a
        // previous rebuild out of this one.
        cardList.clear();
        tiles.clear();
        appItems.clear();
        // Theme index 0 selects one set of build steps throughout this method. Every other value
        // selects the card-based set.
        int mode = ControlCenterPrefs.getIndexTheme(this);
        //top bar-----------------------------------------------------------------------------
        ViewGroup containling =  containerLayout;
        int topLayoutHeight = (int)(screenWidth *0.4/2);
        View layout_top0 = LayoutInflater.from(this).inflate(R.layout.layout_top_0, null);
        containling.addView(layout_top0);
        FrameLayout layout_contain = (FrameLayout) layout_top0.findViewById(R.id.layoutContain);
        FrameLayout.LayoutParams layout_contain_param = new FrameLayout.LayoutParams(screenWidth, topLayoutHeight);
        layout_contain_param.gravity  = Gravity.TOP ;
        // With screenWidth 1080 the top bar is 216 px tall and starts 237 px down.
        layout_contain_param.topMargin = (int)(screenWidth * 0.22);
        layout_contain.setLayoutParams(layout_contain_param);

        //-----------------------------------------------------------------------------------------------------------------
        //space right
        LinearLayout space_right = (LinearLayout) layout_top0.findViewById(R.id.space_right);
        LinearLayout.LayoutParams space_right_param = new LinearLayout.LayoutParams((int)(screenWidth * 0.08), (int)(screenWidth * 0.05));
        space_right.setLayoutParams(space_right_param);
        //space right 2
        LinearLayout space_right2 = (LinearLayout) layout_top0.findViewById(R.id.space_right2);
        LinearLayout.LayoutParams space_right_param2 = new LinearLayout.LayoutParams((int)(screenWidth * 0.05), (int)(screenWidth * 0.05));
        space_right2.setLayoutParams(space_right_param2);
        //img_editing
        ImageView imgage_editing = (ImageView) layout_top0.findViewById(R.id.img_editing);
        LinearLayout.LayoutParams lp_imgage_editing = new LinearLayout.LayoutParams((int)(screenWidth * 0.05), (int)(screenWidth * 0.05));
        lp_imgage_editing.gravity = Gravity.CENTER;
        imgage_editing.setLayoutParams(lp_imgage_editing);
        imgage_editing.setOnClickListener(new ControlClickListener(this,0));

        //img_setting
        ImageView img_setting = (ImageView) layout_top0.findViewById(R.id.img_setting);
        LinearLayout.LayoutParams lp_img_setting = new LinearLayout.LayoutParams((int)(screenWidth * 0.060), (int)(screenWidth * 0.060));
        lp_img_setting.gravity = Gravity.CENTER;
        img_setting.setLayoutParams(lp_img_setting);
        img_setting.setOnClickListener(new ControlClickListener(this,1));

        //space_left
        LinearLayout space_left = (LinearLayout) layout_top0.findViewById(R.id.space_left);
        LinearLayout.LayoutParams lp_space_left = new LinearLayout.LayoutParams((int)(screenWidth * 0.07), (int)(screenWidth * 0.05));
        space_left.setLayoutParams(lp_space_left);


        //txt_time_hour
        LinearLayout.LayoutParams lp_txt_time_hour = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp_txt_time_hour.gravity = Gravity.LEFT | Gravity.BOTTOM;
        // Setup of each clock is wrapped on its own. If the view is not a TextClock or the font
        // asset fails to load, the remaining styling of that clock is skipped and the build
        // continues.
        try {
            TextClock txt_time_hour = (TextClock) layout_top0.findViewById(R.id.txt_time_hour);
            txt_time_hour.setLayoutParams(lp_txt_time_hour);
            txt_time_hour.setTextColor(Color.WHITE);
            // Integer division with no unit, so scaled pixels: 1080/25 gives 43 sp for the hour,
            // and below 1080/65 gives 16 sp for the date.
            txt_time_hour.setTextSize(screenWidth/25);
             txt_time_hour.setTypeface(null, Typeface.NORMAL);
            Typeface clockTypeface = Typeface.createFromAsset(getAssets(), "font/robo.ttf");
            txt_time_hour.setTypeface(clockTypeface);
        }catch (Exception ignored){}


        //space center
        LinearLayout space_center = (LinearLayout) layout_top0.findViewById(R.id.space_center);
        LinearLayout.LayoutParams space_center_param = new LinearLayout.LayoutParams((int)(screenWidth * 0.03), (int)(screenWidth * 0.05));
        space_center.setLayoutParams(space_center_param);

        //txt_data_time
        try {
            TextClock date_time = (TextClock) layout_top0.findViewById(R.id.txt_data_time);
            // Both clocks share one LayoutParams instance, so any change to lp_txt_time_hour
            // affects both.
            date_time.setLayoutParams(lp_txt_time_hour);
            date_time.setTextColor(Color.parseColor("#ffffff"));
            date_time.setTextSize(screenWidth / 65);
            date_time.setTypeface(null, Typeface.NORMAL);
            Typeface clockTypeface = Typeface.createFromAsset(getAssets(), "font/robo.ttf");
            date_time.setTypeface(clockTypeface);
        }catch (Exception ignored){}
        // The same mode test appears in several places below. A new theme value has to be handled
        // in each of them.
        if (mode == 0) {
            buildControlCenter();
        }
        else {
            //top cards-----------------------------------------------------------------------------
            int topLayoutHeight0 = (int) (screenWidth * 0.4);
            // The card block height uses topLayoutWidth0, despite its name. With screenWidth 1080:
            // 432 * 519 / 427 = 525.08, cast to 525, while topLayoutHeight0 is 432.
            int topLayoutWidth0 = (int) (screenWidth * 0.4 * 519.0 / 427.0);
            layout_top = LayoutInflater.from(this).inflate(R.layout.layout_top1, null);
            FrameLayout layout_top1 = (FrameLayout) layout_top.findViewById(R.id.layout_top1);
            FrameLayout.LayoutParams layout_top_param = new FrameLayout.LayoutParams(screenWidth, topLayoutWidth0);
            layout_top_param.gravity = Gravity.TOP;
            layout_top_param.topMargin = (int) (screenWidth * 0.02);

            layout_top1.setLayoutParams(layout_top_param);


            CardView cardview1 = (CardView) layout_top.findViewById(R.id.cardview1);
            cardview1.setCardElevation(0);
            cardview1.setCardBackgroundColor(Color.TRANSPARENT);
            cardview1.setRadius((int) (screenWidth * 0.04));
            FrameLayout.LayoutParams cardview1_param = new FrameLayout.LayoutParams((int) (screenWidth * 0.4), topLayoutWidth0);
            cardview1_param.gravity = Gravity.LEFT;

            cardview1_param.leftMargin = (int) (screenWidth * 0.08);
            cardview1.setLayoutParams(cardview1_param);

            //wifi card--------------------------------------------------------------------------------------------
            CardView wifi_Card_3 = new CardView(this, null);
            wifi_Card_3.setCardElevation(0);
            wifi_Card_3.setElevation(0);
            wifi_Card_3.setCardBackgroundColor(Color.parseColor(ControlUtils.cardColor));
            wifi_Card_3.setRadius((int) (screenWidth * 0.045));
            FrameLayout.LayoutParams CardViewLayoutParams3 = new FrameLayout.LayoutParams(
                    (int) (screenWidth * 0.4),
                    (int) (topLayoutWidth0 / 2.2));
            CardViewLayoutParams3.gravity = Gravity.TOP;
            wifi_Card_3.setLayoutParams(CardViewLayoutParams3);
            wifi_Card_3.setCardBackgroundColor(Color.parseColor("#30ffffff"));

            cardview1.addView(wifi_Card_3);

            wifiCard = new CardView(this, null);
            wifiCard.setCardElevation(0);
            wifiCard.setElevation(0);
            wifiCard.setCardBackgroundColor(Color.parseColor(ControlUtils.cardColor));
            wifiCard.setRadius((int) (screenWidth * 0.04));
            FrameLayout.LayoutParams CardViewLayoutParams4 = new FrameLayout.LayoutParams(
                    ((int) (screenWidth * 0.4))- (int)(screenWidth * 0.05*0.4),
                    (int) (topLayoutWidth0 * 1 / 2.2)-(int)(screenWidth * 0.05*0.4));

            CardViewLayoutParams4.gravity = Gravity.CENTER;


            wifiCard.setLayoutParams(CardViewLayoutParams4);
            wifi_Card_3.addView(wifiCard);
//wifi icon-----------------------------------------------------------------------------------------
            ImageView wifi_icon = new ImageView(this);
            FrameLayout.LayoutParams wifi_icon_distance = new FrameLayout.LayoutParams(
                    (int) (topLayoutHeight0 * 0.80 / 2), (int) (topLayoutHeight0 * 0.80 / 2) * 1);
            wifi_icon_distance.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
            wifi_icon_distance.leftMargin = (int) (topLayoutHeight0 * 0.00);
            // With topLayoutHeight0 432 the icon is (int)(432*0.8/2) = 172 px square and is raised
            // by 12 px.
            wifi_icon_distance.topMargin = -(int) (topLayoutHeight0 * 0.03);
            wifi_icon.setLayoutParams(wifi_icon_distance);
            wifi_icon.setBackgroundResource(R.drawable.wifi_mi_board);
            wifiCard.addView(wifi_icon);


            //wifi name-----------------------------------------------------------------------------------------
            TextView wifi_name = new TextView(this);
            FrameLayout.LayoutParams wifi_name_distance = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            wifi_name_distance.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;

            wifi_name_distance.leftMargin = (int) (screenWidth * 0.145);
            // The name sits 43 px above center and the status text below sits 32 px below it, at
            // screenWidth 1080.
            wifi_name_distance.topMargin = -(int) (screenWidth * 0.04);
            wifi_name.setLayoutParams(wifi_name_distance);
            wifiCard.addView(wifi_name);
            wifi_name.setText("Wi-Fi");
            wifi_name.setSingleLine();
            wifi_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            wifi_name.setTextColor(Color.WHITE);
            // The text is single-line with MARQUEE truncation.
            ViewStyler.setMarquee(wifi_name, TextUtils.TruncateAt.MARQUEE, -1, true);
            wifi_name.setTypeface(fontTypeface);


            wifiStatusText = new TextView(this);
            FrameLayout.LayoutParams wifiStatusText_distance = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            wifiStatusText_distance.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
            wifiStatusText_distance.leftMargin = (int) (screenWidth * 0.145);
            wifiStatusText_distance.topMargin = (int) (screenWidth * 0.03);
            wifiStatusText.setLayoutParams(wifiStatusText_distance);
            wifiCard.addView(wifiStatusText);
            wifiStatusText.setText("Off");
            wifiStatusText.setSingleLine();
            wifiStatusText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            wifiStatusText.setTextColor(Color.WHITE);
            wifiStatusText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            wifiStatusText.setMarqueeRepeatLimit(-1);
            wifiStatusText.setSingleLine(true);
            wifiStatusText.setAlpha(0.7f);
            wifiStatusText.setTypeface(fontTypeface);

            // card background reflects the current wifi state
            try {


                WifiManager wifiManager = (WifiManager) this.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                // Only DISABLED and DISABLING count as off. ENABLING, ENABLED and UNKNOWN all
                // paint the card blue and show "On".
                if ((wifiManager.getWifiState() == WifiManager.WIFI_STATE_DISABLED) || (wifiManager.getWifiState() == WifiManager.WIFI_STATE_DISABLING)) {
                    wifiCard.setCardBackgroundColor(Color.parseColor(ControlUtils.cardColor));
                    wifiStatusText.setText("Off");
                } else {
                    wifiCard.setCardBackgroundColor(Color.parseColor("#3d84ff"));
                    wifiStatusText.setText("On");
                }

            }catch (Exception wifiException){
                wifiException.getMessage();
            }
            ControlUtils.styleCard(wifiCard);
            wifiCard.setOnClickListener(new ControlClickListener(this,3));

//mobile data----------------------------------------------------------------------------------------------
            CardView wifi_Card_4 = new CardView(this, null);
            wifi_Card_4.setCardElevation(0);
            wifi_Card_4.setElevation(0);
            wifi_Card_4.setCardBackgroundColor(Color.parseColor(ControlUtils.cardColor));
            wifi_Card_4.setRadius((int) (screenWidth * 0.045));
            FrameLayout.LayoutParams CardViewLayoutParams5 = new FrameLayout.LayoutParams(
                    (int) (screenWidth * 0.4),
                    (int) (topLayoutWidth0 / 2.2));
            CardViewLayoutParams5.gravity = Gravity.BOTTOM;
            wifi_Card_4.setLayoutParams(CardViewLayoutParams5);
            wifi_Card_4.setCardBackgroundColor(Color.parseColor("#30ffffff"));
              cardview1.addView(wifi_Card_4);
            mobileDataCard = new CardView(this, null);
            mobileDataCard.setCardElevation(0);
            mobileDataCard.setElevation(0);
            mobileDataCard.setCardBackgroundColor(Color.parseColor(ControlUtils.cardColor));
            mobileDataCard.setRadius((int) (screenWidth * 0.04));
            FrameLayout.LayoutParams CardViewLayoutParams6_M = new FrameLayout.LayoutParams(
                    ((int) (screenWidth * 0.95*0.4)),
                    (int) (topLayoutWidth0 * 1 / 2.2)-(int)(screenWidth * 0.05*0.4));

            CardViewLayoutParams6_M.gravity = Gravity.CENTER;


            mobileDataCard.setLayoutParams(CardViewLayoutParams6_M);
            wifi_Card_4.addView(mobileDataCard);
//mobile data icon-----------------------------------------------------------------------------------------
            ImageView mobile_data_icon = new ImageView(this);
            FrameLayout.LayoutParams mobile_data_icon_distance = new FrameLayout.LayoutParams(
                    (int) (topLayoutHeight0 * 0.80 / 2), (int) (topLayoutHeight0 * 0.80 / 2));
            mobile_data_icon_distance.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
            mobile_data_icon_distance.leftMargin = (int) (topLayoutHeight0 * 0.00);
            mobile_data_icon.setLayoutParams(mobile_data_icon_distance);
            mobile_data_icon.setBackgroundResource(R.drawable.mobile_mi);
            mobileDataCard.addView(mobile_data_icon);



//mobile data name-----------------------------------------------------------------------------------------
            TextView mobile_data_name = new TextView(this);
            FrameLayout.LayoutParams mobile_data_name_distance = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            mobile_data_name_distance.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;

            mobile_data_name_distance.leftMargin = (int) (screenWidth * 0.130);
            mobile_data_name_distance.topMargin = -(int) (screenWidth * 0.04);
            mobile_data_name.setLayoutParams(mobile_data_name_distance);
            mobileDataCard.addView(mobile_data_name);
            mobile_data_name.setText("Mobile data");
            mobile_data_name.setSingleLine();
            mobile_data_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            mobile_data_name.setTextColor(Color.WHITE);
            mobile_data_name.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            mobile_data_name.setMarqueeRepeatLimit(-1);
            mobile_data_name.setSingleLine(true);
            mobile_data_name.setSelected(true);
            mobile_data_name.setTypeface(fontTypeface);

// mobile data status----------------------------------------------------------------------------------------
            mobileDataStatusText = new TextView(this);
            FrameLayout.LayoutParams mobileDataStatusText_distance = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            mobileDataStatusText_distance.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
            mobileDataStatusText_distance.leftMargin = (int) (screenWidth * 0.130);
            mobileDataStatusText_distance.topMargin = (int) (screenWidth * 0.03);
            mobileDataStatusText.setLayoutParams(mobileDataStatusText_distance);
            mobileDataCard.addView(mobileDataStatusText);
            mobileDataStatusText.setText("On");
            mobileDataStatusText.setSingleLine();
            mobileDataStatusText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            mobileDataStatusText.setTextColor(Color.WHITE);
            mobileDataStatusText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            mobileDataStatusText.setMarqueeRepeatLimit(-1);
            mobileDataStatusText.setSingleLine(true);
            mobileDataStatusText.setAlpha(0.7f);
            mobileDataStatusText.setTypeface(fontTypeface);


            // The card turns green with "On" only when kj1.B returns true. If the call throws, the
            // card keeps ControlUtils.cardColor while the text stays at the "On" set above.
            try {
              if (kj1.B(this.getApplicationContext())) {
                    mobileDataCard.setCardBackgroundColor(Color.parseColor("#06cb6c"));
                  mobileDataStatusText.setText("On");
                }else {
                  mobileDataCard.setCardBackgroundColor(Color.parseColor(ControlUtils.cardColor));
                  mobileDataStatusText.setText("Off");
                }
            }catch (Exception mobileDataStatusException) {

            }


            ControlUtils.styleCard(mobileDataCard);
            mobileDataCard.setOnClickListener(new ControlClickListener(this,7));
//brightness and volume----------------------------------------------------------------------------------



            CardView cardview2 = (CardView) layout_top.findViewById(R.id.cardview2);
            cardview2.setCardElevation(0);
            cardview2.setElevation(0);
            cardview2.setCardBackgroundColor(Color.parseColor("#00000000"));
            FrameLayout.LayoutParams cardview2_param = ViewStyler.getCardLayoutParams(
                    cardview2,
                    (int) (screenWidth * 0.045),
                    topLayoutHeight0,
                    topLayoutWidth0);

            // Gravity and right margin are set after ViewStyler builds the params, so they
            // override any set there.
            cardview2_param.gravity = Gravity.RIGHT;
             cardview2_param.rightMargin = (int) (screenWidth * 0.08);
             cardview2.setLayoutParams(cardview2_param);
            // brightness
            CardView backvolumeCardHover = new CardView(this, null);
            backvolumeCardHover.setCardElevation(0);
            backvolumeCardHover.setElevation(0);
            backvolumeCardHover.setCardBackgroundColor(Color.parseColor("#30ffffff"));
            backvolumeCardHover.setRadius((int) (screenWidth * 0.045));
            FrameLayout.LayoutParams CardViewLayoutParam_brightness_back = new FrameLayout.LayoutParams(
                    ((int) (topLayoutHeight0*0.9/2)),
                    (int) (topLayoutWidth0));
            CardViewLayoutParam_brightness_back.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;

            backvolumeCardHover.setLayoutParams(CardViewLayoutParam_brightness_back);
            cardview2.addView(backvolumeCardHover);

            brightnessCard = new CardView(this, null);
            FrameLayout.LayoutParams CardViewLayoutParam_brightness_card = new FrameLayout.LayoutParams(
                    ((int) (topLayoutHeight0*0.9/2))-(int) (screenWidth * 0.045*0.4),
                    (int) (topLayoutWidth0)-(int) (screenWidth * 0.045*0.4));
            CardViewLayoutParam_brightness_card.gravity = Gravity.CENTER;

            brightnessCard.setLayoutParams(CardViewLayoutParam_brightness_card);
            brightnessCard.setCardBackgroundColor(Color.TRANSPARENT);
            brightnessCard.setRadius((int) (screenWidth*0.04));
            brightnessCard.setElevation(0);
            brightnessCard.setCardElevation(0);
            backvolumeCardHover.addView(brightnessCard);
            View bar_brightness = LayoutInflater.from(this).inflate(R.layout.processbar_layout, null);

            brightnessCard.addView(bar_brightness);
            ImageView icon_brightness = new ImageView(this);
            FrameLayout.LayoutParams icon_brightness_param = new FrameLayout.LayoutParams(
                    (int) (screenWidth * 0.07), (int) (screenWidth * 0.07));
            icon_brightness_param.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            icon_brightness_param.bottomMargin = (int) (screenWidth * 0.05);
            icon_brightness.setLayoutParams(icon_brightness_param);
            brightnessCard.addView(icon_brightness);
            brightnessSeekBar = (VerticalSeekBar) bar_brightness.findViewById(R.id.verticalSeekBar);
            FrameLayout.LayoutParams par2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, topLayoutWidth0);
            brightnessSeekBar.setLayoutParams(par2);
            // SCREEN_BRIGHTNESS normally runs 0 to 255, which matches DEFAULT_MAX_VALUE. If the
            // setting cannot be read, -1 comes back and is passed on as the progress.
            int progress = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1);
            // Progress is set before the maximum here, while the volume bar below sets the maximum
            // first. Keep this order in mind when changing either bar.
            brightnessSeekBar.setProgress(progress);
            brightnessSeekBar.setMaxValue(DEFAULT_MAX_VALUE);
            brightnessSeekBar.setBarProgressStartColor(Color.parseColor(ControlUtils.barColor));
            brightnessSeekBar.setBarProgressEndColor(Color.parseColor(ControlUtils.barColor));
            Bitmap iconBitmap = ControlUtils.loadBitmap(this, R.drawable.icenter_brightness_white);

            // The icon's scaling is derived from the current progress, and the same source bitmap
            // is handed to the listener for later rescaling.
            Bitmap scaledIconBitmap = ControlUtils.scaleBitmap(iconBitmap, (iconBitmap.getWidth() * progress));
            icon_brightness.setImageBitmap(scaledIconBitmap);
            brightnessSeekBar.setBarCornerRadius((int)(screenWidth * 0.035));
            brightnessSeekBar.setOnProgressChangeListener(new BrightnessCallback2(this, iconBitmap, icon_brightness,1));

//volume-------------------------------------------------------------------------------------------------------------------
            CardView backvolume = new CardView(this, null);
            backvolume.setCardElevation(0);
            backvolume.setElevation(0);
            backvolume.setCardBackgroundColor(Color.parseColor("#30ffffff"));
            FrameLayout.LayoutParams CardViewLayoutParam_brightness_back_volume = ViewStyler.getCardLayoutParams(
                    backvolume,
                    (int) (screenWidth * 0.035),
                    (int) (topLayoutHeight0*0.9/2),
                    (int) (topLayoutWidth0 ));
            CardViewLayoutParam_brightness_back_volume.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;

            backvolume.setLayoutParams(CardViewLayoutParam_brightness_back_volume);
            cardview2.addView(backvolume);


            volumeCard = new CardView(this, null);
            FrameLayout.LayoutParams CardViewLayoutParam_volumeCard = new FrameLayout.LayoutParams(
                    (int) (topLayoutHeight0*0.9/2)-(int) (screenWidth * 0.045*0.4),
                    (int) (topLayoutWidth0)-(int) (screenWidth * 0.045*0.4));
            CardViewLayoutParam_volumeCard.gravity = Gravity.CENTER;

            volumeCard.setLayoutParams(CardViewLayoutParam_volumeCard);
            volumeCard.setCardBackgroundColor(Color.TRANSPARENT);
            volumeCard.setRadius((int) (screenWidth*0.035));
            volumeCard.setElevation(0);
           backvolume.addView(volumeCard);

            View processbar_layout= LayoutInflater.from(this).inflate(R.layout.processbar_layout, null);
            volumeCard.addView(processbar_layout);


            volumeSeekBar = (VerticalSeekBar) processbar_layout.findViewById(R.id.verticalSeekBar);
            int intProgressValue = VolumeHelper.getVolume(this);

            // The maximum is set before the progress so the current volume is applied against 15
            // rather than the bar's earlier maximum.
            volumeSeekBar.setMaxValue(15);
            volumeSeekBar.setProgress(intProgressValue);

            volumeSeekBar.setBarCornerRadius((int)(screenWidth * 0.035));
            volumeSeekBar.setBarProgressStartColor(Color.parseColor(ControlUtils.barColor));
            volumeSeekBar.setBarProgressEndColor(Color.parseColor(ControlUtils.barColor));
            volumeSeekBar.setOnProgressChangeListener(new ScreenValueCallback(this, 1));

            volumeIcon = new ImageView(this);
            FrameLayout.LayoutParams iconParam10 = new FrameLayout.LayoutParams(
                    (int) (screenWidth * 0.07), (int) (screenWidth * 0.07));
            iconParam10.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            iconParam10.bottomMargin = (int) (screenWidth * 0.06);

            volumeIcon.setLayoutParams(iconParam10);
            volumeCard.addView(volumeIcon);
         // Any volume above 0 shows the sound icon. Zero or less shows the mute icon.
         volumeIcon.setBackgroundResource(VolumeHelper.getVolume(this)>0?R.drawable.icenter_sound_white:R.drawable.icenter_mute_white);
        }

        if (mode == 0) {
            buildLayout();
        }else {
            buildControlLayout();
        }

        if (mode == 0) {
            buildControlCenter2();
        }else {
            buildControlCenter3();
        }

        if (mode == 0) {
            buildControlPanel();
        }else {
            buildControlPanel2();
        }
        // The background is applied only after every build step has added its views to the
        // container.
        setupBackground(controlContainView);

        // appItems is emptied again right before loadTiles, so whatever the build steps above put
        // in it does not reach the populate step.
        appItems.clear();
        loadTiles();
        if (mode == 0) {
            populateItemViews();
        }else {
            populateIconViews();
        }

    }
}
