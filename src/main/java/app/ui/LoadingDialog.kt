/*
 * Shows a full-screen, untitled dialog with an optional message. Back presses and outside taps do
 * not close it, so code must dismiss it.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseDialogFragment
import app.ui.binding.LoadingBinding
import com.dravabex.shizhong.R

class LoadingDialog(
    val message: String? = null
) : BaseDialogFragment() {
    lateinit var binding: LoadingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // The binding is inflated without the container, and its root becomes the dialog's view.
        binding = LoadingBinding.inflate(layoutInflater)

        // A null message keeps whatever text the layout defines.
        message?.let {
            binding.textMessage.text = it
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCancelable(false)
    }
}
