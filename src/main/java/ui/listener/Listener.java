package ui.listener;

@Deprecated
public interface Listener {

  /**
   * Receives the new playback state and the playWhenReady flag.
   */
  void onStateChanged(int playbackState, boolean playWhenReady);

  void onUpdate(TextColorUtils timeline);

}
