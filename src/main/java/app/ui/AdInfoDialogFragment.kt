/*
 * Shows a full-screen, title-less dialog built from the ad_info layout that closes only when its
 * first image is tapped. onCreateView inflates the layout, looks up three child views by id and
 * wraps them in AdInfoBinding; a missing view throws NullPointerException naming its resource.
 * onViewCreated then makes the dialog non-cancelable, so back presses and outside taps do nothing.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.base.BaseDialogFragment
import app.ui.binding.AdInfoBinding
import com.dravabex.shizhong.R

class AdInfoDialogFragment : BaseDialogFragment() {

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: AdInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Inflated with no parent, so container layout params are not applied; the root must be a
        // ConstraintLayout or the cast below throws ClassCastException.
        val view=layoutInflater.inflate(R.layout.ad_info,null,false)
        val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.imageView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.imageView))
        val imageView1 = ViewBindings.findChildViewById<ImageView>(view, R.id.imageView1)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.imageView1))
        val textView = ViewBindings.findChildViewById<TextView>(view, R.id.textView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.textView))
        binding = AdInfoBinding(view as ConstraintLayout, imageView, imageView1, textView)

        binding.imageView.setOnClickListener {
            dismiss()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // No dialog exists when the fragment is shown embedded, so there is nothing to configure.
        val dialog = dialog ?: return
        dialog.setCancelable(false)
    }
}
