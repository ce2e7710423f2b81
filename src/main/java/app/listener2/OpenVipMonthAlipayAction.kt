/*
 * Starts the monthly VIP purchase through payWithAlipay, building a new PayTask from the activity
 * on each call.
 */
package app.listener2

import com.alipay.sdk.app.PayTask
import com.dravabex.shizhong.ui.activity.OpenVipActivity

class OpenVipMonthAlipayAction(
    private val activity: OpenVipActivity
) : () -> Unit {
    override fun invoke() {
        activity.getViewModel().payWithAlipay(
            PayTask(activity),
            "new_clock_vip_month"
        )
    }
}
