package app.listener2

import com.dravabex.shizhong.ui.activity.OpenVipActivity

/**
 * Nothing here blocks repeat taps; each one calls pay again.
 */
class OpenVipForeverWeChatPayAction(
    private val activity: OpenVipActivity
) : () -> Unit {
    override fun invoke() {
        // Forever product through pay (WeChat), the counterpart of OpenVipForeverAlipayAction.
        activity.getViewModel().pay("new_clock_vip_forever")
    }
}
