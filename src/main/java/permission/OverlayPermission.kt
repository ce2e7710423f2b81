package permission

import android.content.Context
import app.permission.FloatPermissionChecker

/**
 * Whether the app may draw the floating clock over other apps.
 */
object OverlayPermission {
    /**
     * Checked on every call, since the user can withdraw the permission at any time.
     */
    fun canDrawOverlays(context: Context): Boolean = FloatPermissionChecker.check(context)
}
