/*
 * Shows the privacy policy in a full-screen, cancelable dialog. onCreateView reads
 * clock_privacy_policy.txt from assets as UTF-8 and renders it as HTML into textView1 with
 * tappable links. The close image dismisses the dialog and ignores repeat taps within 500 ms.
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
import app.ui.binding.ScrollPanelBinding
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ConvertUtils
import com.dravabex.shizhong.R

class PrivacyPolicyFragment : BaseDialogFragment() {
    companion object {
        @JvmField
        val ZERO = 0
    }

    lateinit var binding: ScrollPanelBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = ScrollPanelBinding.inflate(inflater, container, false)

        // Taps within 500 ms of the last one are dropped, so a double tap dismisses only once.
        ClickUtils.applySingleDebouncing(binding.imageView, 500) {
            dismiss()
        }

        // An exception while opening or converting the file leaves textView1 as inflated, and the
        // dialog still shows.
        try {
            val assets=context?.assets
            // Assets are null when the fragment has no context, in which case the text stays
            // unset.
            if (assets != null) {
                val inputStream=assets.open("clock_privacy_policy.txt")
                val content= ConvertUtils.inputStream2String(inputStream,"UTF-8")

                // FROM_HTML_MODE_LEGACY needs API 24; older versions use the one-argument form.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                    binding.textView1.text = Html.fromHtml(content,Html.FROM_HTML_MODE_LEGACY)
                }else{
                    binding.textView1.text = Html.fromHtml(content)
                }
                binding.textView1.isClickable=true
                // LinkMovementMethod makes the link spans in the rendered HTML respond to taps.
                binding.textView1.movementMethod = LinkMovementMethod()
            }
        }catch (e:Exception){
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dialog = dialog?: return
        // Unlike the ad and exit dialogs, this one closes on back press and on outside taps.
        dialog.setCancelable(true)
    }
}
