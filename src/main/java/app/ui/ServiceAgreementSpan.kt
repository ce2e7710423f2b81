/*
 * A clickable service-agreement link for LoginDialog text. A tap opens ServiceAgreementDialog in
 * the login dialog's child fragment manager, and the link draws in a fixed colour with no
 * underline.
 */
package app.ui

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * 服务条款链接片段。
 */
class ServiceAgreementSpan(
    private val parent: LoginDialog,
) : ClickableSpan() {
    override fun onClick(widget: View) {
        val nextDialog = ServiceAgreementDialog()
        nextDialog.show(parent.childFragmentManager, "ServiceAgreementDialog")
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = Color.parseColor("#F6C955")
        ds.isUnderlineText = false
    }
}
