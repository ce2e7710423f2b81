/*
 * Shows the service agreement in a full-screen dialog whose links can be tapped. The text is read
 * as HTML from the app asset clock_service_agreement.txt. Taps on the image view are debounced and
 * go to a MultiClickListener given this dialog. A back press or an outside tap also closes the
 * dialog.
 */
package app.ui

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseDialogFragment
import app.listener2.MultiClickListener
import app.ui.binding.ServiceAgreementBinding
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ConvertUtils
import com.dravabex.shizhong.R
import java.io.InputStream

class ServiceAgreementDialog : BaseDialogFragment() {
    companion object {
        const val DEFAULT_COUNT: Int = 0
    }

    lateinit var binding: ServiceAgreementBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ServiceAgreementBinding.inflate(inflater, container, false)
        // Repeat taps within 500 ms of the last accepted one are ignored.
        ClickUtils.applySingleDebouncing(binding.imageView, 500L, MultiClickListener(this))

        try {
            // With no context the stream is null, and the text keeps its layout default.
            val inputStream: InputStream? = this@ServiceAgreementDialog.context?.assets?.open("clock_service_agreement.txt")
            if (inputStream != null) {
                val htmlString = ConvertUtils.inputStream2String(inputStream, "UTF-8")
                // From API 24 the flags overload is used; older versions only have the
                // one-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    binding.textView.text = Html.fromHtml(htmlString, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    binding.textView.text = Html.fromHtml(htmlString)
                }
                binding.textView.isClickable = true
                // LinkMovementMethod lets taps on links in the parsed text reach their spans.
                binding.textView.movementMethod = LinkMovementMethod()
            }
        } catch (e: Exception) {
        }
        // If reading or parsing throws, the text stays as it was and the view is still returned.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCancelable(true)
    }
}
