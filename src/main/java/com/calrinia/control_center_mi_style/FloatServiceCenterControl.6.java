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
 * This accessibility service builds the two-card control panel in code. screenWidth, centerPanel
 * and tiles are static, so all instances and callers share one copy of each.
 */
public class FloatServiceCenterControl extends AccessibilityService {

    public static int screenWidth;
    public static View centerPanel;
    /**
     * This list is static and shared. buildControlLayout only appends to it and never clears it,
     * so a second call leaves sixteen entries, and the first eight point at views of the previous
     * panel.
     */
    public static final ArrayList<TileViewHolder> tiles = new ArrayList<>();

    public int currentMode = 1;


    /**
     * Inflates layout_top2, stores it in centerPanel and fills each of the two cards with four
     * tiles. Each call replaces centerPanel and appends eight holders to tiles. The panel is not
     * attached to any window here.
     */
    public final void buildControlLayout() {
        // All sizes derive from screenWidth and are used as pixel values. With screenWidth = 1080,
        // w = 432. If screenWidth is still 0 when this runs, every card, icon and margin becomes
        // 0.
        int w = (int) (screenWidth * 0.4);
        // The height keeps a 427:600 width-to-height ratio with the card width: 432 * 600 / 427 =
        // 607.02, truncated to 607.
        int h = (int) (screenWidth * 0.4 * 600.0 / 427.0);

        LayoutInflater inflater = LayoutInflater.from(this);
        // Because the root is null, the inflated root's own layout_ attributes are not applied.
        // The params of the children are set in code below.
        centerPanel = inflater.inflate(R.layout.layout_top2, null);

        FrameLayout layoutTop = centerPanel.findViewById(com.calrinia.control_center_mi_style.R.id.layout_top1);
        FrameLayout.LayoutParams lp_top = new FrameLayout.LayoutParams(screenWidth, h);
        lp_top.gravity = Gravity.TOP;
        // The panel starts 57.5% of the screen width down from the top, which is 621 px for a 1080
        // px width.
        int topOffset = (int) (screenWidth * 0.575);
        lp_top.topMargin = topOffset;
        layoutTop.setLayoutParams(lp_top);


        //LEFT CARD AND ITS LAYOUTS
        // Find LEFT card
        CardView cardview1 = centerPanel.findViewById(R.id.cardview1);
        ViewStyler.style_neon(cardview1, 0f, "#00000000");
        int margin_left = (int) (screenWidth * 0.05);  // 5% margin
        FrameLayout.LayoutParams lp_left = ViewStyler.style_pool(cardview1, margin_left, w, h);
        lp_left.gravity = Gravity.LEFT;
        // This is set on the params that style_pool returned, after that call, so this 8% value
        // (86 px at 1080) is what leftMargin holds when the params are applied below.
        int lm=(int) (screenWidth*0.08);
        lp_left.leftMargin=lm;
        cardview1.setLayoutParams(lp_left);

        // Bluetooth holder
        FrameLayout frame_blooth = new FrameLayout(this);
        // Each holder is a quarter of the card (216 x 303 for w = 432), and the four corner
        // gravities tile the card as a 2 x 2 grid.
        FrameLayout.LayoutParams lp_blooth = new FrameLayout.LayoutParams(w / 2, h / 2);
        lp_blooth.gravity = Gravity.TOP | Gravity.LEFT;
        frame_blooth.setLayoutParams(lp_blooth);
        cardview1.addView(frame_blooth);

        //bluetooth outer cardview
        CardView card_blooth1 = new CardView(this,null);
        // The outer circle's diameter is 432 * 0.88 / 2 = 190, which leaves 26 px spare in the 216
        // px wide holder.
        int w_blooth=(int) ((w*0.88)/2);
        FrameLayout.LayoutParams lp_card_blooth1 = new FrameLayout.LayoutParams(w_blooth, w_blooth);
        lp_card_blooth1.gravity = Gravity.TOP | Gravity.LEFT;
        card_blooth1.setLayoutParams(lp_card_blooth1);
        frame_blooth.addView(card_blooth1);
        // The radius is half of w_blooth (95 for 190), so the square outer card renders as a
        // circle. The inner cards reuse this same radius.
        int rad=(int) ((w*0.88)/4);
        card_blooth1.setRadius(rad);
        card_blooth1.setElevation(0F);
        card_blooth1.setCardBackgroundColor(Color.parseColor("#30ffffff"));


        //bluetooth inner cardview
        CardView card_blooth2 = new CardView(this,null);
        // The inner card is smaller than the outer one by 2% of the screen width (21 for 1080,
        // giving 169). It is centred, which leaves a ring of about 10 px of the outer card's
        // background.
        int w_card_blooth2=w_blooth-(int) (screenWidth*0.05*0.4);
        FrameLayout.LayoutParams lp_card_blooth2 = new FrameLayout.LayoutParams(w_card_blooth2, w_card_blooth2);
        lp_card_blooth2.gravity = Gravity.CENTER;
        card_blooth2.setLayoutParams(lp_card_blooth2);
        card_blooth1.addView(card_blooth2);
        card_blooth2.setRadius(rad);
        card_blooth2.setElevation(0F);
        card_blooth2.setCardBackgroundColor(Color.TRANSPARENT);

        //bluetooth image
        ImageView image_bp = new ImageView(this);
        // The icon is 19% of w, which is 82 px for w = 432.
        int icon_size_bp = (int) (w*0.38/2);
        FrameLayout.LayoutParams lp_blooth_image = new FrameLayout.LayoutParams(icon_size_bp, icon_size_bp);
        lp_blooth_image.gravity = Gravity.CENTER;
        image_bp.setLayoutParams(lp_blooth_image);
        card_blooth2.addView(image_bp);

        //bluetooth text
        TextView text_b = new TextView(this);
        // -2 is LayoutParams.WRAP_CONTENT, used for both width and height.
        FrameLayout.LayoutParams lp_text_b = new FrameLayout.LayoutParams(-2, -2);
        lp_text_b.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        lp_text_b.bottomMargin = (int) (screenWidth * 0.04); // Optional: spacing from bottom
        // The negative margin pulls the centred label left by w*0.035 so it sits under the circle,
        // which hugs the left edge of its holder. With w = 432 the holder is 216 wide, the circle
        // centre is at 95, and the label centre lands at 108 - 15 = 93.
        lp_text_b.leftMargin = (int) -(w*0.14/4);
        ViewStyler.label_style(text_b, lp_text_b, "Bluetooth", 2, 12f);
        ViewStyler.text_theme("#d4d4d4", text_b, -1);
        ViewStyler.center_style(text_b,TextUtils.TruncateAt.MARQUEE,-1,true);
        frame_blooth.addView(text_b);





        //flashlight holder
        FrameLayout frame_flash = new FrameLayout(this);
        FrameLayout.LayoutParams lp_frame_flash = new FrameLayout.LayoutParams(w / 2, h / 2);
        lp_frame_flash.gravity = Gravity.TOP | Gravity.RIGHT;
        frame_flash.setLayoutParams(lp_frame_flash);
        cardview1.addView(frame_flash);

        //Flashlight outer cardview
        CardView card_flash1 = new CardView(this,null);
        FrameLayout.LayoutParams lp_card_flash1 = new FrameLayout.LayoutParams(w_blooth, w_blooth);
        lp_card_flash1.gravity = Gravity.TOP | Gravity.RIGHT;
        ViewStyler.card_attach(card_flash1, lp_card_flash1, frame_flash, card_flash1, rad);
        card_flash1.setElevation(0F);
        card_flash1.setCardBackgroundColor(Color.parseColor("#30ffffff"));

        //Flashlight inner cardview
        CardView card_flash2 = new CardView(this,null);
        FrameLayout.LayoutParams lp_card_flash2 = new FrameLayout.LayoutParams(w_card_blooth2, w_card_blooth2);
        lp_card_flash2.gravity = Gravity.CENTER;
        card_flash2.setLayoutParams(lp_card_flash2);
        card_flash1.addView(card_flash2);
        card_flash2.setRadius(rad);
        card_flash2.setElevation(0F);
        card_flash2.setCardBackgroundColor(Color.TRANSPARENT);

        //Flashlight icon
        ImageView image_flash = new ImageView(this);
        // This is the same LayoutParams instance given to all eight icons, so changing its size or
        // gravity later moves every icon, not just this one.
        image_flash.setLayoutParams(lp_blooth_image);
        card_flash2.addView(image_flash);

        //Flashlight text
        TextView text_fl = new TextView(this);
        FrameLayout.LayoutParams lp_text_fl = new FrameLayout.LayoutParams(-2, -2);
        lp_text_fl.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        lp_text_fl.bottomMargin = (int) (screenWidth * 0.04); // Optional: spacing from bottom
        // This mirrors the left-column labels. Here the circle hugs the right edge (centre at 121
        // for w = 432), so the label is pushed right by 15 to centre near 123.
        lp_text_fl.leftMargin = (int) (w*0.14/4);
        ViewStyler.label_style(text_fl, lp_text_fl, "Flashlight", 2, 12f);
        ViewStyler.text_theme("#d4d4d4", text_fl, -1);
        ViewStyler.center_style(text_fl,TextUtils.TruncateAt.MARQUEE,-1,true);
        frame_flash.addView(text_fl);


        //Mute holder
        FrameLayout frame_st = new FrameLayout(this);
        FrameLayout.LayoutParams lp_frame_st = new FrameLayout.LayoutParams(w / 2, h / 2);
        lp_frame_st.gravity = Gravity.BOTTOM | Gravity.LEFT;
        frame_st.setLayoutParams(lp_frame_st);
        cardview1.addView(frame_st);

        //Mute outer cardview
        CardView card_st1 = new CardView(this,null);
        FrameLayout.LayoutParams lp_card_st1 = new FrameLayout.LayoutParams(w_blooth, w_blooth);
        lp_card_st1.gravity = Gravity.TOP | Gravity.LEFT;
        ViewStyler.card_attach(card_st1, lp_card_st1, frame_st, card_st1, rad);
        card_st1.setElevation(0F);
        card_st1.setCardBackgroundColor(Color.parseColor("#30ffffff"));

        //Mute inner cardview
        CardView card_st2 = new CardView(this,null);
        FrameLayout.LayoutParams lp_card_st2 = new FrameLayout.LayoutParams(w_card_blooth2, w_card_blooth2);
        lp_card_st2.gravity = Gravity.CENTER;
        card_st2.setLayoutParams(lp_card_st2);
        card_st1.addView(card_st2);
        card_st2.setRadius(rad);
        card_st2.setElevation(0F);
        card_st2.setCardBackgroundColor(Color.TRANSPARENT);

        //Mute Image
        ImageView image_st = new ImageView(this);
        image_st.setLayoutParams(lp_blooth_image);
        card_st2.addView(image_st);


        //Mute text
        TextView text_st = new TextView(this);
        FrameLayout.LayoutParams lp_text_st = new FrameLayout.LayoutParams(-2, -2);
        lp_text_st.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        lp_text_st.leftMargin = (int) -(w*0.14/4);
        lp_text_st.bottomMargin = (int) (screenWidth * 0.04); // Optional: spacing from bottom
        ViewStyler.label_style(text_st, lp_text_st, "Mute", 2, 12f);
        ViewStyler.text_theme("#d4d4d4", text_st, -1);
        ViewStyler.center_style(text_st,TextUtils.TruncateAt.MARQUEE,-1,true);
        frame_st.addView(text_st);


        //Screenshot holder
        FrameLayout frame_ff = new FrameLayout(this);
        FrameLayout.LayoutParams lp_ff = new FrameLayout.LayoutParams(w / 2, h / 2);
        lp_ff.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        frame_ff.setLayoutParams(lp_ff);
        cardview1.addView(frame_ff);

        //Screenshot outer cardview
        CardView card_ff1 = new CardView(this,null);
        FrameLayout.LayoutParams lp_card_ff1 = new FrameLayout.LayoutParams(w_blooth, w_blooth);
        lp_card_ff1.gravity = Gravity.TOP | Gravity.RIGHT;
        ViewStyler.card_attach(card_ff1, lp_card_ff1, frame_ff, card_ff1, rad);
        card_ff1.setElevation(0F);
        card_ff1.setCardBackgroundColor(Color.parseColor("#30ffffff"));

        //Screenshot inner cardview
        CardView card_ff2 = new CardView(this,null);
        FrameLayout.LayoutParams lp_card_ff2 = new FrameLayout.LayoutParams(w_card_blooth2, w_card_blooth2);
        lp_card_ff2.gravity = Gravity.CENTER;
        card_ff2.setLayoutParams(lp_card_ff2);
        card_ff1.addView(card_ff2);
        card_ff2.setRadius(rad);
        card_ff2.setElevation(0F);
        card_ff2.setCardBackgroundColor(Color.parseColor("#848484"));

        //Screenshot image
        ImageView image_ff = new ImageView(this);
        image_ff.setLayoutParams(lp_blooth_image);
        card_ff2.addView(image_ff);

        //Screenshot text
        TextView text_ff = new TextView(this);
        FrameLayout.LayoutParams lp_text_ff = new FrameLayout.LayoutParams(-2, -2);
        lp_text_ff.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        lp_text_ff.bottomMargin = (int) (screenWidth * 0.04); // Optional: spacing from bottom
        lp_text_ff.leftMargin = (int) (w*0.14/4);
        ViewStyler.label_style(text_ff, lp_text_ff, "Screenshot", 2, 12f);
        ViewStyler.text_theme("#d4d4d4", text_ff, -1);
        ViewStyler.center_style(text_ff,TextUtils.TruncateAt.MARQUEE,-1,true);
        frame_ff.addView(text_ff);


        //RIGHT CARD AND ITS LAYOUTS
        // Find RIGHT cardview
        CardView cardview2 = centerPanel.findViewById(R.id.cardview2);
        ViewStyler.style_neon(cardview2, 0f, "#00000000");
        FrameLayout.LayoutParams lp_right = ViewStyler.style_pool(cardview2, margin_left, w, h);
        lp_right.gravity = Gravity.RIGHT;
        // This follows the same pattern as the left card: style_pool gets the 5% margin, then the
        // right margin is set to 8% before the params are applied.
        lp_right.rightMargin=(int) (screenWidth * 0.08);
        cardview2.setLayoutParams(lp_right);


        //Auto holder
        FrameLayout frame_dn = new FrameLayout(this);
        FrameLayout.LayoutParams lp_blooth_dn = new FrameLayout.LayoutParams(w / 2, h / 2);
        lp_blooth_dn.gravity = Gravity.TOP | Gravity.LEFT;
        frame_dn.setLayoutParams(lp_blooth_dn);
        cardview2.addView(frame_dn);

        //Auto outer cardview
        CardView card_dn1 = new CardView(this,null);
        FrameLayout.LayoutParams lp_card_dn1 = new FrameLayout.LayoutParams(w_blooth, w_blooth);
        lp_card_dn1.gravity = Gravity.TOP | Gravity.LEFT;
        ViewStyler.card_attach(card_dn1, lp_card_dn1, frame_dn, card_dn1, rad);
        card_dn1.setElevation(0F);
        card_dn1.setCardBackgroundColor(Color.parseColor("#30ffffff"));

        //Auto inner cardview
        CardView card_dn2 = new CardView(this,null);
        // This reuses the Bluetooth inner card's params instance, which the Lock inner card also
        // shares, so editing one affects all three.
        card_dn2.setLayoutParams(lp_card_blooth2);
        card_dn1.addView(card_dn2);
        card_dn2.setRadius(rad);
        card_dn2.setElevation(0F);
        card_dn2.setCardBackgroundColor(Color.TRANSPARENT);

        //Auto image
        ImageView image_dn = new ImageView(this);
        image_dn.setLayoutParams(lp_blooth_image);
        card_dn2.addView(image_dn);

        //Auto text
        TextView text_dn = new TextView(this);
        FrameLayout.LayoutParams lp_text_dn = new FrameLayout.LayoutParams(-2, -2);
        lp_text_dn.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        lp_text_dn.bottomMargin = (int) (screenWidth * 0.04); // Optional: spacing from bottom
        lp_text_dn.leftMargin = (int) -(w*0.14/4);
        ViewStyler.label_style(text_dn, lp_text_dn, "Auto brightness", 2, 13f);
        ViewStyler.text_theme("#d4d4d4", text_dn, -1);
        ViewStyler.center_style(text_dn,TextUtils.TruncateAt.MARQUEE,-1,true);
        frame_dn.addView(text_dn);
        // A MARQUEE label scrolls only while the TextView is selected or focused, so this starts
        // the scroll for this label.
        text_dn.setSelected(true);


        //Airplane holder
        FrameLayout frame_ap = new FrameLayout(this);
        FrameLayout.LayoutParams lp_blooth_ap = new FrameLayout.LayoutParams(w / 2, h / 2);
        lp_blooth_ap.gravity = Gravity.TOP | Gravity.RIGHT;
        frame_ap.setLayoutParams(lp_blooth_ap);
        cardview2.addView(frame_ap);

        //Airplane outer cardview
        CardView card_ap1 = new CardView(this,null);
        FrameLayout.LayoutParams lp_card_ap1 = new FrameLayout.LayoutParams(w_blooth, w_blooth);
        lp_card_ap1.gravity = Gravity.TOP | Gravity.RIGHT;
        ViewStyler.card_attach(card_ap1, lp_card_ap1, frame_ap, card_ap1, rad);
        card_ap1.setElevation(0F);
        card_ap1.setCardBackgroundColor(Color.parseColor("#30ffffff"));

        //Airplane inner cardview
        CardView card_ap2 = new CardView(this,null);
        // This shares the Flashlight inner card's params instance with the Google Pay inner card.
        card_ap2.setLayoutParams(lp_card_flash2);
        card_ap1.addView(card_ap2);
        card_ap2.setRadius(rad);
        card_ap2.setElevation(0F);
        card_ap2.setCardBackgroundColor(Color.parseColor("#848484"));

        //Airplane image
        ImageView image_ap = new ImageView(this);
        image_ap.setLayoutParams(lp_blooth_image);
        card_ap2.addView(image_ap);

        //Airplane text
        TextView text_ap = new TextView(this);
        FrameLayout.LayoutParams lp_text_ap = new FrameLayout.LayoutParams(-2, -2);
        lp_text_ap.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        lp_text_ap.bottomMargin = (int) (screenWidth * 0.04); // Optional: spacing from bottom
        lp_text_ap.leftMargin = (int) (w*0.14/4);
        ViewStyler.label_style(text_ap, lp_text_ap, "Airplane", 2, 13f);
        ViewStyler.text_theme("#d4d4d4", text_ap, -1);
        ViewStyler.center_style(text_ap,TextUtils.TruncateAt.MARQUEE,-1,true);
        frame_ap.addView(text_ap);
        text_ap.setSelected(true);


        //Lock holder
        FrameLayout frame_lock = new FrameLayout(this);
        FrameLayout.LayoutParams lp_blooth_lock = new FrameLayout.LayoutParams(w / 2, h / 2);
        lp_blooth_lock.gravity = Gravity.BOTTOM | Gravity.LEFT;
        frame_lock.setLayoutParams(lp_blooth_lock);
        cardview2.addView(frame_lock);

        //Lock outer cardview
        CardView card_lock1 = new CardView(this,null);
        FrameLayout.LayoutParams lp_card_lock1 = new FrameLayout.LayoutParams(w_blooth, w_blooth);
        lp_card_lock1.gravity = Gravity.TOP | Gravity.LEFT;
        ViewStyler.card_attach(card_lock1, lp_card_lock1, frame_lock, card_lock1, rad);
        card_lock1.setElevation(0F);
        card_lock1.setCardBackgroundColor(Color.parseColor("#30ffffff"));

        //Lock inner cardview
        CardView card_lock2 = new CardView(this,null);
        card_lock2.setLayoutParams(lp_card_blooth2);
        card_lock1.addView(card_lock2);
        card_lock2.setRadius(rad);
        card_lock2.setElevation(0F);
        card_lock2.setCardBackgroundColor(Color.parseColor("#848484"));

        //Lock image
        ImageView image_lock = new ImageView(this);
        image_lock.setLayoutParams(lp_blooth_image);
        card_lock2.addView(image_lock);

        //Lock text
        TextView text_lock = new TextView(this);
        FrameLayout.LayoutParams lp_text_lock = new FrameLayout.LayoutParams(-2, -2);
        lp_text_lock.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        lp_text_lock.bottomMargin = (int) (screenWidth * 0.04); // Optional: spacing from bottom
        lp_text_lock.leftMargin = (int) -(w*0.14/4);
        ViewStyler.label_style(text_lock, lp_text_lock, "Lock", 2, 13f);
        ViewStyler.text_theme("#d4d4d4", text_lock, -1);
        ViewStyler.center_style(text_lock,TextUtils.TruncateAt.MARQUEE,-1,true);
        frame_lock.addView(text_lock);
        text_lock.setSelected(true);


        //Google Pay holder
        FrameLayout frame_gp = new FrameLayout(this);
        FrameLayout.LayoutParams lp_gp = new FrameLayout.LayoutParams(w / 2, h / 2);
        lp_gp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        frame_gp.setLayoutParams(lp_gp);
        cardview2.addView(frame_gp);

        //Google Pay outer cardview
        CardView card_gp1 = new CardView(this,null);
        FrameLayout.LayoutParams lp_card_gp1 = new FrameLayout.LayoutParams(w_blooth, w_blooth);
        lp_card_gp1.gravity = Gravity.TOP | Gravity.RIGHT;
        ViewStyler.card_attach(card_gp1, lp_card_gp1, frame_gp, card_gp1, rad);
        card_gp1.setElevation(0F);
        card_gp1.setCardBackgroundColor(Color.parseColor("#30ffffff"));

        //Google Pay inner cardview
        CardView card_gp2 = new CardView(this,null);
        card_gp2.setLayoutParams(lp_card_flash2);
        card_gp1.addView(card_gp2);
        card_gp2.setRadius(rad);
        card_gp2.setElevation(0F);
        card_gp2.setCardBackgroundColor(Color.parseColor("#848484"));

        //Google Pay image
        ImageView image_gp = new ImageView(this);
        image_gp.setLayoutParams(lp_blooth_image);
        card_gp2.addView(image_gp);

        //Google Pay text
        TextView text_gp = new TextView(this);
        FrameLayout.LayoutParams lp_text_gp = new FrameLayout.LayoutParams(-2, -2);
        lp_text_gp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        lp_text_gp.bottomMargin = (int) (screenWidth * 0.04); // Optional: spacing from bottom
        lp_text_gp.leftMargin = (int) (w*0.14/4);
        ViewStyler.label_style(text_gp, lp_text_gp, "Google Pay", 2, 13f);
        ViewStyler.text_theme("#d4d4d4", text_gp, -1);
        ViewStyler.center_style(text_gp,TextUtils.TruncateAt.MARQUEE,-1,true);
        frame_gp.addView(text_gp);
        text_gp.setSelected(true);

        // The list order is row by row across both cards, not the order the tiles are built.
        // Indices 0 to 3 are the top row from screen left to right (Bluetooth, Flashlight, Auto
        // brightness, Airplane). Indices 4 to 7 are the bottom row (Mute, Screenshot, Lock, Google
        // Pay). Any code that reads tiles by index depends on this order.
        tiles.add(new TileViewHolder(card_blooth1, card_blooth2, image_bp, text_b));
        tiles.add(new TileViewHolder(card_flash1, card_flash2, image_flash, text_fl));
        tiles.add(new TileViewHolder(card_dn1, card_dn2, image_dn, text_dn));
        tiles.add(new TileViewHolder(card_ap1, card_ap2, image_ap, text_ap));
        tiles.add(new TileViewHolder(card_st1, card_st2, image_st, text_st));
        tiles.add(new TileViewHolder(card_ff1, card_ff2, image_ff, text_ff));
        tiles.add(new TileViewHolder(card_lock1, card_lock2, image_lock, text_lock));
        tiles.add(new TileViewHolder(card_gp1, card_gp2, image_gp, text_gp));

    }






}
