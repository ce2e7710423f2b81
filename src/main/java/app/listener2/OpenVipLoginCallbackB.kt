package app.listener2

import com.dravabex.shizhong.ui.activity.OpenVipActivity

class OpenVipLoginCallbackB(
    private val activity: OpenVipActivity
) : () -> Unit {
    /**
     * Same reload as OpenVipLoginCallback and OpenVipReloadAction.
     */
    override fun invoke() {
        activity.reload()
    }
}
