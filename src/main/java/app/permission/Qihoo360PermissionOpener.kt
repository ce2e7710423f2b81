package app.permission

import android.content.ComponentName
import android.content.Context
import android.content.Intent

/**
 * 360 phones keep the overlay switch in their security app.
 */
class Qihoo360PermissionOpener : PermissionOpener() {
    override fun openSettings(context: Context) {
        val intent = Intent()
        // Only the component is set; a missing app throws and the system overlay page opens.
        intent.component = ComponentName("com.qihoo360.mobilesafe", "com.qihoo360.mobilesafe.ui.index.AppEnterActivity")
        openOrFallBack(context, intent)
    }
}
