/*
 * Runs an accessibility service that draws a control panel over other apps in its own overlay
 * window and keeps the panel's tiles, sliders and status row in step with device state.
 * onServiceConnected measures the screen into the static screenWidth and screenHeight, adds the
 * inflated overlay through the WindowManager, builds the portrait panel and registers the
 * broadcast receivers. It then calls updateTiles and ends with the panel hidden behind a touch
 * strip. Each panel builder stores its views in public static fields and appends TileViewHolder
 * entries to the static tiles list, while loadTiles fills appItems from saved preferences;
 * populateItemViews or populateIconViews then pair the two lists by index. Theme index 0 selects
 * the grey builders and populateItemViews, and every other index selects the colour builders and
 * populateIconViews. Because the views and lists are static, each rebuild clears or replaces them,
 * and any later reader sees whatever the most recent build left there.
 */
package com.calrinia.control_center_mi_style;

import android.accessibilityservice.AccessibilityService;
import android.app.WallpaperManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;
import androidx.appcompat.widget.c1_2;
import androidx.cardview.widget.CardView;
import app.controlcenter.ui.ActionClickListener;
import app.controlcenter.ui.BitmapBlurTask;
import app.controlcenter.ui.BrightnessCallback;
import app.controlcenter.ui.BrightnessCallback2;
import app.controlcenter.ui.ClickDispatcher;
import app.controlcenter.ui.ControlClickListener;
import app.controlcenter.ui.ControlPagerAdapter;
import app.controlcenter.ui.ExpandPanelTask;
import app.controlcenter.ui.PanelAnimationListener;
import app.controlcenter.ui.PreferenceChangeListener;
import app.controlcenter.ui.QuickSettingsClickListener;
import app.controlcenter.ui.VolumeSliderCallback;
import app.controlcenter.ui.ServiceHost;
import app.controlcenter.ui.TileViewHolder;
import app.controlcenter.ui.TimeoutButtonListener;
import app.controlcenter.ui.VolumeCallback;
import app.loader.ControlCenterPrefs;
import com.bumptech.glide.c_2;
import com.example.seebarcustom.VerticalSeekBar;
import com.google.android.gms.internal.ads.kj1;

import java.io.File;
import java.util.ArrayList;

import audio.VolumeHelper;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import i.ViewStyler;
import indicator.PageIndicator;
import music.SongItem;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.PagerAdapter;
import utils.ControlUtils;

/**
 * The system creates and destroys this service. onServiceConnected is where setup begins, and
 * onDestroy releases the receivers and the preference listener. The static fields below belong to
 * the class rather than to one instance, so their values stay in place after the service stops and
 * are still there if a new instance connects in the same process.
 */
public class FloatServiceCenterControl extends AccessibilityService {
    /**
     * Serves as both the maximum of every brightness seek bar and the divisor used to crop the
     * brightness icon to the current level. The arithmetic is all integer: a 96 px wide icon at
     * brightness 128 is cropped to 96 * 128 / 255 = 48 px, and at brightness 255 it keeps its full
     * width.
     */
    public static final int DEFAULT_MAX_VALUE = 255;
    /**
     * onServiceConnected loads this once from font/robo2.ttf, before it calls any panel builder.
     * Tile labels and the Wi-Fi and mobile data texts then read it. A builder that runs before
     * onServiceConnected has set it gets whatever value the field holds at that moment.
     */
    public static Typeface fontTypeface;
    /**
     * buildPortraitPanel and rebuildViews each create a new pager, so this field always refers to
     * the latest build. updateTiles checks it for null before moving it back to the first page,
     * which matters when a refresh runs before any panel has been built.
     */
    public static ViewPager pager;
    /**
     * Reassigned by buildTopCards, by the colour branch of buildPortraitPanel and by rebuildViews.
     * restoreTimeOutState writes the current system brightness only into the bar this field holds,
     * so after a rebuild the older bar no longer receives those writes.
     */
    public static VerticalSeekBar brightnessSeekBar;
    /**
     * The speaker icon under the volume slider. Each builder chooses its drawable from whether
     * VolumeHelper.getVolume returns more than 0 at build time: a speaker when it does, a mute
     * icon at 0.
     */
    public static ImageView volumeIcon;
    /**
     * Kept static together with windowLayoutParams so that the static setSwipeSide can change the
     * overlay's gravity and push the change through updateViewLayout without needing an instance
     * of the service.
     */
    public static WindowManager windowManager;
    /**
     * Created in onServiceConnected with its flags taken from windowFlags. setSwipeSide changes
     * this object's gravity in place and applies it again, so this object remains the live layout
     * of controlCenterView for as long as the view is in the window.
     */
    public static WindowManager.LayoutParams windowLayoutParams;
    // Screen Info
    /**
     * Must be set before buildUpperTiles runs. Every size and margin is derived from it, so a
     * value of zero collapses the whole layout to zero size.
     *
     * Must be set before buildColorUpperTiles runs. All sizes derive from it, so a value of 0 gives
     * zero-sized views.
     *
     * Must be set before rebuildViews() runs, since every size and margin below is a fraction of
     * these two values; zero gives zero-sized views.
     */
    public static int screenWidth;
    /**
     * Set in onServiceConnected from the same DisplayMetrics as screenWidth. The portrait build
     * uses it only for the height of the pager band. rebuildViews takes most of its sizes from it
     * instead; for example, a height of 1080 gives a status row of 0.1 * 1080 = 108 px.
     */
    public static int screenHeight;
    /**
     * Assigned by buildUpperTiles or buildColorUpperTiles. Each call replaces the previous panel,
     * and no method in this class adds the panel to a parent view.
     */
    public static View upperPanel;
    public static View rightPanel;
    /**
     * Holds the panel from buildBottomTiles or buildColorBottomTiles. As with upperPanel, every
     * build overwrites it, and this class never attaches it to a parent.
     */
    public static View bottomPanel;
    public static VerticalSeekBar volumeSeekBar;
    /**
     * The block that holds the Wi-Fi, mobile data, brightness and volume cards, inflated from
     * layout_top1. buildTopCards, the colour branch of buildPortraitPanel and the colour branch of
     * rebuildViews each replace it with a fresh inflation.
     */
    public static View topLayout;
    /**
     * Fetched from VIBRATOR_SERVICE in onServiceConnected; until then it is null.
     */
    public static Vibrator vibrator;
    public static VerticalSeekBar musicSeekBar;
    /**
     * Holds the panel from buildCenterTiles or buildColorCenterTiles. It is inflated from the same
     * layout_top2 as the other two tile panels but is pushed further down the screen by a top
     * margin of 0.575 times the screen width.
     */
    public static View centerPanel;
    public static ImageView statusIcon;
    /**
     * The screen-timeout chooser. addTimeOutView inflates the portrait layout into it and
     * rebuildViews inflates a landscape one. restoreTimeOutState finds the seven buttons through
     * whichever panel was assigned last, so the field must be non-null before that call, or the
     * lookups fail inside its try.
     */
    public static View timeoutPanel;
    public static VerticalSeekBar volumeSeekBar2;
    /**
     * Replaced on every top-block build. updateTiles recolours this card and its status text
     * inside a try, so a card that has not been built yet ends only that block of the refresh and
     * no error reaches the caller.
     */
    public static CardView mobileDataCard; // Thẻ Dữ liệu di động
    public static CardView wifiCard;
    /**
     * Shows either On or Off. Both the builders and updateTiles set it, and each of them counts
     * Wi-Fi as off only in the DISABLED and DISABLING states.
     */
    public static TextView wifiStatusText;
    public static TextView mobileDataStatusText;
    public static View wifiPanel;
    public static CardView airplaneCard;
    public static CardView bluetoothCard;
    /**
     * The root overlay view, inflated in onServiceConnected and added to the window.
     * buildPortraitPanel, rebuildViews, setupTopSwipeView and setupBackground all look up children
     * inside it, so each of them requires this field to be set first.
     */
    public static View controlCenterView;
    /**
     * Each rebuild creates a new FrameLayout here and adds it to previewLayout; the previous one
     * is emptied before it is dropped. The status row, top bar, pager and page indicator are all
     * children of this container.
     */
    public static FrameLayout containerLayout;
    /**
     * Each build looks up this field and the other status-row views below from a freshly inflated
     * layout_battery_wifi_network, so they always point into the latest build.
     */
    public static TextView batteryPercentText;
    public static ImageView flashChargeIcon;
    public static ImageView batteryIcon;
    public static ImageView airplaneIcon;
    public static ImageView wifiIcon; // Icon Wifi nhỏ
    public static ImageView signalIcon;
    public static TextView networkNameText; // Tên nhà mạng
    public static TextView networkTypeText; // Loại mạng (LTE)
    /**
     * The panel backdrop, found by setupBackground and hidden there. hideControlCenter starts a
     * fade animation on it, so setupBackground must have run before any call to hideControlCenter.
     */
    public static FrameLayout animatedLayout;
    /**
     * The touch strip, found in controlCenterView by setupTopSwipeView. When the panel is hidden,
     * hideControlCenter hands this strip to ControlUtils.animateShow.
     */
    public static CardView swipeCard;
    /**
     * applyBackgroundStyle sets this card's colour directly, outside any try, so the field must
     * hold a built card whenever that method runs. Every top-block build replaces it.
     */
    public static CardView brightnessCard;
    public static CardView volumeCard;
    /**
     * The image behind the panel, assigned by setupBackground. applyBackgroundStyle,
     * loadWallpaperBackground, applyBackgroundMode and the fallback in setupBackground all draw
     * into it.
     */
    public static ImageView backgroundImage;
    /**
     * A raw list that loadAudioTracks fills only with SongItem objects. The cast to SongItem in
     * that method depends on no other type ever being added.
     */
    public static final ArrayList audioTracks = new ArrayList<>();
    /**
     * Holds the tile definitions in display order. loadTiles fills it, and updateTiles and both
     * populate methods pair entry i with tiles.get(i), stopping at whichever list is shorter.
     */
    public static final ArrayList<ClickDispatcher> appItems = new ArrayList<>();
    /**
     * Cleared in onServiceConnected, buildPortraitPanel and rebuildViews; no method in this class
     * adds to it.
     */
    public static final ArrayList cardList = new ArrayList<>();
    /**
     * Shared across all instances and never cleared. Each call to buildUpperTiles appends
     * eight more holders, so a second call leaves sixteen entries.
     *
     * Entries are in label order 0-7 (Bluetooth, Flashlight, Auto brightness, Airplane, Mute,
     * Screenshot, Lock, Google Pay), not build order. Indices 0, 1, 4 and 5 sit in the left card; 2,
     * 3, 6 and 7 sit in the right card. Each buildColorUpperTiles call appends eight more entries,
     * and nothing here clears the list.
     *
     * Static list that buildCenterTiles only appends to and never clears, so each call adds eight more
     * holders after any earlier ones.
     *
     * This list is static and shared. buildColorCenterTiles only appends to it and never clears it,
     * so a second call leaves sixteen entries, and the first eight point at views of the previous
     * panel.
     *
     * Filled by buildBottomTiles in the row-by-row order described there.
     */
    public static final ArrayList<TileViewHolder> tiles = new ArrayList<>();
    /**
     * Set to true at the start of both buildPortraitPanel and rebuildViews.
     */
    public static boolean autoRefreshEnabled = true;
    public FrameLayout panelLayout;
    public FrameLayout rootLayout;
    /**
     * The layoutPreview container inside controlCenterView. Both rebuild methods empty it and add
     * a new containerLayout. onServiceConnected passes it to addTimeOutView and to the two c_2
     * panel calls right after buildPortraitPanel has assigned it.
     */
    public FrameLayout previewLayout;
    public FrameLayout mainContainer;
    /**
     * Receivers created in onServiceConnected, each with its own number. unregisterReceivers
     * releases every one in a separate try, so a receiver that is still unset or was never
     * registered does not stop the others from being released.
     */
    public ServiceHost wifiReceiver;
    public ServiceHost screenStateReceiver;
    public ServiceHost bluetoothReceiver;
    public ServiceHost configurationReceiver;
    public ServiceHost controlCenterReceiver;
    public ServiceHost networkStatusReceiver;
    public ServiceHost wifiStateReceiver;
    public ServiceHost batteryReceiver;
    public ServiceHost airplaneModeReceiver;
    public ServiceHost volumeChangeReceiver;
    public ServiceHost networkTypeReceiver;
    /**
     * applyBackgroundMode rebuilds the portrait panel only while this field is 1. It starts at 1,
     * and no method in this class assigns it.
     */
    public int currentMode = 1;
    /**
     * The numbers passed to ServiceHost tell the receivers apart; the same class is
     * shared by many fields here.
     */
    public final ServiceHost batteryChangeReceiver = new ServiceHost(this, 0);
    /**
     * Registered in onServiceConnected for the media button and becoming-noisy broadcasts.
     */
    public final ServiceHost audioReceiver = new ServiceHost(this, 1);
    /**
     * Registered through LocalBroadcastManager rather than the context, so it only receives
     * broadcasts sent through that manager. unregisterReceivers removes it through the same
     * manager.
     */
    public final ServiceHost globalActionReceiver = new ServiceHost(this, 2);
    /**
     * Final, assigned once in the constructor, and copied into windowLayoutParams.flags in
     * onServiceConnected.
     */
    public final int windowFlags;
    /**
     * The listener registered on ControlCenterPrefs.preferences. onServiceConnected replaces the
     * constructor's instance before registering, and onDestroy unregisters whichever instance the
     * field holds at that point.
     */
    public PreferenceChangeListener preferenceListener;

    /**
     * The system constructs the service. No view or context work is done here because the base
     * context is attached only after construction; that work starts in onServiceConnected.
     */
    public FloatServiceCenterControl() {
        // 0x880328: not focusable, not touch modal, laid out in and past the screen, shown when
        // locked, split touch.
        windowFlags = 8913704;
        // onServiceConnected replaces this with a listener built with 0 before anything is
        // registered, so this instance is never registered.
        preferenceListener = new PreferenceChangeListener(this, 1);
    }

