/*
 * Shows the privacy-policy consent dialog full screen. It turns three fixed character ranges of
 * the layout's content text into coloured clickable links, and each of its agree and disagree
 * buttons runs its callback before dismissing the dialog.
 */
package app.ui

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseDialogFragment
import app.ui.binding.PrivacyPolicyDialogBinding
import com.dravabex.shizhong.R

/**
 * 隐私政策弹窗。
 */
class PrivacyPolicyDialog(
    val onAgree: () -> Unit = {},
    @JvmField val onNoAgree: () -> Unit = {},
) : BaseDialogFragment() {
    companion object {
        @JvmField
        val DEFAULT_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the DialogFragment builds its dialog, so the
        // no-title full-screen theme takes effect.
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen)
    }

    private lateinit var binding: PrivacyPolicyDialogBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PrivacyPolicyDialogBinding.inflate(layoutInflater, null, false)

        // The offsets below index into this string, so editing the layout text without moving them
        // shifts the links or breaks them.
        val spannable = SpannableStringBuilder(binding.contentText.text.toString())

        // Each range includes its start and excludes its end, so 23 to 29 covers six characters.
        // SpannableStringBuilder.setSpan throws IndexOutOfBoundsException if an end goes past the
        // text length.
        val policyStart = 23
        val policyEnd = 29

        val agreementStart = 30
        val agreementEnd = 36


        val lastPolicyStart = 415
        val lastPolicyEnd = 421

        // The three links share one colour, each range with its own span.
        val colorSpan = ForegroundColorSpan(Color.parseColor("#ef8383"))
        // The colour spans are EXCLUSIVE_INCLUSIVE and the clickable spans are
        // EXCLUSIVE_EXCLUSIVE. The difference only shows if text is later inserted at the end of a
        // range.
        spannable.setSpan(colorSpan, policyStart, policyEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        spannable.setSpan(PrivacyPolicyLink(this), policyStart, policyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(colorSpan.foregroundColor), agreementStart, agreementEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        spannable.setSpan(ServiceAgreementLink(this), agreementStart, agreementEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(colorSpan.foregroundColor), lastPolicyStart, lastPolicyEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        spannable.setSpan(PrivacyPolicySpan(this), lastPolicyStart, lastPolicyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.contentText.text = spannable
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans.
        binding.contentText.movementMethod = LinkMovementMethod.getInstance()

        binding.agreeButton.setOnClickListener {
            onAgree()
            dismiss()
        }
        binding.disagreeButton.setOnClickListener {
            onNoAgree()
            dismiss()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Marks the Dialog itself as non-cancelable, so back press and outside touch do not cancel
        // it.
        dialog?.setCancelable(false)
    }
}
