package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/** Stand-in for Material's TabLayout: a horizontally scrolling strip of tabs. */
public class TabLayout extends HorizontalScrollView {
    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