    /**
     * Refreshes tile and status views from the current device state. It first repopulates every
     * tile through the theme's populate method, then overrides the look of the hotspot (12),
     * rotation lock (8), airplane (7), Bluetooth (6) and mute (9) types. Those overrides must stay
     * after the populate call or populate would overwrite them. The mobile data card, Wi-Fi card
     * and carrier row follow, each in its own try, so one failing block does not stop the others.
     */
    public final void updateTiles() {
        if (pager != null) {
            // Moves the pager back to its first page, so every refresh shows the panel from its
            // first page.
            pager.setCurrentItem(0);
        }

        // Theme 0 uses populateItemViews, which colours cards from each tile's own data; every
        // other theme uses populateIconViews, which leaves cards transparent. The per-type
        // branches below follow the same split: theme 0 gets fixed or inactive colours, and other
        // themes get ControlUtils.activeColor or transparent.
        if (ControlCenterPrefs.getIndexTheme(this) == 0) {
            populateItemViews();
        } else {
            populateIconViews();
        }

        // The base size for the views rebuilt below is 40% of screen width, which is 432 px at a
        // width of 1080. The mute tile's inner card then comes out at (int)(432 * 0.38 / 2) = 82
        // px and its image at (int)(432 * 0.8 / 2) = 172 px.
        int baseSize = (int) (screenWidth * 0.4);

        // Stops at the shorter list. After buildPortraitPanel, its three builders have appended 24
        // holders, so with the 14 default items only indexes 0 to 13 are refreshed. If more items
        // are saved than there are holders, the extra items are skipped.
        for (int i = 0; i < appItems.size() && i < tiles.size(); i++) {
            ClickDispatcher tile = appItems.get(i);
            TileViewHolder holder = tiles.get(i);

            // Xử lý màu sắc cho các loại thẻ đặc biệt
            // Hotspot
            if (tile.type == 12) {
                if (kj1.isHotspotOn(this)) {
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
                // A locked rotation gets the on color with the lock icon; an unlocked one gets
                // the off color with the unlock icon, as getIconResource and updateTile show them.
                if (ControlUtils.isRotationLocked(this)) {
                    if (ControlCenterPrefs.getIndexTheme(this) == 0) {
                        holder.container.setCardBackgroundColor(Color.parseColor("#ffffff"));
                    } else {
                        holder.container.setCardBackgroundColor(Color.parseColor(ControlUtils.activeColor));
                    }
                    holder.icon.setBackgroundResource(com.calrinia.control_center_mi_style.R.drawable.lock_rotation_mi);
                } else {
                    if (ControlCenterPrefs.getIndexTheme(this) == 0) {
                        holder.container.setCardBackgroundColor(Color.parseColor(ControlUtils.inactiveColor));
                    } else {
                        holder.container.setCardBackgroundColor(Color.TRANSPARENT);

                    }
                    holder.icon.setBackgroundResource(com.calrinia.control_center_mi_style.R.drawable.unlock_rotation_mi);
                }
            }
            // Airplane
            if (tile.type == 7) {
                // The try covers both ControlUtils.isAirplaneModeOn and every parseColor call. A
                // malformed activeColor string or a failed query leaves the card with the colour
                // populate gave it.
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
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (baseSize * 0.30 / 2), (int) (baseSize * 0.30 / 2));
                params.gravity = Gravity.CENTER;

                // A return of -1 means the dispatcher has no drawable resource for the current
                // state; the icon then keeps the background set during populate.
                int resId = tile.getIconResource(holder.container);
                CardView container = holder.container;
                if (resId != -1) {
                    holder.icon.setBackgroundResource(tile.getIconResource(container));
                }
                container.setCardBackgroundColor(tile.getTileColor());
                ControlUtils.addPressFeedback(container);
            }

            // Mute
            if (tile.type == 9) {

                // Removing every child drops whatever icon view the builder or populate placed in
                // this card. A transparent inner card and a new ImageView are then added. Each
                // updateTiles call therefore rebuilds the mute tile's content from scratch instead
                // of stacking new views on old ones.
                holder.container.removeAllViews();
                CardView cardView = new CardView(FloatServiceCenterControl.this);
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
                // With a resource, the new image shows it at 172 px. With -1, the tile falls back
                // to the app icon for packageName, drawn at (int)(432 * 0.7 / 2) = 151 px inside a
                // card whose corner radius is (int)(432 * 0.7 / 4) = 75 px.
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
                // This colour from the dispatcher is replaced a few lines down, because both arms
                // of the silent-mode check set the card colour again.
                container.setCardBackgroundColor(tile.getTileColor());
                ControlUtils.addPressFeedback(container);

                // When the device is not silent, the tile shows the Mute label on the inactive or
                // transparent card. In silent mode it changes the label and uses a red card for
                // theme 0 or activeColor for other themes.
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
        // If mobileDataCard or its status text has not been built yet, the exception is caught
        // here and the Wi-Fi block below still runs.
        try {
            if (kj1.isMobileDataOn(getApplicationContext())) {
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
            // Only DISABLED and DISABLING count as off; ENABLING, ENABLED and UNKNOWN all paint
            // the card as on. A null WifiManager throws when dereferenced, and the catch below
            // ends this block.
            WifiManager wm = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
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
            // Falls back to "..." only when the telephony service is missing. An empty operator
            // name, as on a device with no SIM, is written exactly as returned.
            String carrierName = (tm != null) ? tm.getNetworkOperatorName() : "...";
            networkNameText.setText(carrierName);

            // Logic hiển thị loại mạng (LTE) vs Wifi
            if (kj1.activeNetworkTypeName(this).equals("MOBILE")) {
                // Nếu đang dùng dữ liệu di động -> Hiện LTE
                networkTypeText.setText("LTE");
                networkTypeText.setVisibility(View.VISIBLE);
                wifiIcon.setVisibility(View.GONE);
            } else if (kj1.activeNetworkTypeName(this).equals("WIFI")) {
                // Nếu đang dùng Wifi -> Hiện Icon Wifi, ẩn LTE
                networkTypeText.setVisibility(View.GONE);
                wifiIcon.setVisibility(View.VISIBLE);
            } else {
                // Không có mạng
                networkTypeText.setVisibility(View.GONE);
                // INVISIBLE keeps the Wi-Fi icon's space in the status row when there is no
                // network, whereas GONE in the mobile branch lets the row close up around the
                // missing icon.
                wifiIcon.setVisibility(View.INVISIBLE);
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Rebuilds appItems from saved settings. The saved count is read from the key number_app. A
     * value of -1, which is what the key returns when nothing has been saved, loads a default list
     * of 14 tiles; any other value reads entries 1 to count. The list is cleared first, so
     * repeated calls never duplicate tiles.
     */
    public final void loadTiles() {
        // Creates the shared preferences on first use, because ControlCenterPrefs.preferences is
        // static and may not have been set by anything else yet.
        if (ControlCenterPrefs.preferences == null) {
            ControlCenterPrefs.preferences = getSharedPreferences("control_center", Context.MODE_PRIVATE);
        }
        ControlCenterPrefs.preferences.edit();
        int count = ControlCenterPrefs.preferences.getInt("number_app", -1);
        appItems.clear();
        // The order here decides which holder each default tile fills: Record goes to holder 0,
        // Camera to holder 1, and so on down to the calculator at index 13. After a portrait build
        // that means the first eight go to the center panel.
        if (count == -1) {
            // Danh sách mặc định khi chưa lưu cấu hình
            appItems.add(new ClickDispatcher(this, 17, "", "Record"));
            appItems.add(new ClickDispatcher(this, 1, "", "Camera"));
            appItems.add(new ClickDispatcher(this, 18, "", "Screenshot"));
            appItems.add(new ClickDispatcher(this, 4, "", "Flashlight"));
            appItems.add(new ClickDispatcher(this, 9, "", "Mute"));
            appItems.add(new ClickDispatcher(this, 6, "", "Bluetooth"));
            appItems.add(new ClickDispatcher(this, 7, "", "Airplane"));
            appItems.add(new ClickDispatcher(this, 8, "", "    Lock Portrait    "));
            appItems.add(new ClickDispatcher(this, 12, "", "Hotspot"));
            appItems.add(new ClickDispatcher(this, 2, "", "Alarm"));
            appItems.add(new ClickDispatcher(this, 14, "", "Home"));
            appItems.add(new ClickDispatcher(this, 15, "", "Recent Apps"));
            appItems.add(new ClickDispatcher(this, 16, "", "Power"));
            appItems.add(new ClickDispatcher(this, 3, "", "Caculator"));
        } else {
            // Saved entries are numbered from 1, so a count of 3 reads entries 1, 2 and 3. A count
            // of 0 leaves appItems empty, and populate then keeps every tile hidden.
            for (int i = 1; i <= count; i++) {
                int type = ControlCenterPrefs.getAppType(this, i);
                // Type 5 is the only type that carries a saved package name and label. Every other
                // type gets a fixed label and an empty package string.
                if (type != 5) {
                    // The starting label is Hotspot for type 12 and Camera for anything else. The
                    // checks below override it, so a type that none of them lists, such as 11,
                    // keeps the label Camera.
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
                    appItems.add(new ClickDispatcher(this, type, "", label));
                } else {
                    // Ứng dụng do người dùng chọn: lưu gói và nhãn riêng
                    String packageName = ControlCenterPrefs.getAppPackage(this, i);
                    // The package, label and type are all read from the same saved index i, so the
                    // three values describe one entry.
                    String label = ControlCenterPrefs.getAppLabel(this, i);
                    appItems.add(new ClickDispatcher(this, type, packageName, label));
                }
            }
        }
    }

    /**
     * The views are held in public static fields, so every call to buildTopCards overwrites them.
     *
     * Builds the top block: Wi-Fi and mobile data cards on the left, brightness and volume sliders
     * on the right. screenWidth must be set first, since every size and margin scales from it;
     * with 0 all sizes come out 0. Each call replaces the views held in the static fields.
     */
    public final void buildTopCards() {
        // The reference card size is 427 by 519. The block keeps this ratio at 40% of screen
        // width: a width of 1080 gives a block 432 px wide and (int)(432 * 519 / 427) = 525 px
        // high.
        int originalWifiCardWidth = 427;
        int originalWifiCardHeight = 519;

        double scaledWidthExact = screenWidth * 0.4;
        int scaledWidth = (int) scaledWidthExact;
        int scaledHeight = (int) (scaledWidthExact * originalWifiCardHeight / originalWifiCardWidth);
        topLayout = android.view.LayoutInflater.from(this).inflate(R.layout.layout_top1, null);
        FrameLayout topLayoutFrame = topLayout.findViewById(R.id.layout_top1);
        // The frame spans the full screen width at the block height and starts (int)(1080 * 0.02)
        // = 21 px below the top.
        FrameLayout.LayoutParams topParams = new FrameLayout.LayoutParams(screenWidth, scaledHeight);
        topParams.gravity = Gravity.TOP;
        topParams.topMargin = (int) (screenWidth * 0.02);
        topLayoutFrame.setLayoutParams(topParams);
        CardView layoutTopParent = topLayout.findViewById(R.id.cardview1);
        // The left column card is transparent; it only holds the Wi-Fi card at its top and the
        // mobile data card at its bottom.
        layoutTopParent.setCardElevation(0);
        layoutTopParent.setCardBackgroundColor(Color.TRANSPARENT);
        layoutTopParent.setRadius((int) (screenWidth * 0.04));
        FrameLayout.LayoutParams cardLayoutParams = new FrameLayout.LayoutParams(
                (int) (screenWidth * 0.4),
                scaledHeight);
        cardLayoutParams.gravity = Gravity.LEFT;
        // The left column starts (int)(1080 * 0.08) = 86 px from the left edge, and the right
        // column uses the same margin on the right. The two 432 px columns therefore leave 1080 -
        // 2 * 86 - 2 * 432 = 44 px between them.
        cardLayoutParams.leftMargin = (int) (screenWidth * 0.08);
        layoutTopParent.setLayoutParams(cardLayoutParams);
        wifiCard = new CardView(this);
        wifiCard.setCardElevation(0);
        wifiCard.setElevation(0);
        wifiCard.setCardBackgroundColor(Color.parseColor(ControlUtils.cardColor));
        wifiCard.setRadius((int) (screenWidth * 0.04));
        // Each of the two stacked cards is (int)(525 / 2.2) = 238 px high, which leaves 525 - 2 *
        // 238 = 49 px between them in the column.
        int wifiCardHeight = (int) (scaledHeight / 2.2);
        FrameLayout.LayoutParams wifiParams = new FrameLayout.LayoutParams(
                (int) (screenWidth * 0.4),
                wifiCardHeight);
        wifiParams.gravity = Gravity.TOP;
        wifiCard.setLayoutParams(wifiParams);
        layoutTopParent.addView(wifiCard);
        ImageView wifiIcon = new ImageView(this);
        // The icon is (int)(432 * 0.8 / 2) = 172 px square and is pulled up by (int)(432 * 0.03) =
        // 12 px. The title beside it is also raised, and the status text is lowered.
        int widthIcon = (int) ((scaledWidth * 0.8) / 2.0);
        int heightIcon = (int) (widthIcon * 1);
        FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(widthIcon, heightIcon);
        iconParams.gravity = (Gravity.LEFT | Gravity.CENTER_VERTICAL);
        iconParams.leftMargin = (int) (scaledWidth * 0);
        iconParams.topMargin = -(int) (scaledWidth * 0.03);
        wifiIcon.setLayoutParams(iconParams);
        wifiIcon.setBackgroundResource(R.drawable.wifi_mi_board);
        wifiCard.addView(wifiIcon);
        TextView wifiText = new TextView(this);
        FrameLayout.LayoutParams wifiTextParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        wifiTextParams.gravity = (Gravity.LEFT | Gravity.CENTER_VERTICAL);
        // The title starts 156 px from the card's left edge and sits 43 px above centre. The
        // status text below uses the same left margin and sits 32 px below centre, so the two
        // lines straddle the middle of the card.
        wifiTextParams.leftMargin = (int) (screenWidth * 0.145);
        wifiTextParams.topMargin = -(int) (screenWidth * 0.04);
        wifiText.setLayoutParams(wifiTextParams);
        wifiCard.addView(wifiText);
        wifiText.setText("Wi-Fi");
        wifiText.setSingleLine();
        wifiText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        wifiText.setTextColor(Color.WHITE);
        ViewStyler.setMarquee(wifiText, TextUtils.TruncateAt.MARQUEE, -1, true);
        wifiText.setTypeface(fontTypeface);

        // Thêm TextView hiển thị trạng thái Wi-Fi (On/Off)
        wifiStatusText = new TextView(this);
        FrameLayout.LayoutParams wifiStatusParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        wifiStatusParams.gravity = (Gravity.LEFT | Gravity.CENTER_VERTICAL);
        wifiStatusParams.leftMargin = (int) (screenWidth * 0.145);
        wifiStatusParams.topMargin = (int) (screenWidth * 0.03); // Đặt dưới wifiText
        wifiStatusText.setLayoutParams(wifiStatusParams);
        wifiCard.addView(wifiStatusText);
        wifiStatusText.setText("Off"); // Giá trị mặc định
        wifiStatusText.setSingleLine();
        wifiStatusText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        wifiStatusText.setTextColor(Color.WHITE);
        wifiStatusText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        wifiStatusText.setMarqueeRepeatLimit(-1);
        wifiStatusText.setSingleLine(true);
        wifiStatusText.setAlpha(0.7f);
        wifiStatusText.setTypeface(fontTypeface);
        // Khởi tạo giá trị ban đầu và màu sắc dựa trên trạng thái Wi-Fi thực tế
        try {
            Context context = getApplicationContext();
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (wifiManager.getWifiState() != WifiManager.WIFI_STATE_DISABLING &&
                    wifiManager.getWifiState() != WifiManager.WIFI_STATE_DISABLED) {
                wifiCard.setCardBackgroundColor(Color.parseColor("#3d84ff"));
                wifiStatusText.setText("On");
            } else {
                wifiCard.setCardBackgroundColor(Color.parseColor(ControlUtils.cardColor));
                wifiStatusText.setText("Off");
            }
        } catch (Exception e) {
            e.getMessage();
        }
        ControlUtils.addPressFeedback(wifiCard);
        // ControlClickListener receives this service and the number 4; the mobile data card below
        // receives 5.
        wifiCard.setOnClickListener(new ControlClickListener(this, 4));
        mobileDataCard = new CardView(this);
        mobileDataCard.setCardElevation(0);
        mobileDataCard.setElevation(0);
        mobileDataCard.setCardBackgroundColor(Color.parseColor(ControlUtils.cardColor));
        mobileDataCard.setRadius((int) (screenWidth * 0.04));
        FrameLayout.LayoutParams mobileDataParams = new FrameLayout.LayoutParams(
                (int) (screenWidth * 0.4),
                wifiCardHeight);
        // BOTTOM gravity in the same parent places this card under the Wi-Fi card, with the same
        // width and height.
        mobileDataParams.gravity = Gravity.BOTTOM;
        mobileDataCard.setLayoutParams(mobileDataParams);
        layoutTopParent.addView(mobileDataCard);
        ImageView mobileDataIcon = new ImageView(this);
        FrameLayout.LayoutParams mobileDataIconParams = new FrameLayout.LayoutParams(widthIcon, widthIcon);
        mobileDataIconParams.gravity = (Gravity.LEFT | Gravity.CENTER_VERTICAL);
        mobileDataIconParams.leftMargin = (int) (scaledWidth * 0);
        mobileDataIcon.setLayoutParams(mobileDataIconParams);
        mobileDataIcon.setBackgroundResource(R.drawable.mobile_mi);
        mobileDataCard.addView(mobileDataIcon);
        TextView mobileDataText = new TextView(this);
        FrameLayout.LayoutParams mobileDataTextParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        mobileDataTextParams.gravity = (Gravity.LEFT | Gravity.CENTER_VERTICAL);
        // The mobile data text starts at (int)(1080 * 0.13) = 140 px, a little left of the Wi-Fi
        // title's 156 px, and uses the same 43 px lift above centre.
        mobileDataTextParams.leftMargin = (int) (screenWidth * 0.13);
        mobileDataTextParams.topMargin = -(int) (screenWidth * 0.04);
        mobileDataText.setLayoutParams(mobileDataTextParams);
        mobileDataCard.addView(mobileDataText);
        mobileDataText.setText("Mobile data");
        mobileDataText.setSingleLine();
        mobileDataText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mobileDataText.setTextColor(Color.WHITE);
        mobileDataText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        mobileDataText.setMarqueeRepeatLimit(-1);
        mobileDataText.setSingleLine(true);
        // Selected so the marquee can run; a TextView only scrolls marquee text while it is
        // selected or focused.
        mobileDataText.setSelected(true);
        mobileDataText.setTypeface(fontTypeface);

        mobileDataStatusText = new TextView(this);
        FrameLayout.LayoutParams mobileDataStatusParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        mobileDataStatusParams.gravity = (Gravity.LEFT | Gravity.CENTER_VERTICAL);
        mobileDataStatusParams.leftMargin = (int) (screenWidth * 0.13);
        mobileDataStatusParams.topMargin = (int) (screenWidth * 0.03); // Đặt dưới mobileDataText

        mobileDataStatusText.setLayoutParams(mobileDataStatusParams);
        mobileDataCard.addView(mobileDataStatusText);
        mobileDataStatusText.setText("On"); // Giá trị mặc định
        mobileDataStatusText.setSingleLine();
        mobileDataStatusText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mobileDataStatusText.setTextColor(Color.WHITE);
        mobileDataStatusText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        mobileDataStatusText.setMarqueeRepeatLimit(-1);
        mobileDataStatusText.setSingleLine(true);
        mobileDataStatusText.setAlpha(0.7f);
        mobileDataStatusText.setTypeface(fontTypeface);
        // Khởi tạo giá trị ban đầu và màu sắc dựa trên trạng thái mạng di động thực tế
        try {
            // Sets the starting state: green when mobile data is on, cardColor otherwise. If the
            // check throws, the empty catch leaves the default On text and the base colour in
            // place.
            if (kj1.isMobileDataOn(getApplicationContext())) {
                mobileDataCard.setCardBackgroundColor(Color.parseColor("#06cb6c"));
                mobileDataStatusText.setText("On");
            } else {
                mobileDataCard.setCardBackgroundColor(Color.parseColor(ControlUtils.cardColor));
                mobileDataStatusText.setText("Off");
            }
        } catch (Exception e) {
        }
        ControlUtils.addPressFeedback(mobileDataCard);
        mobileDataCard.setOnClickListener(new ControlClickListener(this, 5));
        // Thiết lập cardViewContainer tỷ lệ 427x519
        CardView cardViewContainer = topLayout.findViewById(R.id.cardview2);
        cardViewContainer.setCardElevation(0);
        cardViewContainer.setElevation(0);
        cardViewContainer.setCardBackgroundColor(Color.parseColor("#00000000"));
        // createCardParams receives the card, the value (int)(1080 * 0.045) = 48 and the 432 by
        // 525 size. Its result then gets gravity and a 86 px right margin here, mirroring the left
        // column.
        FrameLayout.LayoutParams containerParams = ViewStyler.createCardParams(cardViewContainer, (int) (screenWidth * 0.045), scaledWidth, scaledHeight);
        containerParams.gravity = Gravity.RIGHT;
        containerParams.rightMargin = (int) (screenWidth * 0.08);
        cardViewContainer.setLayoutParams(containerParams);

        // Khởi tạo brightnessCard và volumeCard với chiều cao giống cardViewContainer
        int cardWidth = (int) ((scaledWidth * 0.9) / 2.0); // Chiều rộng cho brightnessCard/volumeCard
        int cardHeight = scaledHeight;       // Chiều cao giống container

        brightnessCard = new CardView(this);
        FrameLayout.LayoutParams brightnessParams = new FrameLayout.LayoutParams(
                cardWidth, cardHeight);
        brightnessParams.gravity = (Gravity.LEFT | Gravity.CENTER_VERTICAL);
        brightnessCard.setLayoutParams(brightnessParams);
        brightnessCard.setCardBackgroundColor(Color.parseColor(ControlUtils.cardColor));
        // The slider cards use a radius of (int)(1080 * 0.05) = 54, larger than the Wi-Fi card's
        // 43, and the seek bar uses the same 54 for its own corners.
        brightnessCard.setRadius((int) (screenWidth * 0.05));
        brightnessCard.setElevation(0);
        brightnessCard.setCardElevation(0);
        cardViewContainer.addView(brightnessCard);
        View brightnessBar = android.view.LayoutInflater.from(this).inflate(R.layout.processbar_layout, null);
        brightnessCard.addView(brightnessBar);

        ImageView brightnessIconImageView = new ImageView(this);
        FrameLayout.LayoutParams brightnessIconParams = new FrameLayout.LayoutParams(
                (int) (screenWidth * 0.07), (int) (screenWidth * 0.07));
        brightnessIconParams.gravity = (Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        brightnessIconParams.bottomMargin = (int) (screenWidth * 0.05);
        brightnessIconImageView.setLayoutParams(brightnessIconParams);
        brightnessCard.addView(brightnessIconImageView);
        brightnessSeekBar = brightnessBar.findViewById(R.id.verticalSeekBar);
        brightnessSeekBar.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, cardHeight));
        // Reads the current system brightness, or -1 when the setting is absent. Progress is set
        // before the maximum of 255, while the volume bar below sets its maximum first.
        int currentBrightness = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1);
        brightnessSeekBar.setProgress(currentBrightness);
        brightnessSeekBar.setMaxValue(DEFAULT_MAX_VALUE);
        Bitmap brightnessIcon = ControlUtils.loadBitmap(this, R.drawable.icenter_brightness);
        // Crops the icon's width in proportion to the brightness: a 96 px wide icon at 200 keeps
        // 96 * 200 / 255 = 75 px. BrightnessCallback2 receives the uncropped bitmap together with
        // the icon view.
        Bitmap brightnessCover = ControlUtils.cropBitmap(brightnessIcon, brightnessIcon.getWidth() * currentBrightness / DEFAULT_MAX_VALUE);
        brightnessIconImageView.setImageBitmap(brightnessCover);
        brightnessSeekBar.setBarCornerRadius((int) (screenWidth * 0.05));
        brightnessSeekBar.setOnProgressChangeListener(new BrightnessCallback2(this, brightnessIcon, brightnessIconImageView, 0));

        // Volume card
        volumeCard = new CardView(this);
        FrameLayout.LayoutParams volumeParams = new FrameLayout.LayoutParams(
                cardWidth, cardHeight);
        volumeParams.gravity = (Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        volumeCard.setLayoutParams(volumeParams);
        volumeCard.setCardBackgroundColor(Color.parseColor(ControlUtils.cardColor));
        volumeCard.setRadius((int) (screenWidth * 0.05));
        volumeCard.setElevation(0);
        cardViewContainer.addView(volumeCard);
        View volumeBar = android.view.LayoutInflater.from(this).inflate(R.layout.processbar_layout, null);
        volumeCard.addView(volumeBar);
        volumeSeekBar = volumeBar.findViewById(R.id.verticalSeekBar);
        int currentVolume = VolumeHelper.getVolume(this);
        // Volume runs from 0 to 15 on this bar. The maximum is set before the progress, the
        // reverse of the brightness bar above.
        volumeSeekBar.setMaxValue(15);
        volumeSeekBar.setProgress(currentVolume);
        volumeSeekBar.setBarCornerRadius((int) (screenWidth * 0.05));
        volumeSeekBar.setOnProgressChangeListener(new VolumeSliderCallback(this, 0));
        volumeIcon = new ImageView(this);
        FrameLayout.LayoutParams volumeIconParams = new FrameLayout.LayoutParams(
                (int) (screenWidth * 0.07), (int) (screenWidth * 0.07));
        volumeIconParams.gravity = (Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        volumeIconParams.bottomMargin = (int) (screenWidth * 0.06);
        volumeIcon.setLayoutParams(volumeIconParams);
        volumeCard.addView(volumeIcon);
        // Calls VolumeHelper.getVolume a second time: a volume of 0 shows the mute icon, and
        // anything above 0 shows the speaker.
        if (VolumeHelper.getVolume(this) > 0) {
            volumeIcon.setBackgroundResource(R.drawable.icenter_sound);
        } else {
            volumeIcon.setBackgroundResource(R.drawable.icenter_mute);
        }
    }

    /**
     * Builds the control-centre tile panels. It depends on the static screenWidth being set
     * first.
     */
    // Builds the two tile panels (four tiles each) and registers every tile's card, icon and label.
    public final void buildUpperTiles() {

        // The panel keeps a 427:600 ratio at 40% of screen width. At a width of 1080 it is 432 px
        // wide and (int)(432 * 600 / 427) = 607 px high, so each quarter cell is 216 by 303 px.
        double h = screenWidth * (40d / 100d) * 600d / 427d;
        double w = screenWidth * (40d / 100d);
        int mainHeight = (int) h;
        int mainWidth = (int) w;

        upperPanel = LayoutInflater.from(this).inflate(R.layout.layout_top2, null);
        FrameLayout flPanel = upperPanel.findViewById(R.id.layout_top1);
        // The frame spans the full screen width and starts 21 px from the top at a width of 1080.
        FrameLayout.LayoutParams paramTop = new FrameLayout.LayoutParams(screenWidth, mainHeight);
        paramTop.gravity = Gravity.TOP;
        paramTop.topMargin = (int) (screenWidth * 0.02);
        flPanel.setLayoutParams(paramTop);


        /******************* Left Panel Alignment Top and align Left*******************/
        CardView cvLeft = upperPanel.findViewById(R.id.cardview1);
        ViewStyler.styleCard(cvLeft, 0, "#00000000");
        // Both cards pass (int)(1080 * 0.05) = 54 to createCardParams and then get 86 px side
        // margins, so together they take the same 44 px centre gap as the top block.
        FrameLayout.LayoutParams paramleft = ViewStyler.createCardParams(cvLeft, (int) (screenWidth * 0.05), mainWidth, mainHeight);
        paramleft.gravity = Gravity.LEFT;
        paramleft.leftMargin = (int) (screenWidth * 0.08);
        cvLeft.setLayoutParams(paramleft);

        /******************* Bluetooth Layout Top Left alignment*******************/
        final FrameLayout flBT = new FrameLayout(this);
        FrameLayout.LayoutParams paramBT = new FrameLayout.LayoutParams(mainWidth / 2, mainHeight / 2);
        paramBT.gravity = Gravity.TOP | Gravity.LEFT;
        flBT.setLayoutParams(paramBT);
        cvLeft.addView(flBT);

        final CardView cvBluetooth = new CardView(this, null);

        // The card side is (int)(0.88 * 432 / 2) = 190 px. It is pinned to the cell's top-left, so
        // the 26 px left over fall on the inner side of the left column.
        FrameLayout.LayoutParams prCvBT = new FrameLayout.LayoutParams((int) (0.88 * mainWidth / 2), (int) (0.88 * mainWidth / 2));
        prCvBT.gravity = Gravity.TOP | Gravity.LEFT;
        cvBluetooth.setLayoutParams(prCvBT);
        flBT.addView(cvBluetooth);
        // rc is (int)(0.88 * 432 / 4) = 95 px, half of the 190 px side, so each tile card is drawn
        // as a circle.
        int rc = (int) ((0.88 * mainWidth) / 4);
        cvBluetooth.setRadius(rc);
        cvBluetooth.setElevation(0);
        cvBluetooth.setCardBackgroundColor(Color.parseColor("#848484"));


        ImageView ivBluetooth = new ImageView(this);
        // The icon side is (int)(0.38 * 432 / 2) = 82 px. This one LayoutParams object is given to
        // all eight icons below, so changing it later resizes every icon at once.
        FrameLayout.LayoutParams paramsIvBluetooth = new FrameLayout.LayoutParams((int) ((int) ((0.38 * mainWidth) / 2)), (int) ((int) ((0.38 * mainWidth) / 2)));
        paramsIvBluetooth.gravity = Gravity.CENTER;
        ivBluetooth.setLayoutParams(paramsIvBluetooth);
        cvBluetooth.addView(ivBluetooth);

        TextView tvBluetooth = new TextView(this);
        FrameLayout.LayoutParams paramBluetooth = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        paramBluetooth.gravity = Gravity.BOTTOM | Gravity.CENTER;
        // Labels sit (int)(1080 * 0.04) = 43 px up from the bottom of their cell, below the 190 px
        // card.
        paramBluetooth.bottomMargin = (int) (screenWidth * 0.04);
        // Left-column labels shift left by (int)(0.14 * 432 / 4) = 15 px and right-column labels
        // shift right by the same amount. Each label therefore follows its card, which is pinned
        // to the outer edge of its cell.
        paramBluetooth.leftMargin = -(int) ((int) ((0.14 * mainWidth) / 4));
        ViewStyler.setLabel(tvBluetooth, paramBluetooth, "Bluetooth", View.TEXT_ALIGNMENT_TEXT_START, 12f);
        ViewStyler.setLabelColor("#d4d4d4", tvBluetooth, -1);
        ViewStyler.setMarquee(tvBluetooth, TextUtils.TruncateAt.MARQUEE, -1, true);
        flBT.addView(tvBluetooth);


        /*************** Flashlight Layout Right Top Alignment ******************************/
        final FrameLayout flFlashlight = new FrameLayout(this);
        FrameLayout.LayoutParams fLFlashlight = new FrameLayout.LayoutParams(mainWidth / 2, mainHeight / 2);
        fLFlashlight.gravity = Gravity.TOP | Gravity.RIGHT;
        flFlashlight.setLayoutParams(fLFlashlight);
        cvLeft.addView(flFlashlight);

        final CardView cvFlashlight = new CardView(this, null);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (0.88 * mainWidth / 2), (int) (0.88 * mainWidth / 2));
        layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
        // ViewStyler.attachCard receives the card twice, its params, the parent cell and rc. The
        // right-column cards use TOP|RIGHT params, so they sit against the outer edge of the card.
        ViewStyler.attachCard(cvFlashlight, layoutParams, flFlashlight, cvFlashlight, rc);
        cvFlashlight.setElevation(0);
        cvFlashlight.setCardBackgroundColor(Color.parseColor("#848484"));

        ImageView ivFlashlight = new ImageView(this);
        ivFlashlight.setLayoutParams(paramsIvBluetooth);
        cvFlashlight.addView(ivFlashlight);

        TextView tvFlashlight = new TextView(this);
        FrameLayout.LayoutParams paramFlashlight = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        paramFlashlight.gravity = Gravity.BOTTOM | Gravity.CENTER;
        paramFlashlight.bottomMargin = (int) (screenWidth * 0.04);
        paramFlashlight.leftMargin = (int) ((int) ((0.14 * mainWidth) / 4));
        ViewStyler.setLabel(tvFlashlight, paramFlashlight, "Flashlight", View.TEXT_ALIGNMENT_TEXT_START, 12f);
        ViewStyler.setLabelColor("#d4d4d4", tvFlashlight, -1);
        ViewStyler.setMarquee(tvFlashlight, TextUtils.TruncateAt.MARQUEE, -1, true);
        flFlashlight.addView(tvFlashlight);

        /*************** Mute Layout Bottom Left Alignment ******************************/
        final FrameLayout flMute = new FrameLayout(this);
        FrameLayout.LayoutParams fLMute = new FrameLayout.LayoutParams(mainWidth / 2, mainHeight / 2);
        fLMute.gravity = Gravity.BOTTOM | Gravity.LEFT;
        flMute.setLayoutParams(fLMute);
        cvLeft.addView(flMute);

        final CardView cvMute = new CardView(this, null);
        // Reuses the top-left tile's params object, so this bottom-row card is also 190 px square
        // with TOP|LEFT gravity, sitting at the top of its bottom cell.
        cvMute.setLayoutParams(prCvBT);
        flMute.addView(cvMute);
        cvMute.setRadius(rc);
        cvMute.setElevation(0);
        cvMute.setCardBackgroundColor(Color.parseColor("#848484"));

        ImageView ivMute = new ImageView(this);
        ivMute.setLayoutParams(paramsIvBluetooth);
        cvMute.addView(ivMute);

        TextView tvMute = new TextView(this);
        FrameLayout.LayoutParams paramMute = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        paramMute.gravity = Gravity.BOTTOM | Gravity.CENTER;
        paramMute.leftMargin = -(int) ((int) ((0.14 * mainWidth) / 4));
        paramMute.bottomMargin = (int) (screenWidth * 0.04);
        ViewStyler.setLabel(tvMute, paramMute, "Mute", View.TEXT_ALIGNMENT_TEXT_START, 12f);
        ViewStyler.setLabelColor("#d4d4d4", tvMute, -1);
        ViewStyler.setMarquee(tvMute, TextUtils.TruncateAt.MARQUEE, -1, true);
        flMute.addView(tvMute);


        /*************** Screenshot Layout Bottom Right Alignment ******************************/
        final FrameLayout flScreenshot = new FrameLayout(this);
        FrameLayout.LayoutParams fLScreenshot = new FrameLayout.LayoutParams(mainWidth / 2, mainHeight / 2);
        fLScreenshot.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        flScreenshot.setLayoutParams(fLScreenshot);
        cvLeft.addView(flScreenshot);

        final CardView cvScreenshot = new CardView(this, null);

        // Shares layoutParams with the flashlight card, so the shared TOP|RIGHT gravity keeps the
        // right-column cards aligned in both rows.
        cvScreenshot.setLayoutParams(layoutParams);
        flScreenshot.addView(cvScreenshot);
        cvScreenshot.setRadius(rc);
        cvScreenshot.setElevation(0);
        cvScreenshot.setCardBackgroundColor(Color.parseColor("#848484"));

        ImageView ivScreenshot = new ImageView(this);
        ivScreenshot.setLayoutParams(paramsIvBluetooth);
        cvScreenshot.addView(ivScreenshot);

        TextView tvScreenshot = new TextView(this);
        FrameLayout.LayoutParams paramScreenShot = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        paramScreenShot.gravity = Gravity.BOTTOM | Gravity.CENTER;
        paramScreenShot.leftMargin = (int) ((int) ((0.14 * mainWidth) / 4));
        paramScreenShot.bottomMargin = (int) (screenWidth * 0.04);
        ViewStyler.setLabel(tvScreenshot, paramScreenShot, "Screenshot", View.TEXT_ALIGNMENT_TEXT_START, 12f);
        ViewStyler.setLabelColor("#d4d4d4", tvScreenshot, -1);
        ViewStyler.setMarquee(tvScreenshot, TextUtils.TruncateAt.MARQUEE, -1, true);
        flScreenshot.addView(tvScreenshot);

        /******************* Right Panel Alignment Top and align Right*******************/
        CardView cvRight = upperPanel.findViewById(R.id.cardview2);

        ViewStyler.styleCard(cvRight, 0, "#00000000");
        FrameLayout.LayoutParams paramsright = ViewStyler.createCardParams(cvRight, (int) (screenWidth * 0.05), mainWidth, mainHeight);
        paramsright.gravity = Gravity.RIGHT;
        paramsright.rightMargin = (int) (screenWidth * 0.08);

        cvRight.setLayoutParams(paramsright);


        /******************* Brightness Layout Top Left alignment*******************/
        final FrameLayout flBrightness = new FrameLayout(this);
        FrameLayout.LayoutParams fLBrightness = new FrameLayout.LayoutParams(mainWidth / 2, mainHeight / 2);
        fLBrightness.gravity = Gravity.TOP | Gravity.LEFT;
        flBrightness.setLayoutParams(fLBrightness);
        cvRight.addView(flBrightness);

        final CardView cvBrightness = new CardView(this, null);
        cvBrightness.setLayoutParams(prCvBT);
        flBrightness.addView(cvBrightness);
        cvBrightness.setRadius(rc);
        cvBrightness.setElevation(0);
        cvBrightness.setCardBackgroundColor(Color.parseColor("#848484"));

        ImageView ivBrightness = new ImageView(this);
        ivBrightness.setLayoutParams(paramsIvBluetooth);
        cvBrightness.addView(ivBrightness);

        TextView tvBrightness = new TextView(this);
        FrameLayout.LayoutParams paramBrightness = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        paramBrightness.gravity = Gravity.BOTTOM | Gravity.CENTER;
        paramBrightness.leftMargin = -(int) ((int) ((0.14 * mainWidth) / 4));
        paramBrightness.bottomMargin = (int) (screenWidth * 0.04);
        // Labels on the right card use 13 sp, while those on the left card use 12 sp.
        ViewStyler.setLabel(tvBrightness, paramBrightness, "Auto brightness", View.TEXT_ALIGNMENT_TEXT_START, 13f);
        ViewStyler.setLabelColor("#d4d4d4", tvBrightness, -1);
        ViewStyler.setMarquee(tvBrightness, TextUtils.TruncateAt.MARQUEE, -1, true);

        flBrightness.addView(tvBrightness);
        // Selected so that long labels such as Auto brightness scroll as a marquee. None of the
        // left card's labels are selected in this method.
        tvBrightness.setSelected(true);


        /*************** Airplane Layout Top Right Alignment ******************************/
        final FrameLayout flAirplane = new FrameLayout(this);
        FrameLayout.LayoutParams fLAirplane = new FrameLayout.LayoutParams(mainWidth / 2, mainHeight / 2);
        fLAirplane.gravity = Gravity.TOP | Gravity.RIGHT;
        flAirplane.setLayoutParams(fLAirplane);
        cvRight.addView(flAirplane);

        final CardView cvAirplane = new CardView(this, null);
        cvAirplane.setLayoutParams(layoutParams);
        flAirplane.addView(cvAirplane);
        cvAirplane.setRadius(rc);
        cvAirplane.setElevation(0);
        cvAirplane.setCardBackgroundColor(Color.parseColor("#848484"));

        ImageView ivAirplane = new ImageView(this);
        ivAirplane.setLayoutParams(paramsIvBluetooth);
        cvAirplane.addView(ivAirplane);


        TextView tvAirplane = new TextView(this);
        FrameLayout.LayoutParams paramAirplane = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        paramAirplane.gravity = Gravity.BOTTOM | Gravity.CENTER;
        paramAirplane.leftMargin = (int) ((int) ((0.14 * mainWidth) / 4));
        paramAirplane.bottomMargin = (int) (screenWidth * 0.04);

        ViewStyler.setLabel(tvAirplane, paramAirplane, "Airplane", View.TEXT_ALIGNMENT_TEXT_START, 13f);
        ViewStyler.setLabelColor("#d4d4d4", tvAirplane, -1);
        ViewStyler.setMarquee(tvAirplane, TextUtils.TruncateAt.MARQUEE, -1, true);

        flAirplane.addView(tvAirplane);
        tvAirplane.setSelected(true);

        /*************** Lock Layout Bottom Left Alignment ******************************/
        final FrameLayout flLock = new FrameLayout(this);
        FrameLayout.LayoutParams fLLock = new FrameLayout.LayoutParams(mainWidth / 2, mainHeight / 2);
        fLLock.gravity = Gravity.BOTTOM | Gravity.LEFT;
        flLock.setLayoutParams(fLLock);
        cvRight.addView(flLock);

        final CardView cvLock = new CardView(this, null);
        cvLock.setLayoutParams(prCvBT);
        flLock.addView(cvLock);
        cvLock.setRadius(rc);
        cvLock.setElevation(0);
        cvLock.setCardBackgroundColor(Color.parseColor("#848484"));

        ImageView ivLock = new ImageView(this);
        ivLock.setLayoutParams(paramsIvBluetooth);
        cvLock.addView(ivLock);


        TextView tvLock = new TextView(this);
        FrameLayout.LayoutParams paramLock = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        paramLock.gravity = Gravity.BOTTOM | Gravity.CENTER;
        // Copies the brightness label's value, which is the same -15 px used by the other
        // left-column labels.
        paramLock.leftMargin =   paramBrightness.leftMargin;
        paramLock.bottomMargin = (int) (screenWidth * 0.04);

        ViewStyler.setLabel(tvLock, paramLock, "Lock", View.TEXT_ALIGNMENT_TEXT_START, 13f);
        ViewStyler.setLabelColor("#d4d4d4", tvLock, -1);
        ViewStyler.setMarquee(tvLock, TextUtils.TruncateAt.MARQUEE, -1, true);

        flLock.addView(tvLock);
        tvLock.setSelected(true);


        /*************** Google Pay Layout Bottom Right Alignment ******************************/
        final FrameLayout flGoogle = new FrameLayout(this);
        FrameLayout.LayoutParams fLGoogle = new FrameLayout.LayoutParams(mainWidth / 2, mainHeight / 2);
        fLGoogle.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        flGoogle.setLayoutParams(fLGoogle);
        cvRight.addView(flGoogle);

        final CardView cvGoogle = new CardView(this, null);
        cvGoogle.setLayoutParams(layoutParams);
        flGoogle.addView(cvGoogle);
        cvGoogle.setRadius(rc);
        cvGoogle.setElevation(0);
        cvGoogle.setCardBackgroundColor(Color.parseColor("#848484"));

        ImageView ivGoogle = new ImageView(this);
        ivGoogle.setLayoutParams(paramsIvBluetooth);
        cvGoogle.addView(ivGoogle);

        TextView tvGoogle = new TextView(this);
        FrameLayout.LayoutParams paramGoogle = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        paramGoogle.gravity = Gravity.BOTTOM | Gravity.CENTER;
        paramGoogle.leftMargin = (int) ((int) ((0.14 * mainWidth) / 4));
        paramGoogle.bottomMargin = (int) (screenWidth * 0.04);


        ViewStyler.setLabel(tvGoogle, paramGoogle, "Google Pay", View.TEXT_ALIGNMENT_TEXT_START, 13f);
        ViewStyler.setLabelColor("#d4d4d4", tvGoogle, -1);
        ViewStyler.setMarquee(tvGoogle, TextUtils.TruncateAt.MARQUEE, -1, true);

        flGoogle.addView(tvGoogle);
        tvGoogle.setSelected(true);


        // When buildPortraitPanel calls this after buildCenterTiles, these holders land at indexes
        // 8 to 15 and so take appItems entries 8 to 15. With the 14 default items, the last two
        // holders stay hidden.
        tiles.add(new TileViewHolder(cvBluetooth, ivBluetooth, tvBluetooth));
        tiles.add(new TileViewHolder(cvFlashlight, ivFlashlight, tvFlashlight));
        tiles.add(new TileViewHolder(cvBrightness, ivBrightness, tvBrightness));
        tiles.add(new TileViewHolder(cvAirplane, ivAirplane, tvAirplane));

        tiles.add(new TileViewHolder(cvMute, ivMute, tvMute));
        tiles.add(new TileViewHolder(cvScreenshot, ivScreenshot, tvScreenshot));
        tiles.add(new TileViewHolder(cvLock, ivLock, tvLock));
        tiles.add(new TileViewHolder(cvGoogle, ivGoogle, tvGoogle));
    }

  /**
   * Builds the control panel in code: two side-by-side cards, each holding four tiles in a 2x2
   * grid.
   *
   * Worked sizes for screenWidth 1080: panelWidth 432, panelHeight 607, half cell 216x303,
   * cardSize 190, cornerRadius 95, sub 21, iconSize 82, labelShift 15.
   */
  public final void buildColorUpperTiles() {

    // Inflated before any size is worked out, so upperPanel is replaced even if a later step
    // throws.
    upperPanel = LayoutInflater.from(this).inflate(R.layout.layout_top2, null);

    double panelWidthExact = screenWidth * 0.4;
    int panelWidth = (int) panelWidthExact;
    // Panels keep a 427:600 aspect ratio
    int panelHeight = (int) (panelWidthExact * 600.0 / 427.0);
    int halfWidth = panelWidth / 2;
    int halfHeight = panelHeight / 2;
    double cardSpan = 0.88 * panelWidth;
    double cardSizeExact = cardSpan / 2.0;
    int cardSize = (int) cardSizeExact;
    float cornerRadius = (int) (cardSpan / 4.0);
    // sub is the inset between the translucent outer card and the inner card. The inner card is
    // cardSize - sub wide and centred, so half the inset shows as a ring on each side.
    int sub = (int) (screenWidth * 0.05 * 0.4);
    int iconSize = (int) (0.38 * panelWidth / 2.0);
    int labelShift = (int) (0.14 * panelWidth / 4.0);

    final FrameLayout topLay1 = upperPanel.findViewById(R.id.layout_top1);
    FrameLayout.LayoutParams topParams =
        new FrameLayout.LayoutParams(screenWidth, panelHeight, Gravity.TOP);
    topParams.topMargin = (int) (screenWidth * 0.02);
    topLay1.setLayoutParams(topParams);

    // card left
    final CardView left = upperPanel.findViewById(R.id.cardview1);
    ViewStyler.styleCard(left, 0, "#00000000");
    FrameLayout.LayoutParams leftParams =
        ViewStyler.createCardParams(left, (int) (screenWidth * 0.05), panelWidth, panelHeight);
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
    // Every outer card uses this translucent colour, which shows as the ring. The inner cards get
    // their own starting colours: inner1 transparent, inner2 red and the rest grey.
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
    p.leftMargin = -labelShift;
    ViewStyler.setLabel(
        title1,
        p,
        "Bluetooth",
        2,
        12);
    ViewStyler.setLabelColor("#d4d4d4", title1, -1);
    ViewStyler.setMarquee(title1, TextUtils.TruncateAt.MARQUEE, -1, true);
    tile1.addView(title1);

    // Tile 2 - Flashlight
    FrameLayout tile2 = new FrameLayout(this);
    tile2.setLayoutParams(
        new FrameLayout.LayoutParams(halfWidth, halfHeight, Gravity.TOP | Gravity.RIGHT));
    left.addView(tile2);

    CardView cardIn2 = new CardView(this);
    ViewStyler.attachCard(
        cardIn2,
        new FrameLayout.LayoutParams(cardSize, cardSize, Gravity.TOP | Gravity.RIGHT),
        tile2,
        cardIn2,
        cornerRadius);
    cardIn2.setElevation(0);
    cardIn2.setCardBackgroundColor(Color.parseColor("#30ffffff"));

    CardView inner2 = new CardView(this);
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
    // Shares imageView1's LayoutParams object. Every icon in this method ends up with that same
    // object: imageView8 takes imageView2's, which is itself imageView1's.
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
    ViewStyler.setLabel(
        title2,
        p2,
        "Flashlight",
        2,
        12);
    ViewStyler.setLabelColor("#d4d4d4", title2, -1);
    ViewStyler.setMarquee(title2, TextUtils.TruncateAt.MARQUEE, -1, true);
    tile2.addView(title2);

    // Tile 5 - Mute
    FrameLayout tile5 = new FrameLayout(this);
    tile5.setLayoutParams(
        new FrameLayout.LayoutParams(halfWidth, halfHeight, Gravity.BOTTOM | Gravity.LEFT));
    left.addView(tile5);

    CardView cardIn5 = new CardView(this);
    ViewStyler.attachCard(
        cardIn5,
        new FrameLayout.LayoutParams(cardSize, cardSize, Gravity.TOP | Gravity.LEFT),
        tile5,
        cardIn5,
        cornerRadius);
    cardIn5.setElevation(0);
    cardIn5.setCardBackgroundColor(Color.parseColor("#30ffffff"));

    CardView inner5 = new CardView(this);
    // Reuses inner1's params object. inner3, inner5 and inner7 share it, while inner4, inner6 and
    // inner8 share inner2's, so one change affects the whole column.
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
    ViewStyler.setLabel(
        title5,
        p5,
        "Mute",
        2,
        12);
    ViewStyler.setLabelColor("#d4d4d4", title5, -1);
    ViewStyler.setMarquee(title5, TextUtils.TruncateAt.MARQUEE, -1, true);
    tile5.addView(title5);

    // Tile 6 - Screenshot
    FrameLayout tile6 = new FrameLayout(this);
    tile6.setLayoutParams(
        new FrameLayout.LayoutParams(
            halfWidth, halfHeight, Gravity.BOTTOM | Gravity.RIGHT));
    left.addView(tile6);

    CardView cardIn6 = new CardView(this);
    ViewStyler.attachCard(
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
    ViewStyler.setLabel(
        title6,
        p6,
        "Screenshot",
        2,
        12);
    ViewStyler.setLabelColor("#d4d4d4", title6, -1);
    ViewStyler.setMarquee(title6, TextUtils.TruncateAt.MARQUEE, -1, true);
    tile6.addView(title6);

    // card right
    final CardView right = upperPanel.findViewById(R.id.cardview2);
    ViewStyler.styleCard(right, 0, "#00000000");
    FrameLayout.LayoutParams rightParams =
        ViewStyler.createCardParams(right, (int) (screenWidth * 0.05), panelWidth, panelHeight);
    rightParams.gravity = Gravity.RIGHT;
    rightParams.rightMargin = (int) (screenWidth * 0.08);
    right.setLayoutParams(rightParams);

    // Tile 3 - Auto Brightness
    FrameLayout tile3 = new FrameLayout(this);
    tile3.setLayoutParams(
        new FrameLayout.LayoutParams(halfWidth, halfHeight, Gravity.TOP | Gravity.LEFT));
    right.addView(tile3);

    CardView cardIn3 = new CardView(this);
    ViewStyler.attachCard(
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
    ViewStyler.setLabel(
        title3,
        p3,
        "Auto brightness",
        2,
        13);
    ViewStyler.setLabelColor("#d4d4d4", title3, -1);
    ViewStyler.setMarquee(title3, TextUtils.TruncateAt.MARQUEE, -1, true);
    tile3.addView(title3);
    title3.setSelected(true);

    // Tile 4 - Airplane
    FrameLayout tile4 = new FrameLayout(this);
    tile4.setLayoutParams(
        new FrameLayout.LayoutParams(halfWidth, halfHeight, Gravity.TOP | Gravity.RIGHT));
    right.addView(tile4);

    CardView cardIn4 = new CardView(this);
    ViewStyler.attachCard(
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
    ViewStyler.setLabel(
        title4,
        p4,
        "Airplane",
        2,
        13);
    ViewStyler.setLabelColor("#d4d4d4", title4, -1);
    ViewStyler.setMarquee(title4, TextUtils.TruncateAt.MARQUEE, -1, true);
    tile4.addView(title4);
    title4.setSelected(true);

    // Tile 7 - Lock
    FrameLayout tile7 = new FrameLayout(this);
    tile7.setLayoutParams(
        new FrameLayout.LayoutParams(halfWidth, halfHeight, Gravity.BOTTOM | Gravity.LEFT));
    right.addView(tile7);

    CardView cardIn7 = new CardView(this);
    ViewStyler.attachCard(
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
    ViewStyler.setLabel(
        title7,
        p7,
        "Lock",
        2,
        13);
    ViewStyler.setLabelColor("#d4d4d4", title7, -1);
    ViewStyler.setMarquee(title7, TextUtils.TruncateAt.MARQUEE, -1, true);
    tile7.addView(title7);
    title7.setSelected(true);

    // Tile 8 - Google Pay
    FrameLayout tile8 = new FrameLayout(this);
    tile8.setLayoutParams(
        new FrameLayout.LayoutParams(
            halfWidth, halfHeight, Gravity.BOTTOM | Gravity.RIGHT));
    right.addView(tile8);

    CardView cardIn8 = new CardView(this);
    ViewStyler.attachCard(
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
    ViewStyler.setLabel(
        title8,
        p8,
        "Google Pay",
        2,
        13);
    ViewStyler.setLabelColor("#d4d4d4", title8, -1);
    ViewStyler.setMarquee(title8, TextUtils.TruncateAt.MARQUEE, -1, true);
    tile8.addView(title8);
    title8.setSelected(true);

    // Four-argument holders carry the outer card, the inner card, the icon and the title. Called
    // after buildColorCenterTiles in buildPortraitPanel, this build fills indexes 8 to 15.
    tiles.add(new TileViewHolder(cardIn1, inner1, imageView1, title1)); // 0: Bluetooth
    tiles.add(new TileViewHolder(cardIn2, inner2, imageView2, title2)); // 1: Flashlight
    tiles.add(new TileViewHolder(cardIn3, inner3, imageView3, title3)); // 2: Auto-brightness
    tiles.add(new TileViewHolder(cardIn4, inner4, imageView4, title4)); // 3: Airplane
    tiles.add(new TileViewHolder(cardIn5, inner5, imageView5, title5)); // 4: Mute
    tiles.add(new TileViewHolder(cardIn6, inner6, imageView6, title6)); // 5: Screenshot
    tiles.add(new TileViewHolder(cardIn7, inner7, imageView7, title7)); // 6: Lock
    tiles.add(new TileViewHolder(cardIn8, inner8, imageView8, title8)); // 7: Google Pay
  }

    public final void buildCenterTiles() {
        // 1) TÍNH KÍCH THƯỚC BÊN NGOÀI THEO TỶ LỆ W:H = 427:600
        double plW   = screenWidth * 0.4;       // outer card width
        double plH   = plW * 600.0 / 427.0;         // outer card height
        double pl2W  = screenWidth;          // child panel width
        double pl2H  = plH  ;              // child panel height
        // Pushes the panel down by 0.575 times the screen width, which is 621 px at a width of
        // 1080.
        double pl2M  = screenWidth * 0.575;
        // 2) LẤY OUTER CARD & ÁP KÍCH THƯỚC
        LayoutInflater inflater = LayoutInflater.from(this);
        centerPanel = inflater.inflate(R.layout.layout_top2, null);

        FrameLayout layout_left = centerPanel.findViewById(R.id.layout_top1);
        FrameLayout.LayoutParams lpp2 = new FrameLayout.LayoutParams(
                (int)pl2W, (int)pl2H
        );
        lpp2.gravity = Gravity.TOP;
        lpp2.topMargin = (int) pl2M;
        layout_left.setLayoutParams(lpp2);

        CardView outerL = centerPanel.findViewById(R.id.cardview1);
        ViewStyler.styleCard(outerL, 0f, "#00000000");
        FrameLayout.LayoutParams olp = ViewStyler.createCardParams(
                outerL,
                (int) (screenWidth * 0.05),
                (int) plW,
                (int) plH
        );
        olp.gravity = Gravity.LEFT;
        olp.leftMargin = (int) (screenWidth * 0.08);
        outerL.setLayoutParams(olp);

        // 4) LƯỚI 2×2 BÊN TRONG outerL
        // Ô kích thước phụ
        int cellW = (int) (plW / 2.0);
        int cellH = (int) (plH / 2.0);
        // Kích thước card bên trong = 88% ô
        final double inner = 0.88;
        // corner is (int)(432 * 0.88 / 4) = 95 and cardSide is (int)(432 * 0.88 / 2) = 190, so
        // each card is a circle; iconImg is (int)(432 * 0.38 / 2) = 82 px.
        final float corner = (int) ((int) plW * inner / 4.0);
        int cardSide = (int) ((int) plW * inner / 2);
        int iconImg = (int)((int) plW * 0.38 / 2);

        // horizontal title offset for the left-column tiles
        int cl1Margin = -(int) ((int) plW * 0.14 / 4);

        FrameLayout cl1Cell1 = new FrameLayout(this);
        FrameLayout.LayoutParams cl1Cell1lp = new FrameLayout.LayoutParams(
                cellW, cellH
        );
        cl1Cell1lp.gravity = Gravity.LEFT|Gravity.TOP;
        cl1Cell1.setLayoutParams(cl1Cell1lp);
        outerL.addView(cl1Cell1);

        // ——— Tạo card bên trong ———
        CardView i1 = new CardView(this, null);
        // i3, i5 and i7 reuse ip1, and i4, i6 and i8 reuse ip2. These two objects therefore
        // control the size and gravity of every left-column and right-column card.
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
        // lp_i1 is shared by all eight icons, so the icons cannot be sized individually without
        // giving them new objects.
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
        // Gives the same value as cl1Margin, computed again here.
        lp_t_i1.leftMargin = -(int) ((int) plW*0.14/4);
        ViewStyler.setLabel(title_i1, lp_t_i1, "Bluetooth", 2, 12);
        ViewStyler.setLabelColor("#d4d4d4", title_i1, -1);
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
        ViewStyler.setLabel(title_i2, lp_t_i2, "Flashlight", 2, 12);
        ViewStyler.setLabelColor("#d4d4d4", title_i2, -1);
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
        ViewStyler.setLabel(title_i3, lp_t_i3, "Mute", 2, 12);
        ViewStyler.setLabelColor("#d4d4d4", title_i3, -1);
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
        ViewStyler.setLabel(title_i4, lp_t_i4, "Screenshot", 2, 12);
        ViewStyler.setLabelColor("#d4d4d4", title_i4, -1);
        ViewStyler.setMarquee(title_i4, TextUtils.TruncateAt.MARQUEE, -1, true);
        cl1Cell4.addView(title_i4);

        // 1) LẤY OUTER CARD & ÁP KÍCH THƯỚC
        CardView outerC1 = centerPanel.findViewById(R.id.cardview2);
        ViewStyler.styleCard(outerC1, 0f, "#00000000");
        FrameLayout.LayoutParams olp2 = ViewStyler.createCardParams(
                outerC1,
                (int) (screenWidth * 0.05),
                (int) plW,
                (int) plH
        );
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
        ViewStyler.setLabel(title_i5, lp_t_i5, "Auto brightness", 2, 13);
        ViewStyler.setLabelColor("#d4d4d4", title_i5, -1);
        ViewStyler.setMarquee(title_i5, TextUtils.TruncateAt.MARQUEE, -1, true);

        cell1_i5.addView(title_i5);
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
        ViewStyler.setLabel(title_i6, lp_t_i6, "Airplane", 2, 13);
        ViewStyler.setLabelColor("#d4d4d4", title_i6, -1);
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
        ViewStyler.setLabel(title_i7, lp_t_i7, "Lock", 2, 13);
        ViewStyler.setLabelColor("#d4d4d4", title_i7, -1);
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
        ViewStyler.setLabel(title_i8, lp_t_i8, "Google Pay", 2, 13);
        ViewStyler.setLabelColor("#d4d4d4", title_i8, -1);
        ViewStyler.setMarquee(title_i8, TextUtils.TruncateAt.MARQUEE, -1, true);

        cell4_i8.addView(title_i8);
        title_i8.setSelected(true);

        // Runs row by row across both cards: i1 and i2 from the left card's top row, then i5 and
        // i6 from the right card's top row, then i3, i4, i7 and i8. As the first builder in
        // buildPortraitPanel, these holders take indexes 0 to 7 and pair with the first eight
        // appItems.
        tiles.add(new TileViewHolder(i1, icon_i1, title_i1));
        tiles.add(new TileViewHolder(i2, icon_i2, title_i2));
        tiles.add(new TileViewHolder(i5, icon_i5, title_i5)); // 3
        tiles.add(new TileViewHolder(i6, icon_i6, title_i6)); // 4
        tiles.add(new TileViewHolder(i3, icon_i3, title_i3));
        tiles.add(new TileViewHolder(i4, icon_i4, title_i4));
        tiles.add(new TileViewHolder(i7, icon_i7, title_i7)); // 7
        tiles.add(new TileViewHolder(i8, icon_i8, title_i8));
    }

    /**
     * Builds the two-card control panel in code. screenWidth, centerPanel and tiles are static,
     * so all instances and callers share one copy of each.
     *
     * Inflates layout_top2, stores it in centerPanel and fills each of the two cards with four
     * tiles. Each call replaces centerPanel and appends eight holders to tiles. The panel is not
     * attached to any window here.
     */
    public final void buildColorCenterTiles() {
        // w and h are 432 and 607 at a width of 1080. h is multiplied out in double before the
        // cast, so it matches the panel height of the other builders.
        int w = (int) (screenWidth * 0.4);
        int h = (int) (screenWidth * 0.4 * 600.0 / 427.0);

        LayoutInflater inflater = LayoutInflater.from(this);
        centerPanel = inflater.inflate(R.layout.layout_top2, null);

        FrameLayout layoutTop = centerPanel.findViewById(com.calrinia.control_center_mi_style.R.id.layout_top1);
        FrameLayout.LayoutParams lp_top = new FrameLayout.LayoutParams(screenWidth, h);
        lp_top.gravity = Gravity.TOP;
        // The same 621 px offset as buildCenterTiles, so the panel sits in the same place
        // whichever theme is active.
        int topOffset = (int) (screenWidth * 0.575);
        lp_top.topMargin = topOffset;
        layoutTop.setLayoutParams(lp_top);


        //LEFT CARD AND ITS LAYOUTS
        // Find LEFT card
        CardView cardview1 = centerPanel.findViewById(R.id.cardview1);
        ViewStyler.styleCard(cardview1, 0f, "#00000000");
        // margin_left is the 54 px value passed to createCardParams. The card's actual left offset
        // comes from lm, 86 px at a width of 1080.
        int margin_left = (int) (screenWidth * 0.05);  // 5% margin
        FrameLayout.LayoutParams lp_left = ViewStyler.createCardParams(cardview1, margin_left, w, h);
        lp_left.gravity = Gravity.LEFT;
        int lm=(int) (screenWidth*0.08);
        lp_left.leftMargin=lm;
        cardview1.setLayoutParams(lp_left);

        // Bluetooth holder
        FrameLayout frame_blooth = new FrameLayout(this);
        FrameLayout.LayoutParams lp_blooth = new FrameLayout.LayoutParams(w / 2, h / 2);
        lp_blooth.gravity = Gravity.TOP | Gravity.LEFT;
        frame_blooth.setLayoutParams(lp_blooth);
        cardview1.addView(frame_blooth);

        //bluetooth outer cardview
        CardView card_blooth1 = new CardView(this,null);
        // The outer card is (int)(432 * 0.88 / 2) = 190 px, and rad, (int)(432 * 0.88 / 4) = 95,
        // makes it round.
        int w_blooth=(int) ((w*0.88)/2);
        FrameLayout.LayoutParams lp_card_blooth1 = new FrameLayout.LayoutParams(w_blooth, w_blooth);
        lp_card_blooth1.gravity = Gravity.TOP | Gravity.LEFT;
        card_blooth1.setLayoutParams(lp_card_blooth1);
        frame_blooth.addView(card_blooth1);
        int rad=(int) ((w*0.88)/4);
        card_blooth1.setRadius(rad);
        card_blooth1.setElevation(0F);
        card_blooth1.setCardBackgroundColor(Color.parseColor("#30ffffff"));


        //bluetooth inner cardview
        CardView card_blooth2 = new CardView(this,null);
        // The inner card is 190 - (int)(1080 * 0.05 * 0.4) = 190 - 21 = 169 px and centred, so a
        // ring of about 10 px of the outer colour shows around it.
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
        int icon_size_bp = (int) (w*0.38/2);
        FrameLayout.LayoutParams lp_blooth_image = new FrameLayout.LayoutParams(icon_size_bp, icon_size_bp);
        lp_blooth_image.gravity = Gravity.CENTER;
        image_bp.setLayoutParams(lp_blooth_image);
        card_blooth2.addView(image_bp);

        //bluetooth text
        TextView text_b = new TextView(this);
        FrameLayout.LayoutParams lp_text_b = new FrameLayout.LayoutParams(-2, -2);
        lp_text_b.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        lp_text_b.bottomMargin = (int) (screenWidth * 0.04); // Optional: spacing from bottom
        // The cast truncates -15.12 toward zero to -15, the same size as the +15 px used by
        // right-column labels.
        lp_text_b.leftMargin = (int) -(w*0.14/4);
        ViewStyler.setLabel(text_b, lp_text_b, "Bluetooth", 2, 12f);
        ViewStyler.setLabelColor("#d4d4d4", text_b, -1);
        ViewStyler.setMarquee(text_b,TextUtils.TruncateAt.MARQUEE,-1,true);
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
        ViewStyler.attachCard(card_flash1, lp_card_flash1, frame_flash, card_flash1, rad);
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
        image_flash.setLayoutParams(lp_blooth_image);
        card_flash2.addView(image_flash);

        //Flashlight text
        TextView text_fl = new TextView(this);
        FrameLayout.LayoutParams lp_text_fl = new FrameLayout.LayoutParams(-2, -2);
        lp_text_fl.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        lp_text_fl.bottomMargin = (int) (screenWidth * 0.04); // Optional: spacing from bottom
        lp_text_fl.leftMargin = (int) (w*0.14/4);
        ViewStyler.setLabel(text_fl, lp_text_fl, "Flashlight", 2, 12f);
        ViewStyler.setLabelColor("#d4d4d4", text_fl, -1);
        ViewStyler.setMarquee(text_fl,TextUtils.TruncateAt.MARQUEE,-1,true);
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
        ViewStyler.attachCard(card_st1, lp_card_st1, frame_st, card_st1, rad);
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
        ViewStyler.setLabel(text_st, lp_text_st, "Mute", 2, 12f);
        ViewStyler.setLabelColor("#d4d4d4", text_st, -1);
        ViewStyler.setMarquee(text_st,TextUtils.TruncateAt.MARQUEE,-1,true);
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
        ViewStyler.attachCard(card_ff1, lp_card_ff1, frame_ff, card_ff1, rad);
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
        ViewStyler.setLabel(text_ff, lp_text_ff, "Screenshot", 2, 12f);
        ViewStyler.setLabelColor("#d4d4d4", text_ff, -1);
        ViewStyler.setMarquee(text_ff,TextUtils.TruncateAt.MARQUEE,-1,true);
        frame_ff.addView(text_ff);


        //RIGHT CARD AND ITS LAYOUTS
        // Find RIGHT cardview
        CardView cardview2 = centerPanel.findViewById(R.id.cardview2);
        ViewStyler.styleCard(cardview2, 0f, "#00000000");
        FrameLayout.LayoutParams lp_right = ViewStyler.createCardParams(cardview2, margin_left, w, h);
        lp_right.gravity = Gravity.RIGHT;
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
        ViewStyler.attachCard(card_dn1, lp_card_dn1, frame_dn, card_dn1, rad);
        card_dn1.setElevation(0F);
        card_dn1.setCardBackgroundColor(Color.parseColor("#30ffffff"));

        //Auto inner cardview
        CardView card_dn2 = new CardView(this,null);
        // Shares lp_card_blooth2 with card_blooth2. In the same way, card_ap2 and card_gp2 share
        // lp_card_flash2, and card_lock2 shares lp_card_blooth2 too.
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
        ViewStyler.setLabel(text_dn, lp_text_dn, "Auto brightness", 2, 13f);
        ViewStyler.setLabelColor("#d4d4d4", text_dn, -1);
        ViewStyler.setMarquee(text_dn,TextUtils.TruncateAt.MARQUEE,-1,true);
        frame_dn.addView(text_dn);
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
        ViewStyler.attachCard(card_ap1, lp_card_ap1, frame_ap, card_ap1, rad);
        card_ap1.setElevation(0F);
        card_ap1.setCardBackgroundColor(Color.parseColor("#30ffffff"));

        //Airplane inner cardview
        CardView card_ap2 = new CardView(this,null);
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
        ViewStyler.setLabel(text_ap, lp_text_ap, "Airplane", 2, 13f);
        ViewStyler.setLabelColor("#d4d4d4", text_ap, -1);
        ViewStyler.setMarquee(text_ap,TextUtils.TruncateAt.MARQUEE,-1,true);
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
        ViewStyler.attachCard(card_lock1, lp_card_lock1, frame_lock, card_lock1, rad);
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
        ViewStyler.setLabel(text_lock, lp_text_lock, "Lock", 2, 13f);
        ViewStyler.setLabelColor("#d4d4d4", text_lock, -1);
        ViewStyler.setMarquee(text_lock,TextUtils.TruncateAt.MARQUEE,-1,true);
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
        ViewStyler.attachCard(card_gp1, lp_card_gp1, frame_gp, card_gp1, rad);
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
        ViewStyler.setLabel(text_gp, lp_text_gp, "Google Pay", 2, 13f);
        ViewStyler.setLabelColor("#d4d4d4", text_gp, -1);
        ViewStyler.setMarquee(text_gp,TextUtils.TruncateAt.MARQUEE,-1,true);
        frame_gp.addView(text_gp);
        text_gp.setSelected(true);

        // Runs row by row across both cards. As the first colour builder in buildPortraitPanel,
        // these holders take indexes 0 to 7.
        tiles.add(new TileViewHolder(card_blooth1, card_blooth2, image_bp, text_b));
        tiles.add(new TileViewHolder(card_flash1, card_flash2, image_flash, text_fl));
        tiles.add(new TileViewHolder(card_dn1, card_dn2, image_dn, text_dn));
        tiles.add(new TileViewHolder(card_ap1, card_ap2, image_ap, text_ap));
        tiles.add(new TileViewHolder(card_st1, card_st2, image_st, text_st));
        tiles.add(new TileViewHolder(card_ff1, card_ff2, image_ff, text_ff));
        tiles.add(new TileViewHolder(card_lock1, card_lock2, image_lock, text_lock));
        tiles.add(new TileViewHolder(card_gp1, card_gp2, image_gp, text_gp));

    }

    /**
     * Builds a panel of two cards with four round, labelled tiles each, and records every tile in
     * a static list.
     *
     * Every size below is a fraction of screenWidth, so it must be set before this runs. At 0, all
     * cards, circles and margins get zero size.
     */
    public final void buildBottomTiles() {
        double cardSize = 0.4 * screenWidth;
        int cardWidth = (int) cardSize;
        // At a width of 1080 the cards are 432 by 607 px, the same as in the other two tile
        // panels.
        int cardHeight = (int) (cardSize * 600.0 / 427.0);

        LayoutInflater inflater = LayoutInflater.from(this);
        View controlView = inflater.inflate(R.layout.layout_top2, null);
        bottomPanel = controlView;

        FrameLayout topLayout = bottomPanel.findViewById(R.id.layout_top1);
        FrameLayout.LayoutParams topParams = new FrameLayout.LayoutParams(screenWidth, cardHeight);
        topParams.gravity = Gravity.TOP;
        // Pushes the panel down by (int)(0.58 * 1080) = 626 px, which is 5 px lower than the 621
        // px offset of the center panel.
        topParams.topMargin = (int) (0.58 * screenWidth);
        topLayout.setLayoutParams(topParams);

        CardView cardview1 = bottomPanel.findViewById(R.id.cardview1);
        ViewStyler.styleCard(cardview1, 0, "#00000000");
        FrameLayout.LayoutParams layoutParams_cardview1 = ViewStyler.createCardParams(cardview1, (int) (0.05 * screenWidth), cardWidth, cardHeight);
        layoutParams_cardview1.gravity = Gravity.LEFT;
        layoutParams_cardview1.leftMargin = (int) (0.08 * screenWidth);
        cardview1.setLayoutParams(layoutParams_cardview1);

        FrameLayout frameLayout1 = new FrameLayout(this);
        FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(cardWidth / 2, cardHeight / 2);
        params1.gravity = Gravity.LEFT | Gravity.TOP;
        frameLayout1.setLayoutParams(params1);
        cardview1.addView(frameLayout1);

        CardView innerCard1 = new CardView(this, null);
        double baseSize = cardWidth;
        // innerCardSide is (int)(432 * 0.88 / 2) = 190, and cornerRadius is half of that, 95, so
        // each tile is a circle.
        int innerCardSide = (int) (baseSize * 0.88 / 2);
        int cornerRadius = innerCardSide / 2;

        FrameLayout.LayoutParams innerParams1 = new FrameLayout.LayoutParams(innerCardSide, innerCardSide);
        innerParams1.gravity = Gravity.LEFT | Gravity.TOP;
        innerCard1.setLayoutParams(innerParams1);
        frameLayout1.addView(innerCard1);

        innerCard1.setRadius(cornerRadius);
        innerCard1.setElevation(0);
        innerCard1.setCardBackgroundColor(Color.parseColor("#848484"));

        ImageView imageView1 = new ImageView(this);
        int imageSize = (int) (baseSize * 0.38 / 2);
        FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(imageSize, imageSize);
        imageParams.gravity = Gravity.CENTER;
        imageView1.setLayoutParams(imageParams);
        innerCard1.addView(imageView1);

        TextView textView1 = new TextView(this);
        // Despite its name, this holds the horizontal label offset of (int)(432 * 0.14 / 4) = 15
        // px, not a font size; the labels themselves are given 12 and 13.
        int textSize = (int) (baseSize * 0.14 / 4);

        FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        textParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
        textParams.bottomMargin = (int) (0.04 * screenWidth);
        textParams.leftMargin = -textSize;
        ViewStyler.setLabel(textView1, textParams, "Bluetooth", 2, 12);
        // Color.WHITE is the int -1, the same value the other builders pass in this position.
        ViewStyler.setLabelColor("#d4d4d4", textView1, Color.WHITE);
        ViewStyler.setMarquee(textView1, TextUtils.TruncateAt.MARQUEE, -1, true);

        frameLayout1.addView(textView1);

        FrameLayout fl2 = new FrameLayout(this);
        FrameLayout.LayoutParams flp2 = new FrameLayout.LayoutParams(cardWidth / 2, cardHeight / 2);
        flp2.gravity = Gravity.RIGHT | Gravity.TOP;
        fl2.setLayoutParams(flp2);
        cardview1.addView(fl2);

        CardView innerCard2 = new CardView(this, null);
        FrameLayout.LayoutParams innerParams2 = new FrameLayout.LayoutParams(innerCardSide, innerCardSide);
        innerParams2.gravity = Gravity.RIGHT | Gravity.TOP;
        ViewStyler.attachCard(innerCard2, innerParams2, fl2, innerCard2, cornerRadius);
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
        ViewStyler.setLabel(textView2, tlp2, "Flashlight", 2, 12);
        ViewStyler.setLabelColor("#d4d4d4", textView2, Color.WHITE);
        ViewStyler.setMarquee(textView2, TextUtils.TruncateAt.MARQUEE, -1, true);
        fl2.addView(textView2);

        FrameLayout fl3 = new FrameLayout(this);
        FrameLayout.LayoutParams flp3 = new FrameLayout.LayoutParams(cardWidth / 2, cardHeight / 2);
        flp3.gravity = Gravity.LEFT | Gravity.BOTTOM;
        fl3.setLayoutParams(flp3);
        cardview1.addView(fl3);


        CardView innerCard3 = new CardView(this, null);
        // innerParams1 is shared by every left-column card and innerParams2 by every right-column
        // card, in both cards of this panel.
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
        ViewStyler.setLabel(textView3, tlp3, "Mute", 2, 12);
        ViewStyler.setLabelColor("#d4d4d4", textView3, Color.WHITE);
        ViewStyler.setMarquee(textView3, TextUtils.TruncateAt.MARQUEE, -1, true);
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
        ViewStyler.setLabel(textView4, tlp4, "Screenshot", 2, 12);
        ViewStyler.setLabelColor("#d4d4d4", textView4, Color.WHITE);
        ViewStyler.setMarquee(textView4, TextUtils.TruncateAt.MARQUEE, -1, true);
        fl4.addView(textView4);


        CardView cardview2 = bottomPanel.findViewById(R.id.cardview2);
        ViewStyler.styleCard(cardview2, 0, "#00000000");
        FrameLayout.LayoutParams layoutParams_cardview2 = ViewStyler.createCardParams(cardview2, (int) (0.05 * screenWidth), cardWidth, cardHeight);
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
        ViewStyler.setLabel(textView5, textParams5, "Auto brightness", 2, 13);
        ViewStyler.setLabelColor("#d4d4d4", textView5, Color.WHITE);
        ViewStyler.setMarquee(textView5, TextUtils.TruncateAt.MARQUEE, -1, true);
        frameLayout5.addView(textView5);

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
        imageView6.setLayoutParams(imageParams2);
        innerCard6.addView(imageView6);

        TextView textView6 = new TextView(this);
        FrameLayout.LayoutParams tlp6 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        tlp6.gravity = Gravity.BOTTOM | Gravity.CENTER;
        tlp6.bottomMargin = (int) (0.04 * screenWidth);
        tlp6.leftMargin = textSize;
        ViewStyler.setLabel(textView6, tlp6, "Airplane", 2, 13);
        ViewStyler.setLabelColor("#d4d4d4", textView6, Color.WHITE);
        ViewStyler.setMarquee(textView6, TextUtils.TruncateAt.MARQUEE, -1, true);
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
        ViewStyler.setLabel(textView7, tlp7, "Lock", 2, 13);
        ViewStyler.setLabelColor("#d4d4d4", textView7, Color.WHITE);
        ViewStyler.setMarquee(textView7, TextUtils.TruncateAt.MARQUEE, -1, true);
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
        ViewStyler.setLabel(textView8, tlp8, "Google Pay", 2, 13);
        ViewStyler.setLabelColor("#d4d4d4", textView8, Color.WHITE);
        ViewStyler.setMarquee(textView8, TextUtils.TruncateAt.MARQUEE, -1, true);
        fl8.addView(textView8);

        textView8.setSelected(true);

        // Populate the tiles list with TileViewHolders
        // The order runs row by row across both cards, not card by card. Indices 0-3 are the top
        // row: left card's left tile, left card's right tile, right card's left tile, right card's
        // right tile. Indices 4-7 are the bottom row in the same order. Code that indexes tiles
        // relies on this order. Each call appends eight more entries, and nothing here clears the
        // list.
        tiles.add(new TileViewHolder(innerCard1, imageView1, textView1));
        tiles.add(new TileViewHolder(innerCard2, imageView2, textView2));
        tiles.add(new TileViewHolder(innerCard5, imageView5, textView5));
        tiles.add(new TileViewHolder(innerCard6, imageView6, textView6));
        tiles.add(new TileViewHolder(innerCard3, imageView3, textView3));
        tiles.add(new TileViewHolder(innerCard4, imageView4, textView4));
        tiles.add(new TileViewHolder(innerCard7, imageView7, textView7));
        tiles.add(new TileViewHolder(innerCard8, imageView8, textView8));
    }

    /**
     * Builds the control panel's views. screenWidth, bottomPanel and tiles are static, so every
     * instance shares them and they persist across rebuilds of the panel.
     */
    // Builds the MI-style panel: two cards, each holding a 2x2 grid of toggle tiles
    public final void buildColorBottomTiles() {
        double cardWidthExact = screenWidth * 0.4;
        int cardWidth = (int) cardWidthExact;
        int cardHeight = (int) (cardWidthExact * 600.0 / 427.0);

        bottomPanel = LayoutInflater.from(this).inflate(R.layout.layout_top2, null);

//        Panel
        FrameLayout layoutTop1 = bottomPanel.findViewById(R.id.layout_top1);
        FrameLayout.LayoutParams frame1 = new FrameLayout.LayoutParams(screenWidth, cardHeight);
        frame1.gravity = Gravity.TOP;
        // The same 626 px offset as buildBottomTiles.
        frame1.topMargin = (int) (screenWidth * 0.58);
        layoutTop1.setLayoutParams(frame1);

        CardView cardView1 = bottomPanel.findViewById(R.id.cardview1);
        ViewStyler.styleCard(cardView1, 0f, "#00000000");
        FrameLayout.LayoutParams layNo1 = ViewStyler.createCardParams(cardView1, (int) (screenWidth * 0.05), cardWidth, cardHeight);
        layNo1.gravity = Gravity.LEFT;
        layNo1.leftMargin = (int) (screenWidth * 0.08);
        cardView1.setLayoutParams(layNo1);
        FrameLayout smallLayNo1_1 = new FrameLayout(this);
        int halfWidth = cardWidth / 2;
        int halfHeight = cardHeight / 2;
        FrameLayout.LayoutParams smallNo1_1 = new FrameLayout.LayoutParams(halfWidth, halfHeight);
        smallNo1_1.gravity = Gravity.TOP | Gravity.LEFT;
        smallLayNo1_1.setLayoutParams(smallNo1_1);
        cardView1.addView(smallLayNo1_1);

        CardView frontSmallNo1_1 = new CardView(this, null);
        // At a width of 1080, tileSize is 190 and tileRadius is 95. The centred inner cards are
        // 190 - 21 = 169 px.
        int tileSize = (int) (cardWidth * 0.88 / 2);
        FrameLayout.LayoutParams frontSmallNo1_1_1 = new FrameLayout.LayoutParams(tileSize, tileSize);
        frontSmallNo1_1_1.gravity = Gravity.TOP | Gravity.LEFT;
        frontSmallNo1_1.setLayoutParams(frontSmallNo1_1_1);
        smallLayNo1_1.addView(frontSmallNo1_1);
        float tileRadius = (int) (cardWidth * 0.88 / 4);
        frontSmallNo1_1.setRadius(tileRadius);
        frontSmallNo1_1.setElevation(0);
        frontSmallNo1_1.setCardBackgroundColor(Color.parseColor("#30ffffff"));

        CardView smallNo1_2 = new CardView(this, null);
        int innerSize = tileSize - (int) (screenWidth * 0.05 * 0.4);
        FrameLayout.LayoutParams smallNo1_2_1 = new FrameLayout.LayoutParams(innerSize, innerSize);
        smallNo1_2_1.gravity = Gravity.CENTER;
        smallNo1_2.setLayoutParams(smallNo1_2_1);
        frontSmallNo1_1.addView(smallNo1_2);
        smallNo1_2.setRadius(tileRadius);
        smallNo1_2.setElevation(0);
        smallNo1_2.setCardBackgroundColor(Color.parseColor("#848484"));

        ImageView imNo1_1 = new ImageView(this);
        int iconSize = (int) (cardWidth * 0.38 / 2);
        FrameLayout.LayoutParams img1_1 = new FrameLayout.LayoutParams(iconSize, iconSize);
        img1_1.gravity = Gravity.CENTER;
        imNo1_1.setLayoutParams(img1_1);
        smallNo1_2.addView(imNo1_1);

        TextView txNo1_1 = new TextView(this);
        FrameLayout.LayoutParams txt1_1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        txt1_1.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        txt1_1.bottomMargin = (int) (screenWidth * 0.04);
        int leftMargin= (int) (cardWidth * 0.14 / 4);
        txt1_1.leftMargin = -leftMargin;
        ViewStyler.setLabel(txNo1_1, txt1_1, "Bluetooth", 2, 12);
        ViewStyler.setLabelColor("#d4d4d4", txNo1_1, -1);
        ViewStyler.setMarquee(txNo1_1, TextUtils.TruncateAt.MARQUEE, -1, true);
        smallLayNo1_1.addView(txNo1_1);

        FrameLayout smallLayNo1_2 = new FrameLayout(this);
        FrameLayout.LayoutParams layParams1_2 = new FrameLayout.LayoutParams(halfWidth, halfHeight);
        layParams1_2.gravity = Gravity.RIGHT | Gravity.TOP;
        smallLayNo1_2.setLayoutParams(layParams1_2);
        cardView1.addView(smallLayNo1_2);

        CardView frontSmallNo1_2 = new CardView(this, null);
        FrameLayout.LayoutParams frontSmallNo1_2_1 = new FrameLayout.LayoutParams(tileSize, tileSize);
        frontSmallNo1_2_1.gravity = Gravity.TOP | Gravity.RIGHT;
        ViewStyler.attachCard(frontSmallNo1_2, frontSmallNo1_2_1, smallLayNo1_2, frontSmallNo1_2, tileRadius);
        frontSmallNo1_2.setElevation(0);
        frontSmallNo1_2.setCardBackgroundColor(Color.parseColor("#30ffffff"));

        CardView smallNo1_3 = new CardView(this, null);
        // The right-column inner cards take the full 190 px, pinned TOP|RIGHT, while the
        // left-column inner cards are 169 px and centred. smallNo1_5, smallNo2_3 and smallNo2_5
        // reuse this params object.
        FrameLayout.LayoutParams smallNo1_3_1 = new FrameLayout.LayoutParams(tileSize, tileSize);
        smallNo1_3_1.gravity = Gravity.TOP | Gravity.RIGHT;
        smallNo1_3.setLayoutParams(smallNo1_3_1);
        frontSmallNo1_2.addView(smallNo1_3);
        smallNo1_3.setRadius(tileRadius);
        smallNo1_3.setElevation(0);
        smallNo1_3.setCardBackgroundColor(Color.parseColor("#848484"));

        ImageView imNo1_2 = new ImageView(this);
        FrameLayout.LayoutParams img1_2 = new FrameLayout.LayoutParams(iconSize, iconSize);
        img1_2.gravity = Gravity.CENTER;
        imNo1_2.setLayoutParams(img1_2);
        smallNo1_3.addView(imNo1_2);

        TextView txNo1_2 = new TextView(this);
        FrameLayout.LayoutParams txt1_2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        txt1_2.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        txt1_2.bottomMargin = (int) (screenWidth * 0.04);
        txt1_2.leftMargin = leftMargin;
        ViewStyler.setLabel(txNo1_2, txt1_2, "Flashlight", 2, 12);
        ViewStyler.setLabelColor("#d4d4d4", txNo1_2, -1);
        ViewStyler.setMarquee(txNo1_2, TextUtils.TruncateAt.MARQUEE, -1, true);
        smallLayNo1_2.addView(txNo1_2);

        FrameLayout smallLayNo1_3 = new FrameLayout(this);
        FrameLayout.LayoutParams layParams1_3 = new FrameLayout.LayoutParams(halfWidth, halfHeight);
        layParams1_3.gravity = Gravity.LEFT | Gravity.BOTTOM;
        smallLayNo1_3.setLayoutParams(layParams1_3);
        cardView1.addView(smallLayNo1_3);

        CardView frontSmallNo1_3 = new CardView(this, null);
        FrameLayout.LayoutParams frontSmallNo1_3_1 = new FrameLayout.LayoutParams(tileSize, tileSize);
        frontSmallNo1_3_1.gravity = Gravity.TOP | Gravity.LEFT;
        ViewStyler.attachCard(frontSmallNo1_3, frontSmallNo1_3_1, smallLayNo1_3, frontSmallNo1_3, tileRadius);
        frontSmallNo1_3.setElevation(0);
        frontSmallNo1_3.setCardBackgroundColor(Color.parseColor("#30ffffff"));

        CardView smallNo1_4 = new CardView(this, null);
        // smallNo1_2_1 is shared by every left-column inner card in both cards.
        smallNo1_4.setLayoutParams(smallNo1_2_1);
        frontSmallNo1_3.addView(smallNo1_4);
        smallNo1_4.setRadius(tileRadius);
        smallNo1_4.setElevation(0);
        smallNo1_4.setCardBackgroundColor(Color.parseColor("#848484"));

        ImageView imNo1_3 = new ImageView(this);
        FrameLayout.LayoutParams img1_3 = new FrameLayout.LayoutParams(iconSize, iconSize);
        img1_3.gravity = Gravity.CENTER;
        imNo1_3.setLayoutParams(img1_3);
        smallNo1_4.addView(imNo1_3);

        TextView txNo1_3 = new TextView(this);
        FrameLayout.LayoutParams txt1_3 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        txt1_3.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        txt1_3.leftMargin = -leftMargin;
        txt1_3.bottomMargin = (int) (screenWidth * 0.04);
        ViewStyler.setLabel(txNo1_3, txt1_3, "Mute", 2, 12);
        ViewStyler.setLabelColor("#d4d4d4", txNo1_3, -1);
        ViewStyler.setMarquee(txNo1_3, TextUtils.TruncateAt.MARQUEE, -1, true);
        smallLayNo1_3.addView(txNo1_3);

        FrameLayout smallLayNo1_4 = new FrameLayout(this);
        FrameLayout.LayoutParams smallNo1_7 = new FrameLayout.LayoutParams(halfWidth, halfHeight);
        smallNo1_7.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        smallLayNo1_4.setLayoutParams(smallNo1_7);
        cardView1.addView(smallLayNo1_4);

        CardView frontSmallNo1_4 = new CardView(this, null);
        FrameLayout.LayoutParams frontSmallNo1_4_1 = new FrameLayout.LayoutParams(tileSize, tileSize);
        frontSmallNo1_4_1.gravity = Gravity.TOP | Gravity.RIGHT;
        ViewStyler.attachCard(frontSmallNo1_4, frontSmallNo1_4_1, smallLayNo1_4, frontSmallNo1_4, tileRadius);
        frontSmallNo1_4.setElevation(0);
        frontSmallNo1_4.setCardBackgroundColor(Color.parseColor("#30ffffff"));

        CardView smallNo1_5 = new CardView(this, null);
        smallNo1_5.setLayoutParams(smallNo1_3_1);
        frontSmallNo1_4.addView(smallNo1_5);
        smallNo1_5.setRadius(tileRadius);
        smallNo1_5.setElevation(0);
        smallNo1_5.setCardBackgroundColor(Color.parseColor("#848484"));

        ImageView imNo1_4 = new ImageView(this);
        FrameLayout.LayoutParams img1_4 = new FrameLayout.LayoutParams(iconSize, iconSize);
        img1_4.gravity = Gravity.CENTER;
        imNo1_4.setLayoutParams(img1_4);
        smallNo1_5.addView(imNo1_4);

        TextView txNo1_4 = new TextView(this);
        FrameLayout.LayoutParams txt1_4 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        txt1_4.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        txt1_4.bottomMargin = (int) (screenWidth * 0.04);
        txt1_4.leftMargin = leftMargin;
        ViewStyler.setLabel(txNo1_4, txt1_4, "Screenshot", 2, 12);
        ViewStyler.setLabelColor("#d4d4d4", txNo1_4, -1);
        ViewStyler.setMarquee(txNo1_4, TextUtils.TruncateAt.MARQUEE, -1, true);
        smallLayNo1_4.addView(txNo1_4);

        CardView cardView2 = bottomPanel.findViewById(R.id.cardview2);
        ViewStyler.styleCard(cardView2, 0f, "#00000000");
        FrameLayout.LayoutParams layNo2 = ViewStyler.createCardParams(cardView2, (int) (screenWidth * 0.05), cardWidth, cardHeight);
        layNo2.gravity = Gravity.RIGHT;
        layNo2.rightMargin = (int) (screenWidth * 0.08);
        cardView2.setLayoutParams(layNo2);

        FrameLayout smallLayNo2_1 = new FrameLayout(this);
        FrameLayout.LayoutParams smallNo2_1 = new FrameLayout.LayoutParams(halfWidth, halfHeight);
        smallNo2_1.gravity = Gravity.TOP | Gravity.LEFT;
        smallLayNo2_1.setLayoutParams(smallNo2_1);
        cardView2.addView(smallLayNo2_1);

        CardView frontSmallNo2_1 = new CardView(this, null);
        FrameLayout.LayoutParams frontSmallNo2_1_1 = new FrameLayout.LayoutParams(tileSize, tileSize);
        frontSmallNo2_1_1.gravity = Gravity.TOP | Gravity.LEFT;
        ViewStyler.attachCard(frontSmallNo2_1, frontSmallNo2_1_1, smallLayNo2_1, frontSmallNo2_1, tileRadius);
        frontSmallNo2_1.setElevation(0);
        frontSmallNo2_1.setCardBackgroundColor(Color.parseColor("#30ffffff"));

        CardView smallNo2_2 = new CardView(this, null);
        smallNo2_2.setLayoutParams(smallNo1_2_1);
        frontSmallNo2_1.addView(smallNo2_2);
        smallNo2_2.setRadius(tileRadius);
        smallNo2_2.setElevation(0);
        smallNo2_2.setCardBackgroundColor(Color.parseColor("#848484"));

        ImageView imNo2_1 = new ImageView(this);
        FrameLayout.LayoutParams img2_1 = new FrameLayout.LayoutParams(iconSize, iconSize);
        img2_1.gravity = Gravity.CENTER;
        imNo2_1.setLayoutParams(img2_1);
        smallNo2_2.addView(imNo2_1);

        TextView txNo2_1 = new TextView(this);
        FrameLayout.LayoutParams txt2_1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        txt2_1.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        txt2_1.bottomMargin = (int) (screenWidth * 0.04);
        txt2_1.leftMargin = -leftMargin;
        ViewStyler.setLabel(txNo2_1, txt2_1, "Auto brightness", 2, 13);
        ViewStyler.setLabelColor("#d4d4d4", txNo2_1, -1);
        ViewStyler.setMarquee(txNo2_1, TextUtils.TruncateAt.MARQUEE, -1, true);
        smallLayNo2_1.addView(txNo2_1);
        txNo2_1.setSelected(true);

        FrameLayout smallLayNo2_2 = new FrameLayout(this);
        FrameLayout.LayoutParams layParams2_2 = new FrameLayout.LayoutParams(halfWidth, halfHeight);
        layParams2_2.gravity = Gravity.RIGHT | Gravity.TOP;
        smallLayNo2_2.setLayoutParams(layParams2_2);
        cardView2.addView(smallLayNo2_2);

        CardView frontSmallNo2_2 = new CardView(this, null);
        FrameLayout.LayoutParams frontSmallNo2_2_2 = new FrameLayout.LayoutParams(tileSize, tileSize);
        frontSmallNo2_2_2.gravity = Gravity.TOP | Gravity.RIGHT;
        ViewStyler.attachCard(frontSmallNo2_2, frontSmallNo2_2_2, smallLayNo2_2, frontSmallNo2_2, tileRadius);
        frontSmallNo2_2.setElevation(0);
        frontSmallNo2_2.setCardBackgroundColor(Color.parseColor("#30ffffff"));

        CardView smallNo2_3 = new CardView(this, null);
        smallNo2_3.setLayoutParams(smallNo1_3_1);
        frontSmallNo2_2.addView(smallNo2_3);
        smallNo2_3.setRadius(tileRadius);
        smallNo2_3.setElevation(0);
        smallNo2_3.setCardBackgroundColor(Color.parseColor("#848484"));

        ImageView imNo2_2 = new ImageView(this);
        // img1_2 is shared by all the remaining right-card icons.
        imNo2_2.setLayoutParams(img1_2);
        smallNo2_3.addView(imNo2_2);

        TextView txNo2_2 = new TextView(this);
        FrameLayout.LayoutParams txt2_2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        txt2_2.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        txt2_2.bottomMargin = (int) (screenWidth * 0.04);
        txt2_2.leftMargin = leftMargin;
        ViewStyler.setLabel(txNo2_2, txt2_2, "Airplane", 2, 13);
        ViewStyler.setLabelColor("#d4d4d4", txNo2_2, -1);
        ViewStyler.setMarquee(txNo2_2, TextUtils.TruncateAt.MARQUEE, -1, true);
        smallLayNo2_2.addView(txNo2_2);
        txNo2_2.setSelected(true);

        FrameLayout smallLayNo2_3 = new FrameLayout(this);
        FrameLayout.LayoutParams layParams2_3 = new FrameLayout.LayoutParams(halfWidth, halfHeight);
        layParams2_3.gravity = Gravity.LEFT | Gravity.BOTTOM;
        smallLayNo2_3.setLayoutParams(layParams2_3);
        cardView2.addView(smallLayNo2_3);

        CardView frontSmallNo2_3 = new CardView(this, null);
        FrameLayout.LayoutParams frontSmallNo2_3_3 = new FrameLayout.LayoutParams(tileSize, tileSize);
        frontSmallNo2_3_3.gravity = Gravity.TOP | Gravity.LEFT;
        ViewStyler.attachCard(frontSmallNo2_3, frontSmallNo2_3_3, smallLayNo2_3, frontSmallNo2_3, tileRadius);
        frontSmallNo2_3.setElevation(0);
        frontSmallNo2_3.setCardBackgroundColor(Color.parseColor("#30ffffff"));

        CardView smallNo2_4 = new CardView(this, null);
        smallNo2_4.setLayoutParams(smallNo1_2_1);
        frontSmallNo2_3.addView(smallNo2_4);
        smallNo2_4.setRadius(tileRadius);
        smallNo2_4.setElevation(0);
        smallNo2_4.setCardBackgroundColor(Color.parseColor("#848484"));

        ImageView imNo2_3 = new ImageView(this);
        imNo2_3.setLayoutParams(img1_2);
        smallNo2_4.addView(imNo2_3);

        TextView txNo2_3 = new TextView(this);
        FrameLayout.LayoutParams txt2_3 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        txt2_3.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        txt2_3.bottomMargin = (int) (screenWidth * 0.04);
        txt2_3.leftMargin = -leftMargin;
        ViewStyler.setLabel(txNo2_3, txt2_3, "Lock", 2, 13);
        ViewStyler.setLabelColor("#d4d4d4", txNo2_3, -1);
        ViewStyler.setMarquee(txNo2_3, TextUtils.TruncateAt.MARQUEE, -1, true);
        smallLayNo2_3.addView(txNo2_3);
        txNo2_3.setSelected(true);

        FrameLayout smallLayNo2_4 = new FrameLayout(this);
        FrameLayout.LayoutParams smallNo2_7 = new FrameLayout.LayoutParams(halfWidth, halfHeight);
        smallNo2_7.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        smallLayNo2_4.setLayoutParams(smallNo2_7);
        cardView2.addView(smallLayNo2_4);

        CardView frontSmallNo2_4 = new CardView(this, null);
        FrameLayout.LayoutParams frontSmallNo2_4_4 = new FrameLayout.LayoutParams(tileSize, tileSize);
        frontSmallNo2_4_4.gravity = Gravity.TOP | Gravity.RIGHT;
        ViewStyler.attachCard(frontSmallNo2_4, frontSmallNo2_4_4, smallLayNo2_4, frontSmallNo2_4, tileRadius);
        frontSmallNo2_4.setElevation(0);
        frontSmallNo2_4.setCardBackgroundColor(Color.parseColor("#30ffffff"));

        CardView smallNo2_5 = new CardView(this, null);
        smallNo2_5.setLayoutParams(smallNo1_3_1);
        frontSmallNo2_4.addView(smallNo2_5);
        smallNo2_5.setRadius(tileRadius);
        smallNo2_5.setElevation(0);
        smallNo2_5.setCardBackgroundColor(Color.parseColor("#848484"));

        ImageView imNo2_4 = new ImageView(this);
        imNo2_4.setLayoutParams(img1_2);
        smallNo2_5.addView(imNo2_4);

        TextView txNo2_4 = new TextView(this);
        FrameLayout.LayoutParams txt2_4 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        txt2_4.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        txt2_4.bottomMargin = (int) (screenWidth * 0.04);
        txt2_4.leftMargin = leftMargin;
        ViewStyler.setLabel(txNo2_4, txt2_4, "Google Pay", 2, 13);
        ViewStyler.setLabelColor("#d4d4d4", txNo2_4, -1);
        ViewStyler.setMarquee(txNo2_4, TextUtils.TruncateAt.MARQUEE, -1, true);
        smallLayNo2_4.addView(txNo2_4);
        txNo2_4.setSelected(true);

        // Runs row by row across both cards. As the last builder in buildPortraitPanel, these
        // holders take indexes 16 to 23.
        tiles.add(new TileViewHolder(frontSmallNo1_1,smallNo1_2,imNo1_1,txNo1_1));
        tiles.add(new TileViewHolder(frontSmallNo1_2,smallNo1_3,imNo1_2,txNo1_2));
        tiles.add(new TileViewHolder(frontSmallNo2_1,smallNo2_2,imNo2_1,txNo2_1));
        tiles.add(new TileViewHolder(frontSmallNo2_2,smallNo2_3,imNo2_2,txNo2_2));
        tiles.add(new TileViewHolder(frontSmallNo1_3,smallNo1_4,imNo1_3,txNo1_3));
        tiles.add(new TileViewHolder(frontSmallNo1_4,smallNo1_5,imNo1_4,txNo1_4));
        tiles.add(new TileViewHolder(frontSmallNo2_3,smallNo2_4,imNo2_3,txNo2_3));
        tiles.add(new TileViewHolder(frontSmallNo2_4,smallNo2_5,imNo2_4,txNo2_4));
    }

    /**
     * The entry point once the system binds the service. The order of steps matters: screen size,
     * window parameters, theme colour, swipe strip, portrait panel, then the timeout and c_2
     * panels that need previewLayout, the receivers, a first refresh, the preference listener, the
     * first-start hint, and finally hideControlCenter. That last call needs swipeCard and
     * animatedLayout from the earlier steps.
     */
    @Override
    public final void onServiceConnected() {
        // Loaded before any builder runs, because every label reads the static fontTypeface.
        fontTypeface = Typeface.createFromAsset(getAssets(), "font/robo2.ttf");
        setTheme(R.style.AppTheme);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager1 = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // If the window service is missing, screenWidth and screenHeight keep their earlier
        // values, which are 0 on a first start, and every size derived from them is then 0.
        if (windowManager1 != null) {
            windowManager1.getDefaultDisplay().getMetrics(displayMetrics);
            screenWidth = displayMetrics.widthPixels;
            screenHeight = displayMetrics.heightPixels;
        }
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        windowLayoutParams = new WindowManager.LayoutParams();
        windowLayoutParams.y = 0;
        // An accessibility overlay is the window type an accessibility service can add over other
        // apps without a separate overlay permission.
        windowLayoutParams.type = android.view.WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY;
        // TOP|LEFT is only the starting gravity; setupTopSwipeView calls setSwipeSide, which may
        // switch it to TOP|RIGHT.
        windowLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        windowLayoutParams.flags = windowFlags;
        // WRAP_CONTENT in both directions sizes the window to controlCenterView's content.
        windowLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        windowLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        windowLayoutParams.format = PixelFormat.TRANSLUCENT;
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        controlCenterView = layoutInflater.inflate(R.layout.control_center_layout, null);
        // The immersive flags hide the status and navigation bars while this view is shown, and
        // the layout flags let its content extend under them.
        controlCenterView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN |
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        windowLayoutParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // On API 28 and later, c1_2.extendIntoCutout receives the window parameters before the
            // view is added.
            c1_2.extendIntoCutout(windowLayoutParams);
        }
        try {
            // If adding the view fails, the failure is ignored and setup carries on with a view
            // that is not in any window.
            windowManager.addView(controlCenterView, windowLayoutParams);
        } catch (Exception ignored) {
        }
        // Empties the shared lists, so a second connection in the same process does not keep
        // holders or items from an earlier build.
        cardList.clear();
        tiles.clear();
        appItems.clear();
        // Only themes 1 to 5 set a colour. Any other value leaves ControlUtils.activeColor as it was.
        int currentTheme = ControlCenterPrefs.getIndexTheme(this);
        if (currentTheme == 1) {
            ControlUtils.activeColor = "#68d8dd";
        }
        if (currentTheme == 2) {
            ControlUtils.activeColor = "#fb47dc";
        }
        if (currentTheme == 3) {
            ControlUtils.activeColor = "#da3023";
        }
        if (currentTheme == 4) {
            ControlUtils.activeColor = "#191a1c";
        }
        if (currentTheme == 5) {
            ControlUtils.activeColor = "#fdb927";
        }
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        // Must run before hideControlCenter, because it assigns swipeCard.
        setupTopSwipeView(controlCenterView);
        // Assigns previewLayout and, through setupBackground, animatedLayout. The next three calls
        // and hideControlCenter rely on both.
        buildPortraitPanel();
        addTimeOutView(previewLayout);
        c_2.addWifiPanel(this, previewLayout, screenWidth, screenHeight);
        c_2.addRightPanel(this, previewLayout, screenWidth, screenHeight);

        try {
            // All the registrations share one try, so a failure at any step skips every
            // registration after it. unregisterReceivers still attempts each receiver separately.
            LocalBroadcastManager localBroadcaster = LocalBroadcastManager.getInstance(this);
            // globalActionReceiver receives every global-action broadcast listed here.
            localBroadcaster.registerReceiver(globalActionReceiver, new IntentFilter("com.calrinia.capture_control_center.GLOBAL_ACTION_TAKE_SCREENSHOT"));
            LocalBroadcastManager.getInstance(this).registerReceiver(globalActionReceiver, new IntentFilter("com.calrinia.capture_control_center.GLOBAL_ACTION_LOCK_SCREEN"));
            LocalBroadcastManager.getInstance(this).registerReceiver(globalActionReceiver, new IntentFilter("com.calrinia.capture_control_center.GLOBAL_ACTION_POWER_DIALOG"));
            LocalBroadcastManager.getInstance(this).registerReceiver(globalActionReceiver, new IntentFilter("com.calrinia.capture_control_center.GLOBAL_ACTION_RECENTS"));
            LocalBroadcastManager.getInstance(this).registerReceiver(globalActionReceiver, new IntentFilter("com.calrinia.capture_control_center.GLOBAL_ACTION_HOME"));
            LocalBroadcastManager.getInstance(this).registerReceiver(globalActionReceiver, new IntentFilter("com.calrinia.capture_control_center.GLOBAL_ACTION_TOGGLE_SPLIT_SCREEN"));

            // This receiver and networkStatusReceiver both listen for CONNECTIVITY_ACTION, so each
            // connectivity change reaches both.
            networkTypeReceiver = new ServiceHost(this, 7);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            // On API 33 and later, registration goes through c_2.registerExportedReceiver; older
            // versions use the plain registerReceiver overload. The same split is repeated for
            // every receiver below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                c_2.registerExportedReceiver(this, networkTypeReceiver, intentFilter);
            } else {
                this.registerReceiver(networkTypeReceiver, intentFilter);
            }

            configurationReceiver = new ServiceHost(this, 5);
            IntentFilter intentFilter4 = new IntentFilter(Intent.ACTION_CONFIGURATION_CHANGED);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                c_2.registerExportedReceiver(this, configurationReceiver, intentFilter4);
            } else {
                this.registerReceiver(configurationReceiver, intentFilter4);
            }

            IntentFilter intentFilter5 = new IntentFilter();
            intentFilter5.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
            intentFilter5.addAction(Intent.ACTION_MEDIA_BUTTON);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                c_2.registerExportedReceiver(this, audioReceiver, intentFilter5);
            } else {
                this.registerReceiver(audioReceiver, intentFilter5);
            }

            screenStateReceiver = new ServiceHost(this, 8);
            IntentFilter intentFilter6 = new IntentFilter();
            intentFilter6.addAction(Intent.ACTION_SCREEN_ON);
            intentFilter6.addAction(Intent.ACTION_SCREEN_OFF);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                c_2.registerExportedReceiver(this, screenStateReceiver, intentFilter6);
            } else {
                this.registerReceiver(screenStateReceiver, intentFilter6);
            }
            // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the last battery
            // state as soon as it is registered.
            IntentFilter intentFilter7 = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                c_2.registerExportedReceiver(this, batteryChangeReceiver, intentFilter7);
            } else {
                this.registerReceiver(batteryChangeReceiver, intentFilter7);
            }

            networkStatusReceiver = new ServiceHost(this, 6);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                c_2.registerExportedReceiver(this,networkStatusReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            } else {
                this.registerReceiver(networkStatusReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            }

            airplaneModeReceiver = new ServiceHost(this, 3);
            IntentFilter intentFilter1 = new IntentFilter(Intent.ACTION_AIRPLANE_MODE_CHANGED);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                c_2.registerExportedReceiver(this, airplaneModeReceiver, intentFilter1);
            } else {
                this.registerReceiver(airplaneModeReceiver, intentFilter1);
            }

            wifiStateReceiver = new ServiceHost(this, 10);
            IntentFilter intentFilter2 = new IntentFilter();
            intentFilter2.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                c_2.registerExportedReceiver(this, wifiStateReceiver, intentFilter2);
            } else {
                this.registerReceiver(wifiStateReceiver, intentFilter2);
            }

            bluetoothReceiver = new ServiceHost(this, 4);
            IntentFilter intentFilter3 = new IntentFilter();
            intentFilter3.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                c_2.registerExportedReceiver(this, bluetoothReceiver, intentFilter3);
            } else {
                this.registerReceiver(bluetoothReceiver, intentFilter3);
            }

            volumeChangeReceiver = new ServiceHost(this, 9);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The volume-changed action is given as a literal string because the SDK does not
                // expose it as a public constant.
                c_2.registerExportedReceiver(this, volumeChangeReceiver, new IntentFilter("android.media.VOLUME_CHANGED_ACTION"));
            } else {
                this.registerReceiver(volumeChangeReceiver, new IntentFilter("android.media.VOLUME_CHANGED_ACTION"));
            }
        } catch (Exception ignored) {
        }
        try {
            // Runs after the panel and the receivers exist. If updateTiles throws, loadAudioTracks
            // in the same try is skipped.
            updateTiles();
            loadAudioTracks();
        } catch (Exception ignored) {
        }

        // Replaces the constructor's listener before registering, so onDestroy unregisters the
        // instance that was actually registered.
        preferenceListener = new PreferenceChangeListener(this, 0);
        // The next line dereferences ControlCenterPrefs.preferences, so it must be set once this
        // constructor returns.
        new ControlCenterPrefs(this);
        ControlCenterPrefs.preferences.registerOnSharedPreferenceChangeListener(preferenceListener);

        mainContainer = controlCenterView.findViewById(R.id.layout_dir);
        ImageView swipeDown = new ImageView(this);
        // A square hint of (int)(1080 * 0.17) = 183 px, placed 216 px in from the right edge and
        // 21 px from the top.
        FrameLayout.LayoutParams swipeDownLayoutParams = new FrameLayout.LayoutParams(
                (int) (screenWidth * 0.17), (int) (screenWidth * 0.17));
        swipeDownLayoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
        swipeDownLayoutParams.rightMargin = (int) (screenWidth * 0.2);
        swipeDownLayoutParams.topMargin = (int) (screenWidth * 0.02);
        swipeDown.setLayoutParams(swipeDownLayoutParams);
        swipeDown.setBackgroundResource(R.drawable.swipe_down);
        mainContainer.setEnabled(false);
        mainContainer.addView(swipeDown);
        mainContainer.setClickable(false);

        // The swipe-down hint is shown only on the first start.
        if (ControlCenterPrefs.preferences == null) {
            ControlCenterPrefs.preferences = getSharedPreferences("control_center", 0);
        }
        ControlCenterPrefs.preferences.edit();
        // The default of true makes a missing key count as a first start, which shows the hint.
        if (ControlCenterPrefs.preferences.getBoolean("first_install", true)) {
            mainContainer.setVisibility(View.VISIBLE);
        } else {
            mainContainer.setVisibility(View.GONE);
        }
        if (ControlCenterPrefs.preferences == null) {
            ControlCenterPrefs.preferences = getSharedPreferences("control_center", 0);
        }
        // apply() writes to disk asynchronously, but the in-memory preferences already return
        // false to the next reader.
        SharedPreferences.Editor editor2 = ControlCenterPrefs.preferences.edit();
        editor2.putBoolean("first_install", false);
        editor2.apply();
        // Startup ends with the panel hidden and only the swipe strip showing.
        hideControlCenter();
    }

    /**
     * Builds the landscape view tree again from scratch.
     *
     * These static view references are reassigned on every rebuildViews() call, so they always
     * point at the views of the latest build.
     *
     * Requires controlCenterView to be non-null and to contain R.id.layoutPreview. Old content is
     * removed first, so the method can be called again to rebuild.
     */
    public final void rebuildViews() {
  
        if (containerLayout != null) containerLayout.removeAllViews();
        if (previewLayout != null) previewLayout.removeAllViews();
        if (containerLayout != null) containerLayout.removeAllViews();
        // Looked up again on each rebuild. controlCenterView must contain layoutPreview, or the
        // addView call below throws.
        previewLayout = controlCenterView.findViewById(R.id.layoutPreview);
        containerLayout = new FrameLayout(this);
        FrameLayout.LayoutParams containersof = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        );
        containerLayout.setLayoutParams(containersof);
        previewLayout.addView(containerLayout);
     
        cardList.clear();
        tiles.clear();

        FrameLayout lnc0_1 = new FrameLayout(this);
        // The pager band's height is screenWidth minus a band taken from screenHeight. With
        // screenWidth 2340 and screenHeight 1080: (int)(1080 * 0.425 / 2) = 229, and 172.8 + 229 =
        // 401.8, cast to 401, gives 1939 px. The top margin is 229 px.
        FrameLayout.LayoutParams lnd01 = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            screenWidth - (int) (screenHeight * 0.16 + (int) (screenHeight * 0.425 / 2))
        );
        lnd01.gravity = Gravity.TOP;
        lnd01.topMargin = (int)(screenHeight * 0.00) + (int)(screenHeight * 0.425 / 2);
        lnc0_1.setLayoutParams(lnd01);
        containerLayout.addView(lnc0_1);
        // parent, parentWidthPx and parentHeightPx are the names the status-row code below reads.
        ViewGroup parent = containerLayout;
        int parentWidthPx = screenWidth;
        int parentHeightPx = screenHeight;

