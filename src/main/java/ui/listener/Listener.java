/*
 * Callback contract for playback state changes and timeline updates, marked deprecated.
 */
package ui.listener;

@Deprecated
public interface Listener {

  void onStateChanged(int playbackState, boolean playWhenReady);

  void onUpdate(com.google.android.exoplayer2.Timeline timeline);

}
