package app.permission

import android.content.Context
import android.content.Intent

/**
 * MIUI keeps the overlay switch on its own app permission editor.
 */
class XiaomiPermissionOpener : PermissionOpener() {
    override fun openSettings(context: Context) {
        // Both an action and an explicit class are set; the class decides which activity starts.
        val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
        intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity")
        intent.putExtra("extra_pkgname", context.packageName)
        openOrFallBack(context, intent)
    }
}
