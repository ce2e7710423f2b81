package app.permission

import android.content.Context
import android.os.Build
import android.provider.Settings

/**
 * Whether the app may draw the floating clock over other apps, and the settings opener chosen for
 * this phone's ROM (picked once, by the floating clock panel).
 */
object FloatPermissionChecker {
    /**
     * Stays null until the floating clock panel picks a ROM opener; check does not use it.
     */
    var opener: PermissionOpener? = null

    fun check(context: Context): Boolean {
        // Before Android 6 the permission is granted at install.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Settings.canDrawOverlays(context)
        } else {
            true
        }
    }
}
