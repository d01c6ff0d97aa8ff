package utils;

import android.Manifest;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import app.controlcenter.ui.PressScaleListener;
import app.loader.ControlCenterPrefs;
import com.calrinia.control_center_mi_style.FloatServiceCenterControl;
import com.calrinia.control_center_mi_style.R;

/**
 * The app's static helper: panel colours, system-state checks, permission checks, bitmaps and
 * panel animations. Colours are hex strings handed to Color.parseColor.
 */
public final class ControlUtils {
    public static String activeColor = "#3d84ff";
    public static String inactiveColor = "#66ffffff";
    public static String cardColor = "#66ffffff";
    public static String barColor = "#3d84ff";
    public static String panelColor = "#66000000";
    public static String backgroundColor = "#30ffffff";
    /**
     * Set just before the app sends the user to Settings, the gallery or the capture screen, so
     * the return to the app does not show an app-open ad.
     */
    public static boolean skipAppOpenAd;

    public static boolean isAutoRotate(Context context) {
        return Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
    }

    public static boolean isRotationLocked(Context context) {
        return !isAutoRotate(context);
    }

    public static boolean isAirplaneModeOn(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }

    /** Storage permission: READ_MEDIA_IMAGES from Android 13, READ_EXTERNAL_STORAGE before. */
    public static boolean hasStoragePermission(Context context) {
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** True when this app's control-centre accessibility service is switched on. */
    public static boolean isAccessibilityEnabled(Context context) {
        ComponentName service = new ComponentName(context, FloatServiceCenterControl.class);
        String enabled = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (enabled != null) {
            TextUtils.SimpleStringSplitter splitter = new TextUtils.SimpleStringSplitter(':');
            splitter.setString(enabled);
            for (String entry : splitter) {
                if (service.equals(ComponentName.unflattenFromString(entry))) {
                    return true;
                }
            }
        }
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (manager != null) {
            for (AccessibilityServiceInfo info : manager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK)) {
                if (service.equals(ComponentName.unflattenFromString(info.getId()))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Result of request code 13: starts the control-centre service again. */
    public static void handleActivityResult(Activity activity) {
        activity.startService(new Intent(activity, FloatServiceCenterControl.class));
    }

    /** Press feedback for a card or row: it shrinks to 95% while touched; clicks still go through. */
    public static void addPressFeedback(View view) {
        view.setOnTouchListener(new PressScaleListener(1));
    }

    public static void refreshIcon(ImageView imageView) {
        imageView.invalidate();
    }

    /** Fades the view out and returns the running animation, so callers can listen for its end. */
    public static Animation animateHide(Context context, View view) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.alpha_animation_tosmall_control_center);
        view.startAnimation(animation);
        return animation;
    }

    public static Animation animateShow(Context context, View view) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.alpha_animation_expand_control_center);
        view.startAnimation(animation);
        return animation;
    }

    /** Screen-off timeout in seconds. */
    public static int getTimeOutValue(Context context) {
        return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 30_000) / 1000;
    }

    /** Writes the screen-off timeout; without the write-settings grant the system refuses it. */
    public static void applyScreenTimeout(Context context, int seconds) {
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, seconds * 1000);
    }

    /** The app's launcher icon, or the system default icon when the package is not installed. */
    public static Drawable loadAppIcon(Context context, PackageManager packageManager, String packageName) {
        try {
            return packageManager.getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return packageManager.getDefaultActivityIcon();
        }
    }

    /** The app icon as a bitmap (adaptive icons included), or null when the package is missing. */
    public static Bitmap getAppIconBitmap(PackageManager packageManager, String packageName) {
        try {
            return drawableToBitmap(packageManager.getApplicationIcon(packageName));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static Bitmap loadBitmap(Context context, int drawableId) {
        return BitmapFactory.decodeResource(context.getResources(), drawableId);
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    public static BitmapDrawable bitmapToDrawable(Context context, Bitmap bitmap) {
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    /**
     * Level icon: a bitmap of the source's size showing only its left visibleWidth pixels (clamped
     * to 0..width); the rest is transparent.
     */
    public static Bitmap cropBitmap(Bitmap source, int visibleWidth) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        int width = Math.max(0, Math.min(visibleWidth, source.getWidth()));
        if (width > 0) {
            Rect visible = new Rect(0, 0, width, source.getHeight());
            new Canvas(result).drawBitmap(source, visible, visible, null);
        }
        return result;
    }

    /** Decodes an image file subsampled by powers of two to about reqWidth x reqHeight. */
    public static Bitmap decodeSampledBitmap(int reqWidth, int reqHeight, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    /** Closes the open panel back to the swipe strip. */
    public static void collapsePanel(Context context) {
        ((FloatServiceCenterControl) context).hideControlCenter();
    }

    /** A tap on the landscape panel's background closes it. */
    public static void handleControlClick(FloatServiceCenterControl service) {
        service.hideControlCenter();
    }

    /** Landscape: the swipe strip of the newly inflated overlay. */
    public static void setupLandscapeViews(FloatServiceCenterControl service, View view, int width) {
        service.setupTopSwipeView(view);
    }

    /**
     * The landscape blocks are the portrait builders run with the screen's short side (the
     * height) as the width they size from: topLayout, centerPanel, upperPanel and bottomPanel.
     */
    public static void applyLayoutMode(FloatServiceCenterControl service, int height) {
        sizedBy(height, service::buildTopCards);
    }

    public static void arrangePanelsA(FloatServiceCenterControl service, int width, int height) {
        sizedBy(height, service::buildCenterTiles);
    }

    public static void arrangePanelsB(FloatServiceCenterControl service, int width, int height) {
        sizedBy(height, service::buildColorCenterTiles);
    }

    public static void placeSectionsA(FloatServiceCenterControl service, int width, int height) {
        sizedBy(height, service::buildUpperTiles);
    }

    public static void placeSectionsB(FloatServiceCenterControl service, int width, int height) {
        sizedBy(height, service::buildColorUpperTiles);
    }

    public static void setupDividersA(FloatServiceCenterControl service, int width, int height) {
        sizedBy(height, service::buildBottomTiles);
    }

    public static void setupDividersB(FloatServiceCenterControl service, int width, int height) {
        sizedBy(height, service::buildColorBottomTiles);
    }

    /** Fills the tiles from the tile list, sized from the panel's short side. */
    public static void applyScreenSize(Context context, int width) {
        FloatServiceCenterControl service = (FloatServiceCenterControl) context;
        sizedBy(Math.min(width, FloatServiceCenterControl.screenHeight),
                ControlCenterPrefs.getIndexTheme(context) == 0 ? service::populateItemViews : service::populateIconViews);
    }

    /** Theme 0 follows the background type ("wallpaper", "color", "transparent", "gallery"). */
    public static void applyWallpaperType(Context context, String type) {
        if (ControlCenterPrefs.getIndexTheme(context) == 0) {
            ((FloatServiceCenterControl) context).applyBackgroundStyle(type);
        }
    }

    private static void sizedBy(int size, Runnable build) {
        int width = FloatServiceCenterControl.screenWidth;
        FloatServiceCenterControl.screenWidth = size;
        try {
            build.run();
        } finally {
            FloatServiceCenterControl.screenWidth = width;
        }
    }
}
