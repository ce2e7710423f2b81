/*
 * Lets the user pick a ring tone from a horizontal list filled from RingToneHolder.ringTones, and
 * preselects the tone whose name was passed in. Item clicks go to an ActionDispatcher that is
 * given the layout manager and this dialog. View-model events go to a ChangeObserver that is given
 * this dialog. Both work against shared fields such as selectedRingtone, mediaPlayer and the
 * handler. Closing the dialog, whether by code or by cancel, runs the onDismiss callback, releases
 * the player and stops any pending vibration.
 */
package app.ui

import android.content.DialogInterface
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseDialogFragment
import app.clock.RingToneHolder
import app.clock.adapter.RingToneAdapter
import app.listener.ActionDispatcher
import app.listener2.ChangeObserver
import app.listener2.MultiClickListener
import app.ui.binding.RingtoneDialogBinding
import app.viewmodel.SelectRingToneViewModel
import com.blankj.utilcode.util.VibrateUtils
import com.dravabex.shizhong.R
import com.dravabex.shizhong.entity.RingTone
import com.dravabex.shizhong.ui.view.CenterLayoutManager

class RingtoneDialog(
    val selectedRingtoneName: String = "",
    @JvmField val onSelectRingtone: (RingTone) -> Unit = {},
    @JvmField val onPlayRing: () -> Unit = {},
    val onDismiss: () -> Unit = {}
) : BaseDialogFragment() {
    // Scoped to this fragment, so the view model outlives view recreation but not the dialog.
    val viewModel: SelectRingToneViewModel by viewModels()
    lateinit var binding: RingtoneDialogBinding

    companion object {
        const val DEFAULT_COUNT: Int = 0
    }

    // Created on first use and kept for the dialog's life, so a recreated view reuses the same
    // adapter.
    val adapter: RingToneAdapter by lazy { RingToneAdapter() }
    @JvmField
    var selectedRingtone: RingTone? = null
    @JvmField
    var mediaPlayer: MediaPlayer? = null

    var loadingDialog: LoadingDialog? = null

    // The no-argument Handler binds to the looper of the thread that builds the dialog, and
    // vibration runs there.
    val handler = Handler()
    // Number of vibrations done in the current run, from 0 to 2.
    var vibrateCount = DEFAULT_COUNT

    // Vibrates twice, one second apart, then resets the counter.
    val vibrateRunnable = object : Runnable {
        override fun run() {
            if (vibrateCount < 2) {
                VibrateUtils.vibrate(500L)
                handler.postDelayed(this, 1000L)

                vibrateCount++
            } else {
                // The third run posts nothing, which ends the chain.
                vibrateCount = DEFAULT_COUNT
                handler.removeCallbacks(this)
            }
        }
    }


    override fun dismiss() {
        super.dismiss()
        onDismiss()

        // Releasing and clearing the player lets onCreateView build a new one if the view is made
        // again.
        mediaPlayer?.release()
        mediaPlayer = null

        handler.removeCallbacks(vibrateRunnable)
    }

    // A back press or an outside tap closes the dialog the same way.
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RingtoneDialogBinding.inflate(layoutInflater)
        binding.root.setOnClickListener(MultiClickListener(this))

        // Without a context the list gets no layout manager and no adapter.
        context?.let {
            val linearLayoutManager = CenterLayoutManager(it, LinearLayoutManager.HORIZONTAL, false)
            binding.recyclerView.layoutManager = linearLayoutManager
            binding.recyclerView.adapter = adapter
            adapter.setOnItemClickListener(ActionDispatcher(linearLayoutManager, this))
        }


        // The null check keeps one player across view recreations until dismiss clears it.
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCancelable(true)
    }


    override fun onResume() {
        super.onResume()

        // The list is reloaded on every resume.
        val list = RingToneHolder.ringTones
        adapter.setList(list)
        // Select the first tone whose name matches; with no list, select the first position.
        if (list != null) {
            // The labelled run lets return@loop leave forEachIndexed at the first match. With no
            // match, the selection is left unchanged.
            run loop@{
                list.forEachIndexed { index, ringTone ->
                    if (selectedRingtoneName == ringTone.name) {
                        adapter.updateSelection(index)
                        return@loop
                    }
                }
            }
        } else {
            adapter.updateSelection(0)
        }

        // Observes with the view lifecycle, so events stop when the view is destroyed; the last
        // resume's observer is removed first, so each event is handled once.
        viewModel.events.removeObservers(viewLifecycleOwner)
        viewModel.events.observe(viewLifecycleOwner, ChangeObserver(this))
    }


}
