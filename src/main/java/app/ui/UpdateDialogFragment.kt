/*
 * Full-screen dialog that shows an AppUpdate's release note. onCreateView builds the binding by
 * hand and wires the buttons. It then dismisses at once when no update was given, or hides the
 * cancel, skip, separator and countdown views for a forced update. Otherwise it starts a 10-second
 * DismissCountdownTimer that rewrites countdownText each second and dismisses at the end.
 * onDestroy cancels that timer so it cannot tick or dismiss after the fragment is gone.
 */
package app.ui

import app.base.BaseDialogFragment
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.listener2.ViewClickHandler
import app.ui.binding.UpdateDialogBinding
import com.dravabex.shizhong.R
import com.dravabex.shizhong.entity.api.AppUpdate

class UpdateDialogFragment constructor(val update:AppUpdate?=null):BaseDialogFragment() {
    lateinit var binding: UpdateDialogBinding

    /**
     * Stays null for a forced or missing update; only the optional-update path creates it.
     */
    var timer:CountDownTimer?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE,R.style.DialogFullScreen)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val view = layoutInflater.inflate(
            R.layout.update_dialog,
            null,
            false
        ) as ConstraintLayout
        // Finds a direct child of the inflated layout, failing like generated view binding code
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val cancelButton = requireChild<ImageView>(R.id.cancel_button)
        val scrollView = requireChild<ScrollView>(R.id.scrollView)
        val updateButton = requireChild<TextView>(R.id.a_label)
        val updateInfo = requireChild<TextView>(R.id.a_message)
        val skipButton = requireChild<TextView>(R.id.r_label)
        val separatorText = requireChild<TextView>(R.id.r_message)
        val countdownText = requireChild<TextView>(R.id.countdown_text)
        binding = UpdateDialogBinding(
            view,
            view,
            cancelButton,
            scrollView,
            updateButton,
            updateInfo,
            skipButton,
            separatorText,
            countdownText
        )

        binding.cancelButton.setOnClickListener ( UpdateClickListener(this,0))
        binding.skipButton.setOnClickListener(ViewClickHandler(this))
        binding.updateButton.setOnClickListener(UpdateClickListener(this,1))
        val appUpdate = update
        if (appUpdate == null) {
            // Only requests the dismissal; the inflated view is still returned below, with no
            // release note set.
            dismiss()

        } else {
            // No timer starts on this path, so a forced update has no automatic dismissal, and
            // onViewCreated also blocks cancelling it.
            if (appUpdate.isForce) {
                binding.cancelButton.visibility=View.GONE
                binding.separatorText.visibility=View.GONE
                binding.countdownText.visibility=View.GONE
                binding.skipButton.visibility=View.GONE
            } else {
                binding.separatorText.visibility=View.VISIBLE
                binding.countdownText.visibility=View.VISIBLE
                binding.skipButton.visibility=View.VISIBLE
                // Ticks every 1000 ms; the shown seconds come from integer division, so 9,400 ms
                // left shows as 9.
                timer = DismissCountdownTimer(this,10000L).apply {
                    start()
                }
            }
            binding.updateInfo.text = appUpdate.releaseNote

        }
        return binding.root
    }
    
    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Blocks cancellation by the back key or an outside touch for both forced and optional
        // updates.
        dialog?.setCancelable(false)
    }
    companion object {
        @JvmField
        val defaultValue=0
    }
}
