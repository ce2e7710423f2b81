/*
 * Looks up the ad network app id and splash code id for a platform. Each call reads the JSON
 * config stored in SPUtils under "sp_key_app_config" and parses it again with
 * AppConfigJsonAdapter. A built-in placeholder id is returned instead when the stored string is
 * null or empty, when parsing yields null, when there are no adConfigs, or when no entry matches
 * the platform.
 */
package app.ads

import com.blankj.utilcode.util.SPUtils
import com.dravabex.shizhong.entity.api.AppConfigJsonAdapter
import com.dravabex.shizhong.entity.api.ad.Platform
import config.AppState

object AdSettings {
    var adEnabled = true
    var currentPlatform: Platform? = null

    // The stored remote config overrides the built-in ids when it has an entry for the platform.
    fun getAdAppId(platform: Platform): String? {
        val spUtils = SPUtils.getInstance()
        val default = if (platform == Platform.TX) "YOUR_TX_APP_ID" else "YOUR_TT_APP_ID"
        val configJson = spUtils.getString("sp_key_app_config", null)
        if (configJson.isNullOrEmpty()) return default

        val appConfig = AppConfigJsonAdapter(AppState.moshi()).fromJson(configJson) ?: return default
        val adConfig = appConfig.adConfigs?.find { it.platform == platform } ?: return default

        // Once an entry matches the platform, its appId is returned as it is, and the placeholder
        // is not used.
        return adConfig.appId
    }

    fun getAdCodeId(platform: Platform): String {
        val spUtils = SPUtils.getInstance()
        val default = if (platform == Platform.TX) "YOUR_TX_SPLASH_ID" else "YOUR_TT_SPLASH_ID"
        val configJson = spUtils.getString("sp_key_app_config", null)
        if (configJson.isNullOrEmpty()) return default

        val appConfig = AppConfigJsonAdapter(AppState.moshi()).fromJson(configJson) ?: return default
        val adConfig = appConfig.adConfigs?.find { it.platform == platform } ?: return default

        // Unlike getAdAppId, a matched entry that has no splash id still falls back to the
        // placeholder.
        return adConfig.splash?.id ?: default
    }
}
