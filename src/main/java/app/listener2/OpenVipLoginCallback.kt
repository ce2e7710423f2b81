package app.listener2

import com.dravabex.shizhong.ui.activity.OpenVipActivity

class OpenVipLoginCallback(
    private val activity: OpenVipActivity
) : () -> Unit {
    /**
     * Only reloads the activity, exactly like OpenVipReloadAction.
     */
    override fun invoke() {
        activity.reload()
    }
}
