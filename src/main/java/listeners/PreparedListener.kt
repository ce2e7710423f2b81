package listeners

import android.media.MediaPlayer
import com.dravabex.shizhong.service.StopWatchService

/**
 * Starts the chosen ringtone once the finished countdown's player has prepared it. It loops until
 * the bell notification is tapped or the service stops.
 */
class PreparedListener(service: StopWatchService) : MediaPlayer.OnPreparedListener {
    /**
     * Looping is set before start, so even a short ringtone repeats from its first play.
     */
    override fun onPrepared(mediaPlayer: MediaPlayer) {
        mediaPlayer.isLooping = true
        mediaPlayer.start()
    }
}
