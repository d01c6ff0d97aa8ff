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
import panel.ServiceHost;
import app.controlcenter.ui.TileViewHolder;

import ui.ViewStyler;
import java.util.ArrayList;

/**
 * An accessibility service that also builds the control panel's views. screenWidth, bottomPanel
 * and tiles are static, so every instance shares them and they persist across rebuilds of the
 * panel.
 */
public class FloatServiceCenterControl extends AccessibilityService {

    public static int screenWidth;
    public static View bottomPanel;
    public static final ArrayList<TileViewHolder> tiles = new ArrayList<>();
    public final ServiceHost callback = new ServiceHost(this, 0);

    // Builds the MI-style panel: two cards, each holding a 2x2 grid of toggle tiles
    public final void buildControlPanel2() {
        // Card size comes only from screenWidth, which must be set before this runs; if it is 0,
        // every size below is 0. The height is taken from the exact double so it is truncated
        // once: width 1080 gives 432.0, so the card is 432 wide and (int)(432.0 * 600 / 427) = 607
        // tall.
        double cardWidthExact = screenWidth * 0.4;
        int cardWidth = (int) cardWidthExact;
        int cardHeight = (int) (cardWidthExact * 600.0 / 427.0);

        // The layout is inflated with no parent, so the XML root's layout attributes are not
        // applied. Each call replaces the shared static bottomPanel.
        bottomPanel = LayoutInflater.from(this).inflate(R.layout.layout_top2, null);

//        Panel
        FrameLayout layoutTop1 = bottomPanel.findViewById(R.id.layout_top1);
        FrameLayout.LayoutParams frame1 = new FrameLayout.LayoutParams(screenWidth, cardHeight);
        frame1.gravity = Gravity.TOP;
        // The panel row is full screen width and one card tall, placed 0.58 screen widths below
        // the top of its parent. Width 1080 gives a 626 px offset.
        frame1.topMargin = (int) (screenWidth * 0.58);
        layoutTop1.setLayoutParams(frame1);

        CardView cardView1 = bottomPanel.findViewById(R.id.cardview1);
        ViewStyler.styleCard(cardView1, 0f, "#00000000");
        FrameLayout.LayoutParams layNo1 = ViewStyler.cardLayoutParams(cardView1, (int) (screenWidth * 0.05), cardWidth, cardHeight);
        layNo1.gravity = Gravity.LEFT;
        // Card 1 is inset from the left edge and card 2 from the right by the same 8% of screen
        // width (86 px at 1080), which keeps the pair symmetric.
        layNo1.leftMargin = (int) (screenWidth * 0.08);
        cardView1.setLayoutParams(layNo1);
        FrameLayout smallLayNo1_1 = new FrameLayout(this);
        int halfWidth = cardWidth / 2;
        // Each card is split into four quarters, one per tile, each halfWidth by halfHeight. A 432
        // by 607 card gives 216 by 303.
        int halfHeight = cardHeight / 2;
        FrameLayout.LayoutParams smallNo1_1 = new FrameLayout.LayoutParams(halfWidth, halfHeight);
        smallNo1_1.gravity = Gravity.TOP | Gravity.LEFT;
        smallLayNo1_1.setLayoutParams(smallNo1_1);
        cardView1.addView(smallLayNo1_1);

        CardView frontSmallNo1_1 = new CardView(this, null);
        // A tile takes 88% of half a card, which leaves a gap inside its quarter. A 432 card gives
        // (int)190.08 = 190 in a 216 wide quarter.
        int tileSize = (int) (cardWidth * 0.88 / 2);
        FrameLayout.LayoutParams frontSmallNo1_1_1 = new FrameLayout.LayoutParams(tileSize, tileSize);
        frontSmallNo1_1_1.gravity = Gravity.TOP | Gravity.LEFT;
        frontSmallNo1_1.setLayoutParams(frontSmallNo1_1_1);
        smallLayNo1_1.addView(frontSmallNo1_1);
        // The radius is about half of tileSize, so the square card renders as a circle. It is
        // truncated to int before widening to float: 432 gives (int)95.04 = 95.
        float tileRadius = (int) (cardWidth * 0.88 / 4);
        frontSmallNo1_1.setRadius(tileRadius);
        // Zero elevation keeps the stacked ring and disc flat, with no shadow between them.
        frontSmallNo1_1.setElevation(0);
        // Alpha 0x30 makes the outer ring a faint white over whatever lies behind the panel.
        frontSmallNo1_1.setCardBackgroundColor(Color.parseColor("#30ffffff"));

        CardView smallNo1_2 = new CardView(this, null);
        // The inner disc is smaller by a fixed share of screen width, which leaves a translucent
        // ring around it. Width 1080 gives 190 - (int)21.6 = 169, about 10 px of ring on each
        // side.
        int innerSize = tileSize - (int) (screenWidth * 0.05 * 0.4);
        // These params are reused by smallNo1_4, smallNo2_2 and smallNo2_4. A view keeps the
        // params object it is given, so changing this size or gravity changes all four inner cards
        // together.
        FrameLayout.LayoutParams smallNo1_2_1 = new FrameLayout.LayoutParams(innerSize, innerSize);
        smallNo1_2_1.gravity = Gravity.CENTER;
        smallNo1_2.setLayoutParams(smallNo1_2_1);
        frontSmallNo1_1.addView(smallNo1_2);
        smallNo1_2.setRadius(tileRadius);
        smallNo1_2.setElevation(0);
        smallNo1_2.setCardBackgroundColor(Color.parseColor("#848484"));

        ImageView imNo1_1 = new ImageView(this);
        // The icon size follows card width, not innerSize. A 432 card gives (int)82.08 = 82 px.
        int iconSize = (int) (cardWidth * 0.38 / 2);
        FrameLayout.LayoutParams img1_1 = new FrameLayout.LayoutParams(iconSize, iconSize);
        img1_1.gravity = Gravity.CENTER;
        imNo1_1.setLayoutParams(img1_1);
        smallNo1_2.addView(imNo1_1);

        TextView txNo1_1 = new TextView(this);
        FrameLayout.LayoutParams txt1_1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        txt1_1.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        // The label ends 4% of screen width above the bottom of its quarter, below the circle.
        // Width 1080 gives 43 px, so the label's bottom sits at 260 in a 303 tall quarter, under a
        // 190 tall circle.
        txt1_1.bottomMargin = (int) (screenWidth * 0.04);
        // Labels are nudged sideways toward their own circle. Left-column tiles sit at their
        // quarter's left edge and right-column tiles at its right edge, so left labels get
        // -leftMargin and right labels +leftMargin. A 432 card gives (int)(432 * 0.14 / 4) = 15
        // px.
        int leftMargin= (int) (cardWidth * 0.14 / 4);
        txt1_1.leftMargin = -leftMargin;
        ViewStyler.setupLabel(txNo1_1, txt1_1, "Bluetooth", 2, 12);
        ViewStyler.applyTextColor("#d4d4d4", txNo1_1, -1);
        ViewStyler.applyEllipsize(txNo1_1, TextUtils.TruncateAt.MARQUEE, -1, true);
        smallLayNo1_1.addView(txNo1_1);

        FrameLayout smallLayNo1_2 = new FrameLayout(this);
        FrameLayout.LayoutParams layParams1_2 = new FrameLayout.LayoutParams(halfWidth, halfHeight);
        layParams1_2.gravity = Gravity.RIGHT | Gravity.TOP;
        smallLayNo1_2.setLayoutParams(layParams1_2);
        cardView1.addView(smallLayNo1_2);

        CardView frontSmallNo1_2 = new CardView(this, null);
        FrameLayout.LayoutParams frontSmallNo1_2_1 = new FrameLayout.LayoutParams(tileSize, tileSize);
        frontSmallNo1_2_1.gravity = Gravity.TOP | Gravity.RIGHT;
        ViewStyler.attachCard(frontSmallNo1_2, frontSmallNo1_2_1, smallLayNo1_2, frontSmallNo1_2, tileRadius);
        frontSmallNo1_2.setElevation(0);
        frontSmallNo1_2.setCardBackgroundColor(Color.parseColor("#30ffffff"));

        CardView smallNo1_3 = new CardView(this, null);
        // These params are a full tileSize square with TOP|RIGHT gravity. smallNo1_5, smallNo2_3
        // and smallNo2_5 reuse the same object, so an edit here reaches all four inner cards.
        FrameLayout.LayoutParams smallNo1_3_1 = new FrameLayout.LayoutParams(tileSize, tileSize);
        smallNo1_3_1.gravity = Gravity.TOP | Gravity.RIGHT;
        smallNo1_3.setLayoutParams(smallNo1_3_1);
        frontSmallNo1_2.addView(smallNo1_3);
        smallNo1_3.setRadius(tileRadius);
        smallNo1_3.setElevation(0);
        smallNo1_3.setCardBackgroundColor(Color.parseColor("#848484"));

        ImageView imNo1_2 = new ImageView(this);
        // img1_2 is reused by imNo2_2, imNo2_3 and imNo2_4, so resizing it resizes those icons
        // too.
        FrameLayout.LayoutParams img1_2 = new FrameLayout.LayoutParams(iconSize, iconSize);
        img1_2.gravity = Gravity.CENTER;
        imNo1_2.setLayoutParams(img1_2);
        smallNo1_3.addView(imNo1_2);

        TextView txNo1_2 = new TextView(this);
        FrameLayout.LayoutParams txt1_2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        txt1_2.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        txt1_2.bottomMargin = (int) (screenWidth * 0.04);
        txt1_2.leftMargin = leftMargin;
        ViewStyler.setupLabel(txNo1_2, txt1_2, "Flashlight", 2, 12);
        ViewStyler.applyTextColor("#d4d4d4", txNo1_2, -1);
        ViewStyler.applyEllipsize(txNo1_2, TextUtils.TruncateAt.MARQUEE, -1, true);
        smallLayNo1_2.addView(txNo1_2);

        FrameLayout smallLayNo1_3 = new FrameLayout(this);
        FrameLayout.LayoutParams layParams1_3 = new FrameLayout.LayoutParams(halfWidth, halfHeight);
        layParams1_3.gravity = Gravity.LEFT | Gravity.BOTTOM;
        smallLayNo1_3.setLayoutParams(layParams1_3);
        cardView1.addView(smallLayNo1_3);

        CardView frontSmallNo1_3 = new CardView(this, null);
        FrameLayout.LayoutParams frontSmallNo1_3_1 = new FrameLayout.LayoutParams(tileSize, tileSize);
        frontSmallNo1_3_1.gravity = Gravity.TOP | Gravity.LEFT;
        ViewStyler.attachCard(frontSmallNo1_3, frontSmallNo1_3_1, smallLayNo1_3, frontSmallNo1_3, tileRadius);
        frontSmallNo1_3.setElevation(0);
        frontSmallNo1_3.setCardBackgroundColor(Color.parseColor("#30ffffff"));

        CardView smallNo1_4 = new CardView(this, null);
        smallNo1_4.setLayoutParams(smallNo1_2_1);
        frontSmallNo1_3.addView(smallNo1_4);
        smallNo1_4.setRadius(tileRadius);
        smallNo1_4.setElevation(0);
        smallNo1_4.setCardBackgroundColor(Color.parseColor("#848484"));

        ImageView imNo1_3 = new ImageView(this);
        FrameLayout.LayoutParams img1_3 = new FrameLayout.LayoutParams(iconSize, iconSize);
        img1_3.gravity = Gravity.CENTER;
        imNo1_3.setLayoutParams(img1_3);
        smallNo1_4.addView(imNo1_3);

        TextView txNo1_3 = new TextView(this);
        FrameLayout.LayoutParams txt1_3 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        txt1_3.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        txt1_3.leftMargin = -leftMargin;
        txt1_3.bottomMargin = (int) (screenWidth * 0.04);
        ViewStyler.setupLabel(txNo1_3, txt1_3, "Mute", 2, 12);
        ViewStyler.applyTextColor("#d4d4d4", txNo1_3, -1);
        ViewStyler.applyEllipsize(txNo1_3, TextUtils.TruncateAt.MARQUEE, -1, true);
        smallLayNo1_3.addView(txNo1_3);

        FrameLayout smallLayNo1_4 = new FrameLayout(this);
        FrameLayout.LayoutParams smallNo1_7 = new FrameLayout.LayoutParams(halfWidth, halfHeight);
        smallNo1_7.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        smallLayNo1_4.setLayoutParams(smallNo1_7);
        cardView1.addView(smallLayNo1_4);

        CardView frontSmallNo1_4 = new CardView(this, null);
        FrameLayout.LayoutParams frontSmallNo1_4_1 = new FrameLayout.LayoutParams(tileSize, tileSize);
        frontSmallNo1_4_1.gravity = Gravity.TOP | Gravity.RIGHT;
        ViewStyler.attachCard(frontSmallNo1_4, frontSmallNo1_4_1, smallLayNo1_4, frontSmallNo1_4, tileRadius);
        frontSmallNo1_4.setElevation(0);
        frontSmallNo1_4.setCardBackgroundColor(Color.parseColor("#30ffffff"));

        CardView smallNo1_5 = new CardView(this, null);
        smallNo1_5.setLayoutParams(smallNo1_3_1);
        frontSmallNo1_4.addView(smallNo1_5);
        smallNo1_5.setRadius(tileRadius);
        smallNo1_5.setElevation(0);
        smallNo1_5.setCardBackgroundColor(Color.parseColor("#848484"));

        ImageView imNo1_4 = new ImageView(this);
        FrameLayout.LayoutParams img1_4 = new FrameLayout.LayoutParams(iconSize, iconSize);
        img1_4.gravity = Gravity.CENTER;
        imNo1_4.setLayoutParams(img1_4);
        smallNo1_5.addView(imNo1_4);

        TextView txNo1_4 = new TextView(this);
        FrameLayout.LayoutParams txt1_4 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        txt1_4.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        txt1_4.bottomMargin = (int) (screenWidth * 0.04);
        txt1_4.leftMargin = leftMargin;
        ViewStyler.setupLabel(txNo1_4, txt1_4, "Screenshot", 2, 12);
        ViewStyler.applyTextColor("#d4d4d4", txNo1_4, -1);
        ViewStyler.applyEllipsize(txNo1_4, TextUtils.TruncateAt.MARQUEE, -1, true);
        smallLayNo1_4.addView(txNo1_4);

        CardView cardView2 = bottomPanel.findViewById(R.id.cardview2);
        ViewStyler.styleCard(cardView2, 0f, "#00000000");
        FrameLayout.LayoutParams layNo2 = ViewStyler.cardLayoutParams(cardView2, (int) (screenWidth * 0.05), cardWidth, cardHeight);
        layNo2.gravity = Gravity.RIGHT;
        layNo2.rightMargin = (int) (screenWidth * 0.08);
        cardView2.setLayoutParams(layNo2);

        FrameLayout smallLayNo2_1 = new FrameLayout(this);
        FrameLayout.LayoutParams smallNo2_1 = new FrameLayout.LayoutParams(halfWidth, halfHeight);
        smallNo2_1.gravity = Gravity.TOP | Gravity.LEFT;
        smallLayNo2_1.setLayoutParams(smallNo2_1);
        cardView2.addView(smallLayNo2_1);

        CardView frontSmallNo2_1 = new CardView(this, null);
        FrameLayout.LayoutParams frontSmallNo2_1_1 = new FrameLayout.LayoutParams(tileSize, tileSize);
        frontSmallNo2_1_1.gravity = Gravity.TOP | Gravity.LEFT;
        ViewStyler.attachCard(frontSmallNo2_1, frontSmallNo2_1_1, smallLayNo2_1, frontSmallNo2_1, tileRadius);
        frontSmallNo2_1.setElevation(0);
        frontSmallNo2_1.setCardBackgroundColor(Color.parseColor("#30ffffff"));

        CardView smallNo2_2 = new CardView(this, null);
        smallNo2_2.setLayoutParams(smallNo1_2_1);
        frontSmallNo2_1.addView(smallNo2_2);
        smallNo2_2.setRadius(tileRadius);
        smallNo2_2.setElevation(0);
        smallNo2_2.setCardBackgroundColor(Color.parseColor("#848484"));

        ImageView imNo2_1 = new ImageView(this);
        FrameLayout.LayoutParams img2_1 = new FrameLayout.LayoutParams(iconSize, iconSize);
        img2_1.gravity = Gravity.CENTER;
        imNo2_1.setLayoutParams(img2_1);
        smallNo2_2.addView(imNo2_1);

        TextView txNo2_1 = new TextView(this);
        FrameLayout.LayoutParams txt2_1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        txt2_1.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        txt2_1.bottomMargin = (int) (screenWidth * 0.04);
        txt2_1.leftMargin = -leftMargin;
        ViewStyler.setupLabel(txNo2_1, txt2_1, "Auto brightness", 2, 13);
        ViewStyler.applyTextColor("#d4d4d4", txNo2_1, -1);
        ViewStyler.applyEllipsize(txNo2_1, TextUtils.TruncateAt.MARQUEE, -1, true);
        smallLayNo2_1.addView(txNo2_1);
        // A MARQUEE TextView scrolls only while it is selected, so the second card's labels are
        // selected here explicitly.
        txNo2_1.setSelected(true);

        FrameLayout smallLayNo2_2 = new FrameLayout(this);
        FrameLayout.LayoutParams layParams2_2 = new FrameLayout.LayoutParams(halfWidth, halfHeight);
        layParams2_2.gravity = Gravity.RIGHT | Gravity.TOP;
        smallLayNo2_2.setLayoutParams(layParams2_2);
        cardView2.addView(smallLayNo2_2);

        CardView frontSmallNo2_2 = new CardView(this, null);
        FrameLayout.LayoutParams frontSmallNo2_2_2 = new FrameLayout.LayoutParams(tileSize, tileSize);
        frontSmallNo2_2_2.gravity = Gravity.TOP | Gravity.RIGHT;
        ViewStyler.attachCard(frontSmallNo2_2, frontSmallNo2_2_2, smallLayNo2_2, frontSmallNo2_2, tileRadius);
        frontSmallNo2_2.setElevation(0);
        frontSmallNo2_2.setCardBackgroundColor(Color.parseColor("#30ffffff"));

        CardView smallNo2_3 = new CardView(this, null);
        smallNo2_3.setLayoutParams(smallNo1_3_1);
        frontSmallNo2_2.addView(smallNo2_3);
        smallNo2_3.setRadius(tileRadius);
        smallNo2_3.setElevation(0);
        smallNo2_3.setCardBackgroundColor(Color.parseColor("#848484"));

        ImageView imNo2_2 = new ImageView(this);
        imNo2_2.setLayoutParams(img1_2);
        smallNo2_3.addView(imNo2_2);

        TextView txNo2_2 = new TextView(this);
        FrameLayout.LayoutParams txt2_2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        txt2_2.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        txt2_2.bottomMargin = (int) (screenWidth * 0.04);
        txt2_2.leftMargin = leftMargin;
        ViewStyler.setupLabel(txNo2_2, txt2_2, "Airplane", 2, 13);
        ViewStyler.applyTextColor("#d4d4d4", txNo2_2, -1);
        ViewStyler.applyEllipsize(txNo2_2, TextUtils.TruncateAt.MARQUEE, -1, true);
        smallLayNo2_2.addView(txNo2_2);
        txNo2_2.setSelected(true);

        FrameLayout smallLayNo2_3 = new FrameLayout(this);
        FrameLayout.LayoutParams layParams2_3 = new FrameLayout.LayoutParams(halfWidth, halfHeight);
        layParams2_3.gravity = Gravity.LEFT | Gravity.BOTTOM;
        smallLayNo2_3.setLayoutParams(layParams2_3);
        cardView2.addView(smallLayNo2_3);

        CardView frontSmallNo2_3 = new CardView(this, null);
        FrameLayout.LayoutParams frontSmallNo2_3_3 = new FrameLayout.LayoutParams(tileSize, tileSize);
        frontSmallNo2_3_3.gravity = Gravity.TOP | Gravity.LEFT;
        ViewStyler.attachCard(frontSmallNo2_3, frontSmallNo2_3_3, smallLayNo2_3, frontSmallNo2_3, tileRadius);
        frontSmallNo2_3.setElevation(0);
        frontSmallNo2_3.setCardBackgroundColor(Color.parseColor("#30ffffff"));

        CardView smallNo2_4 = new CardView(this, null);
        smallNo2_4.setLayoutParams(smallNo1_2_1);
        frontSmallNo2_3.addView(smallNo2_4);
        smallNo2_4.setRadius(tileRadius);
        smallNo2_4.setElevation(0);
        smallNo2_4.setCardBackgroundColor(Color.parseColor("#848484"));

        ImageView imNo2_3 = new ImageView(this);
        imNo2_3.setLayoutParams(img1_2);
        smallNo2_4.addView(imNo2_3);

        TextView txNo2_3 = new TextView(this);
        FrameLayout.LayoutParams txt2_3 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        txt2_3.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        txt2_3.bottomMargin = (int) (screenWidth * 0.04);
        txt2_3.leftMargin = -leftMargin;
        ViewStyler.setupLabel(txNo2_3, txt2_3, "Lock", 2, 13);
        ViewStyler.applyTextColor("#d4d4d4", txNo2_3, -1);
        ViewStyler.applyEllipsize(txNo2_3, TextUtils.TruncateAt.MARQUEE, -1, true);
        smallLayNo2_3.addView(txNo2_3);
        txNo2_3.setSelected(true);

        FrameLayout smallLayNo2_4 = new FrameLayout(this);
        FrameLayout.LayoutParams smallNo2_7 = new FrameLayout.LayoutParams(halfWidth, halfHeight);
        smallNo2_7.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        smallLayNo2_4.setLayoutParams(smallNo2_7);
        cardView2.addView(smallLayNo2_4);

        CardView frontSmallNo2_4 = new CardView(this, null);
        FrameLayout.LayoutParams frontSmallNo2_4_4 = new FrameLayout.LayoutParams(tileSize, tileSize);
        frontSmallNo2_4_4.gravity = Gravity.TOP | Gravity.RIGHT;
        ViewStyler.attachCard(frontSmallNo2_4, frontSmallNo2_4_4, smallLayNo2_4, frontSmallNo2_4, tileRadius);
        frontSmallNo2_4.setElevation(0);
        frontSmallNo2_4.setCardBackgroundColor(Color.parseColor("#30ffffff"));

        CardView smallNo2_5 = new CardView(this, null);
        smallNo2_5.setLayoutParams(smallNo1_3_1);
        frontSmallNo2_4.addView(smallNo2_5);
        smallNo2_5.setRadius(tileRadius);
        smallNo2_5.setElevation(0);
        smallNo2_5.setCardBackgroundColor(Color.parseColor("#848484"));

        ImageView imNo2_4 = new ImageView(this);
        imNo2_4.setLayoutParams(img1_2);
        smallNo2_5.addView(imNo2_4);

        TextView txNo2_4 = new TextView(this);
        FrameLayout.LayoutParams txt2_4 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        txt2_4.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        txt2_4.bottomMargin = (int) (screenWidth * 0.04);
        txt2_4.leftMargin = leftMargin;
        ViewStyler.setupLabel(txNo2_4, txt2_4, "Google Pay", 2, 13);
        ViewStyler.applyTextColor("#d4d4d4", txNo2_4, -1);
        ViewStyler.applyEllipsize(txNo2_4, TextUtils.TruncateAt.MARQUEE, -1, true);
        smallLayNo2_4.addView(txNo2_4);
        txNo2_4.setSelected(true);

        // The holder order is not the on-screen order. The top rows of both cards come first
        // (Bluetooth, Flashlight, Auto brightness, Airplane), then the bottom rows (Mute,
        // Screenshot, Lock, Google Pay). Reordering these adds changes which tile sits at each
        // index. The list is static and nothing here clears it, so a second call appends eight
        // more holders after the first eight.
        ArrayList<TileViewHolder> list = tiles;
        list.add(new TileViewHolder(frontSmallNo1_1,smallNo1_2,imNo1_1,txNo1_1));
        list.add(new TileViewHolder(frontSmallNo1_2,smallNo1_3,imNo1_2,txNo1_2));
        list.add(new TileViewHolder(frontSmallNo2_1,smallNo2_2,imNo2_1,txNo2_1));
        list.add(new TileViewHolder(frontSmallNo2_2,smallNo2_3,imNo2_2,txNo2_2));
        list.add(new TileViewHolder(frontSmallNo1_3,smallNo1_4,imNo1_3,txNo1_3));
        list.add(new TileViewHolder(frontSmallNo1_4,smallNo1_5,imNo1_4,txNo1_4));
        list.add(new TileViewHolder(frontSmallNo2_3,smallNo2_4,imNo2_3,txNo2_3));
        list.add(new TileViewHolder(frontSmallNo2_4,smallNo2_5,imNo2_4,txNo2_4));
    }

}