        autoRefreshEnabled = true;
  
                LayoutInflater inflater = LayoutInflater.from(this);
                View batteryView = inflater.inflate(R.layout.layout_battery_wifi_network, null);
                parent.addView(batteryView);

                // ================= CONTAIN =================
                FrameLayout containNetwork =
                        batteryView.findViewById(R.id.layoutContain);

                // The status row spans the full width and is 108 px tall, starting (int)(1080 *
                // 0.06) = 64 px down at a height of 1080.
                FrameLayout.LayoutParams fl21 =
                        new FrameLayout.LayoutParams(
                                parentWidthPx,
                                (int)(parentHeightPx * 0.1)
                        );
                fl21.gravity = Gravity.TOP;
                fl21.topMargin = (int)(parentHeightPx * 0.06);
                containNetwork.setLayoutParams(fl21);

                // ================= BATTERY =================
                FrameLayout btr2 =
                        batteryView.findViewById(R.id.layout_contain_battery);

                // The battery block is (int)(0.2 * 1080) = 216 by 108 px, with a right margin of
                // 6% of the width, which is 140 px at 2340.
                FrameLayout.LayoutParams fl22 =
                        new FrameLayout.LayoutParams(
                                (int)(parentHeightPx * 0.2),
                                (int)(parentHeightPx * 0.1)
                        );
                fl22.gravity = Gravity.RIGHT;
                fl22.rightMargin = (int)(parentWidthPx * 0.06);
                btr2.setLayoutParams(fl22);

