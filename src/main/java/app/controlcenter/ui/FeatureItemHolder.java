/*
 * Binds the title, icon and circular card views of one grid cell, sizes them from the screen width
 * stored on CustomControlCenterActivity, and adds a badge ImageView to the cell's FrameLayout. The
 * title text is white and the card radius factor is 0.08. The stored GridAdapter gives click
 * handling its items and activity.
 */
package app.controlcenter.ui;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.calrinia.control_center_mi_style.CustomControlCenterActivity;
import com.calrinia.control_center_mi_style.R;

public final class FeatureItemHolder {
    public final GridAdapter adapter;
    public final ImageView badgeView;
    public final ImageView iconView;
    public final TextView titleView;

    public FeatureItemHolder(GridAdapter grid, View v) {
        super();
        this.adapter = grid;
        this.titleView = v.findViewById(R.id.item_title);
        this.titleView.setTextColor(Color.WHITE);
        CardView cardView = v.findViewById(R.id.card_circle);
        cardView.getLayoutParams().width = (int) ((double) CustomControlCenterActivity.screenWidth * 0.15d);
        cardView.getLayoutParams().height = (int) ((double) CustomControlCenterActivity.screenWidth * 0.15d);
        // With a 1080-pixel screen width, the card and icon are 162 pixels square and the radius
        // is 1080 × 0.08 = 86.4, truncated to 86.
        cardView.setRadius((float) ((int) ((double) CustomControlCenterActivity.screenWidth * 0.08d)));
        cardView.setCardElevation(0.0f);
        cardView.setElevation(0.0f);
        cardView.setCardBackgroundColor(Color.parseColor("#848484"));
        this.iconView = v.findViewById(R.id.item_img);
        this.iconView.getLayoutParams().width = (int) ((double) CustomControlCenterActivity.screenWidth * 0.15d);
        this.iconView.getLayoutParams().height = (int) ((double) CustomControlCenterActivity.screenWidth * 0.15d);
        FrameLayout container = v.findViewById(R.id.layoutContain);
        this.badgeView = new ImageView(grid.activity);
        // The badge is 6.5% of screen width, 70 pixels on a 1080-pixel screen.
        int badgeSize = (int) ((double) CustomControlCenterActivity.screenWidth * 0.065d);
        FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(badgeSize, badgeSize);
        // Pins the badge to the top-right corner.
        badgeParams.gravity = Gravity.TOP | Gravity.RIGHT;
        this.badgeView.setLayoutParams(badgeParams);
        // The badge is added after the layout's own children, so it is drawn above them.
        container.addView(this.badgeView);
    }
}
