/*
 * Holds the settings screen's user info and the delete-account result. deleteAccountCoroutine sets
 * success and SettingExceptionHandler sets error. Both fields are created lazily on first access.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import livedata.StateLiveData
import com.dravabex.shizhong.entity.api.UserInfo

/**
 * 设置页面 ViewModel
 */
class SettingViewModel : ViewModel() {
    val userInfo: MutableLiveData<UserInfo> by lazy {
        MutableLiveData<UserInfo>()
    }
    val deleteResult by lazy {
        StateLiveData<Boolean>()
    }
}
