// Stand-in for Material's TabLayout: a horizontally scrolling strip of tabs.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import p6.d_2;
import p6.g_2;

public class TabLayout extends HorizontalScrollView {
    public final ArrayList<d_2> listeners = new ArrayList<>();
    public LinearLayout strip;

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds a tab with this label; a tap on it tells each listener that the tab was selected. */
    public void addTab(CharSequence text) {
        if (strip == null) {
            strip = new LinearLayout(getContext());
            setFillViewport(true);
            addView(strip);
        }
        g_2 tab = new g_2();
        tab.d = strip.getChildCount();
        TextView label = new TextView(getContext());
        label.setText(text);
        label.setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        label.setPadding(pad, pad, pad, pad);
        label.setOnClickListener(v -> {
            for (d_2 listener : listeners) {
                listener.a(tab);
            }
        });
        strip.addView(label, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        selectTab(0);
    }

    /** Shows the tab at this position as the selected one. */
    public void selectTab(int position) {
        for (int i = 0; i < strip.getChildCount(); i++) {
            strip.getChildAt(i).setAlpha(i == position ? 1f : 0.5f);
        }
    }
}
