/*
 * Looks up the active network and the current Wi-Fi connection through system services; each
 * method returns null when its service is unavailable, and bizContext is unused here.
 */
package app.alipay.support;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * Network and Wi-Fi lookups; bizContext is only carried for logging and may be null.
 */
public class ConnectivityHelper {
    public static NetworkInfo getNetworkInfo(Object bizContext, Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null result also comes from getActiveNetworkInfo itself when there is no default
        // network, so callers must check for null either way.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static WifiInfo getWifiInfo(Object bizContext, Context context) {
        // The Wi-Fi service is taken from the application context so that a short-lived context is
        // not held by it.
        WifiManager manager =
                (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return manager == null ? null : manager.getConnectionInfo();
    }
}
