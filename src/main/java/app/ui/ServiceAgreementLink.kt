/*
 * A clickable text span that opens ServiceAgreementDialog as a child of the host
 * PrivacyPolicyDialog. It draws its text in a fixed color with no underline.
 */
package app.ui

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.base.BaseDialogFragment

class ServiceAgreementLink(val host: PrivacyPolicyDialog) : ClickableSpan() {
    override fun onClick(widget: View) {
        val dialogFragment: BaseDialogFragment = ServiceAgreementDialog()
        dialogFragment.show(host.childFragmentManager, "ServiceAgreementDialog")
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = Color.parseColor("#F6C955")
        ds.isUnderlineText = false
    }
}
