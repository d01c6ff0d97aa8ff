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

import ui.ViewStyler;
import java.util.ArrayList;

public class FloatServiceCenterControl extends AccessibilityService {

    public FrameLayout mainContainer;
    public static View centerPanel;

    public static  int screenWidth;
    /**
     * Static list that buildLayout only appends to and never clears, so each call adds eight more
     * holders after any earlier ones.
     */
    public static final ArrayList tiles = new ArrayList<>();
    /**
     * Every size here is derived from screenWidth, which must be set before this runs. If it is 0,
     * all cards, cells and margins collapse to 0.
     */
    public final void buildLayout() {
        // 1) TÍNH KÍCH THƯỚC BÊN NGOÀI THEO TỶ LỆ W:H = 427:600
        double plW   = screenWidth * 0.4;       // outer card width
        // The 600:427 ratio keeps each outer card taller than it is wide. With screenWidth 1080,
        // plW is 432 and plH is 607.
        double plH   = plW * 600.0 / 427.0;         // outer card height
        double pl2W  = screenWidth;          // child panel width
        double pl2H  = plH  ;              // child panel height
        // Places the panel below the top of its parent. With screenWidth 1080 this is 621.
        double pl2M  = screenWidth * 0.575;
        // 2) LẤY OUTER CARD & ÁP KÍCH THƯỚC
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflating with a null root drops the layout_* attributes of the XML root. Sizes are
        // therefore set in code below.
        centerPanel = inflater.inflate(R.layout.layout_top2, null);

        FrameLayout layout_left = centerPanel.findViewById(R.id.layout_top1);
        FrameLayout.LayoutParams lpp2 = new FrameLayout.LayoutParams(
                (int)pl2W, (int)pl2H
        );
        lpp2.gravity = Gravity.TOP;
        lpp2.topMargin = (int) pl2M;
        layout_left.setLayoutParams(lpp2);

        CardView outerL = (CardView) centerPanel.findViewById(R.id.cardview1);
        // A fully transparent background leaves only the inner grey cards visible.
        ViewStyler.styleCard(outerL, 0f, "#00000000");
        FrameLayout.LayoutParams olp = ViewStyler.createCardParams(
                outerL,
                (int) (screenWidth * 0.05),
                (int) plW,
                (int) plH
        );
        // Only horizontal gravity is given, so FrameLayout keeps the card at its default top
        // position.
        olp.gravity = Gravity.LEFT;
        // Two 0.4-wide cards with 0.08 side margins leave a 0.04 * screenWidth gap between them,
        // which is 43 at 1080.
        olp.leftMargin = (int) (screenWidth * 0.08);
        outerL.setLayoutParams(olp);

        // 4) LƯỚI 2×2 BÊN TRONG outerL
        // Ô kích thước phụ
        int cellW = (int) (plW / 2.0);
        int cellH = (int) (plH / 2.0);
        // Kích thước card bên trong = 88% ô
        final double inner = 0.88;
        // The value is truncated to whole pixels before being stored as a float. With plW 432 this
        // gives 432 * 0.88 / 4 = 95.04, so the radius is 95.
        final float corner = (int) ((int) plW * inner / 4.0);
        // Each card is a square of 0.44 * plW inside a cell of 0.5 * plW by 0.5 * plH. That leaves
        // a 0.12 * plW gap between columns and a strip below each card for its title. With plW
        // 432, the card is 190 in a 216 by 303 cell.
        int cardSide = (int) ((int) plW * inner / 2);
        int iconImg = (int)((int) plW * 0.38 / 2);

        // horizontal title offset for the left-column tiles
        int cl1Margin = -(int) ((int) plW * 0.14 / 4);

        FrameLayout cl1Cell1 = new FrameLayout(this);
        FrameLayout.LayoutParams cl1Cell1lp = new FrameLayout.LayoutParams(
                cellW, cellH
        );
        // The four cells fill the 2×2 grid through corner gravities rather than offsets. Each cell
        // is half the outer card in both directions, so they meet without overlap apart from
        // integer truncation.
        cl1Cell1lp.gravity = Gravity.LEFT|Gravity.TOP;
        cl1Cell1.setLayoutParams(cl1Cell1lp);
        outerL.addView(cl1Cell1);

        // ——— Tạo card bên trong ———
        CardView i1 = new CardView(this, null);
        // ip1 is shared by i1, i3, i5 and i7, and ip2 by i2, i4, i6 and i8. Changing one of these
        // params objects moves every card that holds it.
        FrameLayout.LayoutParams ip1 =
                new FrameLayout.LayoutParams(cardSide, cardSide);
        ip1.gravity = Gravity.LEFT | Gravity.TOP;
        i1.setLayoutParams(ip1);
        cl1Cell1.addView(i1);

        // bo góc bên trong
        i1.setRadius(corner);
        i1.setElevation(0);
        i1.setCardBackgroundColor(Color.parseColor("#848484"));

        ImageView icon_i1 = new ImageView(this);
        // lp_i1 is reused for all eight icons, so a size or gravity change here applies to every
        // tile.
        FrameLayout.LayoutParams lp_i1 = new FrameLayout.LayoutParams(iconImg, iconImg);
        lp_i1.gravity = Gravity.CENTER;
        icon_i1.setLayoutParams(lp_i1);
        i1.addView(icon_i1);

        TextView title_i1 = new TextView(this);
        FrameLayout.LayoutParams lp_t_i1 = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        lp_t_i1.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        lp_t_i1.bottomMargin = (int) (screenWidth *0.04);
        lp_t_i1.leftMargin = -(int) ((int) plW*0.14/4);
        ViewStyler.setupTitle(title_i1, lp_t_i1, "Bluetooth", 2, 12);
        ViewStyler.applyTextColor("#d4d4d4", title_i1, -1);
        ViewStyler.setMarquee(title_i1, TextUtils.TruncateAt.MARQUEE, -1, true);
        cl1Cell1.addView(title_i1);

        // ——— Tạo card bên trong ———
        FrameLayout cl1Cell2 = new FrameLayout(this);
        FrameLayout.LayoutParams cl1Cell2lp = new FrameLayout.LayoutParams(
                cellW, cellH
        );
        cl1Cell2lp.gravity = Gravity.RIGHT|Gravity.TOP;
        cl1Cell2.setLayoutParams(cl1Cell2lp);
        outerL.addView(cl1Cell2);
        CardView i2 = new CardView(this, null);
        FrameLayout.LayoutParams ip2 =
                new FrameLayout.LayoutParams(cardSide, cardSide);
        ip2.gravity = Gravity.RIGHT | Gravity.TOP;
        ViewStyler.attachCard(i2, ip2, cl1Cell2, i2, corner);
        i2.setElevation(0);
        i2.setCardBackgroundColor(Color.parseColor("#848484"));

        ImageView icon_i2 = new ImageView(this);
        icon_i2.setLayoutParams(lp_i1);
        i2.addView(icon_i2);


        TextView title_i2 = new TextView(this);
        FrameLayout.LayoutParams lp_t_i2 = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        lp_t_i2.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        lp_t_i2.bottomMargin = (int) (screenWidth *0.04);;
        lp_t_i2.leftMargin = (int) ((int) plW*0.14/4);
        ViewStyler.setupTitle(title_i2, lp_t_i2, "Flashlight", 2, 12);
        ViewStyler.applyTextColor("#d4d4d4", title_i2, -1);
        ViewStyler.setMarquee(title_i2, TextUtils.TruncateAt.MARQUEE, -1, true);
        cl1Cell2.addView(title_i2);

        // ——— Tạo card bên trong ———
        FrameLayout cl1Cell3 = new FrameLayout(this);
        FrameLayout.LayoutParams cl1Cell3lp = new FrameLayout.LayoutParams(
                cellW, cellH
        );
        cl1Cell3lp.gravity = Gravity.LEFT|Gravity.BOTTOM;
        cl1Cell3.setLayoutParams(cl1Cell3lp);
        outerL.addView(cl1Cell3);
        CardView i3 = new CardView(this, null);
        i3.setLayoutParams(ip1);
        cl1Cell3.addView(i3);
        i3.setRadius(corner);
        i3.setElevation(0);
        i3.setCardBackgroundColor(Color.parseColor("#848484"));

        ImageView icon_i3 = new ImageView(this);
        icon_i3.setLayoutParams(lp_i1);
        i3.addView(icon_i3);

        TextView title_i3 = new TextView(this);
        FrameLayout.LayoutParams lp_t_i3 = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        lp_t_i3.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        lp_t_i3.leftMargin = cl1Margin;
        lp_t_i3.bottomMargin = (int) (screenWidth *0.04);
        ViewStyler.setupTitle(title_i3, lp_t_i3, "Mute", 2, 12);
        ViewStyler.applyTextColor("#d4d4d4", title_i3, -1);
        ViewStyler.setMarquee(title_i3, TextUtils.TruncateAt.MARQUEE, -1, true);
        cl1Cell3.addView(title_i3);

        // ——— Tạo card bên trong ———
        FrameLayout cl1Cell4 = new FrameLayout(this);
        FrameLayout.LayoutParams cl1Cell4lp = new FrameLayout.LayoutParams(
                cellW, cellH
        );
        cl1Cell4lp.gravity = Gravity.RIGHT|Gravity.BOTTOM;
        cl1Cell4.setLayoutParams(cl1Cell4lp);
        outerL.addView(cl1Cell4);
        CardView i4 = new CardView(this, null);
        i4.setLayoutParams(ip2);
        cl1Cell4.addView(i4);
        i4.setRadius(corner);
        i4.setElevation(0);
        i4.setCardBackgroundColor(Color.parseColor("#848484"));
        ;

        ImageView icon_i4 = new ImageView(this);
        icon_i4.setLayoutParams(lp_i1);
        i4.addView(icon_i4);

        TextView title_i4 = new TextView(this);
        FrameLayout.LayoutParams lp_t_i4 = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        lp_t_i4.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        lp_t_i4.bottomMargin = (int) (screenWidth *0.04);;
        lp_t_i4.leftMargin = (int) ((int) plW*0.14/4);
        ViewStyler.setupTitle(title_i4, lp_t_i4, "Screenshot", 2, 12);
        ViewStyler.applyTextColor("#d4d4d4", title_i4, -1);
        ViewStyler.setMarquee(title_i4, TextUtils.TruncateAt.MARQUEE, -1, true);
        cl1Cell4.addView(title_i4);

        // 1) LẤY OUTER CARD & ÁP KÍCH THƯỚC
        CardView outerC1 = (CardView) centerPanel.findViewById(R.id.cardview2);
        ViewStyler.styleCard(outerC1, 0f, "#00000000");
        FrameLayout.LayoutParams olp2 = ViewStyler.createCardParams(
                outerC1,
                (int) (screenWidth * 0.05),
                (int) plW,
                (int) plH
        );
        // Mirrors the left card, pinned right with the same 0.08 * screenWidth margin.
        olp2.gravity = Gravity.RIGHT;
        olp2.rightMargin = (int) (screenWidth * 0.08);
        outerC1.setLayoutParams(olp2);


        // ——— Tạo card bên trong ———
        FrameLayout cell1_i5 = new FrameLayout(this);
        FrameLayout.LayoutParams cell1_i5lp = new FrameLayout.LayoutParams(
                cellW, cellH
        );
        cell1_i5lp.gravity = Gravity.LEFT|Gravity.TOP;
        cell1_i5.setLayoutParams(cell1_i5lp);
        outerC1.addView(cell1_i5);

        CardView i5 = new CardView(this, null);
        i5.setLayoutParams(ip1);
        cell1_i5.addView(i5);

        i5.setRadius(corner);
        i5.setElevation(0);
        i5.setCardBackgroundColor(Color.parseColor("#848484"));

        ImageView icon_i5 = new ImageView(this);
        icon_i5.setLayoutParams(lp_i1);
        i5.addView(icon_i5);

        TextView title_i5 = new TextView(this);
        FrameLayout.LayoutParams lp_t_i5 = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        lp_t_i5.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        lp_t_i5.bottomMargin = (int) (screenWidth *0.04);;
        lp_t_i5.leftMargin = cl1Margin;
        ViewStyler.setupTitle(title_i5, lp_t_i5, "Auto brightness", 2, 13);
        ViewStyler.applyTextColor("#d4d4d4", title_i5, -1);
        ViewStyler.setMarquee(title_i5, TextUtils.TruncateAt.MARQUEE, -1, true);

        cell1_i5.addView(title_i5);
        // A TextView marquee only scrolls while the view is selected.
        title_i5.setSelected(true);


        // ——— Tạo card bên trong ———
        FrameLayout cell2_i6 = new FrameLayout(this);
        FrameLayout.LayoutParams cell2_i6lp = new FrameLayout.LayoutParams(
                cellW, cellH
        );
        cell2_i6lp.gravity = Gravity.RIGHT|Gravity.TOP;
        cell2_i6.setLayoutParams(cell2_i6lp);
        outerC1.addView(cell2_i6);
        CardView i6 = new CardView(this, null);
        i6.setLayoutParams(ip2);
        cell2_i6.addView(i6);

        i6.setRadius(corner);
        i6.setElevation(0);
        i6.setCardBackgroundColor(Color.parseColor("#848484"));

        ImageView icon_i6 = new ImageView(this);
        icon_i6.setLayoutParams(lp_i1);
        i6.addView(icon_i6);

        TextView title_i6 = new TextView(this);
        FrameLayout.LayoutParams lp_t_i6 = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        lp_t_i6.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        lp_t_i6.bottomMargin = (int) (screenWidth *0.04);;
        lp_t_i6.leftMargin = (int) ((int) plW*0.14/4);
        ViewStyler.setupTitle(title_i6, lp_t_i6, "Airplane", 2, 13);
        ViewStyler.applyTextColor("#d4d4d4", title_i6, -1);
        ViewStyler.setMarquee(title_i6, TextUtils.TruncateAt.MARQUEE, -1, true);

        cell2_i6.addView(title_i6);
        title_i6.setSelected(true);


        // ——— Tạo card bên trong ———
        FrameLayout cell3_i7 = new FrameLayout(this);
        FrameLayout.LayoutParams cell3_i7lp = new FrameLayout.LayoutParams(
                cellW, cellH
        );
        cell3_i7lp.gravity = Gravity.LEFT|Gravity.BOTTOM;
        cell3_i7.setLayoutParams(cell3_i7lp);
        outerC1.addView(cell3_i7);
        CardView i7 = new CardView(this, null);
        i7.setLayoutParams(ip1);
        cell3_i7.addView(i7);

        i7.setRadius(corner);
        i7.setElevation(0);
        i7.setCardBackgroundColor(Color.parseColor("#848484"));

        ImageView icon_i7 = new ImageView(this);
        icon_i7.setLayoutParams(lp_i1);
        i7.addView(icon_i7);

        TextView title_i7 = new TextView(this);
        FrameLayout.LayoutParams lp_t_i7 = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        lp_t_i7.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        lp_t_i7.bottomMargin = (int) (screenWidth *0.04);;
        lp_t_i7.leftMargin = cl1Margin;
        ViewStyler.setupTitle(title_i7, lp_t_i7, "Lock", 2, 13);
        ViewStyler.applyTextColor("#d4d4d4", title_i7, -1);
        ViewStyler.setMarquee(title_i7, TextUtils.TruncateAt.MARQUEE, -1, true);

        cell3_i7.addView(title_i7);
        title_i7.setSelected(true);


        // ——— Tạo card bên trong ———
        FrameLayout cell4_i8 = new FrameLayout(this);
        FrameLayout.LayoutParams cell4_i8lp = new FrameLayout.LayoutParams(
                cellW, cellH
        );
        cell4_i8lp.gravity = Gravity.RIGHT|Gravity.BOTTOM;
        cell4_i8.setLayoutParams(cell4_i8lp);
        outerC1.addView(cell4_i8);
        CardView i8 = new CardView(this, null);
        i8.setLayoutParams(ip2);
        cell4_i8.addView(i8);

        i8.setRadius(corner);
        i8.setElevation(0);
        i8.setCardBackgroundColor(Color.parseColor("#848484"));

        ImageView icon_i8 = new ImageView(this);
        icon_i8.setLayoutParams(lp_i1);
        i8.addView(icon_i8);

        TextView title_i8 = new TextView(this);
        FrameLayout.LayoutParams lp_t_i8= new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        lp_t_i8.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        lp_t_i8.bottomMargin = (int) (screenWidth *0.04);;
        lp_t_i8.leftMargin = (int) ((int) plW*0.14/4);
        ViewStyler.setupTitle(title_i8, lp_t_i8, "Google Pay", 2, 13);
        ViewStyler.applyTextColor("#d4d4d4", title_i8, -1);
        ViewStyler.setMarquee(title_i8, TextUtils.TruncateAt.MARQUEE, -1, true);

        cell4_i8.addView(title_i8);
        title_i8.setSelected(true);

        // Tiles are stored row by row across both outer cards, not card by card: indices 0 and 1
        // are the top row of the left card, 2 and 3 the top row of the right card, then 4 to 7 the
        // bottom rows. Any code that reads tiles by index depends on this order.
        tiles.add(new TileViewHolder(i1, icon_i1, title_i1));
        tiles.add(new TileViewHolder(i2, icon_i2, title_i2));
        tiles.add(new TileViewHolder(i5, icon_i5, title_i5)); // 3
        tiles.add(new TileViewHolder(i6, icon_i6, title_i6)); // 4
        tiles.add(new TileViewHolder(i3, icon_i3, title_i3));
        tiles.add(new TileViewHolder(i4, icon_i4, title_i4));
        tiles.add(new TileViewHolder(i7, icon_i7, title_i7)); // 7
        tiles.add(new TileViewHolder(i8, icon_i8, title_i8));
    }


}
