/*
 * Login dialog with WeChat and QQ sign-in buttons and an agreement text split into two tappable
 * regions. onCreateView resets shared session state, wires the buttons and listens for auth
 * results. Back press and outside taps cannot dismiss it.
 */
package app.ui

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseDialogFragment
import app.clock.ApiErrorHandler
import app.clock.UserSession
import app.ui.binding.TimerDialogBinding

class LoginDialog(@JvmField val onLoginSuccess: () -> Unit = {}) : BaseDialogFragment() {

lateinit var binding: TimerDialogBinding

override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
): View {
    binding = TimerDialogBinding.inflate(layoutInflater)
    // Marks the session logged out and routes later login prompts to a shake animation on this
    // dialog.
    UserSession.isLoggedIn = false
    UserSession.onNeedLogin = ShakeAnimAction(this)

    // Each provider has two buttons, told apart by the second argument, 0 or 1.
    binding.wechatLogin.setOnClickListener(WechatAuthClickListener(this, 0))
    binding.qqLogin.setOnClickListener(QqLoginClickListener(this, 0))
    binding.wechatLoginOption.setOnClickListener(WechatAuthClickListener(this, 1))

    // 处理协议文本点击
    val agreementText = binding.agreementText.text.toString().trim()
    // Offsets count in the trimmed text. For a 30-character text, characters 14–19 get the service
    // span and 20–29 the privacy span.
    if (agreementText.length > 14) {
        val spannable = SpannableStringBuilder(agreementText).apply {
            setSpan(
                ServiceAgreementSpan(this@LoginDialog), 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                PrivacyPolicyHostSpan(this@LoginDialog), 20, agreementText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.agreementText.apply {
            highlightColor = Color.TRANSPARENT
            text = spannable
            // Without this movement method the spans would not receive taps. The transparent
            // highlight hides the tap flash.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }
    binding.qqLoginOption.setOnClickListener(QqLoginClickListener(this, 1))
    // With this fragment as lifecycle owner, delivery stops once the fragment is destroyed.
    ApiErrorHandler.authResult.observe(this, ResultObserver(this))
    return binding.root
}

override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    dialog?.setCancelable(false)
}

companion object {
    const val DEFAULT_FLAG = 0
}

}
