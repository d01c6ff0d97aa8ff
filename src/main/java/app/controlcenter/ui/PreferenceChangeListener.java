/*
 * Keeps the running control center in step with its settings. Each time a shared preference
 * changes, mode 0 checks the key and updates the matching part of FloatServiceCenterControl.
 * Swipe-card keys set its side, size, transparency, color and visibility. Wallpaper keys reload or
 * restyle the background, and number_app and update_drag rebuild the tiles. Unknown keys, and any
 * mode other than 0, do nothing.
 */
package app.controlcenter.ui;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.FrameLayout;

import app.loader.ControlCenterPrefs;
import com.calrinia.control_center_mi_style.FloatServiceCenterControl;
import com.calrinia.control_center_mi_style.R;
import utils.ControlUtils;

import java.io.File;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final int mode;
    public final FloatServiceCenterControl control;

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        switch (mode) {
            case 0: {
                switch (key
                ) {
                    case "index_theme_control_center": {

                        try {
                            // Errors while reapplying the theme background are swallowed, so later
                            // preference changes are still handled.
                            control.applyBackgroundMode();
                        } catch (Exception e) {

                        }

                        break;
                    }
                    case "change_postion": {
                        // The value defaults to "top" if missing; getClass() only null-checks
                        // control before the static call.
                        String position = sharedPreferences.getString(key, "top");
                        control.getClass();
                        FloatServiceCenterControl.setSwipeSide(position);
                        break;
                    }
                    case "width_size_top": {
                        // Width is stored as a fraction of the screen width, defaulting to 0.5.
                        // The height in pixels is read through ControlCenterPrefs with
                        // screenHeight passed in.
                        float w = sharedPreferences.getFloat(key, 0.5F);
                        control.getClass();
                        int h = ControlCenterPrefs.getHeightSizeTop(control, FloatServiceCenterControl.screenHeight);

                        // The cast requires the swipe card's layout params to be
                        // FrameLayout.LayoutParams; any other type throws ClassCastException.
                        FrameLayout.LayoutParams layoutParam = (FrameLayout.LayoutParams) FloatServiceCenterControl.swipeCard.getLayoutParams();
                        // The int cast truncates: a fraction of 0.33 on a 1080-pixel screen gives
                        // 356, not 356.4.
                        layoutParam.width = (int) (w * (float) FloatServiceCenterControl.screenWidth);
                        layoutParam.height = h;
                        FloatServiceCenterControl.swipeCard.setLayoutParams(layoutParam);
                        break;
                    }
                    case "height_size_top": {
                        int h = sharedPreferences.getInt(key, FloatServiceCenterControl.screenWidth / 2);
                        control.getClass();
                        float w = ControlCenterPrefs.getWidthSizeTop(control);
                        // A stored width of -1.0 is replaced by 0.5, the width key's default; with
                        // screenWidth 720 the card becomes 360 wide.
                        if (w == -1.0F) {
                            w = 0.5F;
                        }

                        FrameLayout.LayoutParams layoutParam = (FrameLayout.LayoutParams) FloatServiceCenterControl.swipeCard.getLayoutParams();
                        layoutParam.width = (int) (w * (float) FloatServiceCenterControl.screenWidth);
                        layoutParam.height = h;
                        FloatServiceCenterControl.swipeCard.setLayoutParams(layoutParam);
                        break;
                    }
                    case "alpha_size_top": {
                        // The stored alpha, 0.5 by default, is applied to the card as is.
                        float alpha = sharedPreferences.getFloat(key, 0.5F);
                        FloatServiceCenterControl.swipeCard.setAlpha(alpha);
                        break;
                    }
                    case "color_top": {
                        // Color.parseColor throws IllegalArgumentException on a malformed string,
                        // and nothing here catches it.
                        String color = sharedPreferences.getString(key, "#ea4f3d");
                        FloatServiceCenterControl.swipeCard.setCardBackgroundColor(
                                Color.parseColor(color)
                        );
                        break;
                    }
                    case "update_wallpaper": {
                        boolean isUpdate = sharedPreferences.getBoolean(key, false);
                        // Any change to this key reloads the wallpaper background, whether the new
                        // value is true or false.
                        control.loadWallpaperBackground();
                        break;
                    }
                    case "type_wallpaper": {
                        String type = sharedPreferences.getString(key, "wallpaper");
                        // The type string, "wallpaper" by default, goes to applyBackgroundStyle,
                        // which picks the background from it.
                        control.applyBackgroundStyle(type);
                        break;
                    }
                    case "path_wallpaper": {
                        String path = sharedPreferences.getString(key, "null");
                        // A missing file changes nothing. The image is decoded scaled to the
                        // screen size; if that fails, the bg_defalut drawable is loaded through
                        // BitmapBlurTask instead.
                        if ((new File(path)).exists()) {
                            try {
                                Bitmap bitmap = ControlUtils.decodeSampledBitmap(
                                        FloatServiceCenterControl.screenWidth,
                                        FloatServiceCenterControl.screenHeight, path
                                );
                                FloatServiceCenterControl.backgroundImage.setImageBitmap(
                                        bitmap
                                );
                            } catch (Exception e) {
                                Resources res = control.getResources();
                                Bitmap bitmap = ((BitmapDrawable) res.getDrawable(
                                        R.drawable.bg_defalut
                                )).getBitmap();
                                (new BitmapBlurTask(
                                        FloatServiceCenterControl.backgroundImage, bitmap
                                )).execute(new Void[0]);
                                e.getMessage();
                            }
                        }

                        break;
                    }
                    case "show_top": {
                        // The card is shown by default.
                        boolean isShow = sharedPreferences.getBoolean(key, true);
                        FloatServiceCenterControl.swipeCard.setVisibility(
                                isShow ? View.VISIBLE : View.GONE
                        );
                        break;
                    }
                    case "number_app": {
                        // In mode 1 the portrait panel is rebuilt first. Then the tiles reload and the
                        // views rebuild by theme index: 0 uses item views, anything else uses icon
                        // views.
                        if (control.currentMode == 1) {
                            control.buildPortraitPanel();
                        }

                        control.loadTiles();
                        // The theme index is read when the key changes, so the rebuilt views
                        // follow whichever theme is saved at that moment.
                        if (ControlCenterPrefs.getIndexTheme(control) == 0) {
                            control.populateItemViews();
                        } else {
                            control.populateIconViews();
                        }

                        break;
                    }
                    case "update_drag": {
                        int widget = sharedPreferences.getInt("number_app", -1);
                        // Takes the same rebuild path as number_app, so the tiles are reloaded and
                        // their views rebuilt the same way.
                        if (control.currentMode == 1) {
                            control.buildPortraitPanel();
                        }

                        control.loadTiles();
                        if (ControlCenterPrefs.getIndexTheme(control) == 0) {
                            control.populateItemViews();
                        } else {
                            control.populateIconViews();
                        }
                    }
                }
            }
            // Case 0 falls through to this empty default, so nothing more runs after it.
            default:
        }
    }

    public PreferenceChangeListener(FloatServiceCenterControl control, int mode) {
        this.mode = mode;
        this.control = control;
    }
}
