package androidx.appcompat.widget;

import android.view.WindowManager;

/** The app's own window helper kept under this name by its caller. */
public final class c1_2 {

    /** Lets the overlay window extend into the display cutout (API 28+). */
    public static void extendIntoCutout(WindowManager.LayoutParams params) {
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
