/*
 * Binds the title, icon and circular card views of one grid cell, sizes them from the screen width
 * stored on CustomControlCenterActivity, and adds a small badge ImageView to the cell's
 * FrameLayout. The title text is black. The holder keeps its GridAdapter so click handling can
 * reach the adapter's items and activity.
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

public final class DarkFeatureItemHolder {
    public final GridAdapter adapter;
    public final TextView titleView;
    public final ImageView iconView;
    public final ImageView badgeView;

    public DarkFeatureItemHolder(GridAdapter grid, View v) {
        super();
        this.adapter = grid;
        this.titleView = v.findViewById(R.id.item_title);
        this.titleView.setTextColor(Color.BLACK);
        CardView cardView = v.findViewById(R.id.card_circle);
        // Card and icon are square at 15% of screen width. With a 1080-pixel width that is 162
        // pixels, and the 0.09 factor gives a corner radius of 1080 × 0.09 = 97.2, truncated to
        // 97.
        cardView.getLayoutParams().width = (int) ((double) CustomControlCenterActivity.screenWidth * 0.15d);
        cardView.getLayoutParams().height = (int) ((double) CustomControlCenterActivity.screenWidth * 0.15d);
        cardView.setRadius((float) ((int) ((double) CustomControlCenterActivity.screenWidth * 0.09d)));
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
        badgeParams.gravity = Gravity.TOP | Gravity.RIGHT;
        this.badgeView.setLayoutParams(badgeParams);
        // The badge is added after the layout's own children, so the FrameLayout draws it on top
        // of them.
        container.addView(this.badgeView);
    }
}
