/*
 * Binds a list of AppItem entries into grid cells, one adapter per list. Mode 0 draws each entry
 * with a plus badge and puts the click listener on the icon; any other mode draws a remove badge
 * and puts the listener on the badge. The items list is the caller's own list object, not a copy,
 * so reorderItems and any edits through it change that list directly. Cells are recycled through a
 * view tag holding the item holder, and each bind clears and resizes the icon before setting the
 * new image.
 */
package app.controlcenter.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.grid.listeners.StableIdListAdapter;

import com.calrinia.control_center_mi_style.CustomControlCenterActivity;
import com.calrinia.control_center_mi_style.R;

import java.util.ArrayList;

public final class GridAdapter extends StableIdListAdapter {
    // 0: items that can be added (plus badge), otherwise: shown items (remove badge)
    public final int mode;
    public final CustomControlCenterActivity activity;
    /**
     * The same list object given to super and held by the caller; the holders read it back through
     * their adapter field.
     */
    public final ArrayList<AppItem> items;

    public GridAdapter(CustomControlCenterActivity activity, Context context, ArrayList items, int mode) {
        super(context, items);
        this.mode = mode;
        this.activity = activity;
        this.items = items;
    }

    /** A drag moves the shown list too, so the order saved is the order shown. */
    @Override
    public void reorderItems(int from, int to) {
        // remove shifts later entries left before the insert, so moving from 1 to 3 in [A,B,C,D]
        // gives [A,C,D,B]; the list is changed before super.reorderItems is called.
        items.add(to, items.remove(from));
        super.reorderItems(from, to);
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        switch (this.mode) {
            case 0: {
                DarkFeatureItemHolder availableItemHolder;
                View view2;
                // A cell is inflated only when there is nothing to recycle; the holder is stored
                // as the tag so a recycled view gets its holder back from getTag.
                if (view == null) {
                    view2 = LayoutInflater.from(this.context).inflate(R.layout.item_grid, null);
                    availableItemHolder = new DarkFeatureItemHolder(this, view2);
                    view2.setTag(availableItemHolder);
                } else {
                    availableItemHolder = (DarkFeatureItemHolder) view.getTag();
                    view2 = view;
                }
                GridAdapter gridAdapter = availableItemHolder.adapter;
                // A position at or past the list end returns the cell without binding it, so it
                // keeps whatever it showed before.
                if (i < gridAdapter.items.size()) {
                    ArrayList arrayList = gridAdapter.items;
                    String str = ((AppItem) arrayList.get(i)).label;
                    availableItemHolder.titleView.setText(str);
                    ImageView imageView = availableItemHolder.iconView;
                    // Recycled views may still show an earlier item's image, so the bitmap, the
                    // image resource and the background icon are cleared before binding.
                    imageView.setImageBitmap(null);
                    imageView.setImageResource(0);
                    imageView.setBackgroundResource(0);
                    // App items with a bitmap draw it as the image at 16% of screen width; on a
                    // 1080 px screen that is (int) 172.8 = 172 px per side.
                    if (((AppItem) arrayList.get(i)).icon != null) {
                        imageView.getLayoutParams().width = (int) (CustomControlCenterActivity.screenWidth * 0.16d);
                        imageView.getLayoutParams().height = (int) (CustomControlCenterActivity.screenWidth * 0.16d);
                        imageView.setImageBitmap(((AppItem) arrayList.get(i)).icon);
                    }
                    // Built-in controls draw their resource as the background at 15% of width (162
                    // px at 1080), and types 14 to 18 are then cut to 8% (86 px). If an item has
                    // neither bitmap nor resource, the size left by the previous bind stays.
                    if (((AppItem) arrayList.get(i)).iconRes != -1) {
                        imageView.getLayoutParams().width = (int) (CustomControlCenterActivity.screenWidth * 0.15d);
                        imageView.getLayoutParams().height = (int) (CustomControlCenterActivity.screenWidth * 0.15d);
                        imageView.setBackgroundResource(((AppItem) arrayList.get(i)).iconRes);
                        if (((AppItem) arrayList.get(i)).type == 17 || ((AppItem) arrayList.get(i)).type == 18 || ((AppItem) arrayList.get(i)).type == 15 || ((AppItem) arrayList.get(i)).type == 14 || ((AppItem) arrayList.get(i)).type == 16) {
                            imageView.getLayoutParams().width = (int) (CustomControlCenterActivity.screenWidth * 0.08d);
                            imageView.getLayoutParams().height = (int) (CustomControlCenterActivity.screenWidth * 0.08d);
                        }
                    }
                    // A new listener per bind, built with action 1 and this position, keeps the
                    // position current when cells are recycled.
                    availableItemHolder.badgeView.setImageResource(R.drawable.plus);
                    imageView.setOnClickListener(new FeatureClickListener(availableItemHolder, i, 1));
                }
                return view2;
            }
            // Any mode other than 0 binds the same way but through FeatureItemHolder, with a
            // remove badge.
            default: {
                FeatureItemHolder selectedItemHolder;
                View view2;
                if (view == null) {
                    view2 = LayoutInflater.from(this.context).inflate(R.layout.item_grid, null);
                    selectedItemHolder = new FeatureItemHolder(this, view2);
                    view2.setTag(selectedItemHolder);
                } else {
                    selectedItemHolder = (FeatureItemHolder) view.getTag();
                    view2 = view;
                }
                GridAdapter gridAdapter2 = selectedItemHolder.adapter;
                if (i < gridAdapter2.items.size()) {
                    ArrayList arrayList2 = gridAdapter2.items;
                    String str2 = ((AppItem) arrayList2.get(i)).label;
                    selectedItemHolder.titleView.setText(str2);
                    ImageView imageView2 = selectedItemHolder.iconView;
                    // Same clearing as in mode 0, for the same recycling reason.
                    imageView2.setImageBitmap(null);
                    imageView2.setImageResource(0);
                    imageView2.setBackgroundResource(0);
                    if (((AppItem) arrayList2.get(i)).icon != null) {
                        imageView2.getLayoutParams().width = (int) (CustomControlCenterActivity.screenWidth * 0.16d);
                        imageView2.getLayoutParams().height = (int) (CustomControlCenterActivity.screenWidth * 0.16d);
                        imageView2.setImageBitmap(((AppItem) arrayList2.get(i)).icon);
                    }
                    if (((AppItem) arrayList2.get(i)).iconRes != -1) {
                        imageView2.getLayoutParams().width = (int) (CustomControlCenterActivity.screenWidth * 0.15d);
                        imageView2.getLayoutParams().height = (int) (CustomControlCenterActivity.screenWidth * 0.15d);
                        imageView2.setBackgroundResource(((AppItem) arrayList2.get(i)).iconRes);
                        if (((AppItem) arrayList2.get(i)).type == 17 || ((AppItem) arrayList2.get(i)).type == 18 || ((AppItem) arrayList2.get(i)).type == 15 || ((AppItem) arrayList2.get(i)).type == 14 || ((AppItem) arrayList2.get(i)).type == 16) {
                            imageView2.getLayoutParams().width = (int) (CustomControlCenterActivity.screenWidth * 0.08d);
                            imageView2.getLayoutParams().height = (int) (CustomControlCenterActivity.screenWidth * 0.08d);
                        }
                    }
                    // Here the badge, not the icon, carries the listener, built with action 0 and
                    // the current position.
                    ImageView badgeView = selectedItemHolder.badgeView;
                    badgeView.setImageResource(R.drawable.remove);
                    badgeView.setOnClickListener(new FeatureClickListener(selectedItemHolder, i, 0));
                }
                return view2;
            }
        }
    }
}
