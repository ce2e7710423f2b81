package support

import android.media.MediaPlayer

/**
 * Runs the given action once the hourly announcement has played to its end.
 */
class AudioEndListener(private val onAudioEnd: () -> Unit) : MediaPlayer.OnCompletionListener {
    /**
     * Not called if the player is stopped or reset before reaching the end.
     */
    override fun onCompletion(mediaPlayer: MediaPlayer) {
        onAudioEnd()
    }
}
