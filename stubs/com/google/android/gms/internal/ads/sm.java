// Stand-in for the ads SDK's native-ad image (NativeAd.Image): its drawable.
package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;

public final class sm {
    public Drawable b;
}
