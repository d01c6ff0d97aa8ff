// Stand-in for the ads SDK's MobileAds: the ad service is not part of this build, so initialising
// it does nothing and no ad is ever served.
package com.google.android.gms.ads;

import android.content.Context;

import app.callbacks.ItemCallback;

public final class MobileAds {
    public static void initialize(Context context, ItemCallback listener) {
    }
}
