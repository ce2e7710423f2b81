package app.permission

import android.content.Context
import android.content.Intent

/**
 * Flyme keeps the overlay switch on its app security page.
 */
class MeizuPermissionOpener : PermissionOpener() {
    override fun openSettings(context: Context) {
        val intent = Intent("com.meizu.safe.security.SHOW_APPSEC")
        intent.setClassName("com.meizu.safe", "com.meizu.safe.security.AppSecActivity")
        // The key spelling is this ROM's own; Vivo and Xiaomi use other extra names.
        intent.putExtra("packageName", context.packageName)
        openOrFallBack(context, intent)
    }
}
