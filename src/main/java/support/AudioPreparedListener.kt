package support

import android.media.MediaPlayer

/**
 * Starts the hourly announcement as soon as the player has prepared it.
 */
object AudioPreparedListener : MediaPlayer.OnPreparedListener {
    /**
     * Kept as one shared object, since it holds no state and can serve every player.
     */
    override fun onPrepared(mediaPlayer: MediaPlayer) {
        mediaPlayer.start()
    }
}
