/*
 * Shared MediaPlayer error listener that reports every error as unhandled by returning false, so
 * the player then calls its completion listener.
 */
package app.chat;

import android.media.MediaPlayer;

public final class MediaErrorListener implements MediaPlayer.OnErrorListener {
	public static final MediaErrorListener instance = new MediaErrorListener();

	@Override // android.media.MediaPlayer.OnErrorListener
	public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
		int i3 = AudioMessageViewHolder.logLevel;
		return false;
	}
}
