package com.calrinia.control_center_mi_style;

import android.accessibilityservice.AccessibilityService;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import app.controlcenter.ui.TileViewHolder;

import util.ViewStyler;
import java.util.ArrayList;

/**
 * Accessibility service that builds the control-centre tile panels. It depends on the static
 * screenWidth being set first.
 */
public class FloatServiceCenterControl extends AccessibilityService {

    /**
     * Must be set before buildControlCenter2 runs. Every size and margin is derived from it, so a
     * value of zero collapses the whole layout to zero size.
     */
    public static int screenWidth;

    public static View leftPanel;

    /**
     * Shared across all instances and never cleared. Each call to buildControlCenter2 appends
     * eight more holders, so a second call leaves sixteen entries.
     */
    public static final ArrayList tiles = new ArrayList<>();

    // Builds the two tile panels (four tiles each) and registers every tile's card, icon and label.
    public final void buildControlCenter2() {

        // Each panel is 40% of the screen width, and its height keeps a 600:427 ratio to that
        // width. For a screenWidth of 1080, w = 432 and h = 432 * 600 / 427 = 607.02, so
        // mainHeight is 607.
        double h = screenWidth * (40d / 100d) * 600d / 427d;
        double w = screenWidth * (40d / 100d);
        int mainHeight = (int) h;
        int mainWidth = (int) w;

        // Inflated without a parent, so the layout params from the root's XML are not applied. The
        // layout holds both cardview1 and cardview2, and the field is replaced on every call.
        leftPanel = LayoutInflater.from(this).inflate(R.layout.layout_top2, null);
        FrameLayout flPanel = leftPanel.findViewById(R.id.layout_top1);
        // The root frame spans the full screen width but only the panel height. It is pushed down
        // by 2% of the width, which is 21 px for 1080.
        FrameLayout.LayoutParams paramTop = new FrameLayout.LayoutParams(screenWidth, mainHeight);
        paramTop.gravity = Gravity.TOP;
        paramTop.topMargin = (int) (screenWidth * 0.02);
        flPanel.setLayoutParams(paramTop);


        /******************* Left Panel Alignment Top and align Left*******************/
        CardView cvLeft = leftPanel.findViewById(R.id.cardview1);
        ViewStyler.styleCard(cvLeft, 0, "#00000000");
        // Both panels are 40% of the screen wide with an 8% outer margin each. That leaves a 4%
        // gap between them, about 43 px on a 1080-wide screen.
        FrameLayout.LayoutParams paramleft = ViewStyler.createCardParams(cvLeft, (int) (screenWidth * 0.05), mainWidth, mainHeight);
        paramleft.gravity = Gravity.LEFT;
        paramleft.leftMargin = (int) (screenWidth * 0.08);
        cvLeft.setLayoutParams(paramleft);

        /******************* Bluetooth Layout Top Left alignment*******************/
        final FrameLayout flBT = new FrameLayout(this);
        // Each panel is split into a 2x2 grid of half-width, half-height cells. Integer division
        // drops the odd pixel when mainWidth or mainHeight is odd.
        FrameLayout.LayoutParams paramBT = new FrameLayout.LayoutParams(mainWidth / 2, mainHeight / 2);
        paramBT.gravity = Gravity.TOP | Gravity.LEFT;
        flBT.setLayoutParams(paramBT);
        cvLeft.addView(flBT);

        final CardView cvBluetooth = new CardView(this, null);

        // The card is square and sized from mainWidth only. In a 216 x 303 cell (mainWidth 432) it
        // takes 190 x 190 at the top, and the space below it holds the label. prCvBT is shared by
        // every left-column card, so changing it resizes all of them.
        FrameLayout.LayoutParams prCvBT = new FrameLayout.LayoutParams((int) (0.88 * mainWidth / 2), (int) (0.88 * mainWidth / 2));
        prCvBT.gravity = Gravity.TOP | Gravity.LEFT;
        cvBluetooth.setLayoutParams(prCvBT);
        flBT.addView(cvBluetooth);
        // The corner radius is half of the card side (0.88 * mainWidth / 2), which makes each card
        // a circle. For a mainWidth of 432 the side is 190 and the radius is 95.
        int rc = (int) ((0.88 * mainWidth) / 4);
        cvBluetooth.setRadius(rc);
        cvBluetooth.setElevation(0);
        cvBluetooth.setCardBackgroundColor(Color.parseColor("#848484"));


        ImageView ivBluetooth = new ImageView(this);
        // This one LayoutParams object is reused by all eight icons. Changing it later affects
        // every tile, not just Bluetooth. For a mainWidth of 432 the icon is 82 px square.
        FrameLayout.LayoutParams paramsIvBluetooth = new FrameLayout.LayoutParams((int) ((int) ((0.38 * mainWidth) / 2)), (int) ((int) ((0.38 * mainWidth) / 2)));
        paramsIvBluetooth.gravity = Gravity.CENTER;
        ivBluetooth.setLayoutParams(paramsIvBluetooth);
        cvBluetooth.addView(ivBluetooth);

        TextView tvBluetooth = new TextView(this);
        FrameLayout.LayoutParams paramBluetooth = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        paramBluetooth.gravity = Gravity.BOTTOM | Gravity.CENTER;
        // Every label sits 4% of the screen width above the bottom of its cell, independent of the
        // panel height.
        paramBluetooth.bottomMargin = (int) (screenWidth * 0.04);
        // Left-column cards hug the left edge of their cell, so the label is pulled left by 0.14 *
        // mainWidth / 4 to sit under the card. For a mainWidth of 432 this is -15, moving the
        // label centre from 108 to 93, close to the card centre at 95. Right-column labels use the
        // same amount as a positive margin.
        paramBluetooth.leftMargin = -(int) ((int) ((0.14 * mainWidth) / 4));
        ViewStyler.setupLabel(tvBluetooth, paramBluetooth, "Bluetooth", View.TEXT_ALIGNMENT_TEXT_START, 12f);
        ViewStyler.applyTextColor("#d4d4d4", tvBluetooth, -1);
        ViewStyler.setMarquee(tvBluetooth, TextUtils.TruncateAt.MARQUEE, -1, true);
        flBT.addView(tvBluetooth);


        /*************** Flashlight Layout Right Top Alignment ******************************/
        final FrameLayout flFlashlight = new FrameLayout(this);
        FrameLayout.LayoutParams fLFlashlight = new FrameLayout.LayoutParams(mainWidth / 2, mainHeight / 2);
        fLFlashlight.gravity = Gravity.TOP | Gravity.RIGHT;
        flFlashlight.setLayoutParams(fLFlashlight);
        cvLeft.addView(flFlashlight);

        final CardView cvFlashlight = new CardView(this, null);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (0.88 * mainWidth / 2), (int) (0.88 * mainWidth / 2));
        layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
        ViewStyler.attachCard(cvFlashlight, layoutParams, flFlashlight, cvFlashlight, rc);
        cvFlashlight.setElevation(0);
        cvFlashlight.setCardBackgroundColor(Color.parseColor("#848484"));

