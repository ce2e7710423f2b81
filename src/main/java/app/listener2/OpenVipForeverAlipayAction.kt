/*
 * Starts the forever VIP purchase by passing a new PayTask bound to the activity, plus the product
 * id, to the view model's payWithAlipay.
 */
package app.listener2

import com.alipay.sdk.app.PayTask
import com.dravabex.shizhong.ui.activity.OpenVipActivity

/**
 * 永久VIP支付动作
 *
 * 功能：
 * - 通过支付宝支付永久VIP套餐
 *
 * @param activity OpenVipActivity实例
 */
class OpenVipForeverAlipayAction(
    private val activity: OpenVipActivity
) : () -> Unit {
    override fun invoke() {
        // 支付永久VIP (new_clock_vip_forever)
        activity.getViewModel().payWithAlipay(
            PayTask(activity),
            "new_clock_vip_forever"
        )
    }
}
