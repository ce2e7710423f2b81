/*
 * When playback ends, restarts the music only while the activity's keepPlaying flag is true, so
 * clearing the flag ends the loop.
 */
package app.listener2

import com.dravabex.shizhong.ui.activity.StopWatchActivity
import com.dravabex.shizhong.ui.view.PlayMusicVideoView

class StopWatchMusicEndListener(
    private val activity: StopWatchActivity
) : PlayMusicVideoView.OnPlaybackCompleteListener {
    override fun onPlaybackComplete() {
        if (activity.keepPlaying) {
            activity.replayMusic()
        }
    }
}