                batteryIcon = batteryView.findViewById(R.id.img_battery);
                FrameLayout.LayoutParams fl23 =
                        new FrameLayout.LayoutParams(
                                (int)(parentHeightPx * 0.075),
                                FrameLayout.LayoutParams.WRAP_CONTENT
                        );
                fl23.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
                batteryIcon.setLayoutParams(fl23);
                batteryIcon.setImageResource(R.drawable.icenter_battery);

                flashChargeIcon =
                        batteryView.findViewById(R.id.img_flash_charge);
                FrameLayout.LayoutParams fl24 =
                        new FrameLayout.LayoutParams(
                                (int)(parentHeightPx * 0.05),
                                (int)(parentHeightPx * 0.05)
                        );
                fl24.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
                fl24.rightMargin = (int)(parentWidthPx * 0.005);
                flashChargeIcon.setLayoutParams(fl24);
                flashChargeIcon.setImageResource(R.drawable.thunder);

                batteryPercentText =
                        batteryView.findViewById(R.id.txt_battery_percen);
                FrameLayout.LayoutParams fl25 =
                        new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.WRAP_CONTENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT
                        );
                fl25.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
                fl25.rightMargin = (int)(parentHeightPx * 0.085);
                batteryPercentText.setLayoutParams(fl25);
                // Starts with fixed text; this method does not read the battery level.
                batteryPercentText.setText("90%");
                batteryPercentText.setTextColor(0xFFFFFFFF);
                batteryPercentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                Typeface font =
                        Typeface.createFromAsset(getAssets(), "font/iphone.ttf");
                batteryPercentText.setTypeface(font);

                // ================= NETWORK =================
                LinearLayout network =
                        batteryView.findViewById(R.id.layout_contain_network);
                FrameLayout.LayoutParams fl10 =
                        new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.WRAP_CONTENT,
                                (int)(parentHeightPx * 0.1)
                        );
                fl10.gravity = Gravity.LEFT;
                fl10.leftMargin = (int)(parentWidthPx * 0.06);
                network.setLayoutParams(fl10);

                signalIcon = batteryView.findViewById(R.id.img_wave);
                LinearLayout.LayoutParams ll =
                        new LinearLayout.LayoutParams(
                                (int)(parentHeightPx * 0.05),
                                LinearLayout.LayoutParams.WRAP_CONTENT
                        );
                ll.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
                signalIcon.setLayoutParams(ll);
                signalIcon.setImageResource(R.drawable.signal);

                String networkName;
                Context context = getApplicationContext();
                // Here the carrier name comes from kj1.networkOperatorName, whereas the portrait
                // build and updateTiles ask TelephonyManager directly.
                networkName = kj1.networkOperatorName(context);

                networkNameText = batteryView.findViewById(R.id.txt_name_network);
                LinearLayout.LayoutParams llnw1 =
                        new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                        );
                llnw1.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
                llnw1.leftMargin = (int)(parentHeightPx * 0.015);
                llnw1.rightMargin = (int)(parentHeightPx * 0.015);
                networkNameText.setLayoutParams(llnw1);
                networkNameText.setText(networkName);
                networkNameText.setTextColor(0xFFFFFFFF);
                networkNameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                Typeface boldItalic = Typeface.createFromAsset(getAssets(), "font/iphone.ttf");
                networkNameText.setLetterSpacing(0.05f);
                networkNameText.setTypeface(boldItalic, Typeface.BOLD);
 
                networkTypeText = batteryView.findViewById(R.id.txt_3g_4g);
                LinearLayout.LayoutParams llnw2 =
                        new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                        );
                llnw2.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
                networkTypeText.setLayoutParams(llnw2);
                networkTypeText.setText("LTE");
                networkTypeText.setTextColor(0xFFFFFFFF);
                networkTypeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                networkTypeText.setLetterSpacing(0.05f);
                networkTypeText.setTypeface(boldItalic, Typeface.BOLD);

                // ================= WIFI =================
                wifiIcon = batteryView.findViewById(R.id.img_wifi);

                LinearLayout.LayoutParams hl3 =
                        new LinearLayout.LayoutParams(
                                (int)(parentHeightPx * 0.045),
                                LinearLayout.LayoutParams.WRAP_CONTENT
                        );
                hl3.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
                wifiIcon.setLayoutParams(hl3);
                wifiIcon.setImageResource(R.drawable.icenter_wifi);
                // Hidden until updateTiles finds that Wi-Fi is the active network.
                wifiIcon.setVisibility(View.GONE);
      
                View topBarView = LayoutInflater.from(this)
                        .inflate(R.layout.layout_top_0, null);
                parent.addView(topBarView);
     
                FrameLayout containtop =
                        topBarView.findViewById(R.id.layoutContain);

                FrameLayout.LayoutParams flTop =
                        new FrameLayout.LayoutParams(
                                screenWidth,
                                (int)(((int)(screenHeight * 0.4 / 2)) * 0.8)
                        );
                flTop.gravity = Gravity.TOP;
                flTop.topMargin = (int)(screenHeight * 0.18);
                containtop.setLayoutParams(flTop);

                // ================= RIGHT SPACERS =================
                LinearLayout space_right =
                        topBarView.findViewById(R.id.space_right);

                LinearLayout.LayoutParams llTop1 =
                        new LinearLayout.LayoutParams(
                                (int)(screenHeight * 0.1),
                                (int)(screenWidth * 0.06)
                        );
                space_right.setLayoutParams(llTop1);

                LinearLayout space_right2 =
                        topBarView.findViewById(R.id.space_right2);

                LinearLayout.LayoutParams llTop2 =
                        new LinearLayout.LayoutParams(
                                (int)(screenHeight * 0.05),
                                (int)(screenHeight * 0.05)
                        );
                space_right2.setLayoutParams(llTop2);

                // ================= EDIT ICON =================
                ImageView imgEdit = topBarView.findViewById(R.id.img_editing);

                LinearLayout.LayoutParams llTopEdit =
                        new LinearLayout.LayoutParams(
                                (int)(screenHeight * 0.065),
                                (int)(screenHeight * 0.065)
                        );
                llTopEdit.gravity = Gravity.CENTER;
                imgEdit.setLayoutParams(llTopEdit);

                // The edit and settings icons get QuickSettingsClickListener numbers 0 and 1,
                // where the portrait build uses ControlClickListener 0 and 1.
                imgEdit.setOnClickListener(new QuickSettingsClickListener(this, 0));

                // ================= SETTING ICON =================
                ImageView imgSetting = topBarView.findViewById(R.id.img_setting);

                LinearLayout.LayoutParams llTopSetting =
                        new LinearLayout.LayoutParams(
                                (int)(screenHeight * 0.065),
                                (int)(screenHeight * 0.065)
                        );
                llTopSetting.gravity = Gravity.CENTER;
                // Receives llTopEdit, so both icons share one params object of (int)(1080 * 0.065)
                // = 70 px square.
                imgSetting.setLayoutParams(llTopEdit);

                imgSetting.setOnClickListener(new QuickSettingsClickListener(this, 1));

                // ================= LEFT SPACER =================
                LinearLayout space_left =
                        topBarView.findViewById(R.id.space_left);

                LinearLayout.LayoutParams llTop4 =
                        new LinearLayout.LayoutParams(
                                (int)(screenHeight * 0.1),
                                (int)(screenWidth * 0.06)
                        );
                space_left.setLayoutParams(llTop4);

                // ================= TIME =================
                TextClock txtTime =
                        topBarView.findViewById(R.id.txt_time_hour);

                LinearLayout.LayoutParams txtTimeParams =
                        new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                        );
                txtTimeParams.gravity = Gravity.BOTTOM | Gravity.LEFT;

                txtTime.setLayoutParams(txtTimeParams);
                txtTime.setTextColor(0xFFFFFFFF);
                // The one-argument setTextSize is in sp, and integer division gives 1080 / 23 = 46
                // sp. The date below uses 1080 / 50 = 21 sp.
                txtTime.setTextSize(screenHeight / 23);

                txtTime.setTypeface(null, Typeface.NORMAL);
                Typeface font1 =
                        Typeface.createFromAsset(getAssets(), "font/font.otf");
                txtTime.setTypeface(font1);

                // ================= CENTER PADDING =================
                LinearLayout space_center =
                        topBarView.findViewById(R.id.space_center);

                LinearLayout.LayoutParams llTop5 =
                        new LinearLayout.LayoutParams(
                                (int)(screenHeight * 0.03),
                                (int)(screenHeight * 0.05)
                        );
                space_center.setLayoutParams(llTop5);

                // ================= DATE =================
                TextClock txtDate =
                        topBarView.findViewById(R.id.txt_data_time);

                txtDate.setLayoutParams(txtTimeParams);

                txtDate.setTextColor(0xffc5c5c5);
                txtDate.setTextSize(screenHeight / 50);

                txtDate.setTypeface(null, Typeface.NORMAL);

                txtDate.setTypeface(font1);

            final int themeIndex = ControlCenterPrefs.getIndexTheme(this);

            if (themeIndex == 0) {
                // Theme 0 hands the whole top block to ControlUtils.applyLayoutMode; the inline
                // build below is only for the colour themes.
                ControlUtils.applyLayoutMode(this, parentHeightPx);
            } else {
                // Sizes here scale from height, not width: a height of 1080 gives a block of 432
                // by (int)(432 * 519 / 427) = 525 px.
                int containerW = (int) (parentHeightPx * 0.40);
                int containerH = (int) (parentHeightPx * 0.40 * 519.0 / 427.0);
           
                topLayout = LayoutInflater.from(this)
                        .inflate(R.layout.layout_top1, null);

                      FrameLayout layout = topLayout.findViewById(R.id.layout_top1);
 
                FrameLayout.LayoutParams flLayout =
                        new FrameLayout.LayoutParams(
                                parentHeightPx, containerH
                        );
                flLayout.gravity = Gravity.TOP;
                flLayout.topMargin = (int) (parentHeightPx * 0.02);
                layout.setLayoutParams(flLayout);
   
                final CardView cardview1 =
                        topLayout.findViewById(R.id.cardview1);

                cardview1.setCardElevation(0);
                cardview1.setCardBackgroundColor(0);

                int radius2 = (int) (parentHeightPx * 0.04);

                FrameLayout.LayoutParams flCard1 =
                        ViewStyler.createCardParams(cardview1, radius2, containerW, containerH);
                flCard1.gravity = Gravity.LEFT;
                flCard1.leftMargin = (int) (parentHeightPx * 0.08);
                cardview1.setLayoutParams(flCard1);

                // -------- WIFI (TOP) --------
                final CardView cardview1_0 = new CardView(this, null);
                cardview1_0.setCardElevation(0);
                cardview1_0.setElevation(0);
                cardview1_0.setCardBackgroundColor(Color.parseColor("#30ffffff"));
                cardview1_0.setRadius((int) (parentHeightPx * 0.045));

                // Each half card is (int)(525 / 2.2) = 238 px tall.
                int halfH = (int) (containerH / 2.2);
                FrameLayout.LayoutParams fl1 =
                        new FrameLayout.LayoutParams(containerW, halfH);
                fl1.gravity = Gravity.TOP;
                cardview1_0.setLayoutParams(fl1);

                cardview1_0.setCardBackgroundColor(Color.parseColor("#30ffffff"));
                cardview1.addView(cardview1_0);

                // ---------- INNER WIFI ----------
                wifiCard = new CardView(this, null);
                wifiCard.setCardElevation(0f);
                wifiCard.setElevation(0f);

                wifiCard.setCardBackgroundColor(0); // transparent

                double inset = parentHeightPx * 0.05;

                // inset is 54 at a height of 1080, so the inner Wi-Fi card is 432 - 21 = 411 by
                // 238 - 21 = 217 px, centred in its ring.
                int wifiW = containerW - (int) (inset * 0.4);
                int wifiH = halfH - (int) (inset * 0.4);

                FrameLayout.LayoutParams wifiParams =
                        new FrameLayout.LayoutParams(wifiW, wifiH);

                wifiParams.gravity = Gravity.CENTER;

                wifiCard.setLayoutParams(wifiParams);
                wifiCard.setRadius(radius2);
                cardview1_0.addView(wifiCard);

                View v1 = new ImageView(this);

                FrameLayout.LayoutParams flp =
                        new FrameLayout.LayoutParams(
                                (int)(0.35 * containerW / 2.0),
                                (int)(0.35 * containerW / 2.0 * 1.248662147698894)
                        );
                flp.gravity=Gravity.LEFT|Gravity.CENTER_VERTICAL;
                flp.leftMargin=(int)(containerW*0.1);
                flp.topMargin=-(int)(containerW*0.03);
                v1.setLayoutParams(flp);
                v1.setBackgroundResource(R.drawable.wifi_mi);
                wifiCard.addView(v1);

                // radius2 is (int)(1080 * 0.04) = 43, so the title sits 43 px above the card's
                // centre line.
                int labelTopMargin = -radius2;

                TextView txt = new TextView(this);
                FrameLayout.LayoutParams ta=new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                );
                ta.gravity=Gravity.LEFT|Gravity.CENTER_VERTICAL;
                ta.leftMargin=(int)(parentHeightPx*0.135);
                ta.topMargin=labelTopMargin;
                txt.setLayoutParams(ta);
                wifiCard.addView(txt);

                txt.setText("Wi-Fi");
                txt.setSingleLine();
                txt.setTextSize(16);
                txt.setTextColor(0xffffffff);

                ViewStyler.setMarquee(
                        txt,
                        TextUtils.TruncateAt.MARQUEE,
                        -1,
                        true
                );
                txt.setTypeface(fontTypeface);

                // -------- STATUS --------
                wifiStatusText = new TextView(this);
                FrameLayout.LayoutParams ps = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                );
                ps.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                ps.leftMargin = (int) (parentHeightPx * 0.135);
                ps.topMargin = (int) (parentHeightPx * 0.03);
                wifiStatusText.setLayoutParams(ps);
                wifiCard.addView(wifiStatusText);

                wifiStatusText.setText("Off");
                wifiStatusText.setSingleLine();
                wifiStatusText.setTextSize(14);
                wifiStatusText.setTextColor(0xffffffff);

                // marquee
                wifiStatusText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                wifiStatusText.setMarqueeRepeatLimit(-1);
                wifiStatusText.setSingleLine(true);
                wifiStatusText.setAlpha(0.7f);
                wifiStatusText.setTypeface(fontTypeface);
                try {
                    WifiManager w2 = (WifiManager) getApplicationContext()
                            .getSystemService(Context.WIFI_SERVICE);

                    int ws = w2.getWifiState();
                    if (ws == WifiManager.WIFI_STATE_DISABLED
                            || ws == WifiManager.WIFI_STATE_DISABLING) {
                        wifiCard.setCardBackgroundColor(0);
                        wifiStatusText.setText("Off");
                    } else {
                        // When Wi-Fi is on the inner card is painted activeColor; when off it is
                        // left transparent over the translucent ring.
                        wifiCard.setCardBackgroundColor(Color.parseColor(ControlUtils.activeColor));
                        wifiStatusText.setText("On");
                    }
                } catch (Exception e) {
                    String err = e.getMessage();
                }

                ControlUtils.addPressFeedback(wifiCard);
                // In this build the Wi-Fi and mobile data cards get QuickSettingsClickListener
                // numbers 3 and 4.
                wifiCard.setOnClickListener(new QuickSettingsClickListener(FloatServiceCenterControl.this, 3));

                // -------- MOBILE DATA CONTAINER --------
                CardView c2 = new CardView(this, null);
                c2.setCardElevation(0);
                c2.setElevation(0);
                c2.setCardBackgroundColor(Color.parseColor("#30ffffff"));
                c2.setRadius((int) (parentHeightPx * 0.045));
                FrameLayout.LayoutParams fl2 =
                        new FrameLayout.LayoutParams(containerW, halfH);
                fl2.gravity = Gravity.BOTTOM;
                c2.setLayoutParams(fl2);
                cardview1.addView(c2);

                // -------- INNER MOBILE --------
                mobileDataCard = new CardView(this, null);
                mobileDataCard.setCardElevation(0);
                mobileDataCard.setElevation(0);
                // inactiveColor is only the starting colour; the try below replaces it with
                // activeColor or transparent.
                mobileDataCard.setCardBackgroundColor(Color.parseColor(ControlUtils.inactiveColor));

                FrameLayout.LayoutParams m1 =
                        ViewStyler.createCardParams(mobileDataCard, radius2, wifiW, wifiH);
                m1.gravity = Gravity.CENTER;
                mobileDataCard.setLayoutParams(m1);
                c2.addView(mobileDataCard);

                View v2 = new ImageView(this);
                FrameLayout.LayoutParams f2=new FrameLayout.LayoutParams(
                        (int)(0.35 * containerW / 2.0), (int)(0.35 * containerW / 2.0)
                );
                f2.gravity=Gravity.LEFT|Gravity.CENTER_VERTICAL;
                f2.leftMargin=(int)(containerW*0.1);
                v2.setLayoutParams(f2);
                v2.setBackgroundResource(R.drawable.mobile_data);
                mobileDataCard.addView(v2);

                TextView txt2=new TextView(this);
                FrameLayout.LayoutParams tb=new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                );
                tb.gravity=Gravity.LEFT|Gravity.CENTER_VERTICAL;
                tb.leftMargin=(int)(parentHeightPx*0.13);
                tb.topMargin=-radius2;
                txt2.setLayoutParams(tb);
                mobileDataCard.addView(txt2);
                txt2.setText("Mobile data");
                txt2.setSingleLine();
                txt2.setTextSize(16);
                txt2.setTextColor(0xffffffff);
                txt2.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                txt2.setMarqueeRepeatLimit(-1);
                txt2.setSingleLine(true);
                txt2.setSelected(true);
                txt2.setTypeface(fontTypeface);

                mobileDataStatusText = new TextView(this);
                FrameLayout.LayoutParams ps2 = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                );
                ps2.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                ps2.leftMargin = (int) (parentHeightPx * 0.13);
                ps2.topMargin = (int) (parentHeightPx * 0.03);
                mobileDataStatusText.setLayoutParams(ps2);
                mobileDataCard.addView(mobileDataStatusText);

                mobileDataStatusText.setText("On");
                mobileDataStatusText.setSingleLine();
                mobileDataStatusText.setTextSize(14);
                mobileDataStatusText.setTextColor(0xffffffff);

                // marquee
                mobileDataStatusText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                mobileDataStatusText.setMarqueeRepeatLimit(-1);
                mobileDataStatusText.setSingleLine(true);
                mobileDataStatusText.setAlpha(0.7f);
                mobileDataStatusText.setTypeface(fontTypeface);
                try {
                    boolean m = kj1.isMobileDataOn(getApplicationContext());
                    if (m) {
                        mobileDataCard.setCardBackgroundColor(Color.parseColor(ControlUtils.activeColor));
                        mobileDataStatusText.setText("On");
                    } else {
                        mobileDataCard.setCardBackgroundColor(0);
                        mobileDataStatusText.setText("Off");
                    }
                } catch (Exception e) {
                }

                ControlUtils.addPressFeedback(mobileDataCard);
                mobileDataCard.setOnClickListener(new QuickSettingsClickListener(FloatServiceCenterControl.this, 4));

                // ===== MEDIA CARD =====
                final CardView cardview2 =
                        topLayout.findViewById(R.id.cardview2);

                cardview2.setCardElevation(0);
                cardview2.setElevation(0);
                cardview2.setCardBackgroundColor(Color.parseColor("#00000000"));
                cardview2.setRadius((int) (parentHeightPx * 0.045));

                FrameLayout.LayoutParams fl21b =
                        new FrameLayout.LayoutParams(containerW, containerH);
                fl21b.gravity = Gravity.RIGHT;
                fl21b.rightMargin = (int) (parentHeightPx * 0.08);
                cardview2.setLayoutParams(fl21b);

                // ---------- SUB CARD BRIGHTNESS ----------
                CardView c21 = new CardView(this, null);
                c21.setCardElevation(0);
                c21.setElevation(0);
                c21.setCardBackgroundColor(Color.parseColor("#30ffffff"));
                c21.setRadius((int) (parentHeightPx * 0.045));
                FrameLayout.LayoutParams fl211 =
                        new FrameLayout.LayoutParams((int)(containerW * 0.9 / 2.0), containerH);
                fl211.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                c21.setLayoutParams(fl211);
                cardview2.addView(c21);

                brightnessCard = new CardView(this, null);
                FrameLayout.LayoutParams llMix1 =
                        new FrameLayout.LayoutParams(((int)(containerW * 0.9 / 2.0) - (int) (0.4 * (parentHeightPx * 0.045))), (containerH - (int) (0.4 * (parentHeightPx * 0.045))));
                llMix1.gravity = Gravity.CENTER;
                brightnessCard.setLayoutParams(llMix1);

                brightnessCard.setCardBackgroundColor(0);
                brightnessCard.setRadius(radius2);
                brightnessCard.setElevation(0);
                brightnessCard.setCardElevation(0);
                c21.addView(brightnessCard);
                View mixed = LayoutInflater.from(this).inflate(R.layout.processbar_layout, null);
                brightnessCard.addView(mixed);
                ImageView icn = new ImageView(this);

                icn.setLayoutParams(new FrameLayout.LayoutParams((int) (parentHeightPx * 0.07), (int) (parentHeightPx * 0.07), Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));
                FrameLayout.LayoutParams flp10 = (FrameLayout.LayoutParams) icn.getLayoutParams();
                // The icon is raised by inset, 54 px at a height of 1080, and is (int)(1080 *
                // 0.07) = 75 px square.
                flp10.bottomMargin = (int) inset;
                brightnessCard.addView(icn);

                brightnessSeekBar = mixed.findViewById(R.id.verticalSeekBar);
                FrameLayout.LayoutParams sbLp = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        containerH
                );
                brightnessSeekBar.setLayoutParams(sbLp);
                final String selectColor = ControlUtils.activeColor;
                // Both ends of the bar take activeColor, so the fill is one flat theme colour.
                brightnessSeekBar.setBarProgressStartColor(Color.parseColor(selectColor));
                brightnessSeekBar.setBarProgressEndColor(Color.parseColor(selectColor));
                int brightness = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1);
 
                brightnessSeekBar.setProgress(brightness);
 
                brightnessSeekBar.setMaxValue(DEFAULT_MAX_VALUE);
                Bitmap origin = ControlUtils.loadBitmap(this, R.drawable.icenter_brightness_white);
                Bitmap cropped = ControlUtils.cropBitmap(origin, origin.getWidth() * brightness / DEFAULT_MAX_VALUE);
 
                icn.setImageBitmap(cropped);
                brightnessSeekBar.setBarCornerRadius((int) (parentHeightPx * 0.035));
                // BrightnessCallback receives the uncropped bitmap and the icon view; the portrait
                // build uses BrightnessCallback2 instead.
                brightnessSeekBar.setOnProgressChangeListener(new BrightnessCallback(this, origin, icn, 0));

                CardView c11 = new CardView(this, null);
                c11.setCardElevation(0);
                c11.setElevation(0);
                c11.setCardBackgroundColor(Color.parseColor("#30ffffff"));
                c11.setRadius((int) (parentHeightPx * 0.045));
                FrameLayout.LayoutParams fl21C11 =
                        new FrameLayout.LayoutParams((int)(containerW * 0.9 / 2.0), containerH);
                fl21C11.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                c11.setLayoutParams(fl21C11);
                cardview2.addView(c11);

                volumeCard = new CardView(this, null);
                FrameLayout.LayoutParams llMix11 =
                        new FrameLayout.LayoutParams(((int)(containerW * 0.9 / 2.0) - (int) (0.4 * (parentHeightPx * 0.045))), (containerH - (int) (0.4 * (parentHeightPx * 0.045))));
                llMix11.gravity = Gravity.CENTER;
                volumeCard.setLayoutParams(llMix11);
                volumeCard.setCardBackgroundColor(0);
                volumeCard.setRadius(radius2);
                volumeCard.setElevation(0);
                c11.addView(volumeCard);

                View mixed11 = LayoutInflater.from(this).inflate(R.layout.processbar_layout, null);
                volumeCard.addView(mixed11);

                volumeSeekBar = mixed11.findViewById(R.id.verticalSeekBar);
                int volume = VolumeHelper.getVolume(this);
                        // The maximum of 15 is set before the progress, and VolumeCallback with 0
                        // is attached as the change listener.
                        volumeSeekBar.setMaxValue(15);
                        volumeSeekBar.setProgress(volume);
                        volumeSeekBar.setBarCornerRadius(radius2);
                        volumeSeekBar.setOnProgressChangeListener(new VolumeCallback(this, 0));
                final String selectColor1 = ControlUtils.activeColor;
                volumeSeekBar.setBarProgressStartColor(Color.parseColor(selectColor1));
                volumeSeekBar.setBarProgressEndColor(Color.parseColor(selectColor1));

                volumeIcon = new ImageView(this);
                volumeIcon.setLayoutParams(new FrameLayout.LayoutParams((int) (parentHeightPx * 0.07), (int) (parentHeightPx * 0.07), Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));
                FrameLayout.LayoutParams flp11 = (FrameLayout.LayoutParams) volumeIcon.getLayoutParams();

                flp11.bottomMargin = (int) (parentHeightPx * 0.06);
                volumeCard.addView(volumeIcon);

                if (VolumeHelper.getVolume(this) > 0) {
                    volumeIcon.setBackgroundResource(R.drawable.icenter_sound_white);
                } else {
                    volumeIcon.setBackgroundResource(R.drawable.icenter_mute_white);
                }
            }
            //=============arrangeView=============//

            if (themeIndex == 0) {
                // Theme 0 and the other themes each have their own arrange, placement and divider
                // routines in ControlUtils, and this method always runs them in that order.
                ControlUtils.arrangePanelsA(this, screenWidth, screenHeight);
            } else {
                ControlUtils.arrangePanelsB(this, screenWidth, screenHeight);
            }

            //================================//
            {
                final int W = screenWidth;
                final int H = screenHeight;
                if (themeIndex == 0) {
                    ControlUtils.placeSectionsA(this, W, H);
                } else {
                    ControlUtils.placeSectionsB(this, W, H);
                }

                    if (themeIndex == 0) {
                        ControlUtils.setupDividersA(this, W, H);
                    } else {
                        ControlUtils.setupDividersB(this, W, H);
                    }
            }
        // ====================== //
        final String typeIndex = ControlCenterPrefs.getTypeWallpaper(this);
            // Applies the saved wallpaper type through ControlUtils.applyWallpaperType.
            ControlUtils.applyWallpaperType(this, typeIndex);
        //====================================//
        pager = new ViewPager(this);
        FrameLayout.LayoutParams flPager =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        pager.setLayoutParams(flPager);
        // The pager fills lnc0_1, the band sized above.
        lnc0_1.addView(pager);

        PagerAdapter pagerAdapter = new ControlPagerAdapter(this, this, 0);
        pager.setAdapter(pagerAdapter);

        PageIndicator indicator = new PageIndicator(this);
        // The indicator's height is 5% of the width, 117 px at 2340. It is centred at the bottom
        // with a top margin of 1% of the height.
        FrameLayout.LayoutParams margin = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, (int) (screenWidth * 0.05));
        margin.gravity = Gravity.CENTER | Gravity.BOTTOM;
        margin.topMargin = (int) (screenHeight * 0.01);
        indicator.setLayoutParams(margin);
        containerLayout.addView(indicator);
        indicator.setViewPager(pager);

        // keep the indicator in sync with adapter changes
        DataSetObserver obs = indicator.getDataSetObserver();
        pagerAdapter.registerDataSetObserver(obs);

            // A landscape timeout layout is added to previewLayout, hidden, and wired to
            // QuickSettingsClickListener 2. Its buttons are set up the same way as in
            // addTimeOutView.
            previewLayout.addView(timeoutPanel = LayoutInflater.from(this).inflate(R.layout.layout_time_out_setting_landscape, null));
            timeoutPanel.setVisibility(View.GONE);
            timeoutPanel.setOnClickListener(new QuickSettingsClickListener(FloatServiceCenterControl.this, 2));

            LinearLayout bnt_15s =
                    timeoutPanel.findViewById(R.id.bnt_15s);

            LinearLayout bnt_30s =
                    timeoutPanel.findViewById(R.id.bnt_30s);

            LinearLayout bnt_1m =
                    timeoutPanel.findViewById(R.id.bnt_1m);

            LinearLayout bnt_2m =
                    timeoutPanel.findViewById(R.id.bnt_2m);

            LinearLayout bnt_5m =
                    timeoutPanel.findViewById(R.id.bnt_5m);

            LinearLayout bnt_10m =
                    timeoutPanel.findViewById(R.id.bnt_10m);

            LinearLayout bnt_30m =
                    timeoutPanel.findViewById(R.id.bnt_30m);

            bnt_15s.setBackgroundResource(R.drawable.home_button_time_out);
            bnt_30s.setBackgroundResource(R.drawable.home_button_time_out);
            bnt_1m.setBackgroundResource(R.drawable.home_button_time_out);
            bnt_2m.setBackgroundResource(R.drawable.home_button_time_out);
            bnt_5m.setBackgroundResource(R.drawable.home_button_time_out);
            bnt_10m.setBackgroundResource(R.drawable.home_button_time_out);
            bnt_30m.setBackgroundResource(R.drawable.home_button_time_out);
            // The value is read, written back to preferences, and then used to mark one button.
            int timeOut = ControlUtils.getTimeOutValue(getApplicationContext());

            ControlCenterPrefs.setTimeOut(getApplicationContext(), timeOut);

            // Only an exact match marks a button; a value such as 45 leaves all seven in the
            // unselected style.
            if (timeOut == 15) bnt_15s.setBackgroundResource(R.drawable.home_button_select);
            if (timeOut == 30) bnt_30s.setBackgroundResource(R.drawable.home_button_select);
            if (timeOut == 60) bnt_1m.setBackgroundResource(R.drawable.home_button_select);
            if (timeOut == 120) bnt_2m.setBackgroundResource(R.drawable.home_button_select);
            if (timeOut == 300) bnt_5m.setBackgroundResource(R.drawable.home_button_select);
            if (timeOut == 600) bnt_10m.setBackgroundResource(R.drawable.home_button_select);
            if (timeOut == 1800) bnt_30m.setBackgroundResource(R.drawable.home_button_select);
            // Listener numbers run in reverse order of duration: 0 for 30 minutes up to 6 for 15
            // seconds. Each listener receives all seven buttons.
            bnt_30m.setOnClickListener(new TimeoutButtonListener(bnt_15s,bnt_30s,bnt_1m,bnt_2m,bnt_5m,bnt_10m,bnt_30m,this,0));
            bnt_10m.setOnClickListener(new TimeoutButtonListener(bnt_15s,bnt_30s,bnt_1m,bnt_2m,bnt_5m,bnt_10m,bnt_30m,this,1));

            bnt_5m.setOnClickListener(new TimeoutButtonListener(bnt_15s,bnt_30s,bnt_1m,bnt_2m,bnt_5m,bnt_10m,bnt_30m,this,2));

            bnt_2m.setOnClickListener(new TimeoutButtonListener(bnt_15s,bnt_30s,bnt_1m,bnt_2m,bnt_5m,bnt_10m,bnt_30m,this,3));

            bnt_1m.setOnClickListener(new TimeoutButtonListener(bnt_15s,bnt_30s,bnt_1m,bnt_2m,bnt_5m,bnt_10m,bnt_30m,this,4));

            bnt_30s.setOnClickListener(new TimeoutButtonListener(bnt_15s,bnt_30s,bnt_1m,bnt_2m,bnt_5m,bnt_10m,bnt_30m,this,5));

            bnt_15s.setOnClickListener(new TimeoutButtonListener(bnt_15s,bnt_30s,bnt_1m,bnt_2m,bnt_5m,bnt_10m,bnt_30m,this,6));
            // appItems is cleared and reloaded from preferences after the pager and panels exist.
            appItems.clear();
            loadTiles();
            ControlUtils.applyScreenSize(this, screenWidth);
            setupBackground(controlCenterView);

            // The container itself receives ControlClickListener 2.
            containerLayout.setOnClickListener(new ControlClickListener(this, 2));

    }

    /**
     * Builds the portrait control-center preview. Its static views and lists are shared state
     * that each rebuild replaces.
     *
     * Rebuilds the whole preview inside controlCenterView's layoutPreview, discarding the views
     * of any earlier build. controlCenterView must already be set, or the findViewById below
     * throws. screenWidth and screenHeight must also be set, because every size here scales from
     * them, and a zero width collapses every view to 0 px.
     */
    public final void buildPortraitPanel() {
        // Old views are removed before the new tree is built, so a rebuild does not stack a second
        // copy on top of the first.
        if (containerLayout != null) {
            containerLayout.removeAllViews();
        }


        if (previewLayout != null) {
            previewLayout.removeAllViews();
        }
        if (containerLayout != null) {
            containerLayout.removeAllViews();
        }

        previewLayout = controlCenterView.findViewById(R.id.layoutPreview);
        containerLayout = new FrameLayout(this);
        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);

        containerLayout.setLayoutParams(frameLayoutParams);
        previewLayout.addView(containerLayout);


        autoRefreshEnabled = true;
        View battery_wifi_network = LayoutInflater.from(this).inflate(R.layout.layout_battery_wifi_network, null);
        containerLayout.addView(battery_wifi_network);

        //status bar container---------------------------------------------------------------------------------------
        FrameLayout layoutContain = battery_wifi_network.findViewById(R.id.layoutContain);
        // The status row is the full width by (int)(1080 * 0.1) = 108 px and starts 108 px from
        // the top.
        FrameLayout.LayoutParams layoutContainParam = new FrameLayout.LayoutParams(screenWidth, (int) (screenWidth * 0.1));
        layoutContainParam.gravity = Gravity.TOP;
        layoutContainParam.topMargin = (int) (screenWidth * 0.1);
        layoutContain.setLayoutParams(layoutContainParam);

