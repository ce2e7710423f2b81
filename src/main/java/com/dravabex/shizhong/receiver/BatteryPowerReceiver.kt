/*
 * Listens for battery broadcasts and passes the charge level from each ACTION_BATTERY_CHANGED
 * intent to the PowerListener set in levelListener. Null intents and all other actions are
 * ignored.
 */
package com.dravabex.shizhong.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager

class BatteryPowerReceiver : BroadcastReceiver() {
    
    var levelListener: PowerListener? = null
    
    interface PowerListener {
        fun onLevelChanged(level: Int)
    }
    
    override fun onReceive(context: Context, intent: Intent?) {
        if (intent == null) return

        when (intent.action) {
            Intent.ACTION_BATTERY_CHANGED -> {
                // If the level extra is missing it reads as 0, so listeners cannot tell that apart
                // from an empty battery.
                val currentLevel = intent.getIntExtra(
                    BatteryManager.EXTRA_LEVEL,
                    0
                )
                // 通知监听器电池电量变化
                levelListener?.onLevelChanged(currentLevel)
            }
        }
    }
}
