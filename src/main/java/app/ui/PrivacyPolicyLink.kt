/*
 * A clickable text span that opens PrivacyPolicyFragment when tapped and draws its text in a fixed
 * color with no underline.
 */
package app.ui

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.base.BaseDialogFragment

class PrivacyPolicyLink(val host: PrivacyPolicyDialog) : ClickableSpan() {
    override fun onClick(widget: View) {
        val dialogFragment: BaseDialogFragment = PrivacyPolicyFragment()
        // The child fragment manager ties the opened dialog to the host's lifecycle.
        dialogFragment.show(host.childFragmentManager, "PrivacyPolicyDialog")
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = Color.parseColor("#F6C955")
        ds.isUnderlineText = false
    }
}
