/*
 * Logs the user out by clearing the in-memory user, the stored login_user entry and the session,
 * then publishing null to the settings view model and resetting report_received_vip.
 */
package app.listener2

import app.clock.UserSession
import com.blankj.utilcode.util.SPUtils
import com.dravabex.shizhong.ui.activity.SettingActivity

class LogoutAction(
    private val activity: SettingActivity,
) : () -> Unit {
    override fun invoke() {
        UserSession.userInfo= null
        SPUtils.getInstance().remove("login_user")
        UserSession.clearSession()
        activity.viewModel.userInfo.value = null
         SPUtils.getInstance().put("report_received_vip", false)
        }
    }
