/*
 * Opens EMUI's overlay permission page through an explicit component; if that page cannot start,
 * openOrFallBack opens the system page instead.
 */
package app.permission

import android.content.ComponentName
import android.content.Context
import android.content.Intent

/**
 * EMUI keeps the overlay switch in its phone manager.
 */
class HuaweiPermissionOpener : PermissionOpener() {
    override fun openSettings(context: Context) {
        val intent = Intent()
        intent.component = ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.addviewmonitor.AddViewMonitorActivity")
        openOrFallBack(context, intent)
    }
}
