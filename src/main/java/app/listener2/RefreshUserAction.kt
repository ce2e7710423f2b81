/*
 * Refreshes the settings screen by publishing the current session user, which may be null, to its
 * view model.
 */
package app.listener2

import app.clock.UserSession
import com.dravabex.shizhong.ui.activity.SettingActivity

class RefreshUserAction(
    private val activity: SettingActivity,
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.userInfo.value = UserSession.currentUser()
        }
    }
