package app.clock

import android.content.pm.PackageManager
import android.os.Build
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.Utils

/**
 * What the app tells its servers about itself: package name, device id, distribution channel and
 * user agent (signed request parameters, chat page, ad rules).
 */
object AppInfo {
    /** The app's package name. */
    val bundleId: String
        get() = AppUtils.getAppPackageName()

    /** A device id that stays the same across starts (UtilCode keeps it once made). */
    val uuid: String
        get() = DeviceUtils.getUniqueDeviceId()

    /**
     * Same value as uuid.
     */
    fun getUuidBase(): String = uuid

    /**
     * The store the app was published to: the manifest's meta-data "CHANNEL", else "official".
     */
    @get:JvmName("channelName")
    val channel: String by lazy {
        // Read once per process; a failed lookup is not retried, it stays "official" until
        // restart.
        try {
            val app = Utils.getApp()
            app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
                .metaData?.getString("CHANNEL")
        } catch (e: Exception) {
            null
        } ?: "official"
    }

    fun channel(): String = channel

    /**
     * Only possible because the property getter is renamed to channelName; without that JvmName
     * this would clash with getChannel().
     */
    fun getChannel(): String = channel

    /** Android's own user agent form, e.g. "Dalvik/2.1.0 (Linux; U; Android 14; Pixel 8 Build/AP1A)". */
    @get:JvmName("userAgentText")
    val userAgent: String
        get() = "Dalvik/2.1.0 (Linux; U; Android ${Build.VERSION.RELEASE}; ${Build.MODEL} Build/${Build.ID})"

    /**
     * Only possible because the property getter is renamed to userAgentText; without that JvmName
     * the two would clash.
     */
    fun getUserAgent(): String = userAgent
}
