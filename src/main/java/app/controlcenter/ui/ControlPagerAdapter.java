/*
 * Supplies the pages of a ViewPager for a control-center screen, building each page's view tree in
 * code when the pager asks for a position. With pageType 0 the host is a
 * FloatServiceCenterControl, and a page only regroups panel views that class keeps in static
 * fields. With any other pageType the host is a MainActivity: page 0 builds Wi-Fi, mobile-data,
 * brightness and volume cards plus eight round shortcut tiles, and page 1 lets the activity add
 * its tile panels and then fills sixteen tiles. Building a MainActivity page clears and refills
 * the activity's shared entries and items lists and assigns several of its view fields, so after a
 * build they describe that page. The pager pairs instantiateItem with destroyItem and uses the
 * returned frame itself as the page key.
 */
package app.controlcenter.ui;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.d_2;
import androidx.cardview.widget.CardView;

import com.calrinia.control_center_mi_style.FloatServiceCenterControl;
import com.calrinia.control_center_mi_style.MainActivity;
import com.calrinia.control_center_mi_style.R;
import com.example.seebarcustom.VerticalSeekBar;

import base.ActivityClickListener;
import i.ViewStyler;
import androidx.viewpager.widget.PagerAdapter;
import utils.ControlUtils;
import audio.VolumeHelper;

import java.util.ArrayList;

public final class ControlPagerAdapter extends PagerAdapter {

    /**
     * Every page view is created or inflated from the cast host, not from this context.
     */
    public final Context context;
    /**
     * Zero selects the floating-service pages; every other value takes the default branch of each
     * switch and builds the MainActivity pages. The page count and the page titles do not depend
     * on it.
     */
    public final int pageType;

    /**
     * Owns the views and lists that a page is built into; instantiateItem casts it to the host
     * type its pageType branch expects.
     */
    public final ContextWrapper host;

    /**
     * instantiateItem casts the host to FloatServiceCenterControl or to MainActivity, depending on pageType.
     * Passing the other kind throws ClassCastException on the first page built. The context is
     * used only for string lookups.
     */
    public ControlPagerAdapter(ContextWrapper host, Context context, int pageType) {
        this.pageType = pageType;
        this.host = host;
        this.context = context;
    }

    /**
     * Every pageType yields one page per TileColor constant, while instantiateItem builds content
     * only for positions 0 and 1.
     */
    @Override
    public final int getCount() {
        switch (this.pageType) {
            case 0:
            default:
                return TileColor.values().length;
        }
    }

