/*
 * A full-screen privacy consent dialog the user cannot cancel. Its cancel and confirm texts
 * forward clicks to MultiClickListener and ViewClickHandler, each given this dialog. onAgree and
 * onNoAgree are public properties that those handlers can reach through the dialog.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.listener2.MultiClickListener
import app.listener2.ViewClickHandler
import app.ui.binding.TextPairBinding
import com.dravabex.shizhong.R
import app.base.BaseDialogFragment

class PrivacyDialog(@JvmField val onAgree: () -> Unit = {}, val onNoAgree: () -> Unit = {}): BaseDialogFragment()  {
    companion object {
        @JvmField
        val DEFAULT_INDEX = 0
    }

    private lateinit var binding: TextPairBinding



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog window is built, so the full-screen
        // theme takes effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFullScreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TextPairBinding.inflate(layoutInflater)
        binding.cancelText.setOnClickListener(MultiClickListener(this))
        binding.confirmText.setOnClickListener(ViewClickHandler(this))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog cannot be cancelled by back press or outside touch; the early return only
        // happens when no dialog exists.
        dialog?.apply { setCancelable(false) } ?: return
    }

}
