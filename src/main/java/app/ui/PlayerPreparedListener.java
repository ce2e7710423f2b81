/*
 * Starts ringtone playback for a RingtoneDialog once its MediaPlayer has finished preparing. It
 * runs the dialog's onPlayRing callback first, then starts the player and sets it to loop.
 */
package app.ui;

import android.media.MediaPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    public final RingtoneDialog owner;

    public PlayerPreparedListener(RingtoneDialog owner) {
        this.owner = owner;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.onPlayRing.invoke();
        // Uses the dialog's own mediaPlayer field rather than the callback argument, and skips
        // each step if that field is null by then.
        MediaPlayer playerToStart = owner.mediaPlayer;
        if (playerToStart != null) {
            playerToStart.start();
        }
        MediaPlayer playerToLoop = owner.mediaPlayer;
        if (playerToLoop != null) {
            playerToLoop.setLooping(true);
        }
    }
}