        ImageView ivFlashlight = new ImageView(this);
        ivFlashlight.setLayoutParams(paramsIvBluetooth);
        cvFlashlight.addView(ivFlashlight);

        TextView tvFlashlight = new TextView(this);
        FrameLayout.LayoutParams paramFlashlight = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        paramFlashlight.gravity = Gravity.BOTTOM | Gravity.CENTER;
        paramFlashlight.bottomMargin = (int) (screenWidth * 0.04);
        paramFlashlight.leftMargin = (int) ((int) ((0.14 * mainWidth) / 4));
        ViewStyler.setupLabel(tvFlashlight, paramFlashlight, "Flashlight", View.TEXT_ALIGNMENT_TEXT_START, 12f);
        ViewStyler.applyTextColor("#d4d4d4", tvFlashlight, -1);
        ViewStyler.setMarquee(tvFlashlight, TextUtils.TruncateAt.MARQUEE, -1, true);
        flFlashlight.addView(tvFlashlight);

        /*************** Mute Layout Bottom Left Alignment ******************************/
        final FrameLayout flMute = new FrameLayout(this);
        FrameLayout.LayoutParams fLMute = new FrameLayout.LayoutParams(mainWidth / 2, mainHeight / 2);
        fLMute.gravity = Gravity.BOTTOM | Gravity.LEFT;
        flMute.setLayoutParams(fLMute);
        cvLeft.addView(flMute);

