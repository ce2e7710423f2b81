package app.listener

import com.qq.e.comm.compliance.DownloadConfirmListener

/**
 * The listener GDT asks before an ad downloads an app (huawei channel, SplashAdManager).
 */
object DownloadConfirmCallbacks {
    @JvmField
    val confirmListener: DownloadConfirmListener = object : DownloadConfirmListener {}
}
