/*
 * Opens Funtouch OS's permission detail page for this package, passed under the "packagename"
 * extra; if that page cannot start, openOrFallBack opens the system page instead.
 */
package app.permission

import android.content.ComponentName
import android.content.Context
import android.content.Intent

/**
 * Funtouch OS keeps the overlay switch in its permission manager.
 */
class VivoPermissionOpener : PermissionOpener() {
    override fun openSettings(context: Context) {
        val intent = Intent()
        intent.component = ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity")
        intent.putExtra("packagename", context.packageName)
        openOrFallBack(context, intent)
    }
}
