package app.chat;

import app.media.AudioPlayer;
import com.bravoria.base.models.Message;
import mh.a_2;
import app.collections.k_2;

public final class StartPlaybackAction extends k_2 implements a_2 {
	public final Message message;
	public final AudioMessageViewHolder owner;

	@Override
	public Object e() {
		// Starts playback before recording the message's pathUrl. The loading bar is then hidden
		// (INVISIBLE) even when there is no player.
		AudioPlayer audioPlayer = this.owner.player;
		if (audioPlayer != null) {
			audioPlayer.start();
		}
		AudioPlayer audioPlayer2 = this.owner.player;
		if (audioPlayer2 != null) {
			audioPlayer2.pathUrl = this.message.getPathUrl();
		}
		this.owner.loadingBar.setVisibility(4);
		return dh.k_2.a;
	}

	public StartPlaybackAction(AudioMessageViewHolder audioMessageViewHolder, Message message) {
		super(0);
		this.owner = audioMessageViewHolder;
		this.message = message;
	}
}
