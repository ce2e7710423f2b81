/*
 * Fetches the app config from the user API and stores it in AppScope.appConfig; when it is
 * non-null, its Moshi JSON is saved under sp_key_app_config, and failures propagate.
 */
package app.clock

import api.ApiProvider
import com.blankj.utilcode.util.SPUtils
import com.dravabex.shizhong.entity.api.AppConfigJsonAdapter
import config.AppState

class AppConfigInitTask {
    suspend fun run() {
        val spUtils = SPUtils.getInstance()
        AppScope.appConfig = ApiProvider.getUserApi().getConfig()
        AppScope.appConfig?.let {
            spUtils.put("sp_key_app_config", AppConfigJsonAdapter(AppState.moshi()).toJson(it))
        }
        libLog("init: appConfig = ${AppScope.appConfig}")
    }
}
