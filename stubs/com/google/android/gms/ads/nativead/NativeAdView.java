// Stand-in for the ads SDK's NativeAdView: it only keeps the asset views it is given. No native ad
// loads in this build, so nothing fills it.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.tm;

public class NativeAdView extends FrameLayout {
    private View headline, body, callToAction, icon, price, starRating, store, advertiser;

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empty here, whereas the SDK's NativeAdView registers this view to show the ad's media.
     */
    public void setMediaView(MediaView view) {
    }

    public void setHeadlineView(View v) { headline = v; }
    public void setBodyView(View v) { body = v; }
    public void setCallToActionView(View v) { callToAction = v; }
    public void setIconView(View v) { icon = v; }
    public void setPriceView(View v) { price = v; }
    public void setStarRatingView(View v) { starRating = v; }
    public void setStoreView(View v) { store = v; }
    public void setAdvertiserView(View v) { advertiser = v; }
    public View getHeadlineView() { return headline; }
    public View getBodyView() { return body; }
    public View getCallToActionView() { return callToAction; }
    public View getIconView() { return icon; }
    public View getPriceView() { return price; }
    public View getStarRatingView() { return starRating; }
    public View getStoreView() { return store; }
    public View getAdvertiserView() { return advertiser; }

    /**
     * Empty here, whereas the SDK's class binds the ad to this view.
     */
    public void setNativeAd(tm ad) {
    }
}
