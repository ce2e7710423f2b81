/*
 * Relays a LiveData value to one of three screens, chosen by the constructor that set mode. Mode 0
 * writes a download percentage onto the fragment's loading dialog. Modes 1 and 2 react to a
 * Resource: LOADING opens a LoadingDialog, and ERROR or SUCCESS closes it and clears the screen's
 * reference to it before showing a toast or applying the downloaded item. The screen's
 * loadingDialog field is the state shared across calls; it must be cleared after each download so
 * the next LOADING can open a new dialog.
 */
package app.listener2

import android.media.MediaPlayer
import app.model.Resource
import app.picker.HomeBackgroundFragment
import app.ui.LoadingDialog
import app.ui.PlayerPreparedListener
import app.ui.RingtoneDialog
import app.ui.WhiteNoiseDialog
import com.blankj.utilcode.util.ToastUtils
import com.dravabex.shizhong.R
import com.dravabex.shizhong.entity.RingTone
import com.dravabex.shizhong.entity.WhiteNoise

/**
 * One observer type for three screens; the constructor chosen sets mode: 0 shows the background
 * download progress, 1 follows a white noise download, 2 follows a ringtone download.
 */
class ChangeObserver private constructor(
    private val mode: Int,
    private val target: Any,
) : androidx.lifecycle.Observer<Any?> {

    /**
     * Mode 0 expects Int values; any other value type is ignored.
     */
    constructor(fragment: HomeBackgroundFragment) : this(0, fragment)

    constructor(dialog: WhiteNoiseDialog) : this(1, dialog)

    constructor(dialog: RingtoneDialog) : this(2, dialog)

    /**
     * Every branch casts with as? and returns early, so a value of the wrong type or a null value
     * changes nothing.
     */
    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> {
                val fragment = target as HomeBackgroundFragment
                // Progress arrives as a percentage while the background video downloads; it is
                // shown on the loading dialog that the download state opened.
                val progress = value as? Int ?: return
                val loadingDialog = fragment.loadingDialog
                // Skips the update while the dialog is not attached or has no view yet, so a
                // progress value that arrives before the dialog is shown is dropped; 42 becomes
                // "42%".
                if (loadingDialog != null && loadingDialog.isAdded && loadingDialog.view != null) {
                    loadingDialog.binding.textMessage.text = "$progress%"
                }
            }

            1 -> {
                val dialog = target as WhiteNoiseDialog
                val resource = value as? Resource<*> ?: return
                when (resource.status) {
                    Resource.Status.LOADING -> {
                        // Repeated LOADING values reuse the dialog that is already held, so one
                        // download opens only one loading dialog.
                        if (dialog.loadingDialog == null) {
                            val loadingDialog = LoadingDialog()
                            dialog.loadingDialog = loadingDialog
                            // Showing it through the dialog's child fragment manager puts the
                            // loading dialog inside the dialog that owns it.
                            loadingDialog.show(dialog.childFragmentManager, "LoadingDialog")
                        }
                    }

                    Resource.Status.ERROR -> {
                        closeLoading(dialog.loadingDialog)
                        // Clearing the reference lets the next download's LOADING open a fresh
                        // loading dialog.
                        dialog.loadingDialog = null
                        ToastUtils.showShort(R.string.white_noise_download_fail)
                    }

                    Resource.Status.SUCCESS -> {
                        // The loading dialog closes before the data cast, so a SUCCESS with no
                        // WhiteNoise still removes it but selects nothing.
                        closeLoading(dialog.loadingDialog)
                        dialog.loadingDialog = null
                        val whiteNoise = resource.data as? WhiteNoise ?: return
                        // The sound is downloaded: it becomes the selection and is handed to the
                        // dialog's owner, which saves and plays it.
                        dialog.adapter.selectByName(whiteNoise.name)
                        dialog.onSelectWhiteNoise.invoke(whiteNoise)
                    }
                }
            }

            else -> {
                val dialog = target as RingtoneDialog
                val resource = value as? Resource<*> ?: return
                when (resource.status) {
                    Resource.Status.LOADING -> {
                        if (dialog.loadingDialog == null) {
                            val loadingDialog = LoadingDialog()
                            dialog.loadingDialog = loadingDialog
                            loadingDialog.show(dialog.childFragmentManager, "LoadingDialog")
                        }
                    }

                    Resource.Status.ERROR -> {
                        closeLoading(dialog.loadingDialog)
                        dialog.loadingDialog = null
                        ToastUtils.showShort(R.string.ring_download_fail)
                    }

                    Resource.Status.SUCCESS -> {
                        closeLoading(dialog.loadingDialog)
                        dialog.loadingDialog = null
                        val ringTone = resource.data as? RingTone ?: return
                        dialog.selectedRingtone = ringTone
                        // indexOf gives -1 when the tone is not in the adapter's data.
                        dialog.adapter.updateSelection(dialog.adapter.data.indexOf(ringTone))
                        dialog.onSelectRingtone.invoke(ringTone)
                        // "震动" has no audio: it previews as vibration; any other tone plays its
                        // downloaded file in a loop once prepared.
                        dialog.handler.removeCallbacks(dialog.vibrateRunnable)
                        dialog.mediaPlayer?.reset()
                        if (ringTone.name == "震动") {
                            // The vibration count restarts from DEFAULT_COUNT for each preview.
                            dialog.vibrateCount = RingtoneDialog.DEFAULT_COUNT
                            dialog.handler.post(dialog.vibrateRunnable)
                            dialog.onPlayRing.invoke()
                        } else {
                            // The player is created once and kept on the dialog; reset() has put
                            // any existing player back in its idle state, which setDataSource
                            // requires.
                            val player = dialog.mediaPlayer ?: MediaPlayer().also { dialog.mediaPlayer = it }
                            player.setDataSource(ringTone.audioLocalUrl)
                            player.setOnPreparedListener(PlayerPreparedListener(dialog))
                            // Preparation runs asynchronously, and playback starts in
                            // PlayerPreparedListener.
                            player.prepareAsync()
                        }
                    }
                }
            }
        }
    }

    /**
     * Dismisses only a dialog that is attached; a null or detached one is left alone.
     */
    private fun closeLoading(loadingDialog: LoadingDialog?) {
        if (loadingDialog != null && loadingDialog.isAdded) {
            loadingDialog.dismiss()
        }
    }
}
