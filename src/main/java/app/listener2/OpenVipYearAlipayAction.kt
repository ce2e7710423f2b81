package app.listener2

import com.alipay.sdk.app.PayTask
import com.dravabex.shizhong.ui.activity.OpenVipActivity

/**
 * Tap action for the yearly product; each PayTask is bound to this activity.
 */
class OpenVipYearAlipayAction(
    private val activity: OpenVipActivity
) : () -> Unit {
    override fun invoke() {
        // Yearly product through Alipay; OpenVipYearWeChatPayAction uses the same product id.
        activity.getViewModel().payWithAlipay(
            PayTask(activity),
            "new_clock_vip_year"
        )
    }
}
