package com.calrinia.control_center_mi_style;

import android.accessibilityservice.AccessibilityService;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.wifi.WifiManager;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import app.controlcenter.ui.ControlCenterReceiver;
import app.controlcenter.ui.ControlTile;
import app.controlcenter.ui.PreferenceChangeListener;
import app.controlcenter.ui.TileViewHolder;
import com.example.seebarcustom.VerticalSeekBar;
import com.google.android.gms.internal.ads.kj1;
import java.util.ArrayList;

import app.loader.ControlCenterPrefs;

import pager.ControlPager;

import sound.VolumeHelper;

import utils.ControlUtils;

/**
 * Accessibility service that builds the floating control center. Views are held in static fields
 * so other classes can reach them, which means only one live set of views is expected at a time.
 */
public class FloatServiceCenterControl extends AccessibilityService {
    public static Typeface fontTypeface;
    public static ControlPager pager;
    public static VerticalSeekBar brightnessSeekBar;
    public static ImageView volumeIcon;
    public static WindowManager windowManager;
    public static WindowManager.LayoutParams windowLayoutParams;
    public static int screenWidth;
    public static int screenHeight;
    public static View leftPanel;
    public static View rightPanel;
    public static View bottomPanel;
    public static VerticalSeekBar volumeSeekBar;
    public static View topLayout;
    public static Vibrator vibrator;
    public static VerticalSeekBar musicSeekBar;
    public static View centerPanel;
    public static ImageView statusIcon;
    public static View airplanePanel;
    public static VerticalSeekBar volumeSeekBar2;
    public static CardView mobileDataCard; // Thẻ Dữ liệu di động
    public static CardView wifiCard;
    public static TextView wifiStatusText;
    public static TextView mobileDataStatusText;
    public static View wifiPanel;
    public static CardView airplaneCard;
    public static CardView bluetoothCard;
    public static View controlCenterView;
    public static FrameLayout containerLayout;
    public static TextView batteryPercentText;
    public static ImageView flashChargeIcon;
    public static ImageView batteryIcon;
    public static ImageView airplaneIcon;
    public static ImageView wifiIcon; // Icon Wifi nhỏ
    public static TextView networkNameText; // Tên nhà mạng
    public static TextView networkTypeText; // Loại mạng (LTE)
    public static FrameLayout animatedLayout;
    public static CardView brightnessCard;
    public static ImageView backgroundImage;
    public static final ArrayList pendingItems = new ArrayList<>();
    public static final ArrayList<ControlTile> appItems = new ArrayList<>();
    public static final ArrayList cardList = new ArrayList<>();
    public static final ArrayList<TileViewHolder> tiles = new ArrayList<>();
    public static boolean autoRefreshEnabled = true;
    public FrameLayout panelLayout;
    public FrameLayout rootLayout;
    public ControlCenterReceiver wifiReceiver;
    public ControlCenterReceiver airplaneReceiver;
    public ControlCenterReceiver bluetoothReceiver;
    public ControlCenterReceiver brightnessListener;
    public ControlCenterReceiver controlCenterReceiver;
    public ControlCenterReceiver clickListener;
    public ControlCenterReceiver dragListener;
    public ControlCenterReceiver batteryReceiver;
    public int currentMode = 1;
    public final ControlCenterReceiver callback = new ControlCenterReceiver(this, 0);
    public final ControlCenterReceiver audioReceiver = new ControlCenterReceiver(this, 1);
    public final ControlCenterReceiver dismissListener = new ControlCenterReceiver(this, 2);
    public final int overlayType;
    public PreferenceChangeListener controlHelper;

