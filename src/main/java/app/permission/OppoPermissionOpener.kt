/*
 * Opens ColorOS's floating window list through an explicit component; if that page cannot start,
 * openOrFallBack opens the system overlay page instead.
 */
package app.permission

import android.content.ComponentName
import android.content.Context
import android.content.Intent

/**
 * ColorOS keeps the overlay switch in its security centre.
 */
class OppoPermissionOpener : PermissionOpener() {
    override fun openSettings(context: Context) {
        val intent = Intent()
        intent.component = ComponentName("com.coloros.safecenter", "com.coloros.safecenter.sysfloatwindow.FloatWindowListActivity")
        openOrFallBack(context, intent)
    }
}
