/*
 * Full-screen dialog that shows the membership service agreement: onCreateView inflates the panel,
 * sets a fixed title, reads vip_service.txt from assets as UTF-8 and renders it as HTML with
 * clickable links.
 */
package app.ui

import app.base.BaseDialogFragment
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.listener2.ViewClickHandler
import app.ui.binding.ScrollPanelBinding
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ConvertUtils
import com.dravabex.shizhong.R

class VipAgreementDialogFragment : BaseDialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ScrollPanelBinding.inflate(inflater, container, false)
        // Taps on the close image within 500 ms of each other count as one.
        ClickUtils.applySingleDebouncing(binding.imageView, 500L, ViewClickHandler(this))
        binding.textView2.text = "会员服务协议"
        // Any exception while opening, reading or parsing the asset is caught, leaving the body
        // text as the layout defines it.
        try {
            val input = context?.assets?.open("vip_service.txt")
            if (input != null) {
                val agreement = ConvertUtils.inputStream2String(input, "UTF-8")
                // Both branches use legacy HTML parsing; the two-argument form exists only from
                // API 24.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    binding.textView1.text = Html.fromHtml(agreement, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    binding.textView1.text = Html.fromHtml(agreement)
                }
                binding.textView1.isClickable = true
                // Needed for links in the parsed HTML to respond to taps.
                binding.textView1.movementMethod = LinkMovementMethod()
            }
        } catch (e: Exception) {
        }
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCancelable(true)
    }

    /**
     * Set in onCreateView; reading it earlier throws.
     */
    lateinit var binding: ScrollPanelBinding

    companion object {
        val defaultValue = 0
    }
}
