/*
 * Runs one of two background jobs chosen by mode at construction. In mode 0 it fills the static
 * loadedApps list on the worker thread, then on the main thread marks entries as selected from
 * saved preferences, splits loadedApps into shownApps and availableApps, and installs a
 * GridAdapter for each grid. In mode 1 it passes a bitmap through scaleAndBlur off the main thread
 * and then sets the outcome on an ImageView. target and result change meaning with mode, so each
 * branch casts them to what its constructor stored. Constructing a mode 0 task already replaces
 * the static availableApps and loadedApps lists, before the task is executed.
 */
package app.controlcenter.ui;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.view.KeyEvent;
import android.widget.ImageView;

import app.loader.ControlCenterPrefs;
import utils.ControlUtils;

import com.calrinia.control_center_mi_style.CustomControlCenterActivity;
import com.calrinia.control_center_mi_style.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LoadAppsTask extends AsyncTask {
    // 0: load the control and app list into the activity, 1: blur a bitmap into an ImageView
    public final int mode;
    /**
     * The activity in mode 0 or the ImageView in mode 1, typed as KeyEvent.Callback, which both
     * implement.
     */
    public final KeyEvent.Callback target;
    /**
     * Mode 0 holds the second activity argument; mode 1 holds the input bitmap, replaced by the
     * blurred one in loadApps.
     */
    public Object result;

    public LoadAppsTask(ImageView imageView, Bitmap bitmap) {
        this.mode = 1;
        this.target = imageView;
        this.result = bitmap;
    }

    public LoadAppsTask(CustomControlCenterActivity customControlCenterActivity, Activity activity) {
        this.mode = 0;
        this.target = customControlCenterActivity;
        // Fresh lists are made here on the constructing thread, so loadApps appends to empty
        // lists; shownApps is not replaced here but is cleared later in handleResult.
        CustomControlCenterActivity.availableApps = new ArrayList<>();
        CustomControlCenterActivity.loadedApps = new ArrayList<>();
        this.result = activity;
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        // Both branches call loadApps, which does its own switch on mode.
        switch (this.mode) {
            case 0:
                loadApps();
                return null;
            default:
                loadApps();
                return null;
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        // handleResult runs where AsyncTask runs onPostExecute, on the main thread, so it may
        // touch views.
        switch (this.mode) {
            case 0:
                handleResult((Void) obj);
                return;
            default:
                handleResult((Void) obj);
                return;
        }
    }

    @Override
    public final void onPreExecute() {
        switch (this.mode) {
            case 0:
                super.onPreExecute();
                return;
            default:
                super.onPreExecute();
                return;
        }
    }

    public final void handleResult(Void unused) {
        switch (this.mode) {
            case 0:
                CustomControlCenterActivity customControlCenterActivity = (CustomControlCenterActivity) this.target;
                super.onPostExecute(unused);
                // Any exception from dismiss is swallowed so it does not stop the grid setup
                // below.
                try {
                    customControlCenterActivity.loadingDialog.dismiss();
                } catch (Exception e) {
                }
                try {
                    // Preferences are opened lazily and cached in the static field for later
                    // calls.
                    if (ControlCenterPrefs.preferences == null) {
                        ControlCenterPrefs.preferences = customControlCenterActivity.getSharedPreferences("control_center", Context.MODE_PRIVATE);
                    }
                    ControlCenterPrefs.preferences.edit();
                    // number_app is the highest saved slot number; -1 means none was saved.
                    int i = ControlCenterPrefs.preferences.getInt("number_app", -1);
                    // The first 14 entries of loadedApps are exactly the 14 built-in controls
                    // added first in loadApps.
                    if (i == -1) {
                        // nothing saved yet: show the first 14 items
                        Iterator it = CustomControlCenterActivity.loadedApps.iterator();
                        int i2 = 0;
                        while (it.hasNext()) {
                            AppItem appItem = (AppItem) it.next();
                            // The bound check comes before the increment, so indices 0 through 13
                            // are marked and the loop stops at the 15th item.
                            if (i2 >= 14) {
                                break;
                            }
                            i2++;
                            appItem.selected = true;
                        }
                    } else {
                        // Slots are read from the highest number down to 1; with number_app 3 the
                        // order is 3, 2, 1.
                        while (i >= 1) {
                            int typeApp = ControlCenterPrefs.getAppType(customControlCenterActivity, i);
                            if (typeApp != 5) {
                                // The label starts as Bluetooth for type 6 and Camera otherwise,
                                // and the checks below overwrite it, so a type none of them match,
                                // such as 13, falls back to Camera.
                                String str2 = typeApp == 6 ? "Bluetooth" : "Camera";
                                if (typeApp == 7) {
                                    str2 = "Airplane";
                                }
                                if (typeApp == 8) {
                                    str2 = "Lock Portrait";
                                }
                                if (typeApp == 9) {
                                    str2 = "Mute";
                                }
                                if (typeApp == 2) {
                                    str2 = "Alarm";
                                }
                                if (typeApp == 1) {
                                    str2 = "Camera";
                                }
                                if (typeApp == 3) {
                                    str2 = "Calculator";
                                }
                                if (typeApp == 12) {
                                    str2 = "Hotspot";
                                }
                                if (typeApp == 17) {
                                    str2 = "Record";
                                }
                                if (typeApp == 18) {
                                    str2 = "Screenshot";
                                }
                                if (typeApp == 15) {
                                    str2 = "Recent Apps";
                                }
                                if (typeApp == 16) {
                                    str2 = "Power";
                                }
                                if (typeApp == 14) {
                                    str2 = "Home";
                                }
                                if (typeApp == 4) {
                                    str2 = "Flashlight";
                                }
                                // Built-in controls are passed with an empty package name.
                                CustomControlCenterActivity.selectApp(str2, "");
                            } else {
                                // Type 5 is an installed app, so its package and label come from
                                // the saved slot.
                                String packageApp = ControlCenterPrefs.getAppPackage(customControlCenterActivity, i);
                                String nameApp = ControlCenterPrefs.getAppLabel(customControlCenterActivity, i);
                                PackageManager packageManager = customControlCenterActivity.getPackageManager();
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    ControlUtils.getAppIconBitmap(packageManager, packageApp);
                                } else {
                                    try {
                                        ((BitmapDrawable) packageManager.getApplicationIcon(packageApp)).getBitmap();
                                    } catch (Exception e2) {
                                        e2.printStackTrace();
                                    }
                                }
                                CustomControlCenterActivity.selectApp(nameApp, packageApp);
                            }
                            i--;
                        }
                    }
                    // Both lists are rebuilt from loadedApps, so each entry lands in exactly one
                    // of them by its selected flag and keeps the relative order it has in
                    // loadedApps.
                    CustomControlCenterActivity.availableApps.clear();
                    CustomControlCenterActivity.shownApps.clear();
                    Iterator it2 = CustomControlCenterActivity.loadedApps.iterator();
                    while (it2.hasNext()) {
                        AppItem appItem2 = (AppItem) it2.next();
                        if (appItem2.selected) {
                            CustomControlCenterActivity.shownApps.add(appItem2);
                        } else {
                            CustomControlCenterActivity.availableApps.add(appItem2);
                        }
                    }
                    // The available grid gets mode 0 (plus badges) and the shown drag grid mode 1
                    // (remove badges); each adapter holds the static list itself, so drags and
                    // edits change that list.
                    GridAdapter gridAdapter = new GridAdapter(customControlCenterActivity, customControlCenterActivity, CustomControlCenterActivity.availableApps, 0);
                    customControlCenterActivity.availableAppsAdapter = gridAdapter;
                    customControlCenterActivity.allAppsGridView.setAdapter(gridAdapter);
                    GridAdapter gridAdapter2 = new GridAdapter(customControlCenterActivity, customControlCenterActivity, CustomControlCenterActivity.shownApps, 1);
                    customControlCenterActivity.gridAdapter = gridAdapter2;
                    customControlCenterActivity.dragListView.setAdapter(gridAdapter2);
                    return;
                } catch (Exception e3) {
                    return;
                }
            // Mode 1 sets whichever bitmap loadApps left in result on the target ImageView.
            default:
                super.onPostExecute(unused);
                ((ImageView) this.target).setImageBitmap((Bitmap) this.result);
                return;
        }
    }

    public final void loadApps() {
        Bitmap bitmap;
        switch (this.mode) {
            case 0:
                break;
            default:
                try {
                    // scaleAndBlur runs here on the worker thread; if it throws, result is not
                    // assigned and keeps the input bitmap.
                    this.result = com.bumptech.glide.c_2.scaleAndBlur((Bitmap) this.result, 0.5f);
                    return;
                } catch (Exception e) {
                    e.getMessage();
                    return;
                }
        }
        // The 14 built-in controls are added first and in this order, which becomes the default
        // shown order and is what the first-14 rule in handleResult relies on.
        CustomControlCenterActivity.loadedApps.add(new AppItem(17, "Record", R.drawable.record_new_2_white));
        CustomControlCenterActivity.loadedApps.add(new AppItem(1, "Camera", R.drawable.camera_mi));
        CustomControlCenterActivity.loadedApps.add(new AppItem(18, "Screenshot", R.drawable.ab_screenshot));
        CustomControlCenterActivity.loadedApps.add(new AppItem(4, "Flashlight", R.drawable.flash_mi));
        CustomControlCenterActivity.loadedApps.add(new AppItem(9, "Mute", R.drawable.ring_mi));
        CustomControlCenterActivity.loadedApps.add(new AppItem(6, "Bluetooth", R.drawable.bluetooth_mi));
        CustomControlCenterActivity.loadedApps.add(new AppItem(7, "Airplane", R.drawable.aiplane_mi));
        CustomControlCenterActivity.loadedApps.add(new AppItem(8, "Lock Portrait", R.drawable.unlock_rotation_mi));
        CustomControlCenterActivity.loadedApps.add(new AppItem(12, "Hotspot", R.drawable.hotspot));
        CustomControlCenterActivity.loadedApps.add(new AppItem(2, "Alarm", R.drawable.alarm_mi));
        CustomControlCenterActivity.loadedApps.add(new AppItem(14, "Home", R.drawable.ab_home));
        CustomControlCenterActivity.loadedApps.add(new AppItem(15, "Recent Apps", R.drawable.ab_app_switcher));
        CustomControlCenterActivity.loadedApps.add(new AppItem(16, "Power", R.drawable.ab_power));
        CustomControlCenterActivity.loadedApps.add(new AppItem(3, "Calculator", R.drawable.calculator_mi));
        CustomControlCenterActivity customControlCenterActivity = (CustomControlCenterActivity) this.target;
        PackageManager packageManager = customControlCenterActivity.getPackageManager();
        // Flags 0 asks for no extra package details; only applicationInfo and packageName are
        // read.
        List<PackageInfo> installedPackages = customControlCenterActivity.getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < installedPackages.size(); i++) {
            PackageInfo packageInfo = installedPackages.get(i);
            // skip system apps
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                // An app is added only if no entry of availableApps has the same package name; the
                // scan compares against availableApps, not loadedApps.
                boolean found;
                int i2 = 0;
                while (true) {
                    if (i2 >= CustomControlCenterActivity.availableApps.size()) {
                        found = false;
                        break;
                    } else if (packageInfo.packageName.equals(((AppItem) CustomControlCenterActivity.availableApps.get(i2)).packageName)) {
                        found = true;
                        break;
                    } else {
                        i2++;
                    }
                }
                if (!found) {
                    try {
                        String str = packageInfo.packageName;
                        String charSequence = packageInfo.applicationInfo.loadLabel(customControlCenterActivity.getPackageManager()).toString();
                        // From Android O on, icons come from ControlUtils.getAppIconBitmap; before
                        // that the icon is cast to BitmapDrawable, and any other drawable type
                        // throws, is caught and leaves bitmap null.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            bitmap = ControlUtils.getAppIconBitmap(packageManager, str);
                        } else {
                            try {
                                bitmap = ((BitmapDrawable) packageManager.getApplicationIcon(str)).getBitmap();
                            } catch (Exception e2) {
                                e2.printStackTrace();
                                bitmap = null;
                            }
                        }
                        // A null bitmap still yields an item; GridAdapter then sets no image for
                        // it.
                        AppItem appItem = new AppItem(charSequence, str, bitmap);
                        CustomControlCenterActivity.loadedApps.add(appItem);
                    } catch (Exception e3) {
                        e3.getMessage();
                    }
                }
            }
        }
    }
}
