/*
 * Holds one grid entry: a built-in control with a type number and drawable resource, or an
 * installed app (type 5) with a package name and bitmap; selected marks entries for the shown
 * grid.
 */
package app.controlcenter.ui;

import android.graphics.Bitmap;

public final class AppItem {
    public final Bitmap icon;
    public int iconRes;
    public final String label;
    public final String packageName;
    public boolean selected;
    public final int type;

    public AppItem(int type, String label, int iconRes) {
        this.iconRes = -1;
        this.packageName = "";
        this.label = label;
        this.iconRes = iconRes;
        this.icon = null;
        this.type = type;
        this.selected = false;
    }

    /**
     * App items keep iconRes at -1, which GridAdapter reads as having no drawable resource.
     */
    public AppItem(String label, String packageName, Bitmap icon) {
        this.iconRes = -1;
        this.packageName = packageName;
        this.label = label;
        this.iconRes = -1;
        this.icon = icon;
        this.type = 5;
    }
}
