package adsdk

import android.content.Context
import app.ads.AdSettings
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.dravabex.shizhong.entity.api.ad.Platform
import com.qq.e.comm.managers.GDTAdSdk

/**
 * The two ad SDKs (ByteDance Pangle and Tencent GDT), set up once with the app ids of the stored
 * config, and the ad click counters kept in the default SPUtils file.
 */
object AdSdk {
    /** Clicks on one kind of ad after which that kind is not loaded again as a fallback. */
    const val MAX_CLICKS = 3

    val ttAdManager: TTAdManager
        get() = TTAdSdk.getAdManager()

    fun init(context: Context) {
        // Ids are read from the stored config only here, so a config saved later applies at the
        // next init.
        TTAdSdk.init(
            context,
            TTAdConfig.Builder()
                .appId(AdSettings.getAdAppId(Platform.TT))
                .appName(AppUtils.getAppName())
                .build()
        )
        // A null appId from a matching config entry is passed on as is.
        GDTAdSdk.init(context, AdSettings.getAdAppId(Platform.TX))
    }

    /**
     * Reports only the TTAdSdk side; the GDTAdSdk init is not checked.
     */
    fun isReady(): Boolean = TTAdSdk.isInitSuccess()

    /**
     * e.g. key "splash" is stored as "ad_click_count_splash".
     */
    fun countKey(key: String): String = "ad_click_count_$key"

    fun getCount(key: String): Int = SPUtils.getInstance().getInt(countKey(key), 0)

    /**
     * A missing count reads as 0; counts 0, 1 and 2 allow a retry, 3 or more do not.
     */
    fun canRetry(key: String): Boolean = getCount(key) < MAX_CLICKS
}