        final CardView cvMute = new CardView(this, null);
        cvMute.setLayoutParams(prCvBT);
        flMute.addView(cvMute);
        cvMute.setRadius(rc);
        cvMute.setElevation(0);
        cvMute.setCardBackgroundColor(Color.parseColor("#848484"));

        ImageView ivMute = new ImageView(this);
        ivMute.setLayoutParams(paramsIvBluetooth);
        cvMute.addView(ivMute);

        TextView tvMute = new TextView(this);
        FrameLayout.LayoutParams paramMute = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        paramMute.gravity = Gravity.BOTTOM | Gravity.CENTER;
        paramMute.leftMargin = -(int) ((int) ((0.14 * mainWidth) / 4));
        paramMute.bottomMargin = (int) (screenWidth * 0.04);
        ViewStyler.setupLabel(tvMute, paramMute, "Mute", View.TEXT_ALIGNMENT_TEXT_START, 12f);
        ViewStyler.applyTextColor("#d4d4d4", tvMute, -1);
        ViewStyler.setMarquee(tvMute, TextUtils.TruncateAt.MARQUEE, -1, true);
        flMute.addView(tvMute);


        /*************** Screenshot Layout Bottom Right Alignment ******************************/
        final FrameLayout flScreenshot = new FrameLayout(this);
        FrameLayout.LayoutParams fLScreenshot = new FrameLayout.LayoutParams(mainWidth / 2, mainHeight / 2);
        fLScreenshot.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        flScreenshot.setLayoutParams(fLScreenshot);
        cvLeft.addView(flScreenshot);

        final CardView cvScreenshot = new CardView(this, null);

        // This reuses the TOP|RIGHT params from the Flashlight card. The card always sits at the
        // top of its cell, even in a bottom-row cell, and only the label goes to the bottom.
        cvScreenshot.setLayoutParams(layoutParams);
        flScreenshot.addView(cvScreenshot);
        cvScreenshot.setRadius(rc);
        cvScreenshot.setElevation(0);
        cvScreenshot.setCardBackgroundColor(Color.parseColor("#848484"));

        ImageView ivScreenshot = new ImageView(this);
        ivScreenshot.setLayoutParams(paramsIvBluetooth);
        cvScreenshot.addView(ivScreenshot);

        TextView tvScreenshot = new TextView(this);
        FrameLayout.LayoutParams paramScreenShot = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        paramScreenShot.gravity = Gravity.BOTTOM | Gravity.CENTER;
        paramScreenShot.leftMargin = (int) ((int) ((0.14 * mainWidth) / 4));
        paramScreenShot.bottomMargin = (int) (screenWidth * 0.04);
        ViewStyler.setupLabel(tvScreenshot, paramScreenShot, "Screenshot", View.TEXT_ALIGNMENT_TEXT_START, 12f);
        ViewStyler.applyTextColor("#d4d4d4", tvScreenshot, -1);
        ViewStyler.setMarquee(tvScreenshot, TextUtils.TruncateAt.MARQUEE, -1, true);
        flScreenshot.addView(tvScreenshot);

        /******************* Right Panel Alignment Top and align Right*******************/
        CardView list = leftPanel.findViewById(R.id.cardview2);

        ViewStyler.styleCard(list, 0, "#00000000");
        FrameLayout.LayoutParams paramsright = ViewStyler.createCardParams(list, (int) (screenWidth * 0.05), mainWidth, mainHeight);
        paramsright.gravity = Gravity.RIGHT;
        paramsright.rightMargin = (int) (screenWidth * 0.08);

