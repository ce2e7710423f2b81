/*
 * Watches network status: on each reconnect it asks the application to initialize TrueTime if that
 * has not happened yet, and it ignores disconnects.
 */
package app.listener2

import com.blankj.utilcode.util.NetworkUtils
import com.instacart.library.truetime.TrueTime
import com.dravabex.shizhong.base.BaseApplication

class NetworkReconnectListener : NetworkUtils.OnNetworkStatusChangedListener {
    override fun onDisconnected() {
    }

    override fun onConnected(networkType: NetworkUtils.NetworkType) {
        if (!TrueTime.isInitialized()) {
            BaseApplication.instance.initTrueTime()
        }
    }
}
