/*
 * Shows a text input dialog for the clock. A confirm tap goes to a ViewClickHandler built with
 * this dialog, and a MaxLengthWatcher on the input shows a warning once the text reaches 24
 * characters.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseDialogFragment
import app.listener2.ViewClickHandler
import app.ui.binding.InputDialogBinding

/**
 * 时钟文字输入弹窗。
 */
class ClockTextDialog(
    @JvmField
    val callback: (String) -> Unit = {},
) : BaseDialogFragment() {
    companion object {
        const val DEFAULT_FLAG = 0
    }
    // Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
    lateinit var binding: InputDialogBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with no parent, and the returned root becomes the dialog's content.
        binding = InputDialogBinding.inflate(layoutInflater, null, false)
        binding.confirmText.setOnClickListener(ViewClickHandler(this))
        // Tapping the root, including the area around the input, dismisses without calling
        // callback.
        binding.root.setOnClickListener {
            dismiss()
        }
        binding.clockTextInput.addTextChangedListener(MaxLengthWatcher())
        return binding.root
    }
}
