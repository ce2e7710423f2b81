package app.ui.widgets;

import android.media.MediaPlayer;

/**
 * Provides two shared instances that differ only in mode. Because onError returns false,
 * MediaPlayer goes on to call the player's OnCompletionListener after an error.
 */
public final class VideoErrorListener implements MediaPlayer.OnErrorListener {
    public final int mode;
    public static final VideoErrorListener PASS_THROUGH = new VideoErrorListener(1);
    public static final VideoErrorListener DISMISS = new VideoErrorListener(0);

    public VideoErrorListener(int mode) {
        this.mode = mode;
    }

    // Neither mode handles the error.
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        switch (mode) {
            case 0: {
                return false;
            }
            default: {
                return false;
            }
        }
    }
}