        list.setLayoutParams(paramsright);


        /******************* Brightness Layout Top Left alignment*******************/
        final FrameLayout flBrightness = new FrameLayout(this);
        FrameLayout.LayoutParams fLBrightness = new FrameLayout.LayoutParams(mainWidth / 2, mainHeight / 2);
        fLBrightness.gravity = Gravity.TOP | Gravity.LEFT;
        flBrightness.setLayoutParams(fLBrightness);
        list.addView(flBrightness);

        final CardView cvBrightness = new CardView(this, null);
        cvBrightness.setLayoutParams(prCvBT);
        flBrightness.addView(cvBrightness);
        cvBrightness.setRadius(rc);
        cvBrightness.setElevation(0);
        cvBrightness.setCardBackgroundColor(Color.parseColor("#848484"));

        ImageView ivBrightness = new ImageView(this);
        ivBrightness.setLayoutParams(paramsIvBluetooth);
        cvBrightness.addView(ivBrightness);

        TextView tvBrightness = new TextView(this);
        FrameLayout.LayoutParams paramBrightness = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        paramBrightness.gravity = Gravity.BOTTOM | Gravity.CENTER;
        paramBrightness.leftMargin = -(int) ((int) ((0.14 * mainWidth) / 4));
        paramBrightness.bottomMargin = (int) (screenWidth * 0.04);
        // Right-panel labels use 13f, while left-panel labels use 12f.
        ViewStyler.setupLabel(tvBrightness, paramBrightness, "Auto brightness", View.TEXT_ALIGNMENT_TEXT_START, 13f);
        ViewStyler.applyTextColor("#d4d4d4", tvBrightness, -1);
        ViewStyler.setMarquee(tvBrightness, TextUtils.TruncateAt.MARQUEE, -1, true);

        flBrightness.addView(tvBrightness);
        // A marquee in a TextView only scrolls while the view is selected, so this must stay after
        // the marquee is configured.
        tvBrightness.setSelected(true);


        /*************** Airplane Layout Top Right Alignment ******************************/
        final FrameLayout flAirplane = new FrameLayout(this);
        FrameLayout.LayoutParams fLAirplane = new FrameLayout.LayoutParams(mainWidth / 2, mainHeight / 2);
        fLAirplane.gravity = Gravity.TOP | Gravity.RIGHT;
        flAirplane.setLayoutParams(fLAirplane);
        list.addView(flAirplane);

        final CardView cvAirplane = new CardView(this, null);
        cvAirplane.setLayoutParams(layoutParams);
        flAirplane.addView(cvAirplane);
        cvAirplane.setRadius(rc);
        cvAirplane.setElevation(0);
        cvAirplane.setCardBackgroundColor(Color.parseColor("#848484"));

        ImageView ivAirplane = new ImageView(this);
        ivAirplane.setLayoutParams(paramsIvBluetooth);
        cvAirplane.addView(ivAirplane);


        TextView tvAirplane = new TextView(this);
        FrameLayout.LayoutParams paramAirplane = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        paramAirplane.gravity = Gravity.BOTTOM | Gravity.CENTER;
        paramAirplane.leftMargin = (int) ((int) ((0.14 * mainWidth) / 4));
        paramAirplane.bottomMargin = (int) (screenWidth * 0.04);

        ViewStyler.setupLabel(tvAirplane, paramAirplane, "Airplane", View.TEXT_ALIGNMENT_TEXT_START, 13f);
        ViewStyler.applyTextColor("#d4d4d4", tvAirplane, -1);
        ViewStyler.setMarquee(tvAirplane, TextUtils.TruncateAt.MARQUEE, -1, true);

        flAirplane.addView(tvAirplane);
        tvAirplane.setSelected(true);

        /*************** Lock Layout Bottom Left Alignment ******************************/
        final FrameLayout flLock = new FrameLayout(this);
        FrameLayout.LayoutParams fLLock = new FrameLayout.LayoutParams(mainWidth / 2, mainHeight / 2);
        fLLock.gravity = Gravity.BOTTOM | Gravity.LEFT;
        flLock.setLayoutParams(fLLock);
        list.addView(flLock);

