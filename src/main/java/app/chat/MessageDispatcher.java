/*
 * Handles Handler messages for an audio row. The constructor fixes kind to 0 and the target to the
 * row, and handleMessage updates that row's labels, seek bar and buttons from message.what. Any
 * exception inside is printed, and the message still counts as handled.
 */
package app.chat;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.SeekBar;

import app.media.AudioPlayer;
import app.util.ApiHelpers;

import kotlin.jvm.internal.Intrinsics;

/**
 * One Handler callback chosen by kind. Kind 0 updates an audio message row.
 */
public final class MessageDispatcher implements Handler.Callback {
	/**
	 * Kinds other than 0 return false, which lets the Handler fall back to its own handleMessage.
	 */
	public final int kind;
	public final Object target;

	@Override // android.os.Handler.Callback
	public final boolean handleMessage(Message message) {
		int i = this.kind;
		int i2 = 0;
		switch (i) {
			case 0:
				AudioMessageViewHolder audioMessageViewHolder = (AudioMessageViewHolder) this.target;
				Intrinsics.checkNotNullParameter(audioMessageViewHolder, "this$0");
				Intrinsics.checkNotNullParameter(message, "msg");
				try {
					// 0 refreshes the progress, 1-5 switch the play/pause controls
					switch (message.what) {
						case 0:
							// The duration label is written once per holder, on the first refresh
							// with a non-null player; after that, durationCache short-circuits
							// this block.
							if (audioMessageViewHolder.durationCache == null) {
								AudioPlayer audioPlayer = audioMessageViewHolder.player;
								if (audioPlayer != null) {
									String duration = audioMessageViewHolder.durationCache = ApiHelpers.formatDuration(audioPlayer.duration);
									audioMessageViewHolder.durationText.setText(duration);
								}
							}
							// AudioPlayer is a MediaPlayer subclass, as this assignment shows, so
							// getCurrentPosition is available directly.
							MediaPlayer mediaPlayer = audioMessageViewHolder.player;
							if (mediaPlayer != null) {
								audioMessageViewHolder.currentPositionText.setText(ApiHelpers.formatDuration(mediaPlayer.getCurrentPosition()));
							}
							SeekBar seekBar = audioMessageViewHolder.seekBar;
							AudioPlayer audioPlayer2 = audioMessageViewHolder.player;
							Integer valueOf;
							if (audioPlayer2 == null) {
								valueOf = null;
							} else {
								try {
									// The positive-duration guard avoids dividing by zero; when it
									// fails, or if getDuration throws, progress stays 0. Example:
									// position 30000 of 120000 gives 3000000 / 120000 = 25.
									if (audioPlayer2.duration > 0) {
										i2 = audioPlayer2.getCurrentPosition() * 100 / audioPlayer2.getDuration();
									}
								} catch (Exception ignored) {
								}
								valueOf = Integer.valueOf(i2);
							}
							// With a null player valueOf is null, so this check throws and the
							// outer catch prints it, leaving the seek bar unchanged.
							Intrinsics.checkNotNull(valueOf);
							seekBar.setProgress(valueOf.intValue());
							break;
						case 1:
							// 4 is INVISIBLE, so the hidden button keeps its space in the layout.
							audioMessageViewHolder.playButton.setVisibility(4);
							ImageView imageView = audioMessageViewHolder.pauseButton;
							imageView.setVisibility(0);
							break;
						case 2:
						case 3:
							audioMessageViewHolder.pauseButton.setVisibility(4);
							ImageView imageView2 = audioMessageViewHolder.playButton;
							imageView2.setVisibility(0);
							break;
						// Cases 4 and 5 perform the same full reset: the loading bar and pause
						// button are hidden, the progress and position label go back to zero, and
						// the play button is shown.
						case 4:
							audioMessageViewHolder.loadingBar.setVisibility(4);
							audioMessageViewHolder.pauseButton.setVisibility(4);
							audioMessageViewHolder.seekBar.setProgress(0);
							audioMessageViewHolder.currentPositionText.setText("00:00");
							audioMessageViewHolder.playButton.setVisibility(0);
							break;
						case 5:
							audioMessageViewHolder.loadingBar.setVisibility(4);
							audioMessageViewHolder.pauseButton.setVisibility(4);
							audioMessageViewHolder.seekBar.setProgress(0);
							audioMessageViewHolder.currentPositionText.setText("00:00");
							ImageView imageView3 = audioMessageViewHolder.playButton;
							imageView3.setVisibility(0);
							break;
						default:
							break;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				return true;
			default:
				return false;
		}
	}

	public MessageDispatcher(AudioMessageViewHolder audioMessageViewHolder) {
		this.kind = 0;
		this.target = audioMessageViewHolder;
	}
}
