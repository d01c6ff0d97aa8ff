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

import util.ViewUtils;
import java.util.ArrayList;

/**
 * Accessibility service that builds its control panel in code: two side-by-side cards, each
 * holding four tiles in a 2x2 grid.
 */
public class FloatServiceCenterControl extends AccessibilityService {

  /**
   * Entries are in label order 0-7 (Bluetooth, Flashlight, Auto brightness, Airplane, Mute,
   * Screenshot, Lock, Google Pay), not build order. Indices 0, 1, 4 and 5 sit in the left card; 2,
   * 3, 6 and 7 sit in the right card. Each buildControlCenter3 call appends eight more entries,
   * and nothing here clears the list.
   */
  public static final ArrayList<TileViewHolder> tiles = new ArrayList<>();
  public static View leftPanel;
  /**
   * Must be set before buildControlCenter3 runs. All sizes derive from it, so a value of 0 gives
   * zero-sized views.
   */
  public static int screenWidth;

  /**
   * Worked sizes for screenWidth 1080: panelWidth 432, panelHeight 607, half cell 216x303,
   * cardSize 190, cornerRadius 95, sub 21, iconSize 82, labelShift 15.
   */
  public final void buildControlCenter3() {

    // With a null parent, the layout root's layout_* attributes are not applied. Sizing is set
    // explicitly below.
    leftPanel = LayoutInflater.from(this).inflate(R.layout.layout_top2, null);

    // Side margins are 8% each and the two cards are 40% each, which leaves a 4% gap between them
    // (43 px at width 1080).
    double panelWidthExact = screenWidth * 0.4;
    int panelWidth = (int) panelWidthExact;
    // Panels keep a 427:600 aspect ratio
    int panelHeight = (int) (panelWidthExact * 600.0 / 427.0);
    int halfWidth = panelWidth / 2;
    int halfHeight = panelHeight / 2;
    // cardSpan / 2 is the card side, and cardSpan / 4 is half of that. The outer card's radius
    // therefore equals half its side, so it draws as a circle.
    double cardSpan = 0.88 * panelWidth;
    double cardSizeExact = cardSpan / 2.0;
    int cardSize = (int) cardSizeExact;
    // Truncated to whole pixels before widening to float.
    float cornerRadius = (int) (cardSpan / 4.0);
    // The inner card is this many pixels smaller than the outer card, which leaves a ring of the
    // outer color around it.
    int sub = (int) (screenWidth * 0.05 * 0.4);
    int iconSize = (int) (0.38 * panelWidth / 2.0);
    // Roughly the offset between a cell's center and its side-pinned card (at width 1080: (216 -
    // 190) / 2 = 13 vs 15). It keeps each centered label under its card.
    int labelShift = (int) (0.14 * panelWidth / 4.0);

    final FrameLayout topLay1 = leftPanel.findViewById(R.id.layout_top1);
    FrameLayout.LayoutParams topParams =
        new FrameLayout.LayoutParams(screenWidth, panelHeight, Gravity.TOP);
    topParams.topMargin = (int) (screenWidth * 0.02);
    topLay1.setLayoutParams(topParams);

    // card left
    final CardView left = leftPanel.findViewById(R.id.cardview1);
    ViewUtils.styleCard(left, 0, "#00000000");
    FrameLayout.LayoutParams leftParams =
        ViewUtils.cardParams(left, (int) (screenWidth * 0.05), panelWidth, panelHeight);
    leftParams.gravity = Gravity.LEFT;
    leftParams.leftMargin = (int) (screenWidth * 0.08);
    left.setLayoutParams(leftParams);

    // Tile 1 - Bluetooth
    FrameLayout tile1 = new FrameLayout(this);
    tile1.setLayoutParams(
        new FrameLayout.LayoutParams(halfWidth, halfHeight, Gravity.TOP | Gravity.LEFT));
    left.addView(tile1);

    CardView cardIn1 = new CardView(this);
    cardIn1.setLayoutParams(
        new FrameLayout.LayoutParams(cardSize, cardSize, Gravity.TOP | Gravity.LEFT));
    tile1.addView(cardIn1);

    cardIn1.setRadius(cornerRadius);
    cardIn1.setElevation(0);
    // ARGB with alpha 0x30 gives a translucent white ring.
    cardIn1.setCardBackgroundColor(Color.parseColor("#30ffffff"));

    CardView inner1 = new CardView(this);
    inner1.setLayoutParams(
        new FrameLayout.LayoutParams(cardSize - sub, cardSize - sub, Gravity.CENTER));
    cardIn1.addView(inner1);

    inner1.setRadius(cornerRadius);
    inner1.setElevation(0);
    inner1.setCardBackgroundColor(Color.TRANSPARENT);

    ImageView imageView1 = new ImageView(this);
    imageView1.setLayoutParams(
        new FrameLayout.LayoutParams(iconSize, iconSize, Gravity.CENTER));
    inner1.addView(imageView1);

    TextView title1 = new TextView(this);
    FrameLayout.LayoutParams p =
        new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    p.bottomMargin = (int) (screenWidth * 0.04);
    // Under CENTER_HORIZONTAL, a negative left margin moves the label left, toward a card pinned
    // to the cell's left edge. Right-column cells use +labelShift instead.
    p.leftMargin = -labelShift;
    ViewUtils.setupLabel(
        title1,
        p,
        "Bluetooth",
        2,
        12);
    ViewUtils.setLabelColor("#d4d4d4", title1, -1);
    // Android only scrolls a marquee while the TextView is selected or focused. Tiles 3, 4, 7 and
    // 8 call setSelected(true) after this; tiles 1, 2, 5 and 6 do not.
    ViewUtils.setMarquee(title1, TextUtils.TruncateAt.MARQUEE, -1, true);
    tile1.addView(title1);

    // Tile 2 - Flashlight
    FrameLayout tile2 = new FrameLayout(this);
    tile2.setLayoutParams(
        new FrameLayout.LayoutParams(halfWidth, halfHeight, Gravity.TOP | Gravity.RIGHT));
    left.addView(tile2);

    CardView cardIn2 = new CardView(this);
    ViewUtils.attachCard(
        cardIn2,
        new FrameLayout.LayoutParams(cardSize, cardSize, Gravity.TOP | Gravity.RIGHT),
        tile2,
        cardIn2,
        cornerRadius);
    cardIn2.setElevation(0);
    cardIn2.setCardBackgroundColor(Color.parseColor("#30ffffff"));

    CardView inner2 = new CardView(this);
    // Because sub is an int, (int) (cardSizeExact - sub) always equals cardSize - sub, so this
    // inner card is square like inner1.
    inner2.setLayoutParams(
        new FrameLayout.LayoutParams(
            cardSize - sub,
            (int) (cardSizeExact - sub),
            Gravity.CENTER));
    cardIn2.addView(inner2);

    inner2.setRadius(cornerRadius);
    inner2.setElevation(0);
    inner2.setCardBackgroundColor(Color.RED);

    ImageView imageView2 = new ImageView(this);
    // Every tile icon shares this single LayoutParams object (imageView8 through imageView2).
    // Changing one instance's fields resizes all eight icons.
    imageView2.setLayoutParams(imageView1.getLayoutParams());
    inner2.addView(imageView2);

    TextView title2 = new TextView(this);
    FrameLayout.LayoutParams p2 =
        new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    p2.bottomMargin = (int) (screenWidth * 0.04);
    p2.leftMargin = labelShift;
    ViewUtils.setupLabel(
        title2,
        p2,
        "Flashlight",
        2,
        12);
    ViewUtils.setLabelColor("#d4d4d4", title2, -1);
    ViewUtils.setMarquee(title2, TextUtils.TruncateAt.MARQUEE, -1, true);
    tile2.addView(title2);

    // Tile 5 - Mute
    FrameLayout tile5 = new FrameLayout(this);
    tile5.setLayoutParams(
        new FrameLayout.LayoutParams(halfWidth, halfHeight, Gravity.BOTTOM | Gravity.LEFT));
    left.addView(tile5);

    CardView cardIn5 = new CardView(this);
    ViewUtils.attachCard(
        cardIn5,
        new FrameLayout.LayoutParams(cardSize, cardSize, Gravity.TOP | Gravity.LEFT),
        tile5,
        cardIn5,
        cornerRadius);
    cardIn5.setElevation(0);
    cardIn5.setCardBackgroundColor(Color.parseColor("#30ffffff"));

    CardView inner5 = new CardView(this);
    // inner3, inner5 and inner7 share inner1's LayoutParams object, and inner4, inner6 and inner8
    // share inner2's. A field change on one applies to its whole group.
    inner5.setLayoutParams(inner1.getLayoutParams());
    cardIn5.addView(inner5);

    inner5.setRadius(cornerRadius);
    inner5.setElevation(0);
    inner5.setCardBackgroundColor(Color.parseColor("#848484"));

    ImageView imageView5 = new ImageView(this);
    imageView5.setLayoutParams(imageView1.getLayoutParams());
    inner5.addView(imageView5);

    TextView title5 = new TextView(this);
    FrameLayout.LayoutParams p5 =
        new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    p5.leftMargin = -labelShift;
    p5.bottomMargin = (int) (screenWidth * 0.04);
    ViewUtils.setupLabel(
        title5,
        p5,
        "Mute",
        2,
        12);
    ViewUtils.setLabelColor("#d4d4d4", title5, -1);
    ViewUtils.setMarquee(title5, TextUtils.TruncateAt.MARQUEE, -1, true);
    tile5.addView(title5);

    // Tile 6 - Screenshot
    FrameLayout tile6 = new FrameLayout(this);
    tile6.setLayoutParams(
        new FrameLayout.LayoutParams(
            halfWidth, halfHeight, Gravity.BOTTOM | Gravity.RIGHT));
    left.addView(tile6);

    CardView cardIn6 = new CardView(this);
    ViewUtils.attachCard(
        cardIn6,
        new FrameLayout.LayoutParams(cardSize, cardSize, Gravity.TOP | Gravity.RIGHT),
        tile6,
        cardIn6,
        cornerRadius);
    cardIn6.setElevation(0);
    cardIn6.setCardBackgroundColor(Color.parseColor("#30ffffff"));

    CardView inner6 = new CardView(this);
    inner6.setLayoutParams(inner2.getLayoutParams());
    cardIn6.addView(inner6);

    inner6.setRadius(cornerRadius);
    inner6.setElevation(0);
    inner6.setCardBackgroundColor(Color.parseColor("#848484"));

    ImageView imageView6 = new ImageView(this);
    imageView6.setLayoutParams(imageView1.getLayoutParams());
    inner6.addView(imageView6);

    TextView title6 = new TextView(this);
    FrameLayout.LayoutParams p6 =
        new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    p6.bottomMargin = (int) (screenWidth * 0.04);
    p6.leftMargin = labelShift;
    ViewUtils.setupLabel(
        title6,
        p6,
        "Screenshot",
        2,
        12);
    ViewUtils.setLabelColor("#d4d4d4", title6, -1);
    ViewUtils.setMarquee(title6, TextUtils.TruncateAt.MARQUEE, -1, true);
    tile6.addView(title6);

    // card right
    final CardView right = leftPanel.findViewById(R.id.cardview2);
    ViewUtils.styleCard(right, 0, "#00000000");
    FrameLayout.LayoutParams rightParams =
        ViewUtils.cardParams(right, (int) (screenWidth * 0.05), panelWidth, panelHeight);
    // Mirrors the left card: same size, pinned to the opposite edge with the same 8% margin.
    rightParams.gravity = Gravity.RIGHT;
    rightParams.rightMargin = (int) (screenWidth * 0.08);
    right.setLayoutParams(rightParams);

    // Tile 3 - Auto Brightness
    FrameLayout tile3 = new FrameLayout(this);
    tile3.setLayoutParams(
        new FrameLayout.LayoutParams(halfWidth, halfHeight, Gravity.TOP | Gravity.LEFT));
    right.addView(tile3);

    CardView cardIn3 = new CardView(this);
    ViewUtils.attachCard(
        cardIn3,
        new FrameLayout.LayoutParams(cardSize, cardSize, Gravity.TOP | Gravity.LEFT),
        tile3,
        cardIn3,
        cornerRadius);
    cardIn3.setElevation(0);
    cardIn3.setCardBackgroundColor(Color.parseColor("#30ffffff"));

    CardView inner3 = new CardView(this);
    inner3.setLayoutParams(inner1.getLayoutParams());
    cardIn3.addView(inner3);

    inner3.setRadius(cornerRadius);
    inner3.setElevation(0);
    inner3.setCardBackgroundColor(Color.parseColor("#848484"));

    ImageView imageView3 = new ImageView(this);
    imageView3.setLayoutParams(imageView1.getLayoutParams());
    inner3.addView(imageView3);

    TextView title3 = new TextView(this);
    FrameLayout.LayoutParams p3 =
        new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    p3.bottomMargin = (int) (screenWidth * 0.04);
    p3.leftMargin = -labelShift;
    ViewUtils.setupLabel(
        title3,
        p3,
        "Auto brightness",
        2,
        13);
    ViewUtils.setLabelColor("#d4d4d4", title3, -1);
    ViewUtils.setMarquee(title3, TextUtils.TruncateAt.MARQUEE, -1, true);
    tile3.addView(title3);
    title3.setSelected(true);

    // Tile 4 - Airplane
    FrameLayout tile4 = new FrameLayout(this);
    tile4.setLayoutParams(
        new FrameLayout.LayoutParams(halfWidth, halfHeight, Gravity.TOP | Gravity.RIGHT));
    right.addView(tile4);

    CardView cardIn4 = new CardView(this);
    ViewUtils.attachCard(
        cardIn4,
        new FrameLayout.LayoutParams(cardSize, cardSize, Gravity.TOP | Gravity.RIGHT),
        tile4,
        cardIn4,
        cornerRadius);
    cardIn4.setElevation(0);
    cardIn4.setCardBackgroundColor(Color.parseColor("#30ffffff"));

    CardView inner4 = new CardView(this);
    inner4.setLayoutParams(inner2.getLayoutParams());
    cardIn4.addView(inner4);

    inner4.setRadius(cornerRadius);
    inner4.setElevation(0);
    inner4.setCardBackgroundColor(Color.parseColor("#848484"));

    ImageView imageView4 = new ImageView(this);
    imageView4.setLayoutParams(imageView1.getLayoutParams());
    inner4.addView(imageView4);

    TextView title4 = new TextView(this);
    FrameLayout.LayoutParams p4 =
        new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    p4.bottomMargin = (int) (screenWidth * 0.04);
    p4.leftMargin = labelShift;
    ViewUtils.setupLabel(
        title4,
        p4,
        "Airplane",
        2,
        13);
    ViewUtils.setLabelColor("#d4d4d4", title4, -1);
    ViewUtils.setMarquee(title4, TextUtils.TruncateAt.MARQUEE, -1, true);
    tile4.addView(title4);
    title4.setSelected(true);

    // Tile 7 - Lock
    FrameLayout tile7 = new FrameLayout(this);
    tile7.setLayoutParams(
        new FrameLayout.LayoutParams(halfWidth, halfHeight, Gravity.BOTTOM | Gravity.LEFT));
    right.addView(tile7);

    CardView cardIn7 = new CardView(this);
    ViewUtils.attachCard(
        cardIn7,
        new FrameLayout.LayoutParams(cardSize, cardSize, Gravity.TOP | Gravity.LEFT),
        tile7,
        cardIn7,
        cornerRadius);
    cardIn7.setElevation(0);
    cardIn7.setCardBackgroundColor(Color.parseColor("#30ffffff"));

    CardView inner7 = new CardView(this);
    inner7.setLayoutParams(inner1.getLayoutParams());
    cardIn7.addView(inner7);

    inner7.setRadius(cornerRadius);
    inner7.setElevation(0);
    inner7.setCardBackgroundColor(Color.parseColor("#848484"));

    ImageView imageView7 = new ImageView(this);
    imageView7.setLayoutParams(imageView1.getLayoutParams());
    inner7.addView(imageView7);

    TextView title7 = new TextView(this);
    FrameLayout.LayoutParams p7 =
        new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    p7.bottomMargin = (int) (screenWidth * 0.04);
    p7.leftMargin = -labelShift;
    ViewUtils.setupLabel(
        title7,
        p7,
        "Lock",
        2,
        13);
    ViewUtils.setLabelColor("#d4d4d4", title7, -1);
    ViewUtils.setMarquee(title7, TextUtils.TruncateAt.MARQUEE, -1, true);
    tile7.addView(title7);
    title7.setSelected(true);

    // Tile 8 - Google Pay
    FrameLayout tile8 = new FrameLayout(this);
    tile8.setLayoutParams(
        new FrameLayout.LayoutParams(
            halfWidth, halfHeight, Gravity.BOTTOM | Gravity.RIGHT));
    right.addView(tile8);

    CardView cardIn8 = new CardView(this);
    ViewUtils.attachCard(
        cardIn8,
        new FrameLayout.LayoutParams(cardSize, cardSize, Gravity.TOP | Gravity.RIGHT),
        tile8,
        cardIn8,
        cornerRadius);
    cardIn8.setElevation(0);
    cardIn8.setCardBackgroundColor(Color.parseColor("#30ffffff"));

    CardView inner8 = new CardView(this);
    inner8.setLayoutParams(inner2.getLayoutParams());
    cardIn8.addView(inner8);

    inner8.setRadius(cornerRadius);
    inner8.setElevation(0);
    inner8.setCardBackgroundColor(Color.parseColor("#848484"));

    ImageView imageView8 = new ImageView(this);
    imageView8.setLayoutParams(imageView2.getLayoutParams());
    inner8.addView(imageView8);

    TextView title8 = new TextView(this);
    FrameLayout.LayoutParams p8 =
        new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    p8.bottomMargin = (int) (screenWidth * 0.04);
    p8.leftMargin = labelShift;
    ViewUtils.setupLabel(
        title8,
        p8,
        "Google Pay",
        2,
        13);
    ViewUtils.setLabelColor("#d4d4d4", title8, -1);
    ViewUtils.setMarquee(title8, TextUtils.TruncateAt.MARQUEE, -1, true);
    tile8.addView(title8);
    title8.setSelected(true);

    // The order here fixes each tile's index in tiles. Code that looks tiles up by position
    // depends on it staying 0: Bluetooth through 7: Google Pay.
    tiles.add(new TileViewHolder(cardIn1, inner1, imageView1, title1)); // 0: Bluetooth
    tiles.add(new TileViewHolder(cardIn2, inner2, imageView2, title2)); // 1: Flashlight
    tiles.add(new TileViewHolder(cardIn3, inner3, imageView3, title3)); // 2: Auto-brightness
    tiles.add(new TileViewHolder(cardIn4, inner4, imageView4, title4)); // 3: Airplane
    tiles.add(new TileViewHolder(cardIn5, inner5, imageView5, title5)); // 4: Mute
    tiles.add(new TileViewHolder(cardIn6, inner6, imageView6, title6)); // 5: Screenshot
    tiles.add(new TileViewHolder(cardIn7, inner7, imageView7, title7)); // 6: Lock
    tiles.add(new TileViewHolder(cardIn8, inner8, imageView8, title8)); // 7: Google Pay
  }
}
