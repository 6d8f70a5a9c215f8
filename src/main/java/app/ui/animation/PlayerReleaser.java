/*
 * A shared completion listener that releases each MediaPlayer as soon as it finishes playing; the
 * player cannot be reused after that.
 */
package app.ui.animation;

import android.media.MediaPlayer;

import com.bravoria.chat.custom.audiorecordview.RecordView;

public final class PlayerReleaser implements android.media.MediaPlayer.OnCompletionListener {
    public static final PlayerReleaser RELEASER;

    static {
        PlayerReleaser releaser = new PlayerReleaser();
        RELEASER = releaser;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        int i = RecordView.TIME_INTERVAL;
        mediaPlayer.release();
    }

}
