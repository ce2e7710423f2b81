package app.listener2

import com.dravabex.shizhong.ui.activity.OpenVipActivity

class OpenVipReloadAction(
    private val activity: OpenVipActivity
) : () -> Unit {
    /**
     * Identical to OpenVipLoginCallback; it only calls activity.reload.
     */
    override fun invoke() {
        activity.reload()
    }
}
