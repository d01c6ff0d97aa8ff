/*
 * Handles a click on a grid cell in one of three ways chosen by mode. Modes 0 and 1 remove or add
 * an app in the shown list; source is then a FeatureItemHolder or a DarkFeatureItemHolder whose
 * adapter items are indexed by position. Both work on static lists of CustomControlCenterActivity
 * in the same order: set the selected flag on matching loadedApps entries, change shownApps,
 * rebuild availableApps from the unselected entries, install fresh adapters, post their refresh,
 * and save shownApps. Any other mode casts source to u_2 and hands a clamped value to the calendar
 * held there.
 */
package app.controlcenter.ui;

import android.view.View;
import android.widget.Toast;

import com.calrinia.control_center_mi_style.CustomControlCenterActivity;
import com.google.android.material.datepicker.MaterialCalendar;

import app.loader.ControlCenterPrefs;

public final class FeatureClickListener implements View.OnClickListener {
    public final Object source;
    public final int position;
    public final int mode;

    public FeatureClickListener(Object source, int position, int mode) {
        super();
        this.source = source;
        this.position = position;
        this.mode = mode;
    }


    public void onClick(View v) {
        switch (mode) {
            case 0:
                FeatureItemHolder vh = (FeatureItemHolder) source;
                AppItem item = vh.adapter.items.get(position);
                // Removal needs more than 8 shown entries. With 8 the toast appears and nothing
                // changes; with 9 one is removed to leave 8.
                if (CustomControlCenterActivity.shownApps.size() <= 8) {
                    Toast.makeText(vh.adapter.activity, "Min 8 features", Toast.LENGTH_SHORT).show();
                } else {
                    for (AppItem recentApp : CustomControlCenterActivity.loadedApps) {
                        // Entries match on label and package name together, so every loadedApps
                        // entry equal on both is updated, not only the clicked object.
                        if (recentApp.label.equals(item.label) && recentApp.packageName.equals(item.packageName)) {
                            recentApp.selected = false;
                        }
                    }
                    CustomControlCenterActivity.shownApps.remove(item);
                    try {
                        // After this rebuild, availableApps holds exactly the loadedApps entries
                        // that are not selected, in loadedApps order.
                        CustomControlCenterActivity.availableApps.clear();
                        for (AppItem app : CustomControlCenterActivity.loadedApps) {
                            if (!app.selected) {
                                CustomControlCenterActivity.availableApps.add(app);
                            }
                        }
                        // The available grid gets an adapter in mode 0 and the shown list gets one
                        // in mode 1.
                        vh.adapter.activity.allAppsGridView.setAdapter(vh.adapter.activity.availableAppsAdapter = new GridAdapter(vh.adapter.activity, vh.adapter.activity, CustomControlCenterActivity.availableApps, 0));
                        vh.adapter.activity.dragListView.setAdapter(vh.adapter.activity.gridAdapter = new GridAdapter(vh.adapter.activity, vh.adapter.activity, CustomControlCenterActivity.shownApps, 1));
                        vh.adapter.activity.allAppsGridView.post(new NotifyAdapterRunnable(this, 0));
                        vh.adapter.activity.dragListView.post(new NotifyAdapterRunnable(this, 1));
                        // The save is inside the try, so an exception while rebuilding the lists
                        // or adapters skips it.
                        ControlCenterPrefs.saveAppList(vh.adapter.activity, CustomControlCenterActivity.shownApps);
                    } catch (Exception ignored) {
                    }
                }
                break;
            case 1:
                DarkFeatureItemHolder darkHolder = (DarkFeatureItemHolder) source;
                AppItem addedItem = darkHolder.adapter.items.get(position);
                // Adding stops at 24. With 23 shown the item is added to reach 24; with 24 the
                // toast appears.
                if (CustomControlCenterActivity.shownApps.size() >= 24) {
                    Toast.makeText(darkHolder.adapter.activity, "Max is 24 features", Toast.LENGTH_SHORT).show();
                } else {
                    for (AppItem recentApp : CustomControlCenterActivity.loadedApps) {
                        if (recentApp.label.equals(addedItem.label) && recentApp.packageName.equals(addedItem.packageName)) {
                            recentApp.selected = true;
                        }
                    }
                    CustomControlCenterActivity.shownApps.add(addedItem);
                    // The list is saved before the try, so the addition persists even if the
                    // rebuild below throws; it is saved again at the end of the try.
                    ControlCenterPrefs.saveAppList(darkHolder.adapter.activity, CustomControlCenterActivity.shownApps);
                    try {
                        CustomControlCenterActivity.availableApps.clear();
                        for (AppItem app : CustomControlCenterActivity.loadedApps) {
                            if (!app.selected) {
                                CustomControlCenterActivity.availableApps.add(app);
                            }
                        }
                        darkHolder.adapter.activity.allAppsGridView.setAdapter(darkHolder.adapter.activity.availableAppsAdapter = new GridAdapter(darkHolder.adapter.activity, darkHolder.adapter.activity, CustomControlCenterActivity.availableApps, 0));
                        darkHolder.adapter.activity.dragListView.setAdapter(darkHolder.adapter.activity.gridAdapter = new GridAdapter(darkHolder.adapter.activity, darkHolder.adapter.activity, CustomControlCenterActivity.shownApps, 1));
                        // AdapterRefreshTask reads the adapters from the activity fields assigned
                        // just above, so those assignments must come before these posts.
                        darkHolder.adapter.activity.allAppsGridView.post(new AdapterRefreshTask(this, 0));
                        darkHolder.adapter.activity.dragListView.post(new AdapterRefreshTask(this, 1));
                        ControlCenterPrefs.saveAppList(darkHolder.adapter.activity, CustomControlCenterActivity.shownApps);
                    } catch (Exception ignored) {
                    }
                }
                break;
            default:
                com.google.android.material.datepicker.u_2 holderDay = (com.google.android.material.datepicker.u_2) source;
                com.google.android.material.datepicker.m_2 monthSelected = com.google.android.material.datepicker.m_2.b(this.position, holderDay.c.i0.l);
                MaterialCalendar<?> materialCalendar = holderDay.c;
                com.google.android.material.datepicker.d_2 min = materialCalendar.h0;
                // The value built from position is clamped: below the bound in min.k it becomes
                // min.k, above the one in max.l it becomes max.l, otherwise it is kept. It then
                // goes to a0, followed by b0(1).
                if (monthSelected.k.compareTo(min.k.k) < 0) {
                    monthSelected = min.k;
                } else {
                    com.google.android.material.datepicker.d_2 max = min;
                    if (monthSelected.k.compareTo(max.l.k) > 0) {
                        monthSelected = max.l;
                    }
                }
                materialCalendar.a0(monthSelected);
                materialCalendar.b0(1);
                break;
        }
    }
}
