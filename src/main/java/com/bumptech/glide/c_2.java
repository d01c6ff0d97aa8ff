package com.bumptech.glide;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.view.View;
import android.widget.FrameLayout;

import app.controlcenter.ui.QuickSettingsClickListener;
import com.calrinia.control_center_mi_style.FloatServiceCenterControl;

import execution.ExecutionContext;

/**
 * The app's own static helpers kept under this name by the callers (not part of Glide):
 * receiver registration, permissions, wallpaper blur and the torch.
 */
public final class c_2 {
    /** Torch state as this app last set it. */
    public static boolean torchOn;
    public static CameraManager cameraManager;

    /** Registers a receiver that also takes system broadcasts (Android 13+ needs the flag). */
    public static void registerExportedReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    /** Scales the bitmap by the factor and blurs it (two rounds of a box blur, radius 8). */
    public static Bitmap scaleAndBlur(Bitmap source, float scale) {
        int w = Math.max(1, Math.round(source.getWidth() * scale));
        int h = Math.max(1, Math.round(source.getHeight() * scale));
        int[] px = new int[w * h];
        Bitmap.createScaledBitmap(source, w, h, true).getPixels(px, 0, w, 0, 0, w, h);
        for (int round = 0; round < 2; round++) {
            boxBlur(px, w, h, 1, w, 8);
            boxBlur(px, h, w, w, 1, 8);
        }
        return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888);
    }

    /** Averages each of `lines` lines of `len` pixels (pixel i at line * lineStep + i * step) over +-r. */
    private static void boxBlur(int[] px, int len, int lines, int step, int lineStep, int r) {
        int[] line = new int[len];
        int[] sum = new int[4];
        for (int l = 0; l < lines; l++) {
            int base = l * lineStep;
            for (int i = 0; i < len; i++) line[i] = px[base + i * step];
            sum[0] = sum[1] = sum[2] = sum[3] = 0;
            for (int k = 0; k <= Math.min(r, len - 1); k++) add(sum, line[k], 1);
            for (int i = 0; i < len; i++) {
                int n = Math.min(len - 1, i + r) - Math.max(0, i - r) + 1;
                px[base + i * step] = (sum[0] / n) << 24 | (sum[1] / n) << 16 | (sum[2] / n) << 8 | (sum[3] / n);
                if (i - r >= 0) add(sum, line[i - r], -1);
                if (i + r + 1 < len) add(sum, line[i + r + 1], 1);
            }
        }
    }

    private static void add(int[] sum, int c, int sign) {
        sum[0] += sign * (c >>> 24);
        sum[1] += sign * ((c >> 16) & 0xff);
        sum[2] += sign * ((c >> 8) & 0xff);
        sum[3] += sign * (c & 0xff);
    }

    /** Turns the torch of the first camera on. */
    public static void turnOnTorch(Context context) {
        cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            cameraManager.setTorchMode(cameraManager.getCameraIdList()[0], true);
            torchOn = true;
        } catch (CameraAccessException e) {
        }
    }

    /** a plus b: b's element wins where both have a key. */
    public static ExecutionContext plus(ExecutionContext a, ExecutionContext b) {
        return a.plus(b);
    }

    /** Whether the view lays out right to left. */
    public static boolean isRtl(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /** The Wi-Fi sub-panel over the panel (FloatServiceCenterControl.wifiPanel): hidden, a tap closes it. */
    public static void addWifiPanel(FloatServiceCenterControl service, FrameLayout root, int width, int height) {
        FloatServiceCenterControl.wifiPanel = subPanel(service, root, width, height, 7);
    }

    /** The right sub-panel (FloatServiceCenterControl.rightPanel): hidden, a tap closes it. */
    public static void addRightPanel(FloatServiceCenterControl service, FrameLayout root, int width, int height) {
        FloatServiceCenterControl.rightPanel = subPanel(service, root, width, height, 8);
    }

    private static View subPanel(FloatServiceCenterControl service, FrameLayout root, int width, int height, int closer) {
        FrameLayout panel = new FrameLayout(service);
        panel.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        panel.setVisibility(View.GONE);
        panel.setOnClickListener(new QuickSettingsClickListener(service, closer));
        root.addView(panel);
        return panel;
    }
}
