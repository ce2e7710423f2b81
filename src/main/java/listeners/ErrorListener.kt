package listeners

import android.media.MediaPlayer

/**
 * A ringtone that cannot be played is dropped quietly; the bell notification stays.
 */
object ErrorListener : MediaPlayer.OnErrorListener {
    /**
     * Returning true marks the error as handled, so the player does not go on to call its
     * completion listener.
     */
    override fun onError(mediaPlayer: MediaPlayer, what: Int, extra: Int): Boolean {
        return true
    }
}
