/*
 * Sets up the page from AboutUsBinding and gives its back arrow and three containers click
 * handlers. Each handler gets the activity and an int that picks its action; the same int stands
 * for different actions in the two listener classes. Once the view model's deleteResult arrives,
 * SUCCESS clears the session and closes the screen. ERROR shows a toast and leaves the screen
 * open, and any other status, null included, does nothing.
 */
package com.dravabex.shizhong.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import app.clock.UserSession
import app.listener2.AboutUsClickListener
import app.listener2.AboutUsDialogClickListener
import app.ui.binding.AboutUsBinding
import app.viewmodel.SettingViewModel
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.dravabex.shizhong.R
import com.dravabex.shizhong.base.BaseActivity
import app.model.Resource

/**
 * About us: the privacy policy, the service agreement and deleting the account (on the server,
 * after a confirmation); a deleted account is signed out here as well.
 */
class AboutUsActivity : BaseActivity() {
    lateinit var binding: AboutUsBinding

    val viewModel: SettingViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AboutUsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.toolbar.setNavigationOnClickListener(AboutUsClickListener(this, 0))
        binding.leftContainer.setOnClickListener(AboutUsClickListener(this, 1))
        binding.centerContainer.setOnClickListener(AboutUsDialogClickListener(this, 1))
        binding.rightContainer.setOnClickListener(AboutUsDialogClickListener(this, 0))

        // The observer is tied to this activity's lifecycle, so results arrive only while the
        // activity is started and stop once it is destroyed.
        viewModel.deleteResult.observe(this) { result ->
            when (result?.status) {
                Resource.Status.SUCCESS -> {
                    // The in-memory user, the stored "login_user" entry and the rest of the
                    // session are all cleared before the screen closes.
                    UserSession.userInfo = null
                    SPUtils.getInstance().remove("login_user")
                    UserSession.clearSession()
                    ToastUtils.showShort(R.string.toast_delete_account_success)
                    finish()
                }
                Resource.Status.ERROR -> ToastUtils.showShort(R.string.toast_delete_account_fail)
                else -> {}
            }
        }
    }

    companion object {
        const val CODE = 0
    }
}
