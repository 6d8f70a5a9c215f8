/*
 * Zero-argument callback for an audio row: it starts the row's player if present, stores the
 * message's path URL on that player, then hides the loading bar. The player is read from the
 * holder when the callback runs, not at construction.
 */
package app.chat;

import app.media.AudioPlayer;
import com.bravoria.base.models.Message;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StartPlaybackAction extends Lambda implements Function0 {
	public final Message message;
	public final AudioMessageViewHolder owner;

	@Override
	public Object invoke() {
		AudioPlayer audioPlayer = this.owner.player;
		if (audioPlayer != null) {
			audioPlayer.start();
		}
		AudioPlayer audioPlayer2 = this.owner.player;
		if (audioPlayer2 != null) {
			audioPlayer2.pathUrl = this.message.getPathUrl();
		}
		this.owner.loadingBar.setVisibility(4);
		return Unit.INSTANCE;
	}

	public StartPlaybackAction(AudioMessageViewHolder audioMessageViewHolder, Message message) {
		super(0);
		this.owner = audioMessageViewHolder;
		this.message = message;
	}
}
