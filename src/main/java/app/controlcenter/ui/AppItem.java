package app.controlcenter.ui;

import android.graphics.Bitmap;

/**
 * Type 5 marks an installed app with a package name and bitmap. Other types are built-in controls
 * drawn from iconRes.
 */
public final class AppItem {
    public final Bitmap icon;
    public int iconRes;
    public final String label;
    public final String packageName;
    public boolean selected;
    public final int type;

    public AppItem(int i, String str, int i2) {
        // -1 means no resource icon. GridAdapter tests for it.
        this.iconRes = -1;
        this.packageName = "";
        this.label = str;
        this.iconRes = i2;
        this.icon = null;
        this.type = i;
        this.selected = false;
    }

    public AppItem(String str, String str2, Bitmap bitmap) {
        this.iconRes = -1;
        this.packageName = str2;
        this.label = str;
        this.iconRes = -1;
        this.icon = bitmap;
        this.type = 5;
    }
}