//battery---------------------------------------------------------------------------------------------------
        FrameLayout layout_contain_battery = battery_wifi_network.findViewById(R.id.layout_contain_battery);
        // The battery block is 216 by 108 px, 86 px from the right edge.
        FrameLayout.LayoutParams layout_contain_battery_param = new FrameLayout.LayoutParams((int) (screenWidth * 0.200), (int) (screenWidth * 0.1));
        layout_contain_battery_param.gravity = Gravity.RIGHT;
        layout_contain_battery_param.rightMargin = (int) (screenWidth * 0.08);
        layout_contain_battery.setLayoutParams(layout_contain_battery_param);

        batteryIcon = battery_wifi_network.findViewById(R.id.img_battery);
        // The battery icon is (int)(1080 * 0.075) = 81 px wide; its WRAP_CONTENT height follows
        // the drawable.
        FrameLayout.LayoutParams batteryIconparams = new FrameLayout.LayoutParams((int) (screenWidth * 0.075), FrameLayout.LayoutParams.WRAP_CONTENT);
        batteryIconparams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;

        batteryIcon.setLayoutParams(batteryIconparams);
        batteryIcon.setImageResource(R.drawable.icenter_battery);

        flashChargeIcon = battery_wifi_network.findViewById(R.id.img_flash_charge);
        // The charge bolt is 54 px square and sits 16 px from the right edge.
        FrameLayout.LayoutParams flashChargeIconparams = new FrameLayout.LayoutParams((int) (screenWidth * 0.050), (int) (screenWidth * 0.050));
        flashChargeIconparams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        flashChargeIconparams.rightMargin = (int) (screenWidth * 0.015);
        flashChargeIcon.setLayoutParams(flashChargeIconparams);
        flashChargeIcon.setImageResource(R.drawable.thunder);

        batteryPercentText = battery_wifi_network.findViewById(R.id.txt_battery_percen);
        FrameLayout.LayoutParams batteryPercentParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        batteryPercentParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        batteryPercentParams.rightMargin = (int) (screenWidth * 0.085);
        batteryPercentText.setLayoutParams(batteryPercentParams);
        // Starts with the fixed text 90%; no battery value is read here.
        batteryPercentText.setText("90%");
        batteryPercentText.setTextColor(Color.WHITE);
        batteryPercentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        Typeface typeace = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/iphone.ttf");
        batteryPercentText.setTypeface(typeace);

        //network---------------------------------------------------------------------------------------------------
        LinearLayout layout_contain_network = battery_wifi_network.findViewById(R.id.layout_contain_network);
        FrameLayout.LayoutParams layout_contain_network_param = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, (int) (screenWidth * 0.100));
         layout_contain_network_param.gravity = Gravity.LEFT ;
        layout_contain_network_param.leftMargin = (int) (screenWidth * 0.080);
        layout_contain_network.setLayoutParams(layout_contain_network_param);

        signalIcon = battery_wifi_network.findViewById(R.id.img_wave);
        LinearLayout.LayoutParams signalIconParams = new LinearLayout.LayoutParams((int) (screenWidth * 0.070), FrameLayout.LayoutParams.WRAP_CONTENT);
        signalIconParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        signalIcon.setLayoutParams(signalIconParams);
        signalIcon.setImageResource(R.drawable.song_mi_4);


        networkNameText = battery_wifi_network.findViewById(R.id.txt_name_network);
        LinearLayout.LayoutParams networkNameParams = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        networkNameParams.gravity = Gravity.LEFT | Gravity.BOTTOM;
        networkNameParams.bottomMargin = (int) (screenWidth * 0.002);
        // The chained assignment gives both side margins (int)(1080 * 0.015) = 16 px.
        networkNameParams.leftMargin = networkNameParams.rightMargin=(int) (screenWidth * 0.015);
        networkNameText.setLayoutParams(networkNameParams);
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Takes the operator name from TelephonyManager, or "..." when that service is missing.
        networkNameText.setText(telephonyManager != null ? telephonyManager.getNetworkOperatorName() : "...");
        networkNameText.setTextColor(Color.WHITE);
        networkNameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "font/iphone.ttf");
        networkNameText.setLetterSpacing(0.05f);
        networkNameText.setTypeface(typeface, Typeface.BOLD);

        networkTypeText = battery_wifi_network.findViewById(R.id.txt_3g_4g);
        LinearLayout.LayoutParams networkTypeParams = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        networkTypeParams.gravity = Gravity.LEFT | Gravity.BOTTOM;
        networkTypeParams.bottomMargin = (int) (screenWidth * 0.002);
        networkTypeText.setLayoutParams(networkTypeParams);
        // Left empty here; updateTiles writes LTE when mobile data is the active network.
        networkTypeText.setText("");
        networkTypeText.setTextColor(Color.WHITE);
        networkTypeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        networkTypeText.setLetterSpacing(0.05f);
        networkTypeText.setTypeface(typeface, Typeface.BOLD);

        //wifi icon-------------------------------------------------------------------------------------------
        wifiIcon = battery_wifi_network.findViewById(R.id.img_wifi);
        // The icon is (int)(1080 * 0.043) = 46 px wide and (int)(46.44 * 1.2487) = 57 px tall,
        // using the same fixed ratio as the landscape Wi-Fi image.
        LinearLayout.LayoutParams wifiIconParams = new LinearLayout.LayoutParams((int) (screenWidth * 0.043), (int) (screenWidth * 0.043*1.248662147698894));
        wifiIconParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        wifiIconParams.topMargin = (int) (screenWidth * 0.005);
        wifiIcon.setLayoutParams(wifiIconParams);
        wifiIcon.setImageResource(R.drawable.wifi_mi);
        wifiIcon.setVisibility(View.GONE);

        //-----------------------------------------------------------------------------------------------------------
        FrameLayout msg = new FrameLayout(this);
        FrameLayout.LayoutParams msg_param = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                screenHeight-(int)(screenWidth * 0.16+(int) (screenWidth * 0.425/2)));
        msg_param.gravity = Gravity.TOP;
        msg_param.topMargin = (int) (screenWidth * 0.24+(int) (screenWidth * 0.425/2));
        msg.setLayoutParams(msg_param);
        containerLayout.addView(msg);
        pager = new ViewPager(this);
        FrameLayout.LayoutParams viewPagerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        pager.setLayoutParams(viewPagerParams);
        msg.addView(pager);

         // The adapter receives this service twice and 0. The indicator is bound to the pager and
         // then registered as an observer of the adapter.
         PagerAdapter infoPagerAdapter = new ControlPagerAdapter(this,this, 0);

        pager.setAdapter(infoPagerAdapter);
        PageIndicator indicator =new PageIndicator(this);
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                (int) (screenWidth * 0.050));
        param.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        // The indicator is placed 1.65 times the width from the top, which is 1782 px at a width
        // of 1080.
        param.topMargin = (int) (screenWidth * 1.65);
        indicator.setLayoutParams(param);
        containerLayout.addView(indicator);
        indicator.setViewPager(pager);
        DataSetObserver pageIndicatorObserver = indicator.getDataSetObserver();
        infoPagerAdapter.registerDataSetObserver(pageIndicatorObserver);
        // Cleared after the pager is set up and before the tile builders run, so the builders
        // append to empty lists and their holders start at index 0.
        cardList.clear();
        tiles.clear();
        appItems.clear();
        // The theme index is read once and used for every branch below.
        int mode = ControlCenterPrefs.getIndexTheme(this);
        //top bar-----------------------------------------------------------------------------
        ViewGroup containling =  containerLayout;
        int topLayoutHeight = (int)(screenWidth *0.4/2);
        View layout_top0 = LayoutInflater.from(this).inflate(R.layout.layout_top_0, null);
        // The top bar is (int)(1080 * 0.4 / 2) = 216 px tall and starts (int)(1080 * 0.22) = 237
        // px from the top.
        containling.addView(layout_top0);
        FrameLayout layout_contain = layout_top0.findViewById(R.id.layoutContain);
        FrameLayout.LayoutParams layout_contain_param = new FrameLayout.LayoutParams(screenWidth, topLayoutHeight);
        layout_contain_param.gravity  = Gravity.TOP ;
        layout_contain_param.topMargin = (int)(screenWidth * 0.22);
        layout_contain.setLayoutParams(layout_contain_param);

        //-----------------------------------------------------------------------------------------------------------------
        //space right
        LinearLayout space_right = layout_top0.findViewById(R.id.space_right);
        LinearLayout.LayoutParams space_right_param = new LinearLayout.LayoutParams((int)(screenWidth * 0.08), (int)(screenWidth * 0.05));
        space_right.setLayoutParams(space_right_param);
        //space right 2
        LinearLayout space_right2 = layout_top0.findViewById(R.id.space_right2);
        LinearLayout.LayoutParams space_right_param2 = new LinearLayout.LayoutParams((int)(screenWidth * 0.05), (int)(screenWidth * 0.05));
        space_right2.setLayoutParams(space_right_param2);
        //img_editing
        ImageView imgage_editing = layout_top0.findViewById(R.id.img_editing);
        LinearLayout.LayoutParams lp_imgage_editing = new LinearLayout.LayoutParams((int)(screenWidth * 0.05), (int)(screenWidth * 0.05));
        lp_imgage_editing.gravity = Gravity.CENTER;
        imgage_editing.setLayoutParams(lp_imgage_editing);
        // The edit icon gets ControlClickListener 0 and the settings icon gets 1.
        imgage_editing.setOnClickListener(new ControlClickListener(this,0));

        //img_setting
        ImageView img_setting = layout_top0.findViewById(R.id.img_setting);
        LinearLayout.LayoutParams lp_img_setting = new LinearLayout.LayoutParams((int)(screenWidth * 0.060), (int)(screenWidth * 0.060));
        lp_img_setting.gravity = Gravity.CENTER;
        img_setting.setLayoutParams(lp_img_setting);
        img_setting.setOnClickListener(new ControlClickListener(this,1));

        //space_left
        LinearLayout space_left = layout_top0.findViewById(R.id.space_left);
        LinearLayout.LayoutParams lp_space_left = new LinearLayout.LayoutParams((int)(screenWidth * 0.07), (int)(screenWidth * 0.05));
        space_left.setLayoutParams(lp_space_left);


        //txt_time_hour
        LinearLayout.LayoutParams lp_txt_time_hour = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp_txt_time_hour.gravity = Gravity.LEFT | Gravity.BOTTOM;
        // A missing clock view or font file skips only this styling block.
        try {
            TextClock txt_time_hour = layout_top0.findViewById(R.id.txt_time_hour);
            txt_time_hour.setLayoutParams(lp_txt_time_hour);
            txt_time_hour.setTextColor(Color.WHITE);
            // In sp, with integer division: 1080 / 25 = 43 sp. The date uses 1080 / 65 = 16 sp.
            txt_time_hour.setTextSize(screenWidth/25);
             txt_time_hour.setTypeface(null, Typeface.NORMAL);
            Typeface clockTypeface = Typeface.createFromAsset(getAssets(), "font/robo.ttf");
            txt_time_hour.setTypeface(clockTypeface);
        }catch (Exception ignored){}


        //space center
        LinearLayout space_center = layout_top0.findViewById(R.id.space_center);
        LinearLayout.LayoutParams space_center_param = new LinearLayout.LayoutParams((int)(screenWidth * 0.03), (int)(screenWidth * 0.05));
        space_center.setLayoutParams(space_center_param);

        //txt_data_time
        try {
            TextClock date_time = layout_top0.findViewById(R.id.txt_data_time);
            date_time.setLayoutParams(lp_txt_time_hour);
            date_time.setTextColor(Color.parseColor("#ffffff"));
            date_time.setTextSize(screenWidth / 65);
            date_time.setTypeface(null, Typeface.NORMAL);
            Typeface clockTypeface = Typeface.createFromAsset(getAssets(), "font/robo.ttf");
            date_time.setTypeface(clockTypeface);
        }catch (Exception ignored){}
        if (mode == 0) {
            // Theme 0 uses buildTopCards; the other themes build a ringed top block inline below.
            buildTopCards();
        }
        else {
            //top cards-----------------------------------------------------------------------------
            int topCardWidth = (int) (screenWidth * 0.4);
            // The card block height keeps a 427:519 ratio to the width. With screenWidth 1080:
            // 432 * 519 / 427 = 525.08, cast to 525, while topCardWidth is 432.
            int topCardHeight = (int) (screenWidth * 0.4 * 519.0 / 427.0);
            topLayout = LayoutInflater.from(this).inflate(R.layout.layout_top1, null);
            FrameLayout layout_top1 = topLayout.findViewById(R.id.layout_top1);
            FrameLayout.LayoutParams layout_top_param = new FrameLayout.LayoutParams(screenWidth, topCardHeight);
            layout_top_param.gravity = Gravity.TOP;
            layout_top_param.topMargin = (int) (screenWidth * 0.02);

            layout_top1.setLayoutParams(layout_top_param);


            CardView cardview1 = topLayout.findViewById(R.id.cardview1);
            cardview1.setCardElevation(0);
            cardview1.setCardBackgroundColor(Color.TRANSPARENT);
            cardview1.setRadius((int) (screenWidth * 0.04));
            FrameLayout.LayoutParams cardview1_param = new FrameLayout.LayoutParams((int) (screenWidth * 0.4), topCardHeight);
            cardview1_param.gravity = Gravity.LEFT;

            cardview1_param.leftMargin = (int) (screenWidth * 0.08);
            cardview1.setLayoutParams(cardview1_param);

            //wifi card--------------------------------------------------------------------------------------------
            CardView wifi_Card_3 = new CardView(this, null);
            wifi_Card_3.setCardElevation(0);
            wifi_Card_3.setElevation(0);
            wifi_Card_3.setCardBackgroundColor(Color.parseColor(ControlUtils.cardColor));
            wifi_Card_3.setRadius((int) (screenWidth * 0.045));
            FrameLayout.LayoutParams CardViewLayoutParams3 = new FrameLayout.LayoutParams(
                    (int) (screenWidth * 0.4),
                    (int) (topCardHeight / 2.2));
            CardViewLayoutParams3.gravity = Gravity.TOP;
            wifi_Card_3.setLayoutParams(CardViewLayoutParams3);
            // The cardColor set above is replaced by the translucent ring colour.
            wifi_Card_3.setCardBackgroundColor(Color.parseColor("#30ffffff"));

            cardview1.addView(wifi_Card_3);

            wifiCard = new CardView(this, null);
            wifiCard.setCardElevation(0);
            wifiCard.setElevation(0);
            wifiCard.setCardBackgroundColor(Color.parseColor(ControlUtils.cardColor));
            wifiCard.setRadius((int) (screenWidth * 0.04));
            // The inner card is 432 - 21 = 411 by (int)(525 / 2.2) - 21 = 217 px, centred in its
            // ring.
            FrameLayout.LayoutParams CardViewLayoutParams4 = new FrameLayout.LayoutParams(
                    ((int) (screenWidth * 0.4))- (int)(screenWidth * 0.05*0.4),
                    (int) (topCardHeight * 1 / 2.2)-(int)(screenWidth * 0.05*0.4));

            CardViewLayoutParams4.gravity = Gravity.CENTER;


            wifiCard.setLayoutParams(CardViewLayoutParams4);
            wifi_Card_3.addView(wifiCard);
//wifi icon-----------------------------------------------------------------------------------------
            ImageView wifi_icon = new ImageView(this);
            FrameLayout.LayoutParams wifi_icon_distance = new FrameLayout.LayoutParams(
                    (int) (topCardWidth * 0.80 / 2), (int) (topCardWidth * 0.80 / 2) * 1);
            wifi_icon_distance.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
            wifi_icon_distance.leftMargin = (int) (topCardWidth * 0.00);
            // With topCardWidth 432 the icon is (int)(432*0.8/2) = 172 px square and is raised
            // by 12 px.
            wifi_icon_distance.topMargin = -(int) (topCardWidth * 0.03);
            wifi_icon.setLayoutParams(wifi_icon_distance);
            wifi_icon.setBackgroundResource(R.drawable.wifi_mi_board);
            wifiCard.addView(wifi_icon);


            //wifi name-----------------------------------------------------------------------------------------
            TextView wifi_name = new TextView(this);
            FrameLayout.LayoutParams wifi_name_distance = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            wifi_name_distance.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;

            wifi_name_distance.leftMargin = (int) (screenWidth * 0.145);
            wifi_name_distance.topMargin = -(int) (screenWidth * 0.04);
            wifi_name.setLayoutParams(wifi_name_distance);
            wifiCard.addView(wifi_name);
            wifi_name.setText("Wi-Fi");
            wifi_name.setSingleLine();
            wifi_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            wifi_name.setTextColor(Color.WHITE);
            ViewStyler.setMarquee(wifi_name, TextUtils.TruncateAt.MARQUEE, -1, true);
            wifi_name.setTypeface(fontTypeface);


            wifiStatusText = new TextView(this);
            FrameLayout.LayoutParams wifiStatusText_distance = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            wifiStatusText_distance.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
            wifiStatusText_distance.leftMargin = (int) (screenWidth * 0.145);
            wifiStatusText_distance.topMargin = (int) (screenWidth * 0.03);
            wifiStatusText.setLayoutParams(wifiStatusText_distance);
            wifiCard.addView(wifiStatusText);
            wifiStatusText.setText("Off");
            wifiStatusText.setSingleLine();
            wifiStatusText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            wifiStatusText.setTextColor(Color.WHITE);
            wifiStatusText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            wifiStatusText.setMarqueeRepeatLimit(-1);
            wifiStatusText.setSingleLine(true);
            wifiStatusText.setAlpha(0.7f);
            wifiStatusText.setTypeface(fontTypeface);

            // card background reflects the current wifi state
            try {


                WifiManager wifiManager = (WifiManager) this.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                if ((wifiManager.getWifiState() == WifiManager.WIFI_STATE_DISABLED) || (wifiManager.getWifiState() == WifiManager.WIFI_STATE_DISABLING)) {
                    wifiCard.setCardBackgroundColor(Color.parseColor(ControlUtils.cardColor));
                    wifiStatusText.setText("Off");
                } else {
                    wifiCard.setCardBackgroundColor(Color.parseColor("#3d84ff"));
                    wifiStatusText.setText("On");
                }

            }catch (Exception wifiException){
                wifiException.getMessage();
            }
            ControlUtils.addPressFeedback(wifiCard);
            // Here Wi-Fi uses ControlClickListener 3 and mobile data uses 7, whereas buildTopCards
            // uses 4 and 5.
            wifiCard.setOnClickListener(new ControlClickListener(this,3));

//mobile data----------------------------------------------------------------------------------------------
            CardView wifi_Card_4 = new CardView(this, null);
            wifi_Card_4.setCardElevation(0);
            wifi_Card_4.setElevation(0);
            wifi_Card_4.setCardBackgroundColor(Color.parseColor(ControlUtils.cardColor));
            wifi_Card_4.setRadius((int) (screenWidth * 0.045));
            FrameLayout.LayoutParams CardViewLayoutParams5 = new FrameLayout.LayoutParams(
                    (int) (screenWidth * 0.4),
                    (int) (topCardHeight / 2.2));
            CardViewLayoutParams5.gravity = Gravity.BOTTOM;
            wifi_Card_4.setLayoutParams(CardViewLayoutParams5);
            wifi_Card_4.setCardBackgroundColor(Color.parseColor("#30ffffff"));
              cardview1.addView(wifi_Card_4);
            mobileDataCard = new CardView(this, null);
            mobileDataCard.setCardElevation(0);
            mobileDataCard.setElevation(0);
            mobileDataCard.setCardBackgroundColor(Color.parseColor(ControlUtils.cardColor));
            mobileDataCard.setRadius((int) (screenWidth * 0.04));
            // The mobile inner card is (int)(1080 * 0.95 * 0.4) = 410 px wide, one pixel narrower
            // than the Wi-Fi inner card's 411, with the same 217 px height.
            FrameLayout.LayoutParams CardViewLayoutParams6_M = new FrameLayout.LayoutParams(
                    ((int) (screenWidth * 0.95*0.4)),
                    (int) (topCardHeight * 1 / 2.2)-(int)(screenWidth * 0.05*0.4));

            CardViewLayoutParams6_M.gravity = Gravity.CENTER;


            mobileDataCard.setLayoutParams(CardViewLayoutParams6_M);
            wifi_Card_4.addView(mobileDataCard);
//mobile data icon-----------------------------------------------------------------------------------------
            ImageView mobile_data_icon = new ImageView(this);
            FrameLayout.LayoutParams mobile_data_icon_distance = new FrameLayout.LayoutParams(
                    (int) (topCardWidth * 0.80 / 2), (int) (topCardWidth * 0.80 / 2));
            mobile_data_icon_distance.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
            mobile_data_icon_distance.leftMargin = (int) (topCardWidth * 0.00);
            mobile_data_icon.setLayoutParams(mobile_data_icon_distance);
            mobile_data_icon.setBackgroundResource(R.drawable.mobile_mi);
            mobileDataCard.addView(mobile_data_icon);



//mobile data name-----------------------------------------------------------------------------------------
            TextView mobile_data_name = new TextView(this);
            FrameLayout.LayoutParams mobile_data_name_distance = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            mobile_data_name_distance.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;

            mobile_data_name_distance.leftMargin = (int) (screenWidth * 0.130);
            mobile_data_name_distance.topMargin = -(int) (screenWidth * 0.04);
            mobile_data_name.setLayoutParams(mobile_data_name_distance);
            mobileDataCard.addView(mobile_data_name);
            mobile_data_name.setText("Mobile data");
            mobile_data_name.setSingleLine();
            mobile_data_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            mobile_data_name.setTextColor(Color.WHITE);
            mobile_data_name.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            mobile_data_name.setMarqueeRepeatLimit(-1);
            mobile_data_name.setSingleLine(true);
            mobile_data_name.setSelected(true);
            mobile_data_name.setTypeface(fontTypeface);

// mobile data status----------------------------------------------------------------------------------------
            mobileDataStatusText = new TextView(this);
            FrameLayout.LayoutParams mobileDataStatusText_distance = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            mobileDataStatusText_distance.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
            mobileDataStatusText_distance.leftMargin = (int) (screenWidth * 0.130);
            mobileDataStatusText_distance.topMargin = (int) (screenWidth * 0.03);
            mobileDataStatusText.setLayoutParams(mobileDataStatusText_distance);
            mobileDataCard.addView(mobileDataStatusText);
            mobileDataStatusText.setText("On");
            mobileDataStatusText.setSingleLine();
            mobileDataStatusText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            mobileDataStatusText.setTextColor(Color.WHITE);
            mobileDataStatusText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            mobileDataStatusText.setMarqueeRepeatLimit(-1);
            mobileDataStatusText.setSingleLine(true);
            mobileDataStatusText.setAlpha(0.7f);
            mobileDataStatusText.setTypeface(fontTypeface);


            // Green when mobile data is on and cardColor when it is off. A check that throws
            // leaves the default On text.
            try {
              if (kj1.isMobileDataOn(this.getApplicationContext())) {
                    mobileDataCard.setCardBackgroundColor(Color.parseColor("#06cb6c"));
                  mobileDataStatusText.setText("On");
                }else {
                  mobileDataCard.setCardBackgroundColor(Color.parseColor(ControlUtils.cardColor));
                  mobileDataStatusText.setText("Off");
                }
            }catch (Exception mobileDataStatusException) {

            }


            ControlUtils.addPressFeedback(mobileDataCard);
            mobileDataCard.setOnClickListener(new ControlClickListener(this,7));
//brightness and volume----------------------------------------------------------------------------------



            CardView cardview2 = topLayout.findViewById(R.id.cardview2);
            cardview2.setCardElevation(0);
            cardview2.setElevation(0);
            cardview2.setCardBackgroundColor(Color.parseColor("#00000000"));
            // cardview2 spans 432 by 525 px, with (int)(1080 * 0.045) = 48 passed to
            // createCardParams.
            FrameLayout.LayoutParams cardview2_param = ViewStyler.createCardParams(
                    cardview2,
                    (int) (screenWidth * 0.045),
                    topCardWidth,
                    topCardHeight);

            cardview2_param.gravity = Gravity.RIGHT;
             cardview2_param.rightMargin = (int) (screenWidth * 0.08);
             cardview2.setLayoutParams(cardview2_param);
            // brightness
            CardView backBrightness = new CardView(this, null);
            backBrightness.setCardElevation(0);
            backBrightness.setElevation(0);
            backBrightness.setCardBackgroundColor(Color.parseColor("#30ffffff"));
            backBrightness.setRadius((int) (screenWidth * 0.045));
            // The brightness ring is 194 by 525 px; the inner card is 194 - 19 = 175 by 525 - 19 =
            // 506 px, centred.
            FrameLayout.LayoutParams CardViewLayoutParam_brightness_back = new FrameLayout.LayoutParams(
                    ((int) (topCardWidth*0.9/2)),
                    (int) (topCardHeight));
            CardViewLayoutParam_brightness_back.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;

            backBrightness.setLayoutParams(CardViewLayoutParam_brightness_back);
            cardview2.addView(backBrightness);

            brightnessCard = new CardView(this, null);
            FrameLayout.LayoutParams CardViewLayoutParam_brightness_card = new FrameLayout.LayoutParams(
                    ((int) (topCardWidth*0.9/2))-(int) (screenWidth * 0.045*0.4),
                    (int) (topCardHeight)-(int) (screenWidth * 0.045*0.4));
            CardViewLayoutParam_brightness_card.gravity = Gravity.CENTER;

            brightnessCard.setLayoutParams(CardViewLayoutParam_brightness_card);
            brightnessCard.setCardBackgroundColor(Color.TRANSPARENT);
            brightnessCard.setRadius((int) (screenWidth*0.04));
            brightnessCard.setElevation(0);
            brightnessCard.setCardElevation(0);
            backBrightness.addView(brightnessCard);
            View bar_brightness = LayoutInflater.from(this).inflate(R.layout.processbar_layout, null);

            brightnessCard.addView(bar_brightness);
            ImageView icon_brightness = new ImageView(this);
            FrameLayout.LayoutParams icon_brightness_param = new FrameLayout.LayoutParams(
                    (int) (screenWidth * 0.07), (int) (screenWidth * 0.07));
            icon_brightness_param.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            icon_brightness_param.bottomMargin = (int) (screenWidth * 0.05);
            icon_brightness.setLayoutParams(icon_brightness_param);
            brightnessCard.addView(icon_brightness);
            brightnessSeekBar = bar_brightness.findViewById(R.id.verticalSeekBar);
            FrameLayout.LayoutParams par2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, topCardHeight);
            brightnessSeekBar.setLayoutParams(par2);
            int progress = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1);
            brightnessSeekBar.setProgress(progress);
            brightnessSeekBar.setMaxValue(DEFAULT_MAX_VALUE);
            // In this build both ends of the bar use ControlUtils.barColor, unlike rebuildViews,
            // which uses activeColor.
            brightnessSeekBar.setBarProgressStartColor(Color.parseColor(ControlUtils.barColor));
            brightnessSeekBar.setBarProgressEndColor(Color.parseColor(ControlUtils.barColor));
            Bitmap iconBitmap = ControlUtils.loadBitmap(this, R.drawable.icenter_brightness_white);

            Bitmap scaledIconBitmap = ControlUtils.cropBitmap(iconBitmap, (iconBitmap.getWidth() * progress / DEFAULT_MAX_VALUE));
            icon_brightness.setImageBitmap(scaledIconBitmap);
            brightnessSeekBar.setBarCornerRadius((int)(screenWidth * 0.035));
            // BrightnessCallback2 is built here with 1, where buildTopCards passes 0.
            brightnessSeekBar.setOnProgressChangeListener(new BrightnessCallback2(this, iconBitmap, icon_brightness,1));

