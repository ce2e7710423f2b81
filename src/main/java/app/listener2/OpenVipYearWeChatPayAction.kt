/*
 * Requests the yearly VIP product through the view model's pay, which takes no PayTask.
 */
package app.listener2

import com.dravabex.shizhong.ui.activity.OpenVipActivity

class OpenVipYearWeChatPayAction(
    private val activity: OpenVipActivity
) : () -> Unit {
    override fun invoke() {
        activity.getViewModel().pay("new_clock_vip_year")
    }
}
