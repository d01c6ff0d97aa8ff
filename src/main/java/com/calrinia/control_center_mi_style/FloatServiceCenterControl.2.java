package com.calrinia.control_center_mi_style;

import android.accessibilityservice.AccessibilityService;
import android.content.Context;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import app.controlcenter.ui.ControlClickListener;
import app.controlcenter.ui.BrightnessCallback2;
import app.controlcenter.ui.ScreenValueCallback;
import com.example.seebarcustom.VerticalSeekBar;
import com.google.android.gms.internal.ads.kj1;

import view.ViewStyler;

import utils.ControlUtils;

import audio.VolumeHelper;

/**
 * The views are held in public static fields, so every call to buildControlCenter overwrites them.
 */
public class FloatServiceCenterControl extends AccessibilityService {
    public static ImageView volumeIcon;
    public static VerticalSeekBar brightnessSeekBar, volumeSeekBar;
    public static int screenWidth;
    public static View topLayout;
    public static TextView wifiStatusText, mobileDataStatusText;
    public static CardView mobileDataCard, wifiCard, volumeCard;
    public static CardView brightnessCard;
    public static Typeface fontTypeface;

    /**
     * Builds the top block: Wi-Fi and mobile data cards on the left, brightness and volume sliders
     * on the right. screenWidth must be set first, since every size and margin scales from it;
     * with 0 all sizes come out 0. Each call replaces the views held in the static fields.
     */
    public final void buildControlCenter() {
        int originalWifiCardWidth = 427;
        int originalWifiCardHeight = 519;

        double scaledWidthExact = screenWidth * 0.4;
        int scaledWidth = (int) scaledWidthExact;
        // Height is derived from the unrounded width so the 427x519 ratio is not skewed by
        // truncation; for screenWidth 1080 the width is 432 and the height 432*519/427 = 525.07,
        // stored as 525.
        int scaledHeight = (int) (scaledWidthExact * originalWifiCardHeight / originalWifiCardWidth);
        // Inflating with a null root drops the layout_ attributes of the XML root, so the frame's
        // size and gravity are set in code below.
        topLayout = android.view.LayoutInflater.from(this).inflate(R.layout.layout_top1, null);
        FrameLayout topLayoutFrame = topLayout.findViewById(R.id.layout_top1);
        FrameLayout.LayoutParams topParams = new FrameLayout.LayoutParams(screenWidth, scaledHeight);
        topParams.gravity = Gravity.TOP;
        topParams.topMargin = (int) (screenWidth * 0.02);
        topLayoutFrame.setLayoutParams(topParams);
        CardView layoutTopParent = topLayout.findViewById(R.id.cardview1);
        // The parent card is transparent and flat, so only the child cards are visible.
        layoutTopParent.setCardElevation(0);
        layoutTopParent.setCardBackgroundColor(Color.TRANSPARENT);
        layoutTopParent.setRadius((int) (screenWidth * 0.04));
        FrameLayout.LayoutParams cardLayoutParams = new FrameLayout.LayoutParams(
                (int) (screenWidth * 0.4),
                scaledHeight);
        // The left column and the right container are each 0.4 of the width with a 0.08 outer
        // margin, so 0.08+0.4+0.4+0.08 = 0.96 leaves 0.04 between them; for 1080 that is 86 px
        // margins and a 43 px gap.
        cardLayoutParams.gravity = Gravity.LEFT;
        cardLayoutParams.leftMargin = (int) (screenWidth * 0.08);
        layoutTopParent.setLayoutParams(cardLayoutParams);
        wifiCard = new CardView(this);
        wifiCard.setCardElevation(0);
        wifiCard.setElevation(0);
        wifiCard.setCardBackgroundColor(Color.parseColor(ControlUtils.cardColor));
        wifiCard.setRadius((int) (screenWidth * 0.04));
        // Each half is height/2.2, so the two stacked cards leave a gap of about 9% of the column;
        // for 525 each card is 238 and the gap 49.
        int wifiCardHeight = (int) (scaledHeight / 2.2);
        FrameLayout.LayoutParams wifiParams = new FrameLayout.LayoutParams(
                (int) (screenWidth * 0.4),
                wifiCardHeight);
        wifiParams.gravity = Gravity.TOP;
        wifiCard.setLayoutParams(wifiParams);
        layoutTopParent.addView(wifiCard);
        ImageView wifiIcon = new ImageView(this);
        // The square icon is half of 80% of the column width; for scaledWidth 432 it is 172 px.
        int widthIcon = (int) ((scaledWidth * 0.8) / 2.0);
        int heightIcon = (int) (widthIcon * 1);
        FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(widthIcon, heightIcon);
        iconParams.gravity = (Gravity.LEFT | Gravity.CENTER_VERTICAL);
        iconParams.leftMargin = (int) (scaledWidth * 0);
        // With CENTER_VERTICAL, a negative top margin moves the icon up from the centre line; for
        // scaledWidth 432 that is 12 px.
        iconParams.topMargin = -(int) (scaledWidth * 0.03);
        wifiIcon.setLayoutParams(iconParams);
        wifiIcon.setBackgroundResource(R.drawable.wifi_mi_board);
        wifiCard.addView(wifiIcon);
        TextView wifiText = new TextView(this);
        FrameLayout.LayoutParams wifiTextParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        wifiTextParams.gravity = (Gravity.LEFT | Gravity.CENTER_VERTICAL);
        wifiTextParams.leftMargin = (int) (screenWidth * 0.145);
        // The title is lifted 0.04 of the width and the status text below is pushed down 0.03, so
        // the two lines sit either side of the vertical centre; for 1080 that is -43 and +32 px.
        wifiTextParams.topMargin = -(int) (screenWidth * 0.04);
        wifiText.setLayoutParams(wifiTextParams);
        wifiCard.addView(wifiText);
        wifiText.setText("Wi-Fi");
        wifiText.setSingleLine();
        wifiText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        wifiText.setTextColor(Color.WHITE);
        ViewStyler.applyMarquee(wifiText, TextUtils.TruncateAt.MARQUEE, -1, true);
        wifiText.setTypeface(fontTypeface);

        // Thêm TextView hiển thị trạng thái Wi-Fi (On/Off)
        wifiStatusText = new TextView(this);
        FrameLayout.LayoutParams wifiStatusParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        wifiStatusParams.gravity = (Gravity.LEFT | Gravity.CENTER_VERTICAL);
        wifiStatusParams.leftMargin = (int) (screenWidth * 0.145);
        wifiStatusParams.topMargin = (int) (screenWidth * 0.03); // Đặt dưới wifiText
        wifiStatusText.setLayoutParams(wifiStatusParams);
        wifiCard.addView(wifiStatusText);
        wifiStatusText.setText("Off"); // Giá trị mặc định
        wifiStatusText.setSingleLine();
        wifiStatusText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        wifiStatusText.setTextColor(Color.WHITE);
        wifiStatusText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        wifiStatusText.setMarqueeRepeatLimit(-1);
        wifiStatusText.setSingleLine(true);
        wifiStatusText.setAlpha(0.7f);
        wifiStatusText.setTypeface(fontTypeface);
        // Khởi tạo giá trị ban đầu và màu sắc dựa trên trạng thái Wi-Fi thực tế
        try {
            Context context = getApplicationContext();
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            // Only DISABLING and DISABLED count as off; ENABLING, ENABLED and UNKNOWN all paint
            // the card blue and show On.
            if (wifiManager.getWifiState() != WifiManager.WIFI_STATE_DISABLING &&
                    wifiManager.getWifiState() != WifiManager.WIFI_STATE_DISABLED) {
                wifiCard.setCardBackgroundColor(Color.parseColor("#3d84ff"));
                wifiStatusText.setText("On");
            } else {
                wifiCard.setCardBackgroundColor(Color.parseColor(ControlUtils.cardColor));
                wifiStatusText.setText("Off");
            }
        } catch (Exception e) {
            e.getMessage();
        }
        ControlUtils.styleCard(wifiCard);
        wifiCard.setOnClickListener(new ControlClickListener(this, 4));
        mobileDataCard = new CardView(this);
        mobileDataCard.setCardElevation(0);
        mobileDataCard.setElevation(0);
        mobileDataCard.setCardBackgroundColor(Color.parseColor(ControlUtils.cardColor));
        mobileDataCard.setRadius((int) (screenWidth * 0.04));
        FrameLayout.LayoutParams mobileDataParams = new FrameLayout.LayoutParams(
                (int) (screenWidth * 0.4),
                wifiCardHeight);
        // Bottom gravity against the Wi-Fi card's top gravity puts the two cards at opposite ends
        // of the same column.
        mobileDataParams.gravity = Gravity.BOTTOM;
        mobileDataCard.setLayoutParams(mobileDataParams);
        layoutTopParent.addView(mobileDataCard);
        ImageView mobileDataIcon = new ImageView(this);
        FrameLayout.LayoutParams mobileDataIconParams = new FrameLayout.LayoutParams(widthIcon, widthIcon);
        mobileDataIconParams.gravity = (Gravity.LEFT | Gravity.CENTER_VERTICAL);
        mobileDataIconParams.leftMargin = (int) (scaledWidth * 0);
        mobileDataIcon.setLayoutParams(mobileDataIconParams);
        mobileDataIcon.setBackgroundResource(R.drawable.mobile_mi);
        mobileDataCard.addView(mobileDataIcon);
        TextView mobileDataText = new TextView(this);
        FrameLayout.LayoutParams mobileDataTextParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        mobileDataTextParams.gravity = (Gravity.LEFT | Gravity.CENTER_VERTICAL);
        mobileDataTextParams.leftMargin = (int) (screenWidth * 0.13);
        mobileDataTextParams.topMargin = -(int) (screenWidth * 0.04);
        mobileDataText.setLayoutParams(mobileDataTextParams);
        mobileDataCard.addView(mobileDataText);
        mobileDataText.setText("Mobile data");
        mobileDataText.setSingleLine();
        mobileDataText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mobileDataText.setTextColor(Color.WHITE);
        mobileDataText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        mobileDataText.setMarqueeRepeatLimit(-1);
        mobileDataText.setSingleLine(true);
        // A marquee scrolls only while its view is selected; the other marquee text views here are
        // not selected.
        mobileDataText.setSelected(true);
        mobileDataText.setTypeface(fontTypeface);

        mobileDataStatusText = new TextView(this);
        FrameLayout.LayoutParams mobileDataStatusParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        mobileDataStatusParams.gravity = (Gravity.LEFT | Gravity.CENTER_VERTICAL);
        mobileDataStatusParams.leftMargin = (int) (screenWidth * 0.13);
        mobileDataStatusParams.topMargin = (int) (screenWidth * 0.03); // Đặt dưới mobileDataText

        mobileDataStatusText.setLayoutParams(mobileDataStatusParams);
        mobileDataCard.addView(mobileDataStatusText);
        mobileDataStatusText.setText("On"); // Giá trị mặc định
        mobileDataStatusText.setSingleLine();
        mobileDataStatusText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mobileDataStatusText.setTextColor(Color.WHITE);
        mobileDataStatusText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        mobileDataStatusText.setMarqueeRepeatLimit(-1);
        mobileDataStatusText.setSingleLine(true);
        mobileDataStatusText.setAlpha(0.7f);
        mobileDataStatusText.setTypeface(fontTypeface);
        // Khởi tạo giá trị ban đầu và màu sắc dựa trên trạng thái mạng di động thực tế
        try {
            if (kj1.B(getApplicationContext())) {
                mobileDataCard.setCardBackgroundColor(Color.parseColor("#06cb6c"));
                mobileDataStatusText.setText("On");
            } else {
                mobileDataCard.setCardBackgroundColor(Color.parseColor(ControlUtils.cardColor));
                mobileDataStatusText.setText("Off");
            }
        } catch (Exception e) {
        }
        ControlUtils.styleCard(mobileDataCard);
        mobileDataCard.setOnClickListener(new ControlClickListener(this, 5));
        // Thiết lập cardViewContainer tỷ lệ 427x519
        CardView cardViewContainer = topLayout.findViewById(R.id.cardview2);
        cardViewContainer.setCardElevation(0);
        cardViewContainer.setElevation(0);
        cardViewContainer.setCardBackgroundColor(Color.parseColor("#00000000"));
        FrameLayout.LayoutParams containerParams = ViewStyler.createCardParams(cardViewContainer, (int) (screenWidth * 0.045), scaledWidth, scaledHeight);
        // Right gravity with the same 0.08 margin mirrors the left column.
        containerParams.gravity = Gravity.RIGHT;
        containerParams.rightMargin = (int) (screenWidth * 0.08);
        cardViewContainer.setLayoutParams(containerParams);

        // Khởi tạo brightnessCard và volumeCard với chiều cao giống cardViewContainer
        int cardWidth = (int) ((scaledWidth * 0.9) / 2.0); // Chiều rộng cho brightnessCard/volumeCard
        // Matches the left column height so both halves of the top row line up.
        int cardHeight = scaledHeight;       // Chiều cao giống container

        brightnessCard = new CardView(this);
        FrameLayout.LayoutParams brightnessParams = new FrameLayout.LayoutParams(
                cardWidth, cardHeight);
        brightnessParams.gravity = (Gravity.LEFT | Gravity.CENTER_VERTICAL);
        brightnessCard.setLayoutParams(brightnessParams);
        brightnessCard.setCardBackgroundColor(Color.parseColor(ControlUtils.cardColor));
        brightnessCard.setRadius((int) (screenWidth * 0.05));
        brightnessCard.setElevation(0);
        brightnessCard.setCardElevation(0);
        cardViewContainer.addView(brightnessCard);
        View brightnessBar = android.view.LayoutInflater.from(this).inflate(R.layout.processbar_layout, null);
        brightnessCard.addView(brightnessBar);

        ImageView brightnessIconImageView = new ImageView(this);
        FrameLayout.LayoutParams brightnessIconParams = new FrameLayout.LayoutParams(
                (int) (screenWidth * 0.07), (int) (screenWidth * 0.07));
        brightnessIconParams.gravity = (Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        brightnessIconParams.bottomMargin = (int) (screenWidth * 0.05);
        brightnessIconImageView.setLayoutParams(brightnessIconParams);
        brightnessCard.addView(brightnessIconImageView);
        brightnessSeekBar = (VerticalSeekBar) brightnessBar.findViewById(R.id.verticalSeekBar);
        // The bar is forced to the card's full height, so it fills the card in place of the
        // inflated layout's own size.
        brightnessSeekBar.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, cardHeight));
        // Returns -1 when the setting is absent; that value is passed on to the seek bar and the
        // cover bitmap unchanged.
        int currentBrightness = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1);
        brightnessSeekBar.setProgress(currentBrightness);
        // 255 is the top of the SCREEN_BRIGHTNESS range.
        brightnessSeekBar.setMaxValue(255);
        Bitmap brightnessIcon = ControlUtils.loadBitmap(this, R.drawable.icenter_brightness);
        Bitmap brightnessCover = ControlUtils.createCoverBitmap(brightnessIcon, brightnessIcon.getWidth() * currentBrightness);
        brightnessIconImageView.setImageBitmap(brightnessCover);
        brightnessSeekBar.setBarCornerRadius((int) (screenWidth * 0.05));
        brightnessSeekBar.setOnProgressChangeListener(new BrightnessCallback2(this, brightnessIcon, brightnessIconImageView, 0));

        // Volume card
        volumeCard = new CardView(this);
        FrameLayout.LayoutParams volumeParams = new FrameLayout.LayoutParams(
                cardWidth, cardHeight);
        volumeParams.gravity = (Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        volumeCard.setLayoutParams(volumeParams);
        volumeCard.setCardBackgroundColor(Color.parseColor(ControlUtils.cardColor));
        volumeCard.setRadius((int) (screenWidth * 0.05));
        volumeCard.setElevation(0);
        cardViewContainer.addView(volumeCard);
        View volumeBar = android.view.LayoutInflater.from(this).inflate(R.layout.processbar_layout, null);
        volumeCard.addView(volumeBar);
        volumeSeekBar = (VerticalSeekBar) volumeBar.findViewById(R.id.verticalSeekBar);
        int currentVolume = VolumeHelper.getVolume(this);
        volumeSeekBar.setMaxValue(15);
        volumeSeekBar.setProgress(currentVolume);
        volumeSeekBar.setBarCornerRadius((int) (screenWidth * 0.05));
        volumeSeekBar.setOnProgressChangeListener(new ScreenValueCallback(this, 0));
        volumeIcon = new ImageView(this);
        FrameLayout.LayoutParams volumeIconParams = new FrameLayout.LayoutParams(
                (int) (screenWidth * 0.07), (int) (screenWidth * 0.07));
        volumeIconParams.gravity = (Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        volumeIconParams.bottomMargin = (int) (screenWidth * 0.06);
        volumeIcon.setLayoutParams(volumeIconParams);
        volumeCard.addView(volumeIcon);
        // The icon is chosen once at build time: zero volume shows the mute icon, any positive
        // volume the sound icon.
        if (VolumeHelper.getVolume(this) > 0) {
            volumeIcon.setBackgroundResource(R.drawable.icenter_sound);
        } else {
            volumeIcon.setBackgroundResource(R.drawable.icenter_mute);
        }
    }
}
