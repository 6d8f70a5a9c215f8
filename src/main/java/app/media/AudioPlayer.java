package app.media;

import android.media.MediaPlayer;
import android.os.Handler;

/**
 * The chat's one audio player, shared by every audio row. It remembers the url it plays
 * (pathUrl), its duration once prepared, and whether it is playing, and reports to the row's
 * handler: 0 every 100 ms while playing (progress), 1 started, 2 paused, 3 stopped, 4 completed,
 * 5 reset.
 */
public final class AudioPlayer extends MediaPlayer implements MediaPlayer.OnCompletionListener {
    public int duration;
    public Boolean playing = Boolean.FALSE;
    public String pathUrl;
    public Handler handler;

    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            Handler h = handler;
            if (h != null && Boolean.TRUE.equals(playing)) {
                h.sendEmptyMessage(0);
                h.postDelayed(this, 100L);
            }
        }
    };

    public AudioPlayer() {
        super();
        setOnCompletionListener(this);
    }

    /** The url of the source last started; rows compare it to their own message. */
    public String getCurrentUrl() {
        return pathUrl;
    }

    @Override
    public void start() throws IllegalStateException {
        super.start();
        playing = Boolean.TRUE;
        send(1);
        Handler h = handler;
        if (h != null) {
            h.removeCallbacks(progressTick);
            h.post(progressTick);
        }
    }

    @Override
    public void pause() throws IllegalStateException {
        super.pause();
        playing = Boolean.FALSE;
        send(2);
    }

    @Override
    public void stop() throws IllegalStateException {
        super.stop();
        playing = Boolean.FALSE;
        send(3);
    }

    @Override
    public void reset() {
        playing = Boolean.FALSE;
        // The previous row goes back to its idle look before the handler is replaced.
        send(5);
        pathUrl = null;
        duration = 0;
        super.reset();
    }

    @Override
    public void release() {
        playing = Boolean.FALSE;
        Handler h = handler;
        if (h != null) {
            h.removeCallbacks(progressTick);
        }
        handler = null;
        super.release();
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        playing = Boolean.FALSE;
        send(4);
    }

    private void send(int what) {
        Handler h = handler;
        if (h != null) {
            h.sendEmptyMessage(what);
        }
    }
}
