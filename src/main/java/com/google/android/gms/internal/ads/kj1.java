package com.google.android.gms.internal.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * The app's own network helpers kept under this name by the callers (not part of the ads SDK):
 * mobile data, operator name, active network type and hotspot state.
 */
public final class kj1 {

    /** Whether mobile data is switched on (the system setting, readable without a permission). */
    public static boolean isMobileDataOn(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), "mobile_data", 0) == 1;
    }

    /** The name of the current network operator ("" when there is none). */
    public static String networkOperatorName(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null ? "" : tm.getNetworkOperatorName();
    }

    /** Type name of the active network: "MOBILE", "WIFI", another type, or "" when offline. */
    public static String activeNetworkTypeName(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info == null ? "" : info.getTypeName();
    }

    /** Whether the Wi-Fi hotspot is on; WifiManager only offers this through its hidden method. */
    public static boolean isHotspotOn(Context context) {
        try {
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            return (Boolean) WifiManager.class.getMethod("isWifiApEnabled").invoke(wm);
        } catch (Exception e) {
            return false;
        }
    }

    /** Rejects null for a parameter declared non-null, naming the calling method and the parameter. */
    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            StackTraceElement caller = new Throwable().getStackTrace()[1];
            throw new NullPointerException("Parameter specified as non-null is null: method "
                    + caller.getClassName() + "." + caller.getMethodName() + ", parameter " + name);
        }
    }

    /** Null-safe equals. */
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
