/*
 * Forwards battery level changes to the clock screen, sending each level to the info bar's battery
 * view in clock mode and to the theme manage view in every other mode.
 */
package app.listener2

import com.dravabex.shizhong.base.BaseApplication
import com.dravabex.shizhong.entity.ThemeOrClockType
import com.dravabex.shizhong.receiver.BatteryPowerReceiver
import com.dravabex.shizhong.ui.activity.ClockActivity

class BatteryLevelListener(
    private val activity: ClockActivity,
) : BatteryPowerReceiver.PowerListener {
    override fun onLevelChanged(level: Int) {
        if (BaseApplication.clockType == ThemeOrClockType.TYPE_CLOCK) {
            activity.viewBinding.infoBar.batteryView.setPower(level)
        } else {
            activity.viewBinding.themeManageView.setBatteryLevel(level)
        }
    }
}