    /**
     * Brings every tile, the mobile data and Wi-Fi cards, and the carrier row in line with current
     * system state. It can be called repeatedly, so each step either overwrites or clears what the
     * previous call left.
     */
    public final void updateTiles() {
        if (pager != null) {
            // Go back to the first page before refreshing, so the pager never stays on a page from
            // the previous layout.
            pager.setCurrentItem(0);
        }

        // Theme index 0 fills the tile views through populateItemViews and uses fixed per-tile hex
        // colors. Any other theme uses populateIconViews with ControlUtils.activeColor for on and
        // transparent for off.
        if (ControlCenterPrefs.getIndexTheme(this) == 0) {
            populateItemViews();
        } else {
            populateIconViews();
        }

        // Tile sizes scale with screen width. For example, 1080 px gives a baseSize of 432.
        int baseSize = (int) (screenWidth * 0.4);

        // Bounded by both lists, so if appItems and tiles differ in length, the extra entries are
        // skipped instead of throwing.
        for (int i = 0; i < appItems.size() && i < tiles.size(); i++) {
            ControlTile tile = appItems.get(i);
            TileViewHolder holder = tiles.get(i);

            // Xử lý màu sắc cho các loại thẻ đặc biệt
            // Hotspot
            if (tile.type == 12) {
                // The hotspot tile shows as active only when kj1.g returns true.
                if (kj1.g(this)) {
                    if (ControlCenterPrefs.getIndexTheme(this) == 0) {
                        holder.container.setCardBackgroundColor(Color.parseColor("#2d66ff"));
                    } else {
                        holder.container.setCardBackgroundColor(Color.parseColor(ControlUtils.activeColor));
                    }
                } else {
                    if (ControlCenterPrefs.getIndexTheme(this) == 0) {
                        holder.container.setCardBackgroundColor(Color.parseColor(ControlUtils.inactiveColor));
                    } else {
                        holder.container.setCardBackgroundColor(Color.TRANSPARENT);
                    }

                }
            }
            // Lock Portrait
            if (tile.type == 8) {
                // A locked rotation gets the off color with the unlock icon; an unlocked one gets
                // the on color with the lock icon.
                if (ControlUtils.isRotationLocked(this)) {
                    if (ControlCenterPrefs.getIndexTheme(this) == 0) {
                        holder.container.setCardBackgroundColor(Color.parseColor(ControlUtils.inactiveColor));
                    } else {
                        holder.container.setCardBackgroundColor(Color.TRANSPARENT);
                    }
                    holder.icon.setBackgroundResource(com.calrinia.control_center_mi_style.R.drawable.unlock_rotation_mi);
                } else {
                    if (ControlCenterPrefs.getIndexTheme(this) == 0) {
                        holder.container.setCardBackgroundColor(Color.parseColor("#ffffff"));
                    } else {
                        holder.container.setCardBackgroundColor(Color.parseColor(ControlUtils.activeColor));

                    }
                    holder.icon.setBackgroundResource(com.calrinia.control_center_mi_style.R.drawable.lock_rotation_mi);
                }
            }
            // Airplane
            if (tile.type == 7) {
                // Any exception here leaves the airplane tile with whatever color it already had.
                try {
                    if (ControlUtils.isAirplaneModeOn(this)) {
                        if (ControlCenterPrefs.getIndexTheme(this) == 0) {
                            holder.container.setCardBackgroundColor(Color.parseColor("#f09a37"));
                        } else {
                            holder.container.setCardBackgroundColor(Color.parseColor(ControlUtils.activeColor));
                        }
                    } else {
                        if (ControlCenterPrefs.getIndexTheme(this) == 0) {
                            holder.container.setCardBackgroundColor(Color.parseColor(ControlUtils.inactiveColor));
                        } else {
                            holder.container.setCardBackgroundColor(Color.TRANSPARENT);

                        }
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
            }

            // Bluetooth
            if (tile.type == 6) {
                // With baseSize 432 this is 432 * 0.30 / 2 = 64.8, truncated to 64 px square.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (baseSize * 0.30 / 2), (int) (baseSize * 0.30 / 2));
                params.gravity = Gravity.CENTER;

                int resId = tile.getIconResource(holder.container);
                CardView container = holder.container;
                // A result of -1 means the tile has no drawable, so the current background is
                // kept.
                if (resId != -1) {
                    holder.icon.setBackgroundResource(tile.getIconResource(container));
                }
                container.setCardBackgroundColor(tile.getTileColor());
                ControlUtils.applyDefaultCircle(container);
            }

            // Mute
            if (tile.type == 9) {

                // Clear the children first; otherwise every refresh would stack another card and
                // image into the same container.
                holder.container.removeAllViews();
                CardView cardView = new CardView(FloatServiceCenterControl.this);
                // With baseSize 432 the inner card is 82 px and the icon below is 172 px (0.8 /
                // 2).
                FrameLayout.LayoutParams cardViewParams = new FrameLayout.LayoutParams((int) (baseSize * 0.38 / 2d), (int) (baseSize * 0.38 / 2d));
                cardViewParams.gravity = Gravity.CENTER;
                cardView.setCardBackgroundColor(Color.TRANSPARENT);
                cardView.setElevation(0);
                cardView.setLayoutParams(cardViewParams);
                CardView container = holder.container;
                container.addView(cardView);
                ImageView imageView = new ImageView(FloatServiceCenterControl.this);
                container.addView(imageView);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (baseSize * 0.8 / 2d), (int) (baseSize * 0.8 / 2d));
                params.gravity = Gravity.CENTER;
                imageView.setLayoutParams(params);
                // -1 means no built-in drawable, so the icon of the app in packageName is shown
                // instead. In that case the icon shrinks to 151 px (0.7 / 2) and the card radius
                // becomes 75 px (0.7 / 4).
                if (tile.getIconResource(container) != -1) {
                    imageView.setBackgroundResource(tile.getIconResource(container));
                } else {
                    int iconRound = (int) ((baseSize * 0.7) / 2);
                    FrameLayout.LayoutParams icontenroundParam = new FrameLayout.LayoutParams(iconRound, iconRound);
                    icontenroundParam.gravity = Gravity.CENTER;
                    cardView.setLayoutParams(cardViewParams);
                    cardView.setRadius((int)((baseSize * 0.7) / 4d));
                    imageView.setLayoutParams(icontenroundParam);

                    imageView.setBackgroundDrawable(ControlUtils.loadAppIcon(
                            this, getPackageManager(), appItems.get(i).packageName));

                }
                // This color is always replaced below by the silent-mode state, so the last write
                // decides what is shown.
                container.setCardBackgroundColor(tile.getTileColor());
                ControlUtils.applyDefaultCircle(container);

                if (!VolumeHelper.isSilentMode(FloatServiceCenterControl.this)) {
                    holder.title.setText("Mute");
                    if (ControlCenterPrefs.getIndexTheme(this) == 0) {
                        container.setCardBackgroundColor(Color.parseColor(ControlUtils.inactiveColor));

                    } else {
                        container.setCardBackgroundColor(Color.TRANSPARENT);
                    }
                } else {
                    holder.title.setText("Slient Mode");
                    if (ControlCenterPrefs.getIndexTheme(this) == 0) {
                        container.setCardBackgroundColor(Color.parseColor("#fb1313"));
                    } else {
                        container.setCardBackgroundColor(Color.parseColor(ControlUtils.activeColor));
                    }
                }
            }
        }
        try {
            // Any exception, including a card view that is still null, is swallowed and leaves the
            // card and text unchanged.
            if (kj1.B(getApplicationContext())) {
                if (ControlCenterPrefs.getIndexTheme(this) == 0) {
                    mobileDataCard.setCardBackgroundColor(Color.parseColor("#06cb6c"));
                } else {
                    mobileDataCard.setCardBackgroundColor(Color.parseColor(ControlUtils.activeColor));
                }
                mobileDataStatusText.setText("On");
            } else {
                if (ControlCenterPrefs.getIndexTheme(this) == 0) {
                    mobileDataCard.setCardBackgroundColor(Color.parseColor(ControlUtils.inactiveColor));
                } else {
                    mobileDataCard.setCardBackgroundColor(Color.TRANSPARENT);
                }
                mobileDataStatusText.setText("Off");
            }
        } catch (Exception ignored) {
        }

        try {
            WifiManager wm = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // Only DISABLED and DISABLING count as off. ENABLING, ENABLED and UNKNOWN all show as
            // on.
            if (wm.getWifiState() == WifiManager.WIFI_STATE_DISABLED || wm.getWifiState() == WifiManager.WIFI_STATE_DISABLING) {

                if (ControlCenterPrefs.getIndexTheme(this) == 0) {
                    wifiCard.setCardBackgroundColor(Color.parseColor(ControlUtils.inactiveColor));
                } else {
                    wifiCard.setCardBackgroundColor(Color.TRANSPARENT);
                }
                wifiStatusText.setText("Off");
            } else {
                if (ControlCenterPrefs.getIndexTheme(this) == 0) {
                    wifiCard.setCardBackgroundColor(Color.parseColor("#3d84ff"));
                } else {
                    wifiCard.setCardBackgroundColor(Color.parseColor(ControlUtils.activeColor));

                }
                wifiStatusText.setText("On");
            }
        } catch (Exception e) {
            e.getMessage();
        }

        // Only the airplane colors are resolved here; the carrier info below is refreshed in every case.
        try {
            if (ControlUtils.isAirplaneModeOn(getApplicationContext())) {
                Color.parseColor("#f09a37");
            } else {
                Color.parseColor(ControlUtils.inactiveColor);
            }
        } catch (Exception ignored) {
        }
        try {
            // Sử dụng TelephonyManager để lấy tên nhà mạng (Carrier Name)
            TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            // If no TelephonyManager is available, "..." is shown instead of a carrier name.
            String carrierName = (tm != null) ? tm.getNetworkOperatorName() : "...";
            networkNameText.setText(carrierName);

            // Logic hiển thị loại mạng (LTE) vs Wifi
            if (kj1.w(this).equals("MOBILE")) {
                // Nếu đang dùng dữ liệu di động -> Hiện LTE
                networkTypeText.setText("LTE");
                networkTypeText.setVisibility(View.VISIBLE);
                wifiIcon.setVisibility(View.GONE);
            } else if (kj1.w(this).equals("WIFI")) {
                // Nếu đang dùng Wifi -> Hiện Icon Wifi, ẩn LTE
                networkTypeText.setVisibility(View.GONE);
                wifiIcon.setVisibility(View.VISIBLE);
            } else {
                // Không có mạng
                networkTypeText.setVisibility(View.GONE);
                // INVISIBLE keeps the icon's space in the layout when there is no network, unlike
                // the GONE used in the other two branches.
                wifiIcon.setVisibility(View.INVISIBLE);
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Rebuilds appItems from saved preferences, or from the default tile set when nothing is saved
     * yet.
     */
    public final void loadTiles() {
        if (ControlCenterPrefs.preferences == null) {
            // Create the shared preferences on first use, so later ControlCenterPrefs reads don't
            // see a null.
            ControlCenterPrefs.preferences = getSharedPreferences("control_center", Context.MODE_PRIVATE);
        }
        ControlCenterPrefs.preferences.edit();
        // -1 is the marker for "never saved". A saved count of 0 gives an empty tile list, not the
        // defaults.
        int count = ControlCenterPrefs.preferences.getInt("number_app", -1);
        // Clear before reloading so repeated calls don't duplicate tiles.
        appItems.clear();
        if (count == -1) {
            // Danh sách mặc định khi chưa lưu cấu hình
            appItems.add(new ControlTile(this, 17, "", "Record"));
            appItems.add(new ControlTile(this, 1, "", "Camera"));
            appItems.add(new ControlTile(this, 18, "", "Screenshot"));
            appItems.add(new ControlTile(this, 4, "", "Flashlight"));
            appItems.add(new ControlTile(this, 9, "", "Mute"));
            appItems.add(new ControlTile(this, 6, "", "Bluetooth"));
            appItems.add(new ControlTile(this, 7, "", "Airplane"));
            appItems.add(new ControlTile(this, 8, "", "    Lock Portrait    "));
            appItems.add(new ControlTile(this, 12, "", "Hotspot"));
            appItems.add(new ControlTile(this, 2, "", "Alarm"));
            appItems.add(new ControlTile(this, 14, "", "Home"));
            appItems.add(new ControlTile(this, 15, "", "Recent Apps"));
            appItems.add(new ControlTile(this, 16, "", "Power"));
            appItems.add(new ControlTile(this, 3, "", "Caculator"));
        } else {
            // Saved slots are numbered from 1 through count inclusive.
            for (int i = 1; i <= count; i++) {
                int type = ControlCenterPrefs.getAppType(this, i);
                // Type 5 is a user-chosen app with its own saved package and label. Every other
                // type gets a fixed label here.
                if (type != 5) {
                    // Any type not matched below keeps "Camera" as its label. Type 2 is labeled
                    // "Clock" here but "Alarm" in the default list.
                    String label = type == 12 ? "Hotspot" : "Camera";
                    if (type == 2) {
                        label = "Clock";
                    }
                    if (type == 1) {
                        label = "Camera";
                    }
                    if (type == 3) {
                        label = "Calculator";
                    }
                    if (type == 4) {
                        label = "Flash";
                    }
                    if (type == 6) {
                        label = "Bluetooth";
                    }
                    if (type == 7) {
                        label = "Airplane";
                    }
                    if (type == 8) {
                        label = "Lock Portrait";
                    }
                    if (type == 9) {
                        label = "Mute";
                    }
                    if (type == 17) {
                        label = "Record";
                    }
                    if (type == 18) {
                        label = "Screenshot";
                    }
                    if (type == 15) {
                        label = "Recent Apps";
                    }
                    if (type == 16) {
                        label = "Power";
                    }
                    if (type == 14) {
                        label = "Home";
                    }
                    appItems.add(new ControlTile(this, type, "", label));
                } else {
                    // Ứng dụng do người dùng chọn: lưu gói và nhãn riêng
                    String packageName = ControlCenterPrefs.getAppPackage(this, i);
                    String label = ControlCenterPrefs.getAppLabel(this, i);
                    appItems.add(new ControlTile(this, type, packageName, label));
                }
            }
        }
    }

}
