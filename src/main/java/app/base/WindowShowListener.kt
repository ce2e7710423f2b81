package app.base

import android.content.DialogInterface
import android.view.Window
import android.view.WindowManager

/**
 * The dialog window is created not focusable so that showing it does not bring the system bars
 * back; once it shows, it takes focus again.
 */
class WindowShowListener(private val window: Window) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        // Cleared only once shown; clearing it earlier would bring the system bars back as the
        // dialog appears.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }
}
