package app.audio;

import android.media.MediaPlayer;

import app.media.AudioPlayer;
import kotlin.jvm.functions.Function0;

/**
 * Records the prepared source's duration on the player, then runs the row's start action.
 */
public final class AudioPreparedListener implements MediaPlayer.OnPreparedListener {
    public final AudioPlayer player;
    public final Function0 onPrepared;

    public AudioPreparedListener(AudioPlayer player, Function0 onPrepared) {
        this.player = player;
        this.onPrepared = onPrepared;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        player.duration = mediaPlayer.getDuration();
        onPrepared.invoke();
    }
}
