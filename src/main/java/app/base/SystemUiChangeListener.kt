package app.base

import android.app.Dialog
import android.view.View

/** Hides the system bars again whenever they come back while the dialog shows. */
class SystemUiChangeListener(
    private val fragment: BaseDialogFragment,
    private val dialog: Dialog,
) : View.OnSystemUiVisibilityChangeListener {
    /**
     * The visibility flags are ignored; any change hides the bars again.
     */
    override fun onSystemUiVisibilityChange(visibility: Int) {
        fragment.hideSystemUi(dialog)
    }
}
