// Stand-in for Material's TextInputLayout: holds the hint's expansion state (M0).
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    public final CollapsingHint M0 = new CollapsingHint();

    public TextInputLayout(Context context) {
        super(context);
    }

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The hint, from collapsed above the text (0) to expanded in the field (1). */
    public final class CollapsingHint {
        public float expansionFraction;

        public void l(float fraction) {
            expansionFraction = Math.max(0f, Math.min(1f, fraction));
            invalidate();
        }
    }
}
