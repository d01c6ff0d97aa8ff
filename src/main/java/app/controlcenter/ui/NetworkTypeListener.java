/*
 * Listens for telephony service-state changes. When READ_PHONE_STATE is granted, it writes a
 * network generation label into the static FloatServiceCenterControl.networkTypeText, makes that
 * text visible and hides the static wifiIcon. The label is read from
 * TelephonyManager.getNetworkType at callback time, not from the ServiceState passed in. Without
 * the permission nothing is touched, so both views keep whatever state they had before.
 */
package app.controlcenter.ui;

import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;
import android.view.View;

import com.calrinia.control_center_mi_style.FloatServiceCenterControl;

public final class NetworkTypeListener extends PhoneStateListener {
    public final ServiceHost host;
    public final TelephonyManager telephony;

    public NetworkTypeListener(ServiceHost host,
                               TelephonyManager telephony) {
        this.host = host;
        this.telephony = telephony;
    }

    @Override
    public final void onServiceStateChanged(ServiceState serviceState) {
        // A result of 0 is PackageManager.PERMISSION_GRANTED. getNetworkType needs this
        // permission, so it is only called inside the check.
        if (com.bumptech.glide.c_2.checkSelfPermission(this.host.control.getApplicationContext(),
                "android.permission.READ_PHONE_STATE") == 0) {
            switch (this.telephony.getNetworkType()) {
                case TelephonyManager.NETWORK_TYPE_LTE:
                    FloatServiceCenterControl.networkTypeText.setText("LTE");
                    FloatServiceCenterControl.networkTypeText.setVisibility(View.VISIBLE);
                    FloatServiceCenterControl.wifiIcon.setVisibility(View.GONE);

                    break;
                // Only these four types show 3G. Any type not listed in a case, for example
                // NETWORK_TYPE_HSPAP, falls to the default and shows Unknown.
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                    FloatServiceCenterControl.networkTypeText.setText("3G");
                    FloatServiceCenterControl.networkTypeText.setVisibility(View.VISIBLE);
                    FloatServiceCenterControl.wifiIcon.setVisibility(View.GONE);
                    break;
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                    FloatServiceCenterControl.networkTypeText.setText("2G");
                    FloatServiceCenterControl.networkTypeText.setVisibility(View.VISIBLE);
                    FloatServiceCenterControl.wifiIcon.setVisibility(View.GONE);
                    break;
                // All four branches hide wifiIcon, Unknown included, so after any callback that
                // passes the permission check the mobile label replaces the Wi-Fi icon.
                default:
                    FloatServiceCenterControl.networkTypeText.setText("Unknown");
                    FloatServiceCenterControl.networkTypeText.setVisibility(View.VISIBLE);
                    FloatServiceCenterControl.wifiIcon.setVisibility(View.GONE);
                    break;
            }
        }
    }
}
