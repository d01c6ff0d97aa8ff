package com.calrinia.control_center_mi_style;

import android.accessibilityservice.AccessibilityService;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

import app.controlcenter.ui.ActionClickListener;
import app.controlcenter.ui.ControlCenterReceiver;
import app.controlcenter.ui.ControlTile;
import app.controlcenter.ui.ExpandPanelTask;
import app.controlcenter.ui.PanelAnimationListener;
import app.controlcenter.ui.PreferenceChangeListener;
import app.controlcenter.ui.TileViewHolder;
import controls.WallpaperLoader;
import com.example.seebarcustom.VerticalSeekBar;

import java.io.File;
import java.util.ArrayList;

import music.SongItem;
import app.loader.ControlCenterPrefs;
import utils.ControlUtils;

public class FloatServiceCenterControl extends AccessibilityService {

    public static WindowManager windowManager;
    public static WindowManager.LayoutParams windowLayoutParams;
    public static int screenWidth;
    public static int screenHeight;
    public static View controlCenterView;
    public static CardView brightnessCard;
    public static CardView volumeCard;
    public static VerticalSeekBar volumeSlider;
    public static FrameLayout animatedLayout;
    public static CardView modeCard;
    public static ImageView backgroundImage;
    public static Typeface fontTypeface;
    public final int accentColor;
    public ControlCenterReceiver airplaneModeReceiver;
    public ControlCenterReceiver airplaneReceiver;
    public ControlCenterReceiver bluetoothReceiver;
    public ControlCenterReceiver bluetoothReceiver2;
    public ControlCenterReceiver brightnessListener;
    public ControlCenterReceiver clickListener;
    public ControlCenterReceiver dragListener;
    public PreferenceChangeListener controlHelper;

    public FloatServiceCenterControl() {
        accentColor = 8913704;
        controlHelper = new PreferenceChangeListener(this, 1);
    }

    /**
     * Tiles are hidden at once, but the panel only fades out over the animation's length.
     */
    public final void hideControlCenter() {
        for (TileViewHolder holder : (ArrayList<TileViewHolder>) tiles) {
            holder.container.setVisibility(8);
            holder.title.setVisibility(8);
        }
        View panelLayout = animatedLayout;
        Animation fadeOut = AnimationUtils.loadAnimation(this, com.calrinia.control_center_mi_style.R.anim.alpha_animation_tosmall_control_center);
        panelLayout.startAnimation(fadeOut);
        // Setting the listener just after starting still catches its callbacks, because the
        // animation only runs on later frames.
        fadeOut.setAnimationListener(new PanelAnimationListener(0, this));
        ControlUtils.refreshSwipeCard(this, modeCard);
    }

    /**
     * The numbers passed to ControlCenterReceiver tell the receivers apart; the same class is
     * shared by many fields here.
     */
    public final ControlCenterReceiver callback = new ControlCenterReceiver(this, 0);
    public final ControlCenterReceiver audioReceiver = new ControlCenterReceiver(this, 1);
    public final ControlCenterReceiver dismissListener = new ControlCenterReceiver(this, 2);

    // A receiver that was never registered throws; each one is tried on its own.
    public final void unregisterReceivers() {
        try {
            try {
                unregisterReceiver(this.dismissListener);
            } catch (Exception ex) {
            }
            try {
                unregisterReceiver(this.connectivityReceiver2);
            } catch (Exception ex) {
            }
            try {
                unregisterReceiver(this.brightnessListener);
            } catch (Exception ex) {
            }
            try {
                unregisterReceiver(this.audioReceiver);
            } catch (Exception ex) {
            }
            try {
                unregisterReceiver(this.airplaneReceiver);
            } catch (Exception ex) {
            }
            try {
                unregisterReceiver(this.callback);
            } catch (Exception ex) {
            }
            try {
                unregisterReceiver(this.clickListener);
            } catch (Exception ex) {
            }
            try {
                unregisterReceiver(this.airplaneModeReceiver);
            } catch (Exception ex) {
            }
            try {
                unregisterReceiver(this.dragListener);
            } catch (Exception ex) {
            }
            try {
                unregisterReceiver(this.bluetoothReceiver);
            } catch (Exception ex) {
            }
            try {
                // Only IllegalArgumentException is caught here; any other exception reaches the
                // outer catch, which also ends the method quietly.
                unregisterReceiver(this.bluetoothReceiver2);
            } catch (IllegalArgumentException ex) {
            }
        } catch (Exception ex) {
        }
    }

