/*
 * Enum whose constants each hold a color int, parsed once from a hex string when the enum class
 * initializes.
 */
package app.controlcenter.ui;

import android.graphics.Color;

import androidx.annotation.ColorInt;

public enum TileColor {
    RED(Color.parseColor("#232333")),
    BLUE(Color.parseColor("#232333")),

    ;
    public final int colorValue;

    TileColor(@ColorInt int colorValue) {
        this.colorValue = colorValue;
    }
}
