package app.loader;

import android.content.Context;
import android.content.SharedPreferences;

import app.controlcenter.ui.AppItem;

import java.util.ArrayList;

/**
 * The "control_center" preferences, shared by the screens and the service through one static
 * handle that the first caller opens. Tile slots are numbered 1.."number_app".
 */
public final class ControlCenterPrefs {
    public static SharedPreferences preferences;

    public ControlCenterPrefs(Context context) {
        get(context);
    }

    public ControlCenterPrefs(int mode) {
    }

    private static SharedPreferences get(Context context) {
        if (preferences == null) {
            preferences = context.getSharedPreferences("control_center", Context.MODE_PRIVATE);
        }
        return preferences;
    }

    /** Theme 0 is the default style; 1 to 5 are the colour themes. */
    public static int getIndexTheme(Context context) {
        return get(context).getInt("index_theme_control_center", 0);
    }

    /** One of "wallpaper", "transparent", "gallery" or "color". */
    public static String getTypeWallpaper(Context context) {
        return get(context).getString("type_wallpaper", "wallpaper");
    }

    public static void setWallpaperType(Context context, String type) {
        get(context).edit().putString("type_wallpaper", type).apply();
    }

    /** Stores the default colour of the colour background the first time it is needed. */
    public static void initCircleColor(Context context) {
        if (!get(context).contains("color_circle")) {
            get(context).edit().putString("color_circle", "#6e6e6e").apply();
        }
    }

    /** Swipe-strip width as a fraction of the screen width. */
    public static float getWidthSizeTop(Context context) {
        return get(context).getFloat("width_size_top", 0.5f);
    }

    /** The swipe strip's height in pixels; with none stored, 4% of the given screen height. */
    public static int getHeightSizeTop(Context context, int screenHeight) {
        int height = get(context).getInt("height_size_top", -1);
        return height == -1 ? (int) (screenHeight * 0.04) : height;
    }

    public static float getAlphaSizeTop(Context context) {
        return get(context).getFloat("alpha_size_top", 0.5f);
    }

    public static String getColorTop(Context context) {
        return get(context).getString("color_top", "#ea4f3d");
    }

    public static String getChangePosition(Context context) {
        return get(context).getString("change_postion", "top");
    }

    public static void setShowTop(Context context, boolean show) {
        get(context).edit().putBoolean("show_top", show).apply();
    }

    public static boolean isVibration(Context context) {
        return get(context).getBoolean("vibration", false);
    }

    /** One-shot flag: when set, the next screen shown asks again for the write-settings grant. */
    public static boolean isChangeSystemPermission(Context context) {
        return get(context).getBoolean("change_system_permission", false);
    }

    public static void resetChangeSystemPermission(Context context) {
        get(context).edit().putBoolean("change_system_permission", false).apply();
    }

    /** Screen-off timeout in seconds, as last chosen or read from the system. */
    public static void setTimeOut(Context context, int seconds) {
        get(context).edit().putInt("time_out", seconds).apply();
    }

    /** Tile type of slot i (1-based), -1 when the slot was never saved. */
    public static int getAppType(Context context, int i) {
        return get(context).getInt("type_app_" + i, -1);
    }

    public static String getAppPackage(Context context, int i) {
        return get(context).getString("package_app_" + i, "");
    }

    public static String getAppLabel(Context context, int i) {
        return get(context).getString("name_app_" + i, "");
    }

    /** Saves the shown tiles as slots 1..n and their count as "number_app", in one write. */
    public static void saveAppList(Context context, ArrayList<AppItem> apps) {
        SharedPreferences.Editor editor = get(context).edit();
        for (int i = 1; i <= apps.size(); i++) {
            AppItem app = apps.get(i - 1);
            editor.putInt("type_app_" + i, app.type);
            editor.putString("package_app_" + i, app.packageName);
            editor.putString("name_app_" + i, app.label);
        }
        editor.putInt("number_app", apps.size());
        editor.apply();
    }
}
