// Stand-in for the ads SDK's banner view (AdView): the ad service is not part of this build, so it
// stays an empty frame and loading never fills it. Layouts inflate it, hence the two-argument
// constructor.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import j4.e_2;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** loadAd: no ad comes. */
    public void a(e_2 request) {
    }
}
