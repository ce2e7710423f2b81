/*
 * Two-button confirmation dialog whose title and button labels can be overridden. Each button runs
 * a caller callback and then closes the dialog. The defaults are no-op objects, so leaving out a
 * callback just closes it.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseDialogFragment
import app.ui.binding.DialogNoticeBinding

class NoticeDialog(
    private val title: String? = null,
    private val confirmText: String? = null,
    private val cancelText: String? = null,
    private val onCancel: () -> Unit = DefaultCancelAction,
    @JvmField val onConfirm: () -> Unit = DefaultConfirmAction
) : BaseDialogFragment() {

    companion object {
        const val CODE = 0
    }

    private lateinit var binding: DialogNoticeBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is built, to take effect.
        setStyle(STYLE_NO_TITLE, com.dravabex.shizhong.R.style.DialogFullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogNoticeBinding.inflate(layoutInflater)
        // The callback runs before dismissal, while the fragment is still attached.
        binding.cancelButton.setOnClickListener {
            onCancel()
            dismissAllowingStateLoss()
        }
        binding.confirmButton.setOnClickListener {

            onConfirm()
            dismissAllowingStateLoss()
        }
        // A null argument leaves the layout's own text in place.
        title?.let {
            binding.titleView.text = it
        }
        confirmText?.let {
            binding.confirmButton.text = it
        }
        cancelText?.let {
            binding.cancelButton.text = it
        }
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back press and outside taps are ignored, so only the two buttons close it.
        dialog?.setCancelable(false)

    }

    object DefaultCancelAction : () -> Unit {
        override fun invoke() {}
    }

    object DefaultConfirmAction : () -> Unit {
        override fun invoke() {}
    }


}