    /**
     * instantiateItem returns the page's frame as its key object, so a page matches its view by
     * identity alone.
     */
    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        switch (this.pageType) {
            case 0:
                return view == obj;
            default:
                return view == obj;
        }
    }

    /**
     * Builds the frame for position i, adds it to viewGroup and returns it as the page key.
     * Positions other than 0 and 1 add nothing and return null. The pageType branch decides
     * whether the frame reuses the floating service's static panels or builds MainActivity tiles.
     */
    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        TileColor colorValue;
        switch (this.pageType) {
            case 0:
                final TileColor tileColor = TileColor.values()[i];
                LayoutInflater.from(context);
                FrameLayout view1 = null;
                // Position 0 of the floating pages: the frame is attached to the pager first, then
                // topLayout and centerPanel are moved into it.
                if(i == 0){
                    view1 = new FrameLayout((FloatServiceCenterControl)this.host);
                    view1.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                    viewGroup.addView(view1);
                    // An Android view can have only one parent, and addView throws
                    // IllegalStateException when the child already has one, so these static panels
                    // must be detached from any frame built earlier before this page is built
                    // again.
                    view1.addView(FloatServiceCenterControl.topLayout);
                    view1.addView(FloatServiceCenterControl.centerPanel);
                    // Clicks on the empty part of the frame go to a ServiceClickListener that
                    // carries this adapter and the page index.
                    view1.setOnClickListener(new ServiceClickListener(this, 0));
                }
                else if(i == 1){
                    // Position 1 adds upperPanel and bottomPanel before attaching the frame to the
                    // pager; the frame's own click listener carries index 1.
                    view1 = new FrameLayout((FloatServiceCenterControl)this.host);
                    view1.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                    // The same single-parent rule applies to upperPanel and bottomPanel. They must
                    // not still be children of an earlier frame.
                    view1.addView(FloatServiceCenterControl.upperPanel);
                    view1.addView(FloatServiceCenterControl.bottomPanel);
                    viewGroup.addView(view1);
                    view1.setOnClickListener(new ServiceClickListener(this, 1));
                }
                return view1;

            default:
                colorValue = TileColor.values()[i];
                LayoutInflater.from(context);
                FrameLayout view = null;
                // Page 0 of the activity pages. Every size below is a fraction of
                // MainActivity.screenWidth, so the layout scales with the screen. entries is
                // emptied first because this page refills it with its own eight tile holders.
                if(i == 0){

                    final MainActivity activity = (MainActivity)this.host;
                    activity.entries.clear();

                    view = new  FrameLayout(activity);
                    view.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                    viewGroup.addView(view);

                    // layout wifi panel
                    double cardSize = (double)MainActivity.screenWidth * 0.425;
                    // Two columns 0.425 screen widths wide, with margins of 0.05 on the left,
                    // between them and on the right, fill the width exactly: 0.05 + 0.425 + 0.05 +
                    // 0.425 + 0.05 = 1. On a 1080 px screen cardSize is 459.0 and cardHeight is
                    // (int)(459 * 519 / 427) = 557.
                    int cardHeight = (int) (cardSize * 519.0 / 427.0);
                    int cardWidth = (int) cardSize;
                    // Each of the two stacked cards in the left column takes cardHeight / 2.2 of
                    // the height, 557 / 2.2 = 253 px on that screen, leaving about 51 px between
                    // Wi-Fi at the top and mobile data at the bottom.
                    int cardHeight1 =(int)(cardHeight/2.2);
                    View inflate = LayoutInflater.from(activity).inflate(R.layout.layout_top1, null);
                    view.addView(inflate);
                    FrameLayout layout_top1 = (FrameLayout) inflate.findViewById(R.id.layout_top1);
                    // The inflated row spans the full width at cardHeight and sits 0.02 screen
                    // widths, 21 px at 1080, below the top of the page.
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(MainActivity.screenWidth, cardHeight);
                    params.gravity = Gravity.TOP;
                    params.topMargin = (int) ((double)MainActivity.screenWidth * 0.02);
                    layout_top1.setLayoutParams(params);

                    CardView cardView1 = (CardView) inflate.findViewById(R.id.cardview1);
                    cardView1.setCardElevation(0);
                    cardView1.setCardBackgroundColor(Color.TRANSPARENT);
                    // The left column is a transparent, flat card that only holds the Wi-Fi and
                    // mobile-data cards; its left margin is 0.05 screen widths, 54 px at 1080.
                    cardView1.setRadius((int)((double)MainActivity.screenWidth * 0.04));
                    FrameLayout.LayoutParams layoutParams =
                            new FrameLayout.LayoutParams((int) ((double)MainActivity.screenWidth * 0.425),cardHeight);
                    layoutParams.gravity = Gravity.LEFT;
                    layoutParams.leftMargin=(int)((double)MainActivity.screenWidth * 0.05);
                    cardView1.setLayoutParams(layoutParams);


                    // The Wi-Fi card is stored on the activity, so code holding the activity can
                    // recolor it after this page is built; the blue set here is the default until
                    // the Wi-Fi state is read below.
                    activity.cardView= new CardView(activity,null);
                    activity.cardView.setCardElevation(0);
                    activity.cardView.setElevation(0);
                    activity.cardView.setCardBackgroundColor(Color.parseColor("#3d84ff"));
                    activity.cardView.setRadius((int)((double)MainActivity.screenWidth * 0.04));

                    // The Wi-Fi card takes the full column width and cardHeight1, pinned to the
                    // top of the column.
                    layoutParams = new FrameLayout.LayoutParams((int)((double)MainActivity.screenWidth *42.5 /100),(int)(cardHeight1));
                    layoutParams.gravity = Gravity.TOP;
                    activity.cardView.setLayoutParams(layoutParams);
                    cardView1.addView(activity.cardView);
                    ImageView imageTile=new ImageView(activity);
                    // Icons are 0.175 of the column width and inset by 10 percent of it: on a 459
                    // px column that is an 80 px square at a 45 px left margin.
                    layoutParams = new FrameLayout.LayoutParams((int) ((double)cardWidth*0.35/2),(int)((double)cardWidth*0.35/2));
                    layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
                    layoutParams.leftMargin=(int)((double)cardWidth*10/100);
                    imageTile.setLayoutParams(layoutParams);
                    imageTile.setBackgroundResource(R.drawable.wifi_mi);
                    activity.cardView.addView(imageTile);
                    TextView textView1 = new TextView(activity);
                    layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
                    layoutParams.leftMargin=(int)((double)MainActivity.screenWidth * 0.145);
                    layoutParams.topMargin=-(int)((double)MainActivity.screenWidth * 0.04);
                    textView1.setLayoutParams(layoutParams);
                    activity.cardView.addView(textView1);
                    textView1.setText("Wi-Fi");
                    textView1.setSingleLine();
                    textView1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    textView1.setTextColor(-1);
                    textView1.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                    textView1.setMarqueeRepeatLimit(-1);
                    textView1.setSingleLine(true);

                    TextView textView2 = new TextView(activity);
                    layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
                    layoutParams.leftMargin=(int)((double)MainActivity.screenWidth * 0.145);
                    layoutParams.topMargin=(int)((double)MainActivity.screenWidth * 0.03);
                    textView2.setLayoutParams(layoutParams);
                    activity.cardView.addView(textView2);
                    // This status text is set once here; only the card color below follows the
                    // Wi-Fi state.
                    textView2.setText("Off");
                    textView2.setSingleLine();
                    textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    textView2.setTextColor(-1);
                    textView2.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                    textView2.setMarqueeRepeatLimit(-1);
                    textView2.setSingleLine(true);
                    textView2.setAlpha(0.7f);
                    // Disabled or disabling Wi-Fi turns the card grey; any other state, including
                    // enabling or unknown, keeps it blue. If reading the state throws, the
                    // exception is dropped and the blue set above stays.
                    try {
                        WifiManager wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(activity.WIFI_SERVICE);
                        if ((wifiManager.getWifiState()==wifiManager.WIFI_STATE_DISABLED)||(wifiManager.getWifiState()==wifiManager.WIFI_STATE_DISABLING)){
                            activity.cardView.setCardBackgroundColor(Color.parseColor("#848484"));
                        }else
                        {
                            activity.cardView.setCardBackgroundColor(Color.parseColor("#3d84ff"));
                        }
                    } catch (Exception e) {e.getMessage();}

                    //mobile data
                    CardView cardView2 = new CardView(activity,null);
                    cardView2.setCardElevation(0);
                    cardView2.setElevation(0);
                    // The mobile-data card mirrors the Wi-Fi card but is pinned to the bottom of
                    // the column, and its green color is not changed anywhere in this method.
                    cardView2.setCardBackgroundColor(Color.parseColor("#06cb6c"));
                    cardView2.setRadius((int)((double)MainActivity.screenWidth * 0.04));
                    layoutParams = new FrameLayout.LayoutParams((int)((double)MainActivity.screenWidth * 0.425),cardHeight1);
                    layoutParams.gravity = Gravity.BOTTOM;
                    cardView2.setLayoutParams(layoutParams);
                    cardView1.addView(cardView2);

                    ImageView imageTile1 = new ImageView(activity);
                    layoutParams = new FrameLayout.LayoutParams(((int) ((double)cardWidth*0.35/2)),((int) ((double)cardWidth*0.35/2)));
                    layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
                    layoutParams.leftMargin = (int)((double)cardWidth*10/100);
                    imageTile1.setLayoutParams(layoutParams);
                    imageTile1.setBackgroundResource(R.drawable.mobile_data);
                    cardView2.addView(imageTile1);


                    TextView textView3 = new TextView(activity);
                    layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
                    // Text on this card starts at 0.13 screen widths, a little left of the Wi-Fi
                    // card's 0.145, with the same offsets above and below centre.
                    layoutParams.leftMargin=(int)((double)MainActivity.screenWidth * 0.13);
                    layoutParams.topMargin=-(int)((double)MainActivity.screenWidth * 0.04);
                    textView3.setLayoutParams(layoutParams);
                    cardView2.addView(textView3);
                    textView3.setText("Mobile data");
                    textView3.setSingleLine();
                    textView3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    textView3.setTextColor(-1);
                    textView3.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                    textView3.setMarqueeRepeatLimit(-1);
                    textView3.setSingleLine(true);
                    // A marquee only scrolls while its TextView is selected; the Wi-Fi texts are
                    // not selected, so they stay still when truncated.
                    textView3.setSelected(true);

                    TextView textView4 = new TextView(activity);
                    layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
                    layoutParams.leftMargin=(int)((double)MainActivity.screenWidth * 0.13);
                    layoutParams.topMargin=(int)((double)MainActivity.screenWidth * 0.03);
                    textView4.setLayoutParams(layoutParams);
                    cardView2.addView(textView4);
                    textView4.setText("On");
                    textView4.setSingleLine();
                    textView4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    textView4.setTextColor(-1);
                    textView4.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                    textView4.setMarqueeRepeatLimit(-1);
                    textView4.setSingleLine(true);
                    textView4.setAlpha(0.7f);

                    // Only the mobile-data card gets press feedback and a click action in this
                    // block; its ActivityClickListener receives the code 4 and the activity.
                    ControlUtils.addPressFeedback(cardView2);
                    cardView2.setOnClickListener(new ActivityClickListener(4,activity));

                    // The right column comes from the same inflated row and holds the brightness
                    // and volume sliders side by side, 0.05 screen widths from the right edge.
                    CardView cardView6 = (CardView) inflate.findViewById(R.id.cardview2);
                    cardView6.setCardElevation(0);
                    cardView6.setElevation(0);
                    cardView6.setCardBackgroundColor(Color.parseColor("#00000000"));
                    layoutParams = ViewStyler.createCardParams(cardView6, (int) (MainActivity.screenWidth * 0.045), cardWidth, cardHeight);
                    layoutParams.gravity = Gravity.RIGHT;
                   layoutParams.rightMargin=(int)((double)MainActivity.screenWidth * 0.05);
                    cardView6.setLayoutParams(layoutParams);

                    CardView cardView3 = new CardView(activity,null);
                    // Each slider card is 0.45 of the column width, 206 px of a 459 px column, so
                    // the two leave about 47 px between them.
                    layoutParams = new FrameLayout.LayoutParams(((int) ((double)cardWidth*0.9/2.0)),(cardHeight));
                    layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
                    cardView3.setLayoutParams(layoutParams);
                    cardView3.setCardBackgroundColor(Color.parseColor("#848484"));
                    cardView3.setRadius((int)((double)MainActivity.screenWidth * 0.045));
                    cardView3.setElevation(0);
                    cardView3.setCardElevation(0);
                    cardView6.addView(cardView3);
                    // Both sliders come from separate inflations of processbar_layout, so each
                    // findViewById lookup below returns that card's own VerticalSeekBar.
                    View view2 = LayoutInflater.from(activity).inflate(R.layout.processbar_layout, null);
                    cardView3.addView(view2);
                    final ImageView imageTile2=new ImageView(activity);
                    // The brightness icon is 0.07 screen widths square, centred 0.06 screen widths
                    // above the slider card's bottom; the volume icon below uses the same
                    // placement.
                    layoutParams = new FrameLayout.LayoutParams((int) ((double)MainActivity.screenWidth*0.07),(int) ((double)MainActivity.screenWidth*0.07));
                    layoutParams.gravity = Gravity.CENTER | Gravity.BOTTOM;
                    layoutParams.bottomMargin =(int) ((double)MainActivity.screenWidth*0.06);
                    imageTile2.setLayoutParams(layoutParams);
                    cardView3.addView(imageTile2);

                    final VerticalSeekBar brightnessSlider = (VerticalSeekBar) view2.findViewById(R.id.verticalSeekBar);
                    layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, cardHeight);
                    brightnessSlider.setLayoutParams(layoutParams);
                    // Reads the system brightness, normally 0 to 255 and so matching the slider
                    // maximum; -1 comes back when the setting is absent.
                    int values = Settings.System.getInt(activity.getContentResolver(), "screen_brightness"
                            , -1);
                    // show the current brightness level
                    brightnessSlider.setProgress(values);
                    brightnessSlider.setMaxValue(255);

                    // The crop width is computed in integers with the product first: brightness
                    // 128 on a 96 px wide icon gives 128 * 96 / 255 = 48 px.
                    Bitmap bitmap=ControlUtils.loadBitmap(activity,R.drawable.icenter_brightness);
                    // The icon shows the brightness's share of 255 of its width; nothing when the
                    // setting is missing.
                    imageTile2.setImageBitmap(ControlUtils.cropBitmap(bitmap,(values * bitmap.getWidth() / 255)));


                    // The listener receives the full, uncropped bitmap and the icon view, together
                    // with the activity and the value 2.
                    brightnessSlider.setOnProgressChangeListener(
                            new BrightnessCallback2(activity,bitmap,imageTile2,2));
                    // volume
                    CardView cardView4 = new CardView(activity,null);
                    layoutParams = new FrameLayout.LayoutParams(((int) ((double)cardWidth*0.9/2.0)),(cardHeight));
                    layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
                    cardView4.setLayoutParams(layoutParams);
                    cardView4.setCardBackgroundColor(Color.parseColor("#848484"));
                    cardView4.setRadius((int)((double)MainActivity.screenWidth * 0.05));
                    cardView4.setElevation(0);
                    cardView6.addView(cardView4);
                    View view3= LayoutInflater.from(activity).inflate(R.layout.processbar_layout, null);
                    cardView4.addView(view3);
                    // The volume slider and icon are kept on the activity, where other code can
                    // reach them after this page is built; this slider runs from 0 to 15.
                    activity.volumeSeekBar = (VerticalSeekBar)view3.findViewById(R.id.verticalSeekBar);
                    int cuVolume= VolumeHelper.getVolume(activity);
                    activity.volumeSeekBar.setMaxValue(15);
                    activity.volumeSeekBar.setProgress(cuVolume);

                    activity.volumeSeekBar.setOnProgressChangeListener(
                            new VolumeSliderCallback(activity,2));

                    activity.volumeIcon = new ImageView(activity);
                    layoutParams = new FrameLayout.LayoutParams((int) ((double)MainActivity.screenWidth*0.07),(int) ((double)MainActivity.screenWidth*0.07));
                    layoutParams.gravity = Gravity.CENTER | Gravity.BOTTOM;
                    layoutParams.bottomMargin =(int) ((double)MainActivity.screenWidth*0.06);
                    activity.volumeIcon.setLayoutParams(layoutParams);
                    cardView4.addView(activity.volumeIcon);
                    // A volume above zero shows the speaker icon; zero shows the mute icon.
                    if (VolumeHelper.getVolume(activity) > 0) {
                        activity.volumeIcon.setBackgroundResource(R.drawable.icenter_sound);
                    } else {
                        activity.volumeIcon.setBackgroundResource(R.drawable.icenter_mute);
                    }

                    double cardSize1 = (double)MainActivity.screenWidth * 0.425;
                    // The second row keeps the 0.425 column width but is taller: (int)(459 * 600 /
                    // 427) = 644 px on a 1080 px screen.
                    int cardHeight11 = (int) (cardSize1 * 600.0 / 427.0);
                    int cardWidth1 = (int) cardSize1;
                    View inflate1 = LayoutInflater.from(activity).inflate(R.layout.layout_top2, null);
                    view.addView(inflate1);
                    FrameLayout layout_top1_2 = (FrameLayout) inflate1.findViewById(R.id.layout_top1);
                    FrameLayout.LayoutParams layoutParams_top1_2 = new FrameLayout.LayoutParams(MainActivity.screenWidth, cardHeight11);
                    layoutParams_top1_2.gravity = Gravity.TOP;
                    // A top margin of 0.575 screen widths, 621 px at 1080, places this row below
                    // the first row, which ends at 21 + 557 = 578 px.
                    layoutParams_top1_2.topMargin = (int)((double)MainActivity.screenWidth * 0.575);
                    layout_top1_2.setLayoutParams(layoutParams_top1_2);

                    CardView cardView1_2 = (CardView) inflate1.findViewById(R.id.cardview1);
                    // Each second-row column is a transparent container split into four quadrant
                    // frames, each half its width and height, 229 by 322 px at 1080.
                    ViewStyler.styleCard(cardView1_2, 0f, "#00000000");
                    FrameLayout.LayoutParams leftParams = ViewStyler.createCardParams(cardView1_2, (int)((double)MainActivity.screenWidth * 0.05), cardWidth1, cardHeight11);
                    leftParams.gravity = Gravity.LEFT;
                    leftParams.leftMargin = (int)((double)MainActivity.screenWidth * 0.05);
                    cardView1_2.setLayoutParams(leftParams);

                    FrameLayout bluetoothContainer1 = new FrameLayout(activity);
                    FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams (cardWidth1/2,
                            cardHeight11/2);
                    layoutParams2.gravity = Gravity.TOP | Gravity.LEFT;
                    bluetoothContainer1.setLayoutParams(layoutParams2);
                    cardView1_2.addView(bluetoothContainer1);

                    CardView bluetoothCard1 = new CardView(activity, null);
                    // Tile cards are 0.86 of the column width divided by two, 197 px, and the
                    // radius below is half of that side, 98 px, so each tile draws as a circle.
                    int bluetoothCardSize1 = (int) (cardWidth1 * 0.86 / 2.0);
                    FrameLayout.LayoutParams cardParams1 = new FrameLayout.LayoutParams(bluetoothCardSize1, bluetoothCardSize1);
                    cardParams1.gravity = Gravity.TOP | Gravity.LEFT;
                    bluetoothCard1.setLayoutParams(cardParams1);
                    bluetoothContainer1.addView(bluetoothCard1);
                    float radius = (int) (cardWidth1 * 0.86 / 4.0);
                    bluetoothCard1.setRadius(radius);
                    bluetoothCard1.setElevation(0);
                    bluetoothCard1.setCardBackgroundColor(Color.parseColor("#848484"));
                    TextView bluetoothLabel1 = new TextView(activity);
                    FrameLayout.LayoutParams l1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    l1.gravity = Gravity.CENTER | Gravity.BOTTOM;
                    l1.bottomMargin=(int)((double)MainActivity.screenWidth * 0.04);
                    // labels are shifted sideways towards the outer edge of their card
                    int labelOffset = (int) (cardWidth1 * 0.14 / 4.0);
                    // labelOffset is half the quadrant width the card leaves free: (229 - 197) / 2
                    // = 16 px, and cardWidth1 * 0.14 / 4 also gives 16. Shifting a centred label
                    // by it puts the label's centre under a card pinned to the left or right of
                    // its quadrant, minus for left-pinned cards and plus for right-pinned ones.
                    l1.leftMargin=-labelOffset;
                    // ViewStyler sets the label's initial text, color and marquee; the loop
                    // further down then sets the title of each holder from its ClickDispatcher.
                    ViewStyler.setLabel(bluetoothLabel1, l1, "Bluetooth", 2, 12);
                    ViewStyler.setLabelColor("#d4d4d4", bluetoothLabel1, Color.WHITE);
                    ViewStyler.setMarquee(bluetoothLabel1, TextUtils.TruncateAt.MARQUEE, -1, true);
                    bluetoothContainer1.addView(bluetoothLabel1);
                    FrameLayout bluetoothContainer2 = new FrameLayout(activity);
                    FrameLayout.LayoutParams layoutParams2a = new FrameLayout.LayoutParams(cardWidth1/2,
                            cardHeight11/2);
                    layoutParams2a.gravity = Gravity.TOP | Gravity.RIGHT;
                    bluetoothContainer2.setLayoutParams(layoutParams2a);
                    cardView1_2.addView(bluetoothContainer2);

                    CardView bluetoothCard2 = new CardView(activity, null);
                    // cardParams2 pins a card to the top-right of its quadrant. cardParams1 and
                    // cardParams2 are each shared by several cards, so changing either one moves
                    // every card that uses it.
                    FrameLayout.LayoutParams cardParams2 = new FrameLayout.LayoutParams( bluetoothCardSize1,bluetoothCardSize1);
                    cardParams2.gravity = Gravity.TOP | Gravity.RIGHT;
                    ViewStyler.attachCard(bluetoothCard2, cardParams2, bluetoothContainer2, bluetoothCard2, radius);
                    // d_2.styleTileCard receives the card, 0f, a grey color and the activity, and
                    // returns the TextView used as this tile's label.
                    TextView bluetoothLabel2 = d_2.styleTileCard(bluetoothCard2, 0f, "#848484", activity);
                    FrameLayout.LayoutParams l2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    l2.gravity = Gravity.CENTER | Gravity.BOTTOM;
                    l2.leftMargin=labelOffset;
                    l2.bottomMargin=(int)((double)MainActivity.screenWidth * 0.04);
                    ViewStyler.setLabel(bluetoothLabel2, l2, "Flashlight", 2, 12);
                    ViewStyler.setLabelColor("#d4d4d4", bluetoothLabel2, Color.WHITE);
                    ViewStyler.setMarquee(bluetoothLabel2, TextUtils.TruncateAt.MARQUEE, -1, true);
                    bluetoothContainer2.addView(bluetoothLabel2);

                    FrameLayout bluetoothContainer3 = new FrameLayout(activity);
                    FrameLayout.LayoutParams layoutParams3a = new FrameLayout.LayoutParams(cardWidth1/2,
                            cardHeight11/2);
                    layoutParams3a.gravity = Gravity.BOTTOM | Gravity.LEFT;
                    bluetoothContainer3.setLayoutParams(layoutParams3a);
                    cardView1_2.addView(bluetoothContainer3);
                    CardView bluetoothCard3 = new CardView(activity, null);
                    // Bottom quadrants still place their card at the top of the quadrant because
                    // they reuse the top-gravity params of the upper row.
                    bluetoothCard3.setLayoutParams(cardParams1);
                    bluetoothContainer3.addView(bluetoothCard3);
                    bluetoothCard3.setRadius(radius);
                    TextView bluetoothLabel3 = d_2.styleTileCard(bluetoothCard3, 0f, "#848484", activity);
                    FrameLayout.LayoutParams l3 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    l3.gravity = Gravity.CENTER | Gravity.BOTTOM;
                    l3.leftMargin=-labelOffset;
                    l3.bottomMargin=(int)((double)MainActivity.screenWidth * 0.04);
                    ViewStyler.setLabel(bluetoothLabel3, l3, "Mute", 2, 12);
                    ViewStyler.setLabelColor("#d4d4d4", bluetoothLabel3, Color.WHITE);
                    ViewStyler.setMarquee(bluetoothLabel3, TextUtils.TruncateAt.MARQUEE, -1, true);
                    bluetoothContainer3.addView(bluetoothLabel3);

                    FrameLayout bluetoothContainer4 = new FrameLayout(activity);
                    FrameLayout.LayoutParams layoutParams4a = new FrameLayout.LayoutParams(cardWidth1/2,
                            cardHeight11/2);
                    layoutParams4a.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                    bluetoothContainer4.setLayoutParams(layoutParams4a);
                    cardView1_2.addView(bluetoothContainer4);

                    CardView bluetoothCard4 = new CardView(activity, null);
                    bluetoothCard4.setLayoutParams(cardParams2);
                    bluetoothContainer4.addView(bluetoothCard4);
                    bluetoothCard4.setRadius(radius);
                    TextView bluetoothLabel4 = d_2.styleTileCard(bluetoothCard4, 0f, "#848484", activity);
                    FrameLayout.LayoutParams l4 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    l4.gravity = Gravity.CENTER | Gravity.BOTTOM;
                    l4.leftMargin=labelOffset;
                    l4.bottomMargin=(int)((double)MainActivity.screenWidth * 0.04);
                    ViewStyler.setLabel(bluetoothLabel4, l4, "Screenshot", 2, 12);
                    ViewStyler.setLabelColor("#d4d4d4", bluetoothLabel4, Color.WHITE);
                    ViewStyler.setMarquee(bluetoothLabel4, TextUtils.TruncateAt.MARQUEE, -1, true);
                    bluetoothContainer4.addView(bluetoothLabel4);

                    // The right column repeats the left column's four-quadrant layout, pinned to
                    // the right margin.
                    CardView cardView6_2 = (CardView) inflate1.findViewById(R.id.cardview2);
                    ViewStyler.styleCard(cardView6_2, 0f, "#00000000");
                    FrameLayout.LayoutParams rightParams = ViewStyler.createCardParams(cardView6_2, (int)((double)MainActivity.screenWidth * 0.05), cardWidth1, cardHeight11);
                    rightParams.gravity = Gravity.RIGHT;
                    rightParams.rightMargin = (int)((double)MainActivity.screenWidth * 0.05);
                    cardView6_2.setLayoutParams(rightParams);

                    FrameLayout rightTopFrame1 = new FrameLayout(activity);
                    FrameLayout.LayoutParams layoutParamsRightTopFrame1 = new FrameLayout.LayoutParams(cardWidth1/2,
                            cardHeight11/2);
                    layoutParamsRightTopFrame1.gravity = Gravity.TOP | Gravity.LEFT;
                    rightTopFrame1.setLayoutParams(layoutParamsRightTopFrame1);
                    cardView6_2.addView(rightTopFrame1);

                    CardView rightCardView1 = new CardView(activity, null);
                    rightCardView1.setLayoutParams(cardParams1);
                    rightTopFrame1.addView(rightCardView1);
                    rightCardView1.setRadius(radius);
                    TextView rightLabel1 = d_2.styleTileCard(rightCardView1, 0f, "#848484", activity);
                    FrameLayout.LayoutParams rl1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    rl1.gravity = Gravity.CENTER | Gravity.BOTTOM;
                    rl1.leftMargin=-labelOffset;
                    rl1.bottomMargin=(int)((double)MainActivity.screenWidth * 0.04);
                    ViewStyler.setLabel(rightLabel1, rl1, "Auto brightness", 2, 13);
                    ViewStyler.setLabelColor("#d4d4d4", rightLabel1, Color.WHITE);
                    ViewStyler.setMarquee(rightLabel1, TextUtils.TruncateAt.MARQUEE, -1, true);
                    rightTopFrame1.addView(rightLabel1);
                    // Selecting the label at once lets its marquee scroll when the text is
                    // truncated.
                    rightLabel1.setSelected(true);

                    FrameLayout rightTopFrame2 = new FrameLayout(activity);
                    FrameLayout.LayoutParams layoutParamsRightTopFrame2 = new FrameLayout.LayoutParams(cardWidth1/2,
                            cardHeight11/2);
                    layoutParamsRightTopFrame2.gravity = Gravity.TOP | Gravity.RIGHT;
                    rightTopFrame2.setLayoutParams(layoutParamsRightTopFrame2);
                    cardView6_2.addView(rightTopFrame2);

                    CardView rightCardView2 = new CardView(activity, null);
                    rightCardView2.setLayoutParams(cardParams2);
                    rightTopFrame2.addView(rightCardView2);
                    rightCardView2.setRadius(radius);
                    TextView rightLabel2 = d_2.styleTileCard(rightCardView2, 0f, "#848484", activity);
                    FrameLayout.LayoutParams rl2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    rl2.gravity = Gravity.CENTER | Gravity.BOTTOM;
                    rl2.leftMargin=labelOffset;
                    rl2.bottomMargin=(int)((double)MainActivity.screenWidth * 0.04);
                    ViewStyler.setLabel(rightLabel2, rl2, "Airplane", 2, 13);
                    ViewStyler.setLabelColor("#d4d4d4", rightLabel2, Color.WHITE);
                    ViewStyler.setMarquee(rightLabel2, TextUtils.TruncateAt.MARQUEE, -1, true);
                    rightTopFrame2.addView(rightLabel2);
                    rightLabel2.setSelected(true);

                    FrameLayout rightTopFrame3 = new FrameLayout(activity);
                    FrameLayout.LayoutParams layoutParamsRightTopFrame3 = new FrameLayout.LayoutParams(cardWidth1/2,
                            cardHeight11/2);
                    layoutParamsRightTopFrame3.gravity = Gravity.BOTTOM | Gravity.LEFT;
                    rightTopFrame3.setLayoutParams(layoutParamsRightTopFrame3);
                    cardView6_2.addView(rightTopFrame3);

                    CardView rightCardView3 = new CardView(activity, null);
                    rightCardView3.setLayoutParams(cardParams1);
                    rightTopFrame3.addView(rightCardView3);
                    rightCardView3.setRadius(radius);
                    TextView rightLabel13 = d_2.styleTileCard(rightCardView3, 0f, "#848484", activity);
                    FrameLayout.LayoutParams rl3 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    rl3.gravity = Gravity.CENTER | Gravity.BOTTOM;
                    rl3.leftMargin=-labelOffset;
                    rl3.bottomMargin=(int)((double)MainActivity.screenWidth * 0.04);
                    ViewStyler.setLabel(rightLabel13, rl3, "Lock", 2, 13);
                    ViewStyler.setLabelColor("#d4d4d4", rightLabel13, Color.WHITE);
                    ViewStyler.setMarquee(rightLabel13, TextUtils.TruncateAt.MARQUEE, -1, true);
                    rightTopFrame3.addView(rightLabel13);
                    rightLabel13.setSelected(true);

                    FrameLayout rightTopFrame4 = new FrameLayout(activity);
                    FrameLayout.LayoutParams layoutParamsRightTopFrame4 = new FrameLayout.LayoutParams(cardWidth1/2,
                            cardHeight11/2);
                    layoutParamsRightTopFrame4.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                    rightTopFrame4.setLayoutParams(layoutParamsRightTopFrame4);
                    cardView6_2.addView(rightTopFrame4);


                    CardView rightCardView4 = new CardView(activity, null);
                    rightCardView4.setLayoutParams(cardParams2);
                    rightTopFrame4.addView(rightCardView4);
                    rightCardView4.setRadius(radius);
                    TextView rightLabel4 = d_2.styleTileCard(rightCardView4, 0f, "#848484", activity);
                    FrameLayout.LayoutParams rl4 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    rl4.gravity = Gravity.CENTER | Gravity.BOTTOM;
                    rl4.leftMargin=labelOffset;
                    rl4.bottomMargin=(int)((double)MainActivity.screenWidth * 0.04);
                    ViewStyler.setLabel(rightLabel4, rl4, "Google Pay", 2, 13);
                    ViewStyler.setLabelColor("#d4d4d4", rightLabel4, Color.WHITE);
                    ViewStyler.setMarquee(rightLabel4, TextUtils.TruncateAt.MARQUEE, -1, true);
                    rightTopFrame4.addView(rightLabel4);
                    rightLabel4.setSelected(true);

                    // Holders are added in reading order, the left column's four quadrants and
                    // then the right column's, and the loop below pairs items with holders by that
                    // index.
                    activity.entries.add(new TileViewHolder(bluetoothCard1, null, bluetoothLabel1));
                    activity.entries.add(new TileViewHolder(bluetoothCard2, null, bluetoothLabel2));
                    activity.entries.add(new TileViewHolder(bluetoothCard3, null, bluetoothLabel3));
                    activity.entries.add(new TileViewHolder(bluetoothCard4, null, bluetoothLabel4));
                    activity.entries.add(new TileViewHolder(rightCardView1, null, rightLabel1));
                    activity.entries.add(new TileViewHolder(rightCardView2, null, rightLabel2));
                    activity.entries.add(new TileViewHolder(rightCardView3, null, rightLabel13));
                    activity.entries.add(new TileViewHolder(rightCardView4, null, rightLabel4));
                    // All holders are hidden first; the loop then shows only the holders that
                    // receive an item, so any surplus holders stay hidden.
                    for (int i1 = 0; i1 < activity.entries.size(); i1++) {
                        ((TileViewHolder) activity.entries.get(i1)).container.setVisibility(View.GONE);
                        ((TileViewHolder) activity.entries.get(i1)).title.setVisibility(View.GONE);
                    }
                    // items is rebuilt in the order the tiles are shown, so the first
                    // ClickDispatcher lands on the top-left tile. Each one receives the activity,
                    // a numeric code, an empty string and a label.
                    activity.items.clear();
                    activity.items.add(new ClickDispatcher(activity, 2, "","Lock"));
                    activity.items.add(new ClickDispatcher(activity, 1, "","Camera"));
                    activity.items.add(new ClickDispatcher(activity, 3, "","Caculator"));
                    activity.items.add(new ClickDispatcher(activity, 4, "","Flashlight"));
                    activity.items.add(new ClickDispatcher(activity, 9, "","Mute"));
                    activity.items.add(new ClickDispatcher(activity, 6, "","Bluetooth"));
                    activity.items.add(new ClickDispatcher(activity, 7, "","Airplane"));
                    activity.items.add(new ClickDispatcher(activity, 8, "","    Lock Portrait    "));
                    // w is the column width again, 459 px at 1080; every tile's contents are sized
                    // from it.
                    int w = (int) ((double)MainActivity.screenWidth * 42.5 / 100);
                    for (int i2 = 0; i2 < activity.items.size(); i2++) {

                        ClickDispatcher item = (ClickDispatcher) activity.items.get(i2);
                        // entries is indexed with the item index, so entries must hold at least as
                        // many holders as items has entries.
                        TileViewHolder holder = (TileViewHolder) activity.entries.get(i2);
                        holder.container.setVisibility(View.VISIBLE);
                        TextView title = holder.title;
                        title.setVisibility(View.VISIBLE);
                        title.setText(item.extra);
                        title.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
                        title.setTextColor(Color.parseColor("#d4d4d4"));
                        title.setSingleLine();
                        title.setTextColor(Color.WHITE);
                        title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                        title.setMarqueeRepeatLimit(-1);
                        title.setSingleLine(true);
                        title.setSelected(true);
                        title.setClickable(true);
                        CardView cardTile = new CardView(activity, null);
                        // A transparent card of w * 0.38 / 2 = 87 px is centred behind an icon of
                        // w * 0.33 / 2 = 75 px.
                        FrameLayout.LayoutParams tileParams = new FrameLayout.LayoutParams(((int) (w*0.38/2)), (int) (w*0.38/2));
                        tileParams.gravity = Gravity.CENTER;
                        cardTile.setCardBackgroundColor(0);
                        cardTile.setElevation(0);
                        cardTile.setLayoutParams(tileParams);
                        CardView card = holder.container;
                        card.addView(cardTile);

                        ImageView iconView = new ImageView(activity);
                        card.addView(iconView);
                        layoutParams = new FrameLayout.LayoutParams(((int) (w*0.33/2)), (int) (w*0.33/2));
                        layoutParams.gravity = Gravity.CENTER;
                        iconView.setLayoutParams(layoutParams);
                        // getIconResource returns -1 when the item has no drawable; then the icon
                        // grows to w * 0.7 / 2 = 160 px and the backing card gets a radius of w *
                        // 0.7 / 4 = 80 px.
                        if (item.getIconResource(card) != -1) {
                            iconView.setBackgroundResource(item.getIconResource(card));
                        } else {
                            // no bundled icon: show the app icon of the tile's package
                            layoutParams = new FrameLayout.LayoutParams((int) (w*0.7/2), (int)(w*0.7/2));
                            layoutParams.gravity = Gravity.CENTER;
                            cardTile.setLayoutParams(tileParams);
                            cardTile.setRadius((int) (w*0.7/4));
                            iconView.setLayoutParams(layoutParams);
                            iconView.setBackgroundDrawable(ControlUtils.loadAppIcon(activity, activity.getPackageManager(), ((ClickDispatcher) activity.items.get(i2)).packageName));
                        }
                        // The tile card takes the item's color, gets press feedback and forwards
                        // clicks to a PanelClickListener for the item; this page passes 1, and
                        // page 1 passes 0.
                        card.setCardBackgroundColor(item.getTileColor());
                        ControlUtils.addPressFeedback(card);
                        card.setOnClickListener(new PanelClickListener(item, 1));
                    }

                }
                else if(i == 1) {
                    final MainActivity activity = (MainActivity) this.host;
                    // entries is cleared, then addTopTilePanel and addBottomTilePanel receive the
                    // frame; the loop below reads holders from entries, so those calls must leave
                    // at least sixteen holders there.
                    activity.entries.clear();

                    view = new FrameLayout(activity);
                    view.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                    viewGroup.addView(view);
                    activity.addTopTilePanel(view);
                    activity.addBottomTilePanel(view);

                    for (int i1 = 0; i1 < activity.entries.size(); i1++) {
                        ((TileViewHolder) activity.entries.get(i1)).container.setVisibility(View.GONE);
                        ((TileViewHolder) activity.entries.get(i1)).title.setVisibility(View.GONE);
                    }
                    // Sixteen items are added: the eight of page 0, followed by the last four of
                    // them listed twice more. They pair with entries by index, in the same way as
                    // on page 0.
                    activity.items.clear();
                    activity.items.add(new ClickDispatcher(activity, 2, "","Lock"));
                    activity.items.add(new ClickDispatcher(activity, 1, "","Camera"));
                    activity.items.add(new ClickDispatcher(activity, 3, "","Caculator"));
                    activity.items.add(new ClickDispatcher(activity, 4, "","Flashlight"));
                    activity.items.add(new ClickDispatcher(activity, 9, "","Mute"));
                    activity.items.add(new ClickDispatcher(activity, 6, "","Bluetooth"));
                    activity.items.add(new ClickDispatcher(activity, 7, "","Airplane"));
                    activity.items.add(new ClickDispatcher(activity, 8, "","    Lock Portrait    "));
                    activity.items.add(new ClickDispatcher(activity, 9, "","Mute"));
                    activity.items.add(new ClickDispatcher(activity, 6, "","Bluetooth"));
                    activity.items.add(new ClickDispatcher(activity, 7, "","Airplane"));
                    activity.items.add(new ClickDispatcher(activity, 8, "","    Lock Portrait    "));
                    activity.items.add(new ClickDispatcher(activity, 9, "","Mute"));
                    activity.items.add(new ClickDispatcher(activity, 6, "","Bluetooth"));
                    activity.items.add(new ClickDispatcher(activity, 7, "","Airplane"));
                    activity.items.add(new ClickDispatcher(activity, 8, "","    Lock Portrait    "));
                    int w = (int) ((double)MainActivity.screenWidth * 42.5 / 100);
                    for (int i2 = 0; i2 < activity.items.size(); i2++) {

                        ClickDispatcher item = (ClickDispatcher) activity.items.get(i2);
                        TileViewHolder holder = (TileViewHolder) activity.entries.get(i2);
                        holder.container.setVisibility(View.VISIBLE);
                        TextView title = holder.title;
                        title.setVisibility(View.VISIBLE);
                        title.setText(item.extra);
                        title.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
                        title.setTextColor(Color.parseColor("#d4d4d4"));
                        title.setSingleLine();
                        title.setTextColor(Color.WHITE);
                        title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                        title.setMarqueeRepeatLimit(-1);
                        title.setSingleLine(true);
                        title.setSelected(true);
                        title.setClickable(true);
                        CardView cardTile = new CardView(activity, null);
                        FrameLayout.LayoutParams tileParams = new FrameLayout.LayoutParams(((int) (w*0.38/2)), (int) (w*0.38/2));
                        tileParams.gravity = Gravity.CENTER;
                        cardTile.setCardBackgroundColor(0);
                        cardTile.setElevation(0);
                        cardTile.setLayoutParams(tileParams);
                        CardView card = holder.container;
                        card.addView(cardTile);
                        ImageView iconView = new ImageView(activity);
                        card.addView(iconView);
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(((int) (w*0.33/2)), (int) (w*0.33/2));
                        layoutParams.gravity = Gravity.CENTER;
                        iconView.setLayoutParams(layoutParams);
                        if (item.getIconResource(card) != -1) {
                            iconView.setBackgroundResource(item.getIconResource(card));
                        } else {
                            // no bundled icon: show the app icon of the tile's package
                            layoutParams = new FrameLayout.LayoutParams((int) (w*0.7/2), (int)(w*0.7/2));
                            layoutParams.gravity = Gravity.CENTER;
                            cardTile.setLayoutParams(tileParams);
                            cardTile.setRadius((int) (w*0.7/4));
                            iconView.setLayoutParams(layoutParams);
                            iconView.setBackgroundDrawable(ControlUtils.loadAppIcon(activity, activity.getPackageManager(), ((ClickDispatcher) activity.items.get(i2)).packageName));
                        }
                        card.setCardBackgroundColor(item.getTileColor());
                        ControlUtils.addPressFeedback(card);
                        card.setOnClickListener(new PanelClickListener(item, 0));
                    }
                }
                return view;
        }
    }

    /**
     * Removes only the page frame from the pager; the views inside it, including the floating
     * service's static panels, stay children of that frame.
     */
    @Override
    public final void destroyItem(ViewGroup viewGroup, int position, Object obj) {
        switch (this.pageType) {
            case 0:
            default:
                viewGroup.removeView((View) obj);
                break;
        }
    }

    /**
     * Titles are TileColor constant names indexed by position and are the same for every pageType;
     * a position beyond the constants throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public final String getPageTitle(int i) {
        switch (this.pageType) {
            case 0:
                return TileColor.values()[i].name();
            default:
                return TileColor.values()[i].name();
        }
    }
}
