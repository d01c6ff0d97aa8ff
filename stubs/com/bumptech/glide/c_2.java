package com.bumptech.glide;

import android.view.View;

/** Stand-in for an obfuscated helper class of static view utilities. */
public final class c_2 {
    /** Whether the view lays out right to left. */
    public static boolean C(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
