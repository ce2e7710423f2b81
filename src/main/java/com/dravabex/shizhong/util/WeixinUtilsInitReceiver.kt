/*
 * On each broadcast it receives, it registers the app id with the shared WeChat API object, and
 * the !! throws if WeixinApi.wxApi is still null.
 */
package com.dravabex.shizhong.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.support.WeixinApi

class WeixinUtilsInitReceiver: BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        WeixinApi.wxApi!!.registerApp("YOUR_WX_APP_ID")
    }
}
