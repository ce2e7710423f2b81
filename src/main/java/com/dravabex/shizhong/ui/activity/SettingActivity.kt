/*
 * Builds the settings page from SettingBinding. It first points ClockSettingsStore at its
 * preferences and resources, then draws the four switches from the stored values and attaches the
 * click listeners. The two listener classes each take the activity and an int case, and the copy
 * listener is one shared instance. The userInfo observer redraws the account rows. onResume pushes
 * the current user into it, so the page refreshes every time it returns to the front, for example
 * after a login on another screen.
 */
package com.dravabex.shizhong.ui.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.clock.UserSession
import app.listener2.CopyVipCodeListener
import app.listener2.SettingActivityClickListener
import app.listener2.SettingClickListener
import app.ui.binding.SettingBinding
import app.viewmodel.SettingViewModel
import com.blankj.utilcode.util.SPUtils
import com.dravabex.shizhong.R
import com.dravabex.shizhong.base.BaseActivity
import config.ClockSettingsStore

/**
 * The settings screen: the four clock switches, VIP, login and logout, contact, about, the ICP
 * record link, the gesture guide and sharing the app.
 */
class SettingActivity : BaseActivity() {
    lateinit var binding: SettingBinding

    /**
     * Set in onCreate only after the static setup below; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appSetting: ClockSettingsStore

    val viewModel: SettingViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // These static fields must be set before ClockSettingsStore() and its readers run. The
        // file "com.blankj.utilcode" is the same one BaseApplication.saveSelection writes.
        ClockSettingsStore.prefs = SPUtils.getInstance("com.blankj.utilcode")
        ClockSettingsStore.resources = resources
        appSetting = ClockSettingsStore()

        // Each icon is set from the stored value only once, here; nothing in this class redraws it
        // later.
        binding.twentyFourHourSwitch.setBackgroundResource(switchIcon(appSetting.is24HourFormat()))
        binding.doNotDisturbSwitch.setBackgroundResource(switchIcon(appSetting.isDoNotDisturb()))
        binding.ivNowTimeSwitch.setBackgroundResource(switchIcon(appSetting.isNowTimeEnabled()))
        binding.ivSlidingFingerSwitch.setBackgroundResource(switchIcon(appSetting.isSlidingFingerEnabled()))

        binding.backButton.setOnClickListener(SettingActivityClickListener(this, 0))
        binding.aboutLayout.setOnClickListener(SettingActivityClickListener(this, 1))
        binding.beianText.setOnClickListener(SettingActivityClickListener(this, 2))
        binding.gestureLayout.setOnClickListener(SettingActivityClickListener(this, 3))
        binding.shareLayout.setOnClickListener(SettingActivityClickListener(this, 4))
        binding.ivNowTimeSwitch.setOnClickListener(SettingActivityClickListener(this, 5))
        binding.ivSlidingFingerSwitch.setOnClickListener(SettingActivityClickListener(this, 6))

        binding.doNotDisturbSwitch.setOnClickListener(SettingClickListener(this, 0))
        binding.vipLayout.setOnClickListener(SettingClickListener(this, 1))
        binding.userLayout.setOnClickListener(SettingClickListener(this, 2))
        binding.contactLayout.setOnClickListener(SettingClickListener(this, 3))
        binding.logoutText.setOnClickListener(SettingClickListener(this, 4))
        binding.twentyFourHourSwitch.setOnClickListener(SettingClickListener(this, 5))
        binding.userIdText.setOnClickListener(CopyVipCodeListener.INSTANCE)

        // A null user hides the id and logout rows and shows the login prompt. The VIP line is
        // rebuilt on every update from UserSession, not from the user passed in.
        viewModel.userInfo.observe(this) { user ->
            if (user == null) {
                binding.userName.text = getString(R.string.setting_login)
                binding.userIdText.visibility = View.GONE
                binding.logoutText.visibility = View.GONE
            } else {
                binding.userName.text = user.nickname
                binding.userIdText.text = getString(R.string.setting_user_id, user.id.toString())
                binding.userIdText.visibility = View.VISIBLE
                binding.logoutText.visibility = View.VISIBLE
            }
            binding.vipText.text =
                getString(if (UserSession.isVip()) R.string.setting_vip_user else R.string.setting_normal_user)
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume runs on the main thread, so setting value works here. LiveData sends every set
        // value to the observer, even when the same user is set again.
        viewModel.userInfo.value = UserSession.currentUser()
    }

    /**
     * Maps a stored flag to its drawable: true gives switch_on and false gives switch_off.
     */
    private fun switchIcon(on: Boolean): Int = if (on) R.drawable.switch_on else R.drawable.switch_off

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
