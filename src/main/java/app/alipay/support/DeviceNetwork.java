/*
 * Reports the device's connection type, and keeps a lazily created shared instance that reads the
 * Wi-Fi MAC address once, at construction. getNetworkType maps a mobile connection's subtype to a
 * NetworkType code and returns WIFI for Wi-Fi.
 */
package app.alipay.support;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

public class DeviceNetwork {
    public static DeviceNetwork instance = null;
    public String macAddress = null;

    /**
     * The instance is created on the first call and then reused, so any context passed on a later
     * call is ignored.
     */
    public static DeviceNetwork getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceNetwork(context);
        }
        return instance;
    }

    public static NetworkType getNetworkType(Context context) {
        NetworkType networkType = NetworkType.NONE;
        try {
            NetworkInfo networkInfo = ConnectivityHelper.getNetworkInfo(null, context);
            // A mobile subtype with no matching code gives NONE, as do no network and any
            // exception.
            if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                int subtype = networkInfo.getSubtype();
                // Values are scanned in declaration order, so if two types share a code the first
                // one wins.
                for (NetworkType type : NetworkType.values()) {
                    if (type.code == subtype) {
                        networkType = type;
                        break;
                    }
                }
                return networkType;
            }
            if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return NetworkType.WIFI;
            }
        } catch (Exception e) {
        }
        return networkType;
    }

    public DeviceNetwork(Context context) {
        try {
            this.macAddress = ConnectivityHelper.getWifiInfo(null, context).getMacAddress();
        } catch (Exception e) {
            SdkLog.printException(e);
        } finally {
            // This runs after success and failure alike, so a null or empty address and a thrown
            // exception both end with the fixed fallback string.
            if (TextUtils.isEmpty(this.macAddress)) {
                this.macAddress = "00:00:00:00:00:00";
            }
        }
    }
}
