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

import styling.ViewStyler;
import java.util.ArrayList;

/**
 * Accessibility service that builds a panel of two cards with four round, labelled tiles each, and
 * records every tile in a static list.
 */
public class FloatServiceCenterControl extends AccessibilityService {
    /**
     * Filled by buildControlPanel in the row-by-row order described there.
     */
    public static final ArrayList<TileViewHolder> tiles = new ArrayList<>();
    public static View bottomPanel;
    // Screen Info
    public static int screenWidth;
    public FrameLayout previewLayout;


    /**
     * Every size below is a fraction of screenWidth, so it must be set before this runs. At 0, all
     * cards, circles and margins get zero size.
     */
    public final void buildControlPanel() {
        double cardSize = 0.4 * screenWidth;
        int cardWidth = (int) cardSize;
        // The card keeps a 427:600 width-to-height ratio. For screenWidth 1080, cardWidth is 432
        // and cardHeight is (int)(432 * 600 / 427) = 607.
        int cardHeight = (int) (cardSize * 600.0 / 427.0);

        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated without a parent, so layout attributes on the XML root are not applied; the
        // sizes that matter are set in code below.
        View controlView = inflater.inflate(R.layout.layout_top2, null);
        // This is a static field, so each call replaces the previously built panel.
        bottomPanel = controlView;

        FrameLayout topLayout = bottomPanel.findViewById(R.id.layout_top1);
        FrameLayout.LayoutParams topParams = new FrameLayout.LayoutParams(screenWidth, cardHeight);
        topParams.gravity = Gravity.TOP;
        // The card row starts 0.58 of the screen width from the top, 626 px for a width of 1080.
        topParams.topMargin = (int) (0.58 * screenWidth);
        topLayout.setLayoutParams(topParams);

        CardView cardview1 = bottomPanel.findViewById(R.id.cardview1);
        // The outer card is fully transparent, so only the inner circles and labels show.
        ViewStyler.styleCard(cardview1, 0, "#00000000");
        FrameLayout.LayoutParams layoutParams_cardview1 = ViewStyler.cardParams(cardview1, (int) (0.05 * screenWidth), cardWidth, cardHeight);
        layoutParams_cardview1.gravity = Gravity.LEFT;
        // Both outer cards are 0.4 of the screen wide with 0.08 outer margins, which leaves 0.04
        // between them. At 1080 that is 86 + 432 + a 44 px gap + 432 + 86.
        layoutParams_cardview1.leftMargin = (int) (0.08 * screenWidth);
        cardview1.setLayoutParams(layoutParams_cardview1);

        FrameLayout frameLayout1 = new FrameLayout(this);
        // Each of the four cells fills a quarter of the card, 216 x 303 for a 432 x 607 card. The
        // circle takes the top 190 px, and the label sits in the space below it.
        FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(cardWidth / 2, cardHeight / 2);
        params1.gravity = Gravity.LEFT | Gravity.TOP;
        frameLayout1.setLayoutParams(params1);
        cardview1.addView(frameLayout1);

        CardView innerCard1 = new CardView(this, null);
        double baseSize = cardWidth;
        // Each circle is 0.44 of the card width, so the two in a row leave 0.12 of the width
        // between them. For cardWidth 432 the circles are 190 px with a 52 px middle gap. A radius
        // of half the side makes the card round.
        int innerCardSide = (int) (baseSize * 0.88 / 2);
        int cornerRadius = innerCardSide / 2;

        // innerParams1 is shared by innerCard1, 3, 5 and 7, and innerParams2 by innerCard2, 4, 6
        // and 8. Changing a field on either object moves all four cards that use it.
        FrameLayout.LayoutParams innerParams1 = new FrameLayout.LayoutParams(innerCardSide, innerCardSide);
        innerParams1.gravity = Gravity.LEFT | Gravity.TOP;
        innerCard1.setLayoutParams(innerParams1);
        frameLayout1.addView(innerCard1);

        innerCard1.setRadius(cornerRadius);
        innerCard1.setElevation(0);
        innerCard1.setCardBackgroundColor(Color.parseColor("#848484"));

        ImageView imageView1 = new ImageView(this);
        // The icon is 0.19 of the card width, centred in its circle: 82 px inside a 190 px circle
        // for cardWidth 432.
        int imageSize = (int) (baseSize * 0.38 / 2);
        FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(imageSize, imageSize);
        imageParams.gravity = Gravity.CENTER;
        imageView1.setLayoutParams(imageParams);
        innerCard1.addView(imageView1);

        TextView textView1 = new TextView(this);
        int textSize = (int) (baseSize * 0.14 / 4);

        FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        textParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
        textParams.bottomMargin = (int) (0.04 * screenWidth);
        // The label is centred in its cell, but the circle sits against the cell's outer edge.
        // With a 216 px cell and a 190 px circle, the circle's centre is (216 - 190) / 2 = 13 px
        // from the cell centre. textSize is 15 here, so this negative margin puts the label
        // roughly under the circle. Right-column labels use +textSize for the same reason.
        textParams.leftMargin = -textSize;
        ViewStyler.setupLabel(textView1, textParams, "Bluetooth", 2, 12);
        ViewStyler.setLabelColor("#d4d4d4", textView1, Color.WHITE);
        ViewStyler.setEllipsize(textView1, TextUtils.TruncateAt.MARQUEE, -1, true);

        frameLayout1.addView(textView1);

        FrameLayout fl2 = new FrameLayout(this);
        FrameLayout.LayoutParams flp2 = new FrameLayout.LayoutParams(cardWidth / 2, cardHeight / 2);
        flp2.gravity = Gravity.RIGHT | Gravity.TOP;
        fl2.setLayoutParams(flp2);
        cardview1.addView(fl2);

        CardView innerCard2 = new CardView(this, null);
        FrameLayout.LayoutParams innerParams2 = new FrameLayout.LayoutParams(innerCardSide, innerCardSide);
        innerParams2.gravity = Gravity.RIGHT | Gravity.TOP;
        ViewStyler.addCard(innerCard2, innerParams2, fl2, innerCard2, cornerRadius);
        innerCard2.setElevation(0);
        innerCard2.setCardBackgroundColor(Color.parseColor("#848484"));

        ImageView imageView2 = new ImageView(this);
        FrameLayout.LayoutParams imageParams2 = new FrameLayout.LayoutParams(imageSize, imageSize);
        imageParams2.gravity = Gravity.CENTER;
        imageView2.setLayoutParams(imageParams2);
        innerCard2.addView(imageView2);

        TextView textView2 = new TextView(this);
        FrameLayout.LayoutParams tlp2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        tlp2.gravity = Gravity.BOTTOM | Gravity.CENTER;
        tlp2.bottomMargin = (int) (0.04 * screenWidth);
        tlp2.leftMargin = textSize;
        ViewStyler.setupLabel(textView2, tlp2, "Flashlight", 2, 12);
        ViewStyler.setLabelColor("#d4d4d4", textView2, Color.WHITE);
        ViewStyler.setEllipsize(textView2, TextUtils.TruncateAt.MARQUEE, -1, true);
        fl2.addView(textView2);

        FrameLayout fl3 = new FrameLayout(this);
        FrameLayout.LayoutParams flp3 = new FrameLayout.LayoutParams(cardWidth / 2, cardHeight / 2);
        flp3.gravity = Gravity.LEFT | Gravity.BOTTOM;
        fl3.setLayoutParams(flp3);
        cardview1.addView(fl3);


        CardView innerCard3 = new CardView(this, null);
        innerCard3.setLayoutParams(innerParams1);
        fl3.addView(innerCard3);

        innerCard3.setRadius(cornerRadius);
        innerCard3.setElevation(0);
        innerCard3.setCardBackgroundColor(Color.parseColor("#848484"));

        ImageView imageView3 = new ImageView(this);
        FrameLayout.LayoutParams imageParams3 = new FrameLayout.LayoutParams(imageSize, imageSize);
        imageParams3.gravity = Gravity.CENTER;
        imageView3.setLayoutParams(imageParams3);
        innerCard3.addView(imageView3);

        TextView textView3 = new TextView(this);
        FrameLayout.LayoutParams tlp3 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        tlp3.gravity = Gravity.BOTTOM | Gravity.CENTER;
        tlp3.leftMargin = -textSize;
        tlp3.bottomMargin = (int) (0.04 * screenWidth);
        ViewStyler.setupLabel(textView3, tlp3, "Mute", 2, 12);
        ViewStyler.setLabelColor("#d4d4d4", textView3, Color.WHITE);
        ViewStyler.setEllipsize(textView3, TextUtils.TruncateAt.MARQUEE, -1, true);
        fl3.addView(textView3);

        FrameLayout fl4 = new FrameLayout(this);
        FrameLayout.LayoutParams flp4 = new FrameLayout.LayoutParams(cardWidth / 2, cardHeight / 2);
        flp4.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        fl4.setLayoutParams(flp4);
        cardview1.addView(fl4);

        CardView innerCard4 = new CardView(this, null);
        innerCard4.setLayoutParams(innerParams2);
        fl4.addView(innerCard4);
        innerCard4.setRadius(cornerRadius);
        innerCard4.setElevation(0);
        innerCard4.setCardBackgroundColor(Color.parseColor("#848484"));

        ImageView imageView4 = new ImageView(this);
        FrameLayout.LayoutParams imageParams4 = new FrameLayout.LayoutParams(imageSize, imageSize);
        imageParams4.gravity = Gravity.CENTER;
        imageView4.setLayoutParams(imageParams4);
        innerCard4.addView(imageView4);

        TextView textView4 = new TextView(this);
        FrameLayout.LayoutParams tlp4 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        tlp4.gravity = Gravity.BOTTOM | Gravity.CENTER;
        tlp4.bottomMargin = (int) (0.04 * screenWidth);
        tlp4.leftMargin = textSize;
        ViewStyler.setupLabel(textView4, tlp4, "Screenshot", 2, 12);
        ViewStyler.setLabelColor("#d4d4d4", textView4, Color.WHITE);
        ViewStyler.setEllipsize(textView4, TextUtils.TruncateAt.MARQUEE, -1, true);
        fl4.addView(textView4);


        CardView cardview2 = bottomPanel.findViewById(R.id.cardview2);
        ViewStyler.styleCard(cardview2, 0, "#00000000");
        FrameLayout.LayoutParams layoutParams_cardview2 = ViewStyler.cardParams(cardview2, (int) (0.05 * screenWidth), cardWidth, cardHeight);
        layoutParams_cardview2.gravity = Gravity.RIGHT;
        layoutParams_cardview2.rightMargin = (int) (0.08 * screenWidth);
        cardview2.setLayoutParams(layoutParams_cardview2);

        FrameLayout frameLayout5 = new FrameLayout(this);
        FrameLayout.LayoutParams params5 = new FrameLayout.LayoutParams(cardWidth / 2, cardHeight / 2);
        params5.gravity = Gravity.LEFT | Gravity.TOP;
        frameLayout5.setLayoutParams(params5);
        cardview2.addView(frameLayout5);

        CardView innerCard5 = new CardView(this, null);
        innerCard5.setLayoutParams(innerParams1);
        frameLayout5.addView(innerCard5);
        innerCard5.setRadius(cornerRadius);
        innerCard5.setElevation(0);
        innerCard5.setCardBackgroundColor(Color.parseColor("#848484"));

        ImageView imageView5 = new ImageView(this);
        FrameLayout.LayoutParams imageParams5 = new FrameLayout.LayoutParams(imageSize, imageSize);
        imageParams5.gravity = Gravity.CENTER;
        imageView5.setLayoutParams(imageParams5);
        innerCard5.addView(imageView5);

        TextView textView5 = new TextView(this);
        FrameLayout.LayoutParams textParams5 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        textParams5.gravity = Gravity.BOTTOM | Gravity.CENTER;
        textParams5.bottomMargin = (int) (0.04 * screenWidth);
        textParams5.leftMargin = -textSize;
        ViewStyler.setupLabel(textView5, textParams5, "Auto brightness", 2, 13);
        ViewStyler.setLabelColor("#d4d4d4", textView5, Color.WHITE);
        ViewStyler.setEllipsize(textView5, TextUtils.TruncateAt.MARQUEE, -1, true);
        frameLayout5.addView(textView5);

        // Marquee ellipsizing only scrolls while the TextView is selected.
        textView5.setSelected(true);

        FrameLayout fl6 = new FrameLayout(this);
        FrameLayout.LayoutParams flp6 = new FrameLayout.LayoutParams(cardWidth / 2, cardHeight / 2);
        flp6.gravity = Gravity.RIGHT | Gravity.TOP;
        fl6.setLayoutParams(flp6);
        cardview2.addView(fl6);

        CardView innerCard6 = new CardView(this, null);
        innerCard6.setLayoutParams(innerParams2);
        fl6.addView(innerCard6);
        innerCard6.setRadius(cornerRadius);
        innerCard6.setElevation(0);
        innerCard6.setCardBackgroundColor(Color.parseColor("#848484"));

        ImageView imageView6 = new ImageView(this);
        // imageParams2 is reused by imageView6, 7 and 8, so those views share one size and gravity
        // object with imageView2.
        imageView6.setLayoutParams(imageParams2);
        innerCard6.addView(imageView6);

        TextView textView6 = new TextView(this);
        FrameLayout.LayoutParams tlp6 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        tlp6.gravity = Gravity.BOTTOM | Gravity.CENTER;
        tlp6.bottomMargin = (int) (0.04 * screenWidth);
        tlp6.leftMargin = textSize;
        ViewStyler.setupLabel(textView6, tlp6, "Airplane", 2, 13);
        ViewStyler.setLabelColor("#d4d4d4", textView6, Color.WHITE);
        ViewStyler.setEllipsize(textView6, TextUtils.TruncateAt.MARQUEE, -1, true);
        fl6.addView(textView6);

        textView6.setSelected(true);

        FrameLayout fl7 = new FrameLayout(this);
        FrameLayout.LayoutParams flp7 = new FrameLayout.LayoutParams(cardWidth / 2, cardHeight / 2);
        flp7.gravity = Gravity.LEFT | Gravity.BOTTOM;
        fl7.setLayoutParams(flp7);
        cardview2.addView(fl7);

        CardView innerCard7 = new CardView(this, null);
        innerCard7.setLayoutParams(innerParams1);
        fl7.addView(innerCard7);
        innerCard7.setRadius(cornerRadius);
        innerCard7.setElevation(0);
        innerCard7.setCardBackgroundColor(Color.parseColor("#848484"));

        ImageView imageView7 = new ImageView(this);
        imageView7.setLayoutParams(imageParams2);
        innerCard7.addView(imageView7);

        TextView textView7 = new TextView(this);
        FrameLayout.LayoutParams tlp7 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        tlp7.gravity = Gravity.BOTTOM | Gravity.CENTER;
        tlp7.bottomMargin = (int) (0.04 * screenWidth);
        tlp7.leftMargin = -textSize;
        ViewStyler.setupLabel(textView7, tlp7, "Lock", 2, 13);
        ViewStyler.setLabelColor("#d4d4d4", textView7, Color.WHITE);
        ViewStyler.setEllipsize(textView7, TextUtils.TruncateAt.MARQUEE, -1, true);
        fl7.addView(textView7);

        textView7.setSelected(true);

        FrameLayout fl8 = new FrameLayout(this);
        FrameLayout.LayoutParams flp8 = new FrameLayout.LayoutParams(cardWidth / 2, cardHeight / 2);
        flp8.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        fl8.setLayoutParams(flp8);
        cardview2.addView(fl8);

        CardView innerCard8 = new CardView(this, null);
        innerCard8.setLayoutParams(innerParams2);
        fl8.addView(innerCard8);
        innerCard8.setRadius(cornerRadius);
        innerCard8.setElevation(0);
        innerCard8.setCardBackgroundColor(Color.parseColor("#848484"));

        ImageView imageView8 = new ImageView(this);
        imageView8.setLayoutParams(imageParams2);
        innerCard8.addView(imageView8);

        TextView textView8 = new TextView(this);
        FrameLayout.LayoutParams tlp8 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        tlp8.gravity = Gravity.BOTTOM | Gravity.CENTER;
        tlp8.bottomMargin = (int) (0.04 * screenWidth);
        tlp8.leftMargin = textSize;
        ViewStyler.setupLabel(textView8, tlp8, "Google Pay", 2, 13);
        ViewStyler.setLabelColor("#d4d4d4", textView8, Color.WHITE);
        ViewStyler.setEllipsize(textView8, TextUtils.TruncateAt.MARQUEE, -1, true);
        fl8.addView(textView8);

        textView8.setSelected(true);

        // Populate the tiles list with TileViewHolders
        ArrayList<TileViewHolder> list = tiles;
        // The order runs row by row across both cards, not card by card. Indices 0-3 are the top
        // row: left card's left tile, left card's right tile, right card's left tile, right card's
        // right tile. Indices 4-7 are the bottom row in the same order. Code that indexes tiles
        // relies on this order. Each call appends eight more entries, and nothing here clears the
        // list.
        list.add(new TileViewHolder(innerCard1, imageView1, textView1));
        list.add(new TileViewHolder(innerCard2, imageView2, textView2));
        list.add(new TileViewHolder(innerCard5, imageView5, textView5));
        list.add(new TileViewHolder(innerCard6, imageView6, textView6));
        list.add(new TileViewHolder(innerCard3, imageView3, textView3));
        list.add(new TileViewHolder(innerCard4, imageView4, textView4));
        list.add(new TileViewHolder(innerCard7, imageView7, textView7));
        list.add(new TileViewHolder(innerCard8, imageView8, textView8));
    }
}
