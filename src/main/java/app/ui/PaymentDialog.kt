/*
 * Full-screen cancelable dialog with two payment images: a tap runs the matching callback and then
 * dismisses the dialog.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseDialogFragment
import app.ui.binding.PaymentDialogBinding
import com.blankj.utilcode.util.ClickUtils
import com.dravabex.shizhong.R

/**
 * Both callbacks default to no-ops, so a caller can supply only one of them.
 */
class PaymentDialog(
    val onAliPay: () -> Unit = {},
    @JvmField val onWeChatPay: () -> Unit = {},
) : BaseDialogFragment() {

    private lateinit var binding: PaymentDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(1, R.style.DialogFullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val inflate = layoutInflater.inflate(R.layout.dialog_payment, null, false)
        binding = PaymentDialogBinding.bind(inflate)
        binding.imageView2.setOnClickListener { onAliPay(); dismiss() }
        // The debounced listener on imageView2 also calls onAliPay and then dismiss.
        ClickUtils.applySingleDebouncing(binding.imageView2) {
            onAliPay()
            dismiss()
        }
        // Unlike imageView2, this image has no debounce.
        binding.imageView3.setOnClickListener { onWeChatPay(); dismiss() }
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCancelable(true)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
