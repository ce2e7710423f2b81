package com.dravabex.shizhong.ui.view

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.util.AttributeSet
import android.view.SurfaceView
import app.ui.widgets.VideoCompletionListener
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import java.io.File

/**
 * A surface that plays two things at once: a silent looping video (a background or a theme's
 * intro) with ExoPlayer, drawn on this view, and a sound (white noise, a music theme) with
 * MediaPlayer, which loops until another sound is played or the view is released. A sound file
 * that has pictures is drawn here too while no video is playing.
 */
class PlayMusicVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SurfaceView(context, attrs, defStyleAttr) {

    /** The video player while a video is set, else null. */
    var videoPlayer: ExoPlayer? = null

    /** The sound player while a sound is set, else null. */
    var mediaPlayer: MediaPlayer? = null

    /** State of the sound player: STATE_IDLE means there is no player to release. */
    @JvmField
    val initialState = STATE_IDLE

    @JvmField
    var currentState = STATE_IDLE

    /**
     * Told when a sound has played to its end; while one is set the sound is not repeated (the
     * listener decides whether to play again).
     */
    var onPlaybackCompleteListener: OnPlaybackCompleteListener? = null

    interface OnPlaybackCompleteListener {
        fun onPlaybackComplete()
    }

    /** Plays the video file at path in a loop, without sound. A null path only stops the video. */
    fun playVideo(path: String?) {
        // The previous video player is released first, so at most one ExoPlayer owns the surface.
        stopVideo()
        if (path.isNullOrEmpty()) {
            return
        }
        val player = ExoPlayer.Builder(context).build()
        player.setVideoSurfaceView(this)
        player.repeatMode = Player.REPEAT_MODE_ALL
        // Muted, because the sound comes only from the MediaPlayer.
        player.volume = 0f
        player.setMediaItem(MediaItem.fromUri(Uri.fromFile(File(path))))
        player.prepare()
        player.playWhenReady = true
        videoPlayer = player
    }

    fun stopVideo() {
        videoPlayer?.let {
            it.stop()
            it.release()
        }
        videoPlayer = null
    }

    /**
     * Plays the sound file at path, replacing the sound playing now; a null or empty path only
     * stops it. A file that cannot be opened leaves no sound.
     */
    fun play(path: String?) {
        stopSound()
        if (path.isNullOrEmpty()) {
            return
        }
        val player = MediaPlayer()
        try {
            player.setDataSource(path)
            // A sound's pictures use the surface only when no video holds it and the surface
            // exists.
            if (videoPlayer == null && holder.surface?.isValid == true) {
                player.setDisplay(holder)
            }
            // The listener is read when playback starts. Changing it later does not affect the
            // sound already playing.
            val listener = onPlaybackCompleteListener
            if (listener != null) {
                player.setOnCompletionListener { listener.onPlaybackComplete() }
            } else {
                player.setOnCompletionListener(VideoCompletionListener(this, path))
            }
            // Local files prepare at once; once started, the screen's onResume may start it again
            // after a pause.
            player.prepare()
            player.start()
            mediaPlayer = player
            currentState = STATE_PLAYING
        } catch (e: Exception) {
            // Any failure in opening, preparing or starting frees the player and returns to idle.
            player.release()
            mediaPlayer = null
            currentState = initialState
        }
    }

    /** Pauses the sound and the video; onResume of the screen starts them again. */
    fun pause() {
        mediaPlayer?.let {
            // Only a started player is paused, because pausing a MediaPlayer in other states is an
            // error.
            if (currentState == STATE_PLAYING && it.isPlaying) {
                it.pause()
            }
        }
        // The video stays prepared and only stops advancing.
        videoPlayer?.playWhenReady = false
    }

    /** Stops and frees both players. */
    fun release() {
        stopVideo()
        stopSound()
    }

    private fun stopSound() {
        // mediaPlayer is set only together with STATE_PLAYING, so idle means there is nothing to
        // release.
        if (currentState != initialState) {
            mediaPlayer?.release()
        }
        mediaPlayer = null
        currentState = initialState
    }

    companion object {
        const val STATE_IDLE = 0
        const val STATE_PLAYING = 1
    }
}
