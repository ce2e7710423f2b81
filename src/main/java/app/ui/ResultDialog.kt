/*
 * Shows the result of a timing session, or asks whether to resume or exit it, depending on the
 * CountDownPromptType given at construction. The type only changes which views are visible and the
 * button and prompt texts. In every type the three buttons run onClosed, onAgain or onConfirm and
 * then dismiss.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.base.BaseDialogFragment
import app.ui.binding.ResultDialogBinding
import com.dravabex.shizhong.entity.CountDownPromptType

/**
 * 计时结果分支交互。
 */
class ResultDialog(
    private val type: CountDownPromptType = CountDownPromptType.TYPE_KNOWN,
    @JvmField val onClosed: () -> Unit = {},
    @JvmField val onAgain: () -> Unit = {},
    @JvmField val onConfirm: () -> Unit = {},
) : BaseDialogFragment() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    private lateinit var binding: ResultDialogBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ResultDialogBinding.inflate(layoutInflater, null, false)
        when (type) {
            // Both result types show resultContent. confirmButton keeps its layout text in every
            // branch except TYPE_AGAIN_CONFIRM.
            CountDownPromptType.TYPE_KNOWN, CountDownPromptType.TYPE_COUNT_DOWN_END -> {
                binding.resultContent.isVisible = true
                binding.promptText.isVisible = false
                binding.againButton.text = "再来一次"
            }

            // The two resume types differ only in prompt wording, timer versus countdown. In both,
            // the again button is relabelled as restart and still runs onAgain.
            CountDownPromptType.TYPE_RESUME_TIME_KEEPING -> {
                binding.resultContent.isVisible = false
                binding.promptText.isVisible = true
                binding.againButton.text = "重新计时"
                binding.promptText.text = "是否继续上一次计时器？"
            }

            CountDownPromptType.TYPE_RESUME_COUNT_DOWN -> {
                binding.resultContent.isVisible = false
                binding.promptText.isVisible = true
                binding.againButton.text = "重新计时"
                binding.promptText.text = "是否继续上一次倒计时？"
            }

            // In TYPE_AGAIN_CONFIRM the again button means cancel and the confirm button means exit, so
            // onAgain cancels and onConfirm exits.
            CountDownPromptType.TYPE_AGAIN_CONFIRM -> {
                binding.resultContent.isVisible = false
                binding.promptText.isVisible = true
                binding.againButton.text = "取消"
                binding.confirmButton.text = "退出"
                binding.promptText.text = "是否退出当前计时？"
            }
        }
        // Each callback runs before dismiss, so the fragment is still showing while it executes.
        // All three callbacks default to no-ops.
        binding.closeButton.setOnClickListener {
            onClosed()
            dismiss()
        }
        binding.againButton.setOnClickListener {
            onAgain()
            dismiss()
        }
        binding.confirmButton.setOnClickListener {
            onConfirm()
            dismiss()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // As in the privacy dialog, the Dialog is marked non-cancelable so back press and outside
        // touch do not cancel it.
        dialog?.setCancelable(false)
    }
}
