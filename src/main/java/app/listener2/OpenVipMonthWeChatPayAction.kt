package app.listener2

import com.dravabex.shizhong.ui.activity.OpenVipActivity

/**
 * Tap action for the monthly product; repeat taps each call pay again.
 */
class OpenVipMonthWeChatPayAction(
    private val activity: OpenVipActivity
) : () -> Unit {
    override fun invoke() {
        // Same monthly product id as OpenVipMonthAlipayAction, but through pay, not payWithAlipay.
        activity.getViewModel().pay("new_clock_vip_month")
    }
}
