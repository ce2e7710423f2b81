/*
 * On completion, releases the finished player, resets the view's currentState to its initialState
 * and plays the same url again, so the video keeps repeating.
 */
package app.ui.widgets;

import android.media.MediaPlayer;

import com.dravabex.shizhong.ui.view.PlayMusicVideoView;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {

    public VideoCompletionListener(PlayMusicVideoView playMusicVideoView, String url) {
        this.videoView = playMusicVideoView;
        this.url = url;
    }

    @Override public final void onCompletion(MediaPlayer mediaPlayer) {
        // Once released, the finished MediaPlayer can no longer be used.
        mediaPlayer.release();
        this.videoView.currentState = this.videoView.initialState;
        this.videoView.play(this.url);
    }

    public final PlayMusicVideoView videoView;
    public final String url;
}