        final CardView cvLock = new CardView(this, null);
        cvLock.setLayoutParams(prCvBT);
        flLock.addView(cvLock);
        cvLock.setRadius(rc);
        cvLock.setElevation(0);
        cvLock.setCardBackgroundColor(Color.parseColor("#848484"));

        ImageView ivLock = new ImageView(this);
        ivLock.setLayoutParams(paramsIvBluetooth);
        cvLock.addView(ivLock);


        TextView tvLock = new TextView(this);
        FrameLayout.LayoutParams paramLock = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        paramLock.gravity = Gravity.BOTTOM | Gravity.CENTER;
        // Copies the Brightness margin value once, at this point. Later changes to paramBrightness
        // do not carry over to Lock.
        paramLock.leftMargin =   paramBrightness.leftMargin;
        paramLock.bottomMargin = (int) (screenWidth * 0.04);

        ViewStyler.setupLabel(tvLock, paramLock, "Lock", View.TEXT_ALIGNMENT_TEXT_START, 13f);
        ViewStyler.applyTextColor("#d4d4d4", tvLock, -1);
        ViewStyler.setMarquee(tvLock, TextUtils.TruncateAt.MARQUEE, -1, true);

        flLock.addView(tvLock);
        tvLock.setSelected(true);


        /*************** Google Pay Layout Bottom Right Alignment ******************************/
        final FrameLayout flGoogle = new FrameLayout(this);
        FrameLayout.LayoutParams fLGoogle = new FrameLayout.LayoutParams(mainWidth / 2, mainHeight / 2);
        fLGoogle.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        flGoogle.setLayoutParams(fLGoogle);
        list.addView(flGoogle);

        final CardView cvGoogle = new CardView(this, null);
        cvGoogle.setLayoutParams(layoutParams);
        flGoogle.addView(cvGoogle);
        cvGoogle.setRadius(rc);
        cvGoogle.setElevation(0);
        cvGoogle.setCardBackgroundColor(Color.parseColor("#848484"));

        ImageView ivGoogle = new ImageView(this);
        ivGoogle.setLayoutParams(paramsIvBluetooth);
        cvGoogle.addView(ivGoogle);

        TextView tvGoogle = new TextView(this);
        FrameLayout.LayoutParams paramGoogle = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        paramGoogle.gravity = Gravity.BOTTOM | Gravity.CENTER;
        paramGoogle.leftMargin = (int) ((int) ((0.14 * mainWidth) / 4));
        paramGoogle.bottomMargin = (int) (screenWidth * 0.04);


        ViewStyler.setupLabel(tvGoogle, paramGoogle, "Google Pay", View.TEXT_ALIGNMENT_TEXT_START, 13f);
        ViewStyler.applyTextColor("#d4d4d4", tvGoogle, -1);
        ViewStyler.setMarquee(tvGoogle, TextUtils.TruncateAt.MARQUEE, -1, true);

        flGoogle.addView(tvGoogle);
        tvGoogle.setSelected(true);


        // Tiles are added in row order across both panels: top rows of left then right, then
        // bottom rows of left then right. Code that indexes tiles relies on this order, not on the
        // order the views were built.
        tiles.add(new TileViewHolder(cvBluetooth, ivBluetooth, tvBluetooth));
        tiles.add(new TileViewHolder(cvFlashlight, ivFlashlight, tvFlashlight));
        tiles.add(new TileViewHolder(cvBrightness, ivBrightness, tvBrightness));
        tiles.add(new TileViewHolder(cvAirplane, ivAirplane, tvAirplane));

        tiles.add(new TileViewHolder(cvMute, ivMute, tvMute));
        tiles.add(new TileViewHolder(cvScreenshot, ivScreenshot, tvScreenshot));
        tiles.add(new TileViewHolder(cvLock, ivLock, tvLock));
        tiles.add(new TileViewHolder(cvGoogle, ivGoogle, tvGoogle));
    }

}
