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
        RingtoneDialog ringtoneDialog = this.owner;
        int i = RingtoneDialog.DEFAULT_COUNT;
        Intrinsics.checkNotNullParameter(ringtoneDialog, "this$0");
        ringtoneDialog.onPlayRing.invoke();
        MediaPlayer mediaPlayer2 = ringtoneDialog.mediaPlayer;
        if (mediaPlayer2 != null) {
            mediaPlayer2.start();
        }
        MediaPlayer mediaPlayer3 = ringtoneDialog.mediaPlayer;
        if (mediaPlayer3 != null) {
            mediaPlayer3.setLooping(true);
        }
    }
}
