/*
 * Shows a non-cancelable exit prompt with a close image, two choices and a text. textView2 and the
 * close image dismiss the dialog, and textView1 goes to ViewClickHandler with this fragment. The
 * close image is tinted black and made visible 10 seconds after the view is created.
 */
package app.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.base.BaseDialogFragment
import app.listener2.ViewClickHandler
import app.ui.binding.ExitTipBinding
import com.dravabex.shizhong.R

class ExitTipDialogFragment : BaseDialogFragment() {
    lateinit var binding: ExitTipBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val view=layoutInflater.inflate(R.layout.exit_tip,null,false)
        val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.imageView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.imageView))
        val textView1 = ViewBindings.findChildViewById<TextView>(view, R.id.textView1)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.textView1))
        val textView2 = ViewBindings.findChildViewById<TextView>(view, R.id.textView2)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.textView2))
        val textView = ViewBindings.findChildViewById<TextView>(view, R.id.textView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.textView))
        binding = ExitTipBinding(view as ConstraintLayout, imageView, textView1, textView2, textView)

        // Opaque black tints the close icon, using the default SRC_ATOP mode of setColorFilter.
        binding.imageView.setColorFilter(Color.parseColor("#000000"))

        binding.imageView.setOnClickListener {
            dismiss()
        }
        binding.textView2.setOnClickListener {
            dismiss()
        }
        // ViewClickHandler gets this fragment, so its action can act on the dialog.
        binding.textView1.setOnClickListener(ViewClickHandler(this))
        // Posting on a view runs the block on the main thread after 10000 ms, so the close image
        // appears 10 seconds later.
        binding.textView2.postDelayed({
            binding.imageView.visibility=View.VISIBLE
        },10000)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without cancelling, the dialog can be left only through the close image or textView2.
        val dialog = dialog ?: return
        dialog.setCancelable(false)
    }

    companion object {
        const val ZERO = 0
    }
}
