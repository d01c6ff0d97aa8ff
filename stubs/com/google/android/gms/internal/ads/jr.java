// Stand-in for the ad SDK's ads utility: the hashed device id test devices are listed by, and the ad
// classes whose loadAd caller a request reports.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.provider.Settings;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class jr {
    public static final String c = "com.google.android.gms.ads.AdView";
    public static final String d = "com.google.android.gms.ads.AdLoader";
    public static final String e = "com.google.android.gms.ads.interstitial.InterstitialAd";
    public static final String f = "com.google.android.gms.ads.rewarded.RewardedAd";
    public static final String g = "com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd";
    public static final String h = "com.google.android.gms.ads.appopen.AppOpenAd";

    /** The MD5 of the device's ANDROID_ID ("emulator" when it has none) in upper-case hex. */
    public static String n(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id == null) {
            id = "emulator";
        }
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(id.getBytes());
            return String.format(Locale.US, "%032X", new BigInteger(1, md5));
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
