/*
 * Holds no state. Each override passes its arguments to the matching default method of
 * Player.Listener through Player.Listener.super, so an instance acts just like a listener that
 * overrides nothing. Several callbacks report one change in two forms, an older EventListener one
 * and a newer one: loading, play-when-ready and playback state, and position discontinuity. To
 * react to an event, add code around the super call of the form the player delivers. Changing one
 * form leaves its twin untouched.
 */
package app.ui.events;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;

/**
 * Player listener that forwards every callback unchanged to the default methods of the listener
 * interfaces. It adds no logic of its own. (onPlayerErrorChanged, absent from the served ExoPlayer
 * 2.14.2, is taken out.)
 */
public final class PlayerEventListener implements Player.Listener {
    /**
     * cues is the list of text cues now shown; it is passed through as is, empty or not.
     */
    @Override
    public void onCues(List<Cue> cues) {
        Player.Listener.super.onCues(cues);
    }

    /**
     * The three-argument form, with both the old and new position info; the one-argument overload
     * below gets only the reason.
     */
    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
    }

    /**
     * repeatMode is an int constant of Player; no range check is made here.
     */
    @Override
    public void onRepeatModeChanged(int repeatMode) {
        Player.Listener.super.onRepeatModeChanged(repeatMode);
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int playbackState) {
        Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, playbackState);
    }

    @Override
    public void onAvailableCommandsChanged(Player.Commands events) {
        Player.Listener.super.onAvailableCommandsChanged(events);
    }

    /**
     * The error reaches the default method unchanged; nothing here stops or retries playback.
     */
    @Override
    public void onPlayerError(ExoPlaybackException error) {
        Player.Listener.super.onPlayerError(error);
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
        Player.Listener.super.onIsLoadingChanged(isLoading);
    }

    @Override
    public void onAudioAttributesChanged(AudioAttributes audioAttributes) {
        Player.Listener.super.onAudioAttributesChanged(audioAttributes);
    }

    /**
     * Size of the output surface in pixels, as opposed to the video size of onVideoSizeChanged.
     */
    @Override
    public void onSurfaceSizeChanged(int width, int height) {
        Player.Listener.super.onSurfaceSizeChanged(width, height);
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        Player.Listener.super.onTracksChanged(trackGroups, trackSelections);
    }

    @Override
    public void onMetadata(Metadata metadata) {
        Player.Listener.super.onMetadata(metadata);
    }

    @Override
    public void onRenderedFirstFrame() {
        Player.Listener.super.onRenderedFirstFrame();
    }

    /**
     * Takes no arguments, so it carries no seek position.
     */
    @Override
    public void onSeekProcessed() {
        Player.Listener.super.onSeekProcessed();
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        Player.Listener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        Player.Listener.super.onVideoSizeChanged(videoSize);
    }

    /**
     * Older overload with the reason alone; see the three-argument form above.
     */
    @Override
    public void onPositionDiscontinuity(int reason) {
        Player.Listener.super.onPositionDiscontinuity(reason);
    }

    /**
     * Same parameters as onPlayWhenReadyChanged but the older EventListener callback. Keep the two routings separate
     * when editing either one.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Player.Listener.super.onPlayerStateChanged(playWhenReady, playbackState);
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        Player.Listener.super.onIsPlayingChanged(isPlaying);
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        // playbackState arrives alone here; onPlayerStateChanged pairs it with playWhenReady.
        Player.Listener.super.onPlaybackStateChanged(playbackState);
    }

    /**
     * Argument order here is the int then the boolean, the reverse of the two callbacks above.
     */
    @Override
    public void onDeviceVolumeChanged(int playbackState, boolean playWhenReady) {
        Player.Listener.super.onDeviceVolumeChanged(playbackState, playWhenReady);
    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
        Player.Listener.super.onSkipSilenceEnabledChanged(skipSilenceEnabled);
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        // The only callback from VideoListener alone. Unlike onSurfaceSizeChanged, it also carries rotation and pixel ratio with
        // the size.
        Player.Listener.super.onVideoSizeChanged(width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
    }

    @Override
    public void onStaticMetadataChanged(List<Metadata> cues) {
        // A list like the cues of onCues, but of static metadata.
        Player.Listener.super.onStaticMetadataChanged(cues);
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Player.Listener.super.onPlaybackParametersChanged(playbackParameters);
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int reason) {
        Player.Listener.super.onPlaybackSuppressionReasonChanged(reason);
    }

    /**
     * The only callback in this class that also receives the Player instance.
     */
    @Override
    public void onEvents(Player player, Player.Events events) {
        Player.Listener.super.onEvents(player, events);
    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata mediaItem) {
        Player.Listener.super.onMediaMetadataChanged(mediaItem);
    }

    /**
     * reason says why the timeline changed; it is passed on without a check.
     */
    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        Player.Listener.super.onTimelineChanged(timeline, reason);
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        // Same boolean as onIsLoadingChanged, the older EventListener callback.
        Player.Listener.super.onLoadingChanged(isLoading);
    }

    /**
     * Gets the new MediaItem and an int reason for the transition, both forwarded unchanged.
     */
    @Override
    public void onMediaItemTransition(MediaItem mediaMetadata, int reason) {
        Player.Listener.super.onMediaItemTransition(mediaMetadata, reason);
    }
}
