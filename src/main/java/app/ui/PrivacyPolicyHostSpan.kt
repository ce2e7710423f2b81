/*
 * A clickable privacy-policy link for LoginDialog text. A tap opens PrivacyPolicyFragment in the
 * login dialog's child fragment manager.
 */
package app.ui

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * 隐私政策链接片段。
 */
class PrivacyPolicyHostSpan(
    private val parent: LoginDialog,
) : ClickableSpan() {
    override fun onClick(widget: View) {
        val nextDialog = PrivacyPolicyFragment()
        nextDialog.show(parent.childFragmentManager, "PrivacyPolicyDialog")
    }

    /**
     * super applies the default link colour and underline first, and both are then overridden.
     */
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = Color.parseColor("#F6C955")
        ds.isUnderlineText = false
    }
}
