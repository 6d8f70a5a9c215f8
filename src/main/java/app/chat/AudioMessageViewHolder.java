/*
 * Binds one audio chat row: a date header and a time label that hide when blank, a bold typeface
 * on the position and duration labels, and listeners for play, pause and the seek bar. The player
 * field is shared across the row's code. The seek listener reads it on every user drag,
 * StartPlaybackAction starts it, and MessageDispatcher reads it to refresh the labels and
 * progress, caching the formatted length in durationCache. bind throws if
 * TypefaceLoader.englishBoldFont is still null when it runs.
 */
package app.chat;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.base.TypefaceLoader;
import app.media.AudioPlayer;
import app.overlay.ClickListener;
import app.ui.list.ItemClickHandler;
import app.ui2.TextHelper;
import com.bravoria.base.models.Message;
import com.bravoria.client.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AudioMessageViewHolder extends RecyclerView.ViewHolder {
	public static final int logLevel = 0;
	/**
	 * Null until MessageDispatcher formats the player's duration on its first progress refresh;
	 * once set, later refreshes skip rewriting the duration label.
	 */
	public String durationCache;
	/**
	 * May be null, and every read of it here is null-checked before use.
	 */
	public AudioPlayer player;
	public final ConstraintLayout rootLayout;
	public final ConstraintLayout messageLayout;
	public final ConstraintLayout timestampLayout;
	public final TextView timestampText;
	public final ImageView playButton;
	public final ImageView pauseButton;
	public final ProgressBar loadingBar;
	public final SeekBar seekBar;
	public final TextView currentPositionText;
	public final TextView durationText;
	public final TextView timeText;

	/**
	 * Each lookup goes through Intrinsics.checkNotNullExpressionValue, so a layout without any one
	 * of these ids throws here instead of failing later in bind.
	 */
	public AudioMessageViewHolder(View view, AudioPlayer audioPlayer) {
		super(view);
		this.player = audioPlayer;
		View findViewById = view.findViewById(R.id.cl_root);
		Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.cl_root)");
		this.rootLayout = (ConstraintLayout) findViewById;
		View findViewById2 = view.findViewById(R.id.cl_msg);
		Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.cl_msg)");
		this.messageLayout = (ConstraintLayout) findViewById2;
		View findViewById3 = view.findViewById(R.id.l_timestamp);
		Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.l_timestamp)");
		this.timestampLayout = (ConstraintLayout) findViewById3;
		View findViewById4 = view.findViewById(R.id.tv_timestamp);
		Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.tv_timestamp)");
		this.timestampText = (TextView) findViewById4;
		View findViewById5 = view.findViewById(R.id.btn_play);
		Intrinsics.checkNotNullExpressionValue(findViewById5, "itemView.findViewById(R.id.btn_play)");
		this.playButton = (ImageView) findViewById5;
		View findViewById6 = view.findViewById(R.id.btn_pause);
		Intrinsics.checkNotNullExpressionValue(findViewById6, "itemView.findViewById(R.id.btn_pause)");
		this.pauseButton = (ImageView) findViewById6;
		View findViewById7 = view.findViewById(R.id.pb_audio);
		Intrinsics.checkNotNullExpressionValue(findViewById7, "itemView.findViewById(R.id.pb_audio)");
		this.loadingBar = (ProgressBar) findViewById7;
		View findViewById8 = view.findViewById(R.id.sb_audio);
		Intrinsics.checkNotNullExpressionValue(findViewById8, "itemView.findViewById(R.id.sb_audio)");
		this.seekBar = (SeekBar) findViewById8;
		View findViewById9 = view.findViewById(R.id.tv_curr_position);
		Intrinsics.checkNotNullExpressionValue(findViewById9, "itemView.findViewById(R.id.tv_curr_position)");
		this.currentPositionText = (TextView) findViewById9;
		View findViewById10 = view.findViewById(R.id.tv_duration);
		Intrinsics.checkNotNullExpressionValue(findViewById10, "itemView.findViewById(R.id.tv_duration)");
		this.durationText = (TextView) findViewById10;
		View findViewById11 = view.findViewById(R.id.tv_time);
		Intrinsics.checkNotNullExpressionValue(findViewById11, "itemView.findViewById(R.id.tv_time)");
		this.timeText = (TextView) findViewById11;
	}

	/**
	 * str feeds the date header and str2 the time label; message is used only to build the play
	 * button's click handler.
	 */
	public final void bind(final Message message, String str, String str2) {
		// The date header is hidden (GONE) when str is null or StringsKt.isBlank(str) holds. Otherwise it
		// is shown and filled.
		if (str == null || StringsKt.isBlank(str)) {
			this.timestampLayout.setVisibility(8);
		} else {
			this.timestampLayout.setVisibility(0);
			TextHelper.bindText(TextHelper.INSTANCE, this.timestampText, str, 4, null, false, false, 28);
		}
		// The time label follows the same rule: GONE for null or blank, otherwise visible and
		// filled.
		if (str2 == null || StringsKt.isBlank(str2)) {
			this.timeText.setVisibility(8);
		} else {
			this.timeText.setVisibility(0);
			TextHelper.bindText(TextHelper.INSTANCE, this.timeText, str2, 4, null, false, false, 28);
		}
		TextView textView = this.currentPositionText;
		// Both position labels need englishBoldFont loaded. If it is null, Intrinsics.j is called and
		// bind throws before any listener is attached.
		Typeface englishBoldFont = TypefaceLoader.englishBoldFont;
		if (englishBoldFont != null) {
			textView.setTypeface(englishBoldFont);
			TextView textView2 = this.durationText;
			Typeface englishBoldFont2 = TypefaceLoader.englishBoldFont;
			if (englishBoldFont2 != null) {
				textView2.setTypeface(englishBoldFont2);
				// The play button is made visible on every bind, while the pause button keeps
				// whatever visibility the last dispatcher message gave it.
				this.playButton.setVisibility(0);
				this.playButton.setOnClickListener(new ItemClickHandler(this, message));
				this.pauseButton.setOnClickListener(new ClickListener(this));
				// Each bind installs a new listener that replaces the previous one, and it reads
				// the player field at drag time rather than capturing it now.
				this.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					@Override // android.widget.SeekBar.OnSeekBarChangeListener
					public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
						AudioPlayer audioPlayer;
						// z is the fromUser flag, so only drags by the user seek; setProgress
						// calls made by MessageDispatcher do not feed back into seekTo.
						if (z && (audioPlayer = AudioMessageViewHolder.this.player) != null) {
							// Maps percent to milliseconds, multiplying before dividing so integer
							// division keeps precision: i = 25 with duration 120000 gives 3000000
							// / 100 = 30000.
							audioPlayer.seekTo(i * audioPlayer.duration / 100);
						}
					}

					@Override // android.widget.SeekBar.OnSeekBarChangeListener
					public void onStartTrackingTouch(SeekBar seekBar) {
					}

					@Override // android.widget.SeekBar.OnSeekBarChangeListener
					public void onStopTrackingTouch(SeekBar seekBar) {
					}
				});
				return;
			}
			Intrinsics.throwUninitializedPropertyAccessException("englishBoldFont");
			throw null;
		}
		Intrinsics.throwUninitializedPropertyAccessException("englishBoldFont");
		throw null;
	}
}
