package app.listener2

import com.dravabex.shizhong.ui.activity.StopWatchActivity

/**
 * Runs when the ringtone picker starts previewing a tone: the white noise pauses so the tone can
 * be heard. It plays again when the picker closes (StopWatchRefreshAction).
 */
class StopWatchRingPreviewAction(
    private val activity: StopWatchActivity
) : () -> Unit {
    /**
     * No state is kept here, so every preview start pauses again.
     */
    override fun invoke() {
        activity.binding.musicView.pause()
    }
}
