/*
 * Deletes the signed-in user's account. When the session has a user with a non-null id, it
 * launches deleteAccountCoroutine in the view model's scope under a SettingExceptionHandler, then
 * resets the stored report_received_vip flag without waiting for that coroutine. With no user or
 * no id, nothing happens.
 */
package app.listener2

import androidx.lifecycle.viewModelScope
import app.clock.UserSession
import app.viewmodel.deleteAccountCoroutine
import app.viewmodel.SettingExceptionHandler
import com.blankj.utilcode.util.SPUtils
import com.dravabex.shizhong.ui.activity.AboutUsActivity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class DeleteAccountAction(
    private val activity: AboutUsActivity,
) : () -> Unit {
    override fun invoke() {
        val user = UserSession.currentUser()
            user?.id?.also { id ->
                activity.viewModel.apply {
                    viewModelScope.launch(SettingExceptionHandler(CoroutineExceptionHandler, this)) {
                        deleteAccountCoroutine(id, this@apply)
                    }
                }
                SPUtils.getInstance().put("report_received_vip", false)
            }
        }
    }