//volume-------------------------------------------------------------------------------------------------------------------
            CardView backvolume = new CardView(this, null);
            backvolume.setCardElevation(0);
            backvolume.setElevation(0);
            backvolume.setCardBackgroundColor(Color.parseColor("#30ffffff"));
            // The volume ring's params come from createCardParams with (int)(1080 * 0.035) = 37,
            // while the brightness ring sets its radius directly.
            FrameLayout.LayoutParams CardViewLayoutParam_brightness_back_volume = ViewStyler.createCardParams(
                    backvolume,
                    (int) (screenWidth * 0.035),
                    (int) (topCardWidth*0.9/2),
                    (int) (topCardHeight ));
            CardViewLayoutParam_brightness_back_volume.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;

            backvolume.setLayoutParams(CardViewLayoutParam_brightness_back_volume);
            cardview2.addView(backvolume);


            volumeCard = new CardView(this, null);
            FrameLayout.LayoutParams CardViewLayoutParam_volumeCard = new FrameLayout.LayoutParams(
                    (int) (topCardWidth*0.9/2)-(int) (screenWidth * 0.045*0.4),
                    (int) (topCardHeight)-(int) (screenWidth * 0.045*0.4));
            CardViewLayoutParam_volumeCard.gravity = Gravity.CENTER;

            volumeCard.setLayoutParams(CardViewLayoutParam_volumeCard);
            volumeCard.setCardBackgroundColor(Color.TRANSPARENT);
            volumeCard.setRadius((int) (screenWidth*0.035));
            volumeCard.setElevation(0);
           backvolume.addView(volumeCard);

            View processbar_layout= LayoutInflater.from(this).inflate(R.layout.processbar_layout, null);
            volumeCard.addView(processbar_layout);


            volumeSeekBar = processbar_layout.findViewById(R.id.verticalSeekBar);
            int intProgressValue = VolumeHelper.getVolume(this);

            volumeSeekBar.setMaxValue(15);
            volumeSeekBar.setProgress(intProgressValue);

            volumeSeekBar.setBarCornerRadius((int)(screenWidth * 0.035));
            volumeSeekBar.setBarProgressStartColor(Color.parseColor(ControlUtils.barColor));
            volumeSeekBar.setBarProgressEndColor(Color.parseColor(ControlUtils.barColor));
            // VolumeSliderCallback is built with 1 here; buildTopCards passes 0.
            volumeSeekBar.setOnProgressChangeListener(new VolumeSliderCallback(this, 1));

            volumeIcon = new ImageView(this);
            FrameLayout.LayoutParams iconParam10 = new FrameLayout.LayoutParams(
                    (int) (screenWidth * 0.07), (int) (screenWidth * 0.07));
            iconParam10.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            iconParam10.bottomMargin = (int) (screenWidth * 0.06);

            volumeIcon.setLayoutParams(iconParam10);
            volumeCard.addView(volumeIcon);
         // Shows the speaker icon when the volume is above 0 and the mute icon at 0, both in their
         // white versions.
         volumeIcon.setBackgroundResource(VolumeHelper.getVolume(this)>0?R.drawable.icenter_sound_white:R.drawable.icenter_mute_white);
        }

        if (mode == 0) {
            // The three tile builders always run in this order: center, upper, bottom. Their
            // holders therefore take indexes 0 to 7, 8 to 15 and 16 to 23, and appItems entry i
            // lands in whichever panel owns holder i.
            buildCenterTiles();
        }else {
            buildColorCenterTiles();
        }

        if (mode == 0) {
            buildUpperTiles();
        }else {
            buildColorUpperTiles();
        }

        if (mode == 0) {
            buildBottomTiles();
        }else {
            buildColorBottomTiles();
        }
        // Finds backgroundImage and animatedLayout and applies the theme's background once the
        // panels exist.
        setupBackground(controlCenterView);

        appItems.clear();
        // Items are loaded after the holders exist, and then the theme's populate method pairs the
        // two lists.
        loadTiles();
        if (mode == 0) {
            populateItemViews();
        }else {
            populateIconViews();
        }

    }

    /**
     * Hides every tile card and label, fades out animatedLayout and shows the swipe strip again.
     * animatedLayout and swipeCard must already be set by setupBackground and setupTopSwipeView.
     * The animation listener, PanelAnimationListener with 0 and this service, is attached right
     * after the animation starts.
     */
    public final void hideControlCenter() {
        for (TileViewHolder holder : tiles) {
            holder.container.setVisibility(View.GONE);
            holder.title.setVisibility(View.GONE);
        }
        Animation fadeOut = AnimationUtils.loadAnimation(this, com.calrinia.control_center_mi_style.R.anim.alpha_animation_tosmall_control_center);
        animatedLayout.startAnimation(fadeOut);
        fadeOut.setAnimationListener(new PanelAnimationListener(0, this));
        ControlUtils.animateShow(this, swipeCard);
    }

    // A receiver that was never registered throws; each one is tried on its own.
    public final void unregisterReceivers() {
        try {
            try {
                // Removed through LocalBroadcastManager, the same way it was registered.
                LocalBroadcastManager.getInstance(this).unregisterReceiver(this.globalActionReceiver);
            } catch (Exception ex) {
            }
            try {
                unregisterReceiver(this.networkTypeReceiver);
            } catch (Exception ex) {
            }
            try {
                unregisterReceiver(this.configurationReceiver);
            } catch (Exception ex) {
            }
            try {
                unregisterReceiver(this.audioReceiver);
            } catch (Exception ex) {
            }
            try {
                unregisterReceiver(this.screenStateReceiver);
            } catch (Exception ex) {
            }
            try {
                unregisterReceiver(this.batteryChangeReceiver);
            } catch (Exception ex) {
            }
            try {
                unregisterReceiver(this.networkStatusReceiver);
            } catch (Exception ex) {
            }
            try {
                unregisterReceiver(this.airplaneModeReceiver);
            } catch (Exception ex) {
            }
            try {
                unregisterReceiver(this.wifiStateReceiver);
            } catch (Exception ex) {
            }
            try {
                unregisterReceiver(this.bluetoothReceiver);
            } catch (Exception ex) {
            }
            try {
                // Only IllegalArgumentException is caught here; the outer catch handles anything
                // else.
                unregisterReceiver(this.volumeChangeReceiver);
            } catch (IllegalArgumentException ex) {
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Applies one of four background kinds: wallpaper, color, transparent or gallery. Any other
     * string changes nothing. type must be non-null, and volumeCard and brightnessCard must be
     * built, because those calls sit outside any try. Each branch sets ControlUtils.panelColor
     * first, which populateItemViews later reads for card colours.
     */
    public final void applyBackgroundStyle(String type) {
        if (type.equals("wallpaper")) {
            ControlUtils.panelColor = "#66000000";
            volumeCard.setCardBackgroundColor(Color.parseColor("#66000000"));
            brightnessCard.setCardBackgroundColor(Color.parseColor(ControlUtils.panelColor));
            // Hands the system wallpaper to loadWallpaperBackground, which draws it through
            // BitmapBlurTask.
            loadWallpaperBackground();
        }
        if (type.equals("color")) {
            ControlUtils.panelColor = "#848484";
            volumeCard.setCardBackgroundColor(Color.parseColor("#848484"));
            brightnessCard.setCardBackgroundColor(Color.parseColor(ControlUtils.panelColor));
            try {
                // ControlCenterPrefs.initCircleColor runs before the image is cleared, and the
                // grey fill then replaces any wallpaper bitmap.
                ControlCenterPrefs.initCircleColor(this);
                backgroundImage.setImageBitmap(null);
                backgroundImage.setBackgroundColor(Color.parseColor("#6e6e6e"));
                ControlUtils.panelColor = "#848484";
            } catch (Exception e) {
                e.getMessage();
            }
        }
        if (type.equals("transparent")) {
            ControlUtils.panelColor = "#848484";
            volumeCard.setCardBackgroundColor(Color.parseColor("#848484"));
            brightnessCard.setCardBackgroundColor(Color.parseColor(ControlUtils.panelColor));
            try {
                backgroundImage.setImageBitmap(null);
                // Fills the cleared image with a dark, mostly opaque colour.
                backgroundImage.setBackgroundColor(Color.parseColor("#cc000000"));
            } catch (Exception ignored) {
            }
        }
        if (type.equals("gallery")) {
            ControlUtils.panelColor = "#66000000";
            volumeCard.setCardBackgroundColor(Color.parseColor("#66000000"));
            brightnessCard.setCardBackgroundColor(Color.parseColor(ControlUtils.panelColor));
            if (ControlCenterPrefs.preferences == null) {
                ControlCenterPrefs.preferences = getSharedPreferences("control_center", 0);
            }
            // Reads the path saved under path_wallpaper. If no file exists at that path, the
            // current image is left unchanged.
            String wallpaperPath = ControlCenterPrefs.preferences.getString("path_wallpaper", "wallaper");
            if (new File(wallpaperPath).exists()) {
                try {
                    // Decoded at screen size through ControlUtils.decodeSampledBitmap.
                    Bitmap bitmap = ControlUtils.decodeSampledBitmap(screenWidth, screenHeight, wallpaperPath);
                    backgroundImage.setImageBitmap(bitmap);
                } catch (Exception e) {
                    // The bundled default image is loaded through BitmapBlurTask instead of being
                    // set directly here.
                    Bitmap bitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.bg_defalut)).getBitmap();
                    new BitmapBlurTask(backgroundImage, bitmap).execute(new Void[0]);
                    e.getMessage();
                }
            }
        }
    }

    /**
     * Moves the overlay window to the top-left or top-right corner. Only the exact strings left
     * and right match; anything else returns without touching the window, and a null side throws
     * and is caught below.
     */
    public static void setSwipeSide(String side) {
        try {
            // The hash check only narrows the candidates; equals decides the match.
            int hashCode = side.hashCode();
            int matchIndex = -1;
            if (hashCode != 3317767) {
                if (hashCode == 108511772 && side.equals("right")) {
                    matchIndex = 1;
                }
            } else if (side.equals("left")) {
                matchIndex = 0;
            }

            if (matchIndex != 0) {
                if (matchIndex != 1) return;
                windowLayoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
            } else {
                windowLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;
            }
            // updateViewLayout applies the changed gravity to the view already in the window.
            windowManager.updateViewLayout(controlCenterView, windowLayoutParams);
        } catch (Exception e) {
            // the overlay may not be attached yet
        }
    }

    /**
     * Fills tiles by index from appItems. Every tile is hidden first, so tiles beyond
     * appItems.size() stay hidden.
     */
    public final void populateItemViews() {
        for (TileViewHolder holder : tiles) {
            holder.container.setVisibility(View.GONE);
            holder.title.setVisibility(View.GONE);
        }

        // iconSizeCap is 432 at a width of 1080. Regular icons are (int)(432 * 0.8 / 2) = 172 px,
        // small ones 82 px, and app icons (int)(432 * 0.6 / 2) = 129 px.
        int iconSizeCap = (int) (screenWidth * 0.4);
        for (int i = 0; i < appItems.size() && i < tiles.size(); i++) {
            ClickDispatcher controlItem = appItems.get(i);
            TileViewHolder holder = tiles.get(i);
            holder.container.setVisibility(View.VISIBLE);
            // panelColor is only a starting colour; getTileColor replaces it at the end of each
            // iteration.
            holder.container.setCardBackgroundColor(Color.parseColor(ControlUtils.panelColor));

            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(controlItem.extra);
            // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so labels are 12 sp. The setTextColor(-1) that
            // follows leaves them white.
            holder.title.setTextSize(2, 12.0f);
            holder.title.setTextColor(Color.parseColor("#d4d4d4"));
            holder.title.setSingleLine();
            holder.title.setTextColor(-1);
            holder.title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            holder.title.setMarqueeRepeatLimit(-1);
            holder.title.setSingleLine(true);
            holder.title.setSelected(true);
            holder.title.setClickable(true);
            holder.title.setTypeface(fontTypeface);

            FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams((int) ((iconSizeCap * 0.8) / 2.0d), (int) ((iconSizeCap * 0.8) / 2.0d));
            // 17 is Gravity.CENTER, the bitwise OR of CENTER_VERTICAL (16) and CENTER_HORIZONTAL
            // (1).
            iconParams.gravity = 17;
            holder.icon.setLayoutParams(iconParams);

            int iconResource = controlItem.getIconResource(holder.container);
            if (iconResource != -1) {
                holder.icon.setBackgroundDrawable(null);
                holder.icon.setBackgroundResource(controlItem.getIconResource(holder.container));
                // Types 17, 14, 15, 16 and 18, which loadTiles labels Record, Home, Recent Apps,
                // Power and Screenshot, get the smaller 82 px icon.
                if (controlItem.type == 17 || controlItem.type == 14 || controlItem.type == 15 || controlItem.type == 16 || controlItem.type == 18) {
                    FrameLayout.LayoutParams smallIconParams = new FrameLayout.LayoutParams((int) ((iconSizeCap * 0.38d) / 2.0d), (int) ((iconSizeCap * 0.38d) / 2.0d));
                    smallIconParams.gravity = 17;
                    holder.icon.setLayoutParams(smallIconParams);
                }
            } else {
                try {
                    // The resource background is cleared first so neither a failed load nor the
                    // app icon drawable leaves an old resource on the tile.
                    holder.icon.setBackgroundResource(0);
                    FrameLayout.LayoutParams appIconParams = new FrameLayout.LayoutParams((int) ((iconSizeCap * 0.6d) / 2.0d), (int) ((iconSizeCap * 0.6d) / 2.0d));
                    appIconParams.gravity = 17;
                    holder.icon.setLayoutParams(appIconParams);
                    BitmapDrawable drawable = ControlUtils.bitmapToDrawable(this,
                            ControlUtils.drawableToBitmap(ControlUtils.loadAppIcon(this, getPackageManager(), appItems.get(i).packageName)));
                    holder.icon.setBackgroundDrawable(drawable);
                } catch (Exception e) {
                    e.getMessage();
                }
            }

            holder.container.setCardBackgroundColor(controlItem.getTileColor());
            ControlUtils.addPressFeedback(holder.container);
            // ActionClickListener is built with 1 here and with 0 in populateIconViews.
            holder.container.setOnClickListener(new ActionClickListener(controlItem, holder, 1));
        }
    }

    /**
     * The icon-theme counterpart of populateItemViews. It also clears every icon's background and
     * bitmap and hides any highlight view first, then leaves each shown card transparent instead
     * of applying getTileColor. Tiles beyond the end of appItems stay hidden and empty.
     */
    public final void populateIconViews() {
        for (TileViewHolder holder : tiles) {
            holder.container.setVisibility(View.GONE);
            holder.icon.setBackgroundResource(0);
            holder.icon.setImageBitmap(null);
            holder.icon.setBackgroundDrawable(null);
            holder.title.setVisibility(View.GONE);
            if (holder.highlight != null) {
                holder.highlight.setVisibility(View.GONE);
            }
        }

        int iconSizeCap = (int) (screenWidth * 0.4);
        for (int i = 0; i < appItems.size() && i < tiles.size(); i++) {
            ClickDispatcher controlItem = appItems.get(i);
            TileViewHolder holder = tiles.get(i);
            holder.container.setVisibility(View.VISIBLE);
            // Only some holders carry a highlight view, so null is checked both when hiding and
            // when showing.
            if (holder.highlight != null) {
                holder.highlight.setVisibility(View.VISIBLE);
            }
            holder.container.setCardBackgroundColor(0);

            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(controlItem.extra);
            holder.title.setTextSize(2, 12.0f);
            holder.title.setTextColor(Color.parseColor("#d4d4d4"));
            holder.title.setSingleLine();
            holder.title.setTextColor(-1);
            holder.title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            holder.title.setMarqueeRepeatLimit(-1);
            holder.title.setSingleLine(true);
            holder.title.setSelected(true);
            holder.title.setClickable(true);
            holder.title.setTypeface(fontTypeface);

            FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams((int) ((iconSizeCap * 0.8) / 2.0d), (int) ((iconSizeCap * 0.8) / 2.0d));
            iconParams.gravity = 17;
            holder.icon.setLayoutParams(iconParams);

            int iconResource = controlItem.getIconResource(holder.container);
            if (iconResource != -1) {
                holder.icon.setBackgroundDrawable(null);
                holder.icon.setBackgroundResource(controlItem.getIconResource(holder.container));
                if (controlItem.type == 17 || controlItem.type == 14 || controlItem.type == 15 || controlItem.type == 16 || controlItem.type == 18) {
                    FrameLayout.LayoutParams smallIconParams = new FrameLayout.LayoutParams((int) ((iconSizeCap * 0.38d) / 2.0d), (int) ((iconSizeCap * 0.38d) / 2.0d));
                    smallIconParams.gravity = 17;
                    holder.icon.setLayoutParams(smallIconParams);
                }
            } else {
                try {
                    FrameLayout.LayoutParams appIconParams = new FrameLayout.LayoutParams((int) ((iconSizeCap * 0.6d) / 2.0d), (int) ((iconSizeCap * 0.6d) / 2.0d));
                    appIconParams.gravity = 17;
                    holder.icon.setLayoutParams(appIconParams);
                    BitmapDrawable drawable = ControlUtils.bitmapToDrawable(this,
                            ControlUtils.drawableToBitmap(ControlUtils.loadAppIcon(this, getPackageManager(), appItems.get(i).packageName)));
                    // The old resource is cleared only after the app icon drawable has been built.
                    // A failed load therefore leaves the state cleared in the first loop.
                    holder.icon.setBackgroundResource(0);
                    holder.icon.setBackgroundDrawable(drawable);
                } catch (Exception e) {
                    e.getMessage();
                }
            }

            ControlUtils.addPressFeedback(holder.container);
            // ActionClickListener is built with 0 here.
            holder.container.setOnClickListener(new ActionClickListener(controlItem, holder, 0));
        }
    }

    /**
     * Sizes, colours and wires the swipe strip from saved settings, then places the overlay window
     * on the saved side. The strip's touch listener is an ExpandPanelTask.
     */
    public final void setupTopSwipeView(View view) {
        // swipeCard must be assigned here before hideControlCenter passes it to animateShow.
        swipeCard = view.findViewById(R.id.layout_top_swip_touch);

        float widthSize = ControlCenterPrefs.getWidthSizeTop(this);
        // The width is a saved fraction of the screen width: 0.3 gives 324 px at 1080.
        int widthPix = (int) (screenWidth * widthSize);
        // The swipe strip's height is the stored height in pixels, or 4% of screen height when none
        // is stored (2340 gives 93 px). Its width is a stored fraction of screen width.
        int heightPix = ControlCenterPrefs.getHeightSizeTop(this, screenHeight);
        swipeCard.setLayoutParams(new FrameLayout.LayoutParams(widthPix, heightPix, Gravity.RIGHT | Gravity.TOP));

        String color = ControlCenterPrefs.getColorTop(this);
        // A malformed saved colour makes Color.parseColor throw IllegalArgumentException, which
        // this method does not catch.
        swipeCard.setCardBackgroundColor(Color.parseColor(color));

        float alphaSize = ControlCenterPrefs.getAlphaSizeTop(this);
        swipeCard.setAlpha(alphaSize);

        ExpandPanelTask listener = new ExpandPanelTask(this, (Context) this);
        swipeCard.setOnTouchListener(listener);

        String side = ControlCenterPrefs.getChangePosition(this);
        // Moves the whole overlay window. If the view is not in the window, setSwipeSide catches
        // the failure and the window keeps its gravity.
        setSwipeSide(side);
    }

    /**
     * Queries MediaStore for music files and stores only each title, as a SongItem, in
     * audioTracks.
     */
    public final void loadAudioTracks() {
        try {
            // Cleared before the query, so a failure leaves the list empty or holding only the
            // tracks read before it.
            audioTracks.clear();
            Cursor cu = getContentResolver().query(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    new String[]{
                            MediaStore.Audio.Media._ID,
                            MediaStore.Audio.Media.ARTIST,
                            MediaStore.Audio.Media.TITLE,
                            MediaStore.Audio.Media.DATA,
                            MediaStore.Audio.Media.DISPLAY_NAME,
                            MediaStore.Audio.Media.DURATION
                    },
                    MediaStore.Audio.Media.IS_MUSIC + " != 0",
                    null, null);
            // If query returns null this throws, and the catch below leaves audioTracks empty.
            while (cu.moveToNext()) {
                // Only column 2, the title, is kept; the other getString results are thrown away.
                cu.getString(0);
                cu.getString(1);
                String title = cu.getString(2);
                cu.getString(3);
                cu.getString(4);
                cu.getString(5);
                audioTracks.add(new SongItem(title));
            }
            cu.close();
            if (audioTracks.size() > 0) {
                String firstTitle = ((SongItem) audioTracks.get(0)).title;
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Finds backgroundImage and animatedLayout, hides animatedLayout and fills the background for
     * the current theme: theme 0 through applyBackgroundStyle with the saved type, themes 1 to 5
     * from the bundled drawables bg1 to bg5. Any other theme index leaves the image as it was.
     */
    public final void setupBackground(View layout) {
        backgroundImage = layout.findViewById(R.id.bg_imageView);
        try {
            animatedLayout = layout.findViewById(R.id.backgroundLayout);
            animatedLayout.setVisibility(View.GONE);
            // The backdrop receives ControlClickListener 8.
            animatedLayout.setOnClickListener(new ControlClickListener(this, 8));
            int index = ControlCenterPrefs.getIndexTheme(this);
            if (index == 5) {
                try {
                    BitmapDrawable bitmapDrawable = (BitmapDrawable) getApplicationContext().getResources().getDrawable(R.drawable.bg5);
                    Bitmap bitmap = bitmapDrawable.getBitmap();
                    backgroundImage.setImageBitmap(bitmap);
                } catch (Exception e) {
                    Log.d("error", e.getMessage());
                }
            }
            if (index == 0) {
                // Theme 0 uses the saved wallpaper type, which also sets ControlUtils.panelColor
                // for the tiles populated afterwards.
                applyBackgroundStyle(ControlCenterPrefs.getTypeWallpaper(this));

            }

            if (index == 1) {
                try {
                    BitmapDrawable bitmapDrawable = (BitmapDrawable) getApplicationContext().getResources().getDrawable(R.drawable.bg1);
                    Bitmap bitmap = bitmapDrawable.getBitmap();
                    backgroundImage.setImageBitmap(bitmap);
                } catch (Exception e) {
                    Log.d("error", e.getMessage());
                }
            }

            if (index == 2) {
                try {
                    BitmapDrawable bitmapDrawable = (BitmapDrawable) getApplicationContext().getResources().getDrawable(R.drawable.bg2);
                    Bitmap bitmap = bitmapDrawable.getBitmap();
                    backgroundImage.setImageBitmap(bitmap);
                } catch (Exception e) {
                    Log.d("error", e.getMessage());
                }
            }

            if (index == 3) {
                try {
                    BitmapDrawable bitmapDrawable = (BitmapDrawable) getApplicationContext().getResources().getDrawable(R.drawable.bg3);
                    Bitmap bitmap = bitmapDrawable.getBitmap();
                    backgroundImage.setImageBitmap(bitmap);
                } catch (Exception e) {
                    Log.d("error", e.getMessage());
                }
            }

            if (index == 4) {
                try {
                    BitmapDrawable bitmapDrawable = (BitmapDrawable) getApplicationContext().getResources().getDrawable(R.drawable.bg4);
                    Bitmap bitmap = bitmapDrawable.getBitmap();
                    backgroundImage.setImageBitmap(bitmap);
                } catch (Exception e) {
                    Log.d("error", e.getMessage());
                }
            }

        } catch (Exception e) {

            // Any failure above, such as a layout without backgroundLayout, falls back to the
            // default bitmap loaded through BitmapBlurTask. backgroundImage is assigned before the
            // outer try so this path can still use it.
            try {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) getApplicationContext().getResources().getDrawable(R.drawable.bg_defalut);
                Bitmap bitmap = bitmapDrawable.getBitmap();


                new BitmapBlurTask(backgroundImage, bitmap).execute();
            } catch (Exception e1) {
                Log.d("error", e1.getMessage());
            }
            e.getMessage();
        }
    }

    /**
     * Events are ignored; the service works only through its overlay window and broadcast
     * receivers.
     */
    @Override
    public final void onAccessibilityEvent(AccessibilityEvent event) {
    }

    @Override
    public final void onDestroy() {
        // super.onDestroy runs first. Unregistering follows inside one try, so a null
        // ControlCenterPrefs.preferences is swallowed after the receivers have been released.
        super.onDestroy();

        try {
            unregisterReceivers();
            ControlCenterPrefs.preferences.unregisterOnSharedPreferenceChangeListener(preferenceListener);
        } catch (Exception e) {

        }

    }

    @Override
    public final void onInterrupt() {
    }

    /**
     * Inflates the portrait timeout chooser into rootLayout, hidden, marks the button for the
     * saved timeout and gives each button a TimeoutButtonListener. The panel itself receives
     * ControlClickListener 6, where the landscape one receives QuickSettingsClickListener 2.
     */
    public final void addTimeOutView(FrameLayout rootLayout) {
        timeoutPanel = LayoutInflater.from(this).inflate(R.layout.layout_time_out_setting, null);
        rootLayout.addView(timeoutPanel);
        timeoutPanel.setVisibility(View.GONE);
        timeoutPanel.setOnClickListener(new ControlClickListener(this, 6));

        LinearLayout bnt_15s = timeoutPanel.findViewById(R.id.bnt_15s);
        LinearLayout bnt_30s = timeoutPanel.findViewById(R.id.bnt_30s);
        LinearLayout bnt_1m = timeoutPanel.findViewById(R.id.bnt_1m);
        LinearLayout bnt_2m = timeoutPanel.findViewById(R.id.bnt_2m);
        LinearLayout bnt_5m = timeoutPanel.findViewById(R.id.bnt_5m);
        LinearLayout bnt_10m = timeoutPanel.findViewById(R.id.bnt_10m);
        LinearLayout bnt_30m = timeoutPanel.findViewById(R.id.bnt_30m);
        // default
        bnt_15s.setBackgroundResource(R.drawable.home_button_time_out);
        bnt_30s.setBackgroundResource(R.drawable.home_button_time_out);
        bnt_1m.setBackgroundResource(R.drawable.home_button_time_out);
        bnt_2m.setBackgroundResource(R.drawable.home_button_time_out);
        bnt_5m.setBackgroundResource(R.drawable.home_button_time_out);
        bnt_10m.setBackgroundResource(R.drawable.home_button_time_out);
        bnt_30m.setBackgroundResource(R.drawable.home_button_time_out);

        int totalTimeOutSeconds = ControlUtils.getTimeOutValue(getApplicationContext());
        // The value read is written back to preferences before any button is marked.
        ControlCenterPrefs.setTimeOut(getApplicationContext(), totalTimeOutSeconds);

        if (totalTimeOutSeconds == 15) {// 15 seconds
            bnt_15s.setBackgroundResource(R.drawable.home_button_select);
        }
        if (totalTimeOutSeconds == 30) {// 30 seconds
            bnt_30s.setBackgroundResource(R.drawable.home_button_select);
        }
        if (totalTimeOutSeconds == 60) {// 1 minute
            bnt_1m.setBackgroundResource(R.drawable.home_button_select);
        }
        if (totalTimeOutSeconds == 120) {// 2 minute
            bnt_2m.setBackgroundResource(R.drawable.home_button_select);
        }
        if (totalTimeOutSeconds == 300) {// 5 minute
            bnt_5m.setBackgroundResource(R.drawable.home_button_select);
        }
        if (totalTimeOutSeconds == 600) {// 10 minute
            bnt_10m.setBackgroundResource(R.drawable.home_button_select);
        }
        if (totalTimeOutSeconds == 1800) {// 30 minute
            bnt_30m.setBackgroundResource(R.drawable.home_button_select);
        }

        // Listener numbers 0 to 6 run from the 30 minute button down to the 15 second one.
        bnt_30m.setOnClickListener(new TimeoutButtonListener(bnt_15s, bnt_30s, bnt_1m, bnt_2m, bnt_5m, bnt_10m, bnt_30m, this, 0));
        bnt_10m.setOnClickListener(new TimeoutButtonListener(bnt_15s, bnt_30s, bnt_1m, bnt_2m, bnt_5m, bnt_10m, bnt_30m, this, 1));
        bnt_5m.setOnClickListener(new TimeoutButtonListener(bnt_15s, bnt_30s, bnt_1m, bnt_2m, bnt_5m, bnt_10m, bnt_30m, this, 2));
        bnt_2m.setOnClickListener(new TimeoutButtonListener(bnt_15s, bnt_30s, bnt_1m, bnt_2m, bnt_5m, bnt_10m, bnt_30m, this, 3));
        bnt_1m.setOnClickListener(new TimeoutButtonListener(bnt_15s, bnt_30s, bnt_1m, bnt_2m, bnt_5m, bnt_10m, bnt_30m, this, 4));
        bnt_30s.setOnClickListener(new TimeoutButtonListener(bnt_15s, bnt_30s, bnt_1m, bnt_2m, bnt_5m, bnt_10m, bnt_30m, this, 5));
        bnt_15s.setOnClickListener(new TimeoutButtonListener(bnt_15s, bnt_30s, bnt_1m, bnt_2m, bnt_5m, bnt_10m, bnt_30m, this, 6));

    }

    /**
     * Passes the current system wallpaper to BitmapBlurTask for backgroundImage. Any exception,
     * from WallpaperManager or from the bitmap conversion, falls back to the bundled bg_defalut
     * image, also passed to BitmapBlurTask.
     */
    public final void loadWallpaperBackground() {

        try {
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
            Drawable MyWallPaper = wallpaperManager.getDrawable();
            Bitmap bitmap = ControlUtils.drawableToBitmap(MyWallPaper);
            new BitmapBlurTask(backgroundImage, bitmap).execute();
        } catch (Exception e) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) getResources().getDrawable(R.drawable.bg_defalut);
            Bitmap bitmap = bitmapDrawable.getBitmap();
            new BitmapBlurTask(backgroundImage, bitmap).execute();
            e.getMessage();
        }
    }

    /**
     * Applies the background for the current theme again and refreshes the tiles. Theme 0 applies
     * the saved wallpaper type; theme 1 sets ControlUtils.backgroundColor and bg1. While
     * currentMode is 1 the portrait panel is rebuilt, which loads and populates the tiles itself,
     * and loadTiles and populate then run once more.
     */
    public final void applyBackgroundMode() {

        int index = ControlCenterPrefs.getIndexTheme(this);
        if (index == 0) {
            applyBackgroundStyle(ControlCenterPrefs.getTypeWallpaper(this));
        }

        if (index == 1) {
            ControlUtils.backgroundColor = "#30ffffff";
            try {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) getApplicationContext().getResources().getDrawable(R.drawable.bg1);
                Bitmap bitmap = bitmapDrawable.getBitmap();
                backgroundImage.setImageBitmap(bitmap);
            } catch (Exception e) {
                Log.d("error", e.getMessage());
            }
        }

        if (currentMode == 1)
            buildPortraitPanel();

        loadTiles();
        if (index == 0) populateItemViews();
        else populateIconViews();


    }

    /**
     * Refreshes the tiles, marks the saved timeout button again and moves the brightness slider to
     * the current system value.
     */
    public final void restoreTimeOutState() {

        // This call runs outside the try, so its failures propagate. Anything below it is
        // swallowed by the empty catch, including a null timeoutPanel or brightnessSeekBar.
        updateTiles();
        try {
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            boolean isMusicActive = audioManager.isMusicActive();

            LinearLayout bnt_15s = timeoutPanel.findViewById(R.id.bnt_15s);
            LinearLayout bnt_30s = timeoutPanel.findViewById(R.id.bnt_30s);
            LinearLayout bnt_1m = timeoutPanel.findViewById(R.id.bnt_1m);
            LinearLayout bnt_2m = timeoutPanel.findViewById(R.id.bnt_2m);
            LinearLayout bnt_5m = timeoutPanel.findViewById(R.id.bnt_5m);
            LinearLayout bnt_10m = timeoutPanel.findViewById(R.id.bnt_10m);
            LinearLayout bnt_30m = timeoutPanel.findViewById(R.id.bnt_30m);
            // default
            bnt_15s.setBackgroundResource(R.drawable.home_button_time_out);
            bnt_30s.setBackgroundResource(R.drawable.home_button_time_out);
            bnt_1m.setBackgroundResource(R.drawable.home_button_time_out);
            bnt_2m.setBackgroundResource(R.drawable.home_button_time_out);
            bnt_5m.setBackgroundResource(R.drawable.home_button_time_out);
            bnt_10m.setBackgroundResource(R.drawable.home_button_time_out);
            bnt_30m.setBackgroundResource(R.drawable.home_button_time_out);

            // The same read and write-back as addTimeOutView. Only the exact values 15, 30, 60,
            // 120, 300, 600 and 1800 seconds mark a button.
            int totalTimeOutSeconds = ControlUtils.getTimeOutValue(getApplicationContext());
            ControlCenterPrefs.setTimeOut(getApplicationContext(), totalTimeOutSeconds);

            if (totalTimeOutSeconds == 15) {// 15 seconds
                bnt_15s.setBackgroundResource(R.drawable.home_button_select);
            }
            if (totalTimeOutSeconds == 30) {// 30 seconds
                bnt_30s.setBackgroundResource(R.drawable.home_button_select);
            }
            if (totalTimeOutSeconds == 60) {// 1 minute
                bnt_1m.setBackgroundResource(R.drawable.home_button_select);
            }
            if (totalTimeOutSeconds == 120) {// 2 minute
                bnt_2m.setBackgroundResource(R.drawable.home_button_select);
            }
            if (totalTimeOutSeconds == 300) {// 5 minute
                bnt_5m.setBackgroundResource(R.drawable.home_button_select);
            }
            if (totalTimeOutSeconds == 600) {// 10 minute
                bnt_10m.setBackgroundResource(R.drawable.home_button_select);
            }
            if (totalTimeOutSeconds == 1800) {// 30 minute
                bnt_30m.setBackgroundResource(R.drawable.home_button_select);
            }

            // If the brightness setting is absent, the seek bar is given -1 as it is.
            int Result = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1);
            brightnessSeekBar.setProgress(Result);

        } catch (Exception e) {

        }
    }
}