    /**
     * A null type throws on the first equals. An unknown type matches no branch and changes
     * nothing.
     */
    public final void applyBackgroundStyle(String type) {
        if (type.equals("wallpaper")) {
            // panelColor must be set before brightnessCard reads it back on the next lines, and
            // before tiles are filled, since tiles read it too.
            ControlUtils.panelColor = "#66000000";
            volumeCard.setCardBackgroundColor(Color.parseColor("#66000000"));
            brightnessCard.setCardBackgroundColor(Color.parseColor(ControlUtils.panelColor));
            loadWallpaperBackground();
        }
        if (type.equals("color")) {
            ControlUtils.panelColor = "#848484";
            volumeCard.setCardBackgroundColor(Color.parseColor("#848484"));
            brightnessCard.setCardBackgroundColor(Color.parseColor(ControlUtils.panelColor));
            try {
                ControlCenterPrefs.ensureColorCircleDefault(this);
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
                backgroundImage.setBackgroundColor(Color.parseColor("#cc000000"));
            } catch (Exception ignored) {
            }
        }
        if (type.equals("gallery")) {
            ControlUtils.panelColor = "#66000000";
            volumeCard.setCardBackgroundColor(Color.parseColor("#66000000"));
            brightnessCard.setCardBackgroundColor(Color.parseColor(ControlUtils.panelColor));
            // The shared preferences are created lazily, so this must run before the getString
            // call below.
            if (ControlCenterPrefs.preferences == null) {
                ControlCenterPrefs.preferences = getSharedPreferences("control_center", 0);
            }
            String wallpaperPath = ControlCenterPrefs.preferences.getString("path_wallpaper", "wallaper");
            // If the stored path does not exist, including the default "wallaper", the background
            // keeps whatever it showed before.
            if (new File(wallpaperPath).exists()) {
                try {
                    // The bitmap is decoded at screen size rather than full size, which keeps
                    // large gallery images within memory limits.
                    Bitmap bitmap = ControlUtils.decodeSampledBitmap(screenWidth, screenHeight, wallpaperPath);
                    backgroundImage.setImageBitmap(bitmap);
                } catch (Exception e) {
                    // The bundled default image is loaded through WallpaperLoader instead of being
                    // set directly here.
                    Bitmap bitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.bg_defalut)).getBitmap();
                    new WallpaperLoader(backgroundImage, bitmap).execute(new Void[0]);
                    e.getMessage();
                }
            }
        }
    }

    public static final ArrayList pendingItems = new ArrayList<>();
    public static final ArrayList appItems = new ArrayList<>();
    public static final ArrayList tiles = new ArrayList<>();
    public ControlCenterReceiver connectivityReceiver2;

    public static void setSwipeSide(String side) {
        try {
            // A null side throws here and the catch below swallows it, so nothing changes.
            int hashCode = side.hashCode();
            int matchIndex = -1;
            if (hashCode != 3317767) {
                // The hash code is only a quick first check; equals confirms the match, so another
                // string with the same hash cannot pick a side.
                if (hashCode == 108511772 && side.equals("right")) {
                    matchIndex = 1;
                }
            } else if (side.equals("left")) {
                matchIndex = 0;
            }

            // Any value other than "left" or "right" returns here and leaves the window gravity
            // and layout untouched.
            if (matchIndex != 0) {
                if (matchIndex != 1) return;
                windowLayoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
            } else {
                windowLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;
            }
            // This moves the whole overlay window, not just the swipe card, so both the card and
            // the panel follow the chosen side.
            windowManager.updateViewLayout(controlCenterView, windowLayoutParams);
        } catch (Exception e) {
            // the overlay may not be attached yet
        }
    }

    /**
     * Fills tiles by index from appItems. Every tile is hidden first, so tiles beyond
     * appItems.size() stay hidden (8 is GONE, 0 is VISIBLE).
     */
    public final void populateItemViews() {
        for (TileViewHolder holder : (ArrayList<TileViewHolder>) tiles) {
            holder.container.setVisibility(8);
            holder.title.setVisibility(8);
        }

        // Icon sizes scale with screen width. For a width of 1080 the cap is 432, giving 172 px
        // normal icons, 82 px small icons and 129 px app icons.
        int iconSizeCap = (int) (screenWidth * 0.4);
        // The loop stops at the shorter list, so any items beyond the tile count are not shown.
        for (int i = 0; i < appItems.size() && i < tiles.size(); i++) {
            ControlTile controlItem = (ControlTile) appItems.get(i);
            TileViewHolder holder = (TileViewHolder) tiles.get(i);
            holder.container.setVisibility(0);
            holder.container.setCardBackgroundColor(Color.parseColor(ControlUtils.panelColor));

            holder.title.setVisibility(0);
            holder.title.setText(controlItem.extra);
            // Unit 2 is SP, so the title follows the user's font scale.
            holder.title.setTextSize(2, 12.0f);
            holder.title.setTextColor(Color.parseColor("#d4d4d4"));
            holder.title.setSingleLine();
            // This later call sets the colour that stays, white (-1), over the grey set above.
            holder.title.setTextColor(-1);
            holder.title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            holder.title.setMarqueeRepeatLimit(-1);
            holder.title.setSingleLine(true);
            // A marquee only scrolls while its view is selected; -1 above repeats it forever.
            holder.title.setSelected(true);
            holder.title.setClickable(true);
            holder.title.setTypeface(fontTypeface);

            FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams((int) ((iconSizeCap * 0.8) / 2.0d), (int) ((iconSizeCap * 0.8) / 2.0d));
            // 17 is CENTER, meaning horizontal and vertical centring together.
            iconParams.gravity = 17;
            holder.icon.setLayoutParams(iconParams);

            int iconResource = controlItem.getIconResource(holder.container);
            // -1 means the tile has no built-in icon, so the app's own icon is loaded from its
            // packageName instead.
            if (iconResource != -1) {
                holder.icon.setBackgroundDrawable(null);
                holder.icon.setBackgroundResource(controlItem.getIconResource(holder.container));
                // These tile types get a smaller icon than the default.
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
                            ControlUtils.drawableToBitmap(ControlUtils.loadAppIcon(this, getPackageManager(), ((ControlTile) appItems.get(i)).packageName)));
                    // The resource background is cleared first so the app icon drawable is not
                    // drawn under an old resource.
                    holder.icon.setBackgroundResource(0);
                    holder.icon.setBackgroundDrawable(drawable);
                } catch (Exception e) {
                    e.getMessage();
                }
            }

            // The tile's own colour overrides the panelColor set earlier in this loop.
            holder.container.setCardBackgroundColor(controlItem.getTileColor());
            ControlUtils.applyCardStyle(holder.container);
            holder.container.setOnClickListener(new ActionClickListener(controlItem, holder, 1));
        }
    }

    /**
     * Like populateItemViews, but with transparent cards and an optional highlight view. Icons are
     * cleared first, so a failed app icon leaves the tile blank.
     */
    public final void populateIconViews() {
        for (TileViewHolder holder : (ArrayList<TileViewHolder>) tiles) {
            holder.container.setVisibility(8);
            holder.icon.setBackgroundResource(0);
            holder.icon.setImageBitmap(null);
            holder.icon.setBackgroundDrawable(null);
            holder.title.setVisibility(8);
            // highlight is optional, so only tiles that have one show it.
            if (holder.highlight != null) {
                holder.highlight.setVisibility(8);
            }
        }

        int iconSizeCap = (int) (screenWidth * 0.4);
        for (int i = 0; i < appItems.size() && i < tiles.size(); i++) {
            ControlTile controlItem = (ControlTile) appItems.get(i);
            TileViewHolder holder = (TileViewHolder) tiles.get(i);
            holder.container.setVisibility(0);
            if (holder.highlight != null) {
                holder.highlight.setVisibility(0);
            }
            holder.container.setCardBackgroundColor(0);

            holder.title.setVisibility(0);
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
                            ControlUtils.drawableToBitmap(ControlUtils.loadAppIcon(this, getPackageManager(), ((ControlTile) appItems.get(i)).packageName)));
                    holder.icon.setBackgroundResource(0);
                    holder.icon.setBackgroundDrawable(drawable);
                } catch (Exception e) {
                    e.getMessage();
                }
            }

            ControlUtils.applyCardStyle(holder.container);
            holder.container.setOnClickListener(new ActionClickListener(controlItem, holder, 0));
        }
    }

    public final void setupTopSwipeView(View view) {
        // modeCard must be assigned here before hideControlCenter passes it to refreshSwipeCard.
        modeCard = (CardView) view.findViewById(R.id.layout_top_swip_touch);

        float widthSize = ControlCenterPrefs.getWidthSizeTop(this);
        int widthPix = (int) (screenWidth * widthSize);
        // The swipe strip is 4% of screen height, so a height of 2340 gives 93 px. Its width is a
        // stored fraction of screen width.
        int heightPix = (int) (screenHeight * 0.04);
        modeCard.setLayoutParams(new FrameLayout.LayoutParams(widthPix, heightPix, Gravity.RIGHT | Gravity.TOP));

        String color = ControlCenterPrefs.getColorTop(this);
        modeCard.setCardBackgroundColor(Color.parseColor(color));

        float alphaSize = ControlCenterPrefs.getAlphaSizeTop(this);
        modeCard.setAlpha(alphaSize);

        ExpandPanelTask listener = new ExpandPanelTask(this, (Context) this);
        modeCard.setOnTouchListener(listener);

        String side = ControlCenterPrefs.getChangePosition(this);
        // This sets the window's gravity after the card is laid out, which decides the side where
        // the strip appears.
        setSwipeSide(side);
    }

    public final void loadAudioTracks() {
        try {
            // The list is cleared before the query, so a failure leaves it empty or partly filled
            // and never stale.
            pendingItems.clear();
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
            // If query returns null this throws, and the catch below leaves pendingItems empty.
            while (cu.moveToNext()) {
                cu.getString(0);
                cu.getString(1);
                String title = cu.getString(2);
                cu.getString(3);
                cu.getString(4);
                cu.getString(5);
                // Only the title is kept for each track; the other columns are read but not
                // stored.
                pendingItems.add(new SongItem(title));
            }
            if (pendingItems.size() > 0) {
                String firstTitle = ((SongItem) pendingItems.get(0)).title;
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
