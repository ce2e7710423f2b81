/*
 * Behaves like the login dialog's privacy link but is bound to PrivacyPolicyDialog: a tap opens
 * PrivacyPolicyFragment in that dialog's child fragment manager.
 */
package app.ui

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * The dialog is held only so its childFragmentManager can be read at click time.
 */
class PrivacyPolicySpan(
    private val dialog: PrivacyPolicyDialog,
) : ClickableSpan() {
    override fun onClick(widget: View) {
        val nextDialog = PrivacyPolicyFragment()
        nextDialog.show(dialog.childFragmentManager, "PrivacyPolicyDialog")
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = Color.parseColor("#F6C955")
        ds.isUnderlineText = false
    }
}
