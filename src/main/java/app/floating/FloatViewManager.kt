package app.floating

import android.content.Context
import app.permission.FloatPermissionChecker

/**
 * Whether the floating clock may be shown over other apps when the app goes to the background.
 */
object FloatViewManager {
    /**
     * Not cached: the permission is read again on every call.
     */
    fun checkPermission(context: Context): Boolean = FloatPermissionChecker.check(context)
}
