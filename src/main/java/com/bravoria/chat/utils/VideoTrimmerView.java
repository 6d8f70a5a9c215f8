/*
 * Builds its own layout in code: the video, a range slider in milliseconds, a time label and a
 * Cancel/Save row. It keeps the slider's span within maxDurationMs and seeks the video to the
 * start thumb on every change. Once the video is prepared, the slider spans its duration. Save
 * runs trim on a worker thread, which reads the audio and video samples with MediaExtractor and
 * writes the chosen ones into an MP4 with MediaMuxer. Progress and the outcome come back through
 * mainHandler, and Save does nothing until the listener, destination file and URI are all set.
 */
package com.bravoria.chat.utils;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.bravoria.client.R;
import com.google.android.material.slider.RangeSlider;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.chat.locationpicker.LocationPickerTask;
import kotlin.jvm.internal.Ref.BooleanRef;

/**
 * Plays a video and lets the user pick the part to keep (at most the maximum duration) with a range
 * slider; Save copies that part, without re-encoding, into the destination file and reports the
 * result to the listener on the main thread. Cancel reports cancelAction.
 */
public class VideoTrimmerView extends LinearLayout {
    private final VideoView videoView;
    private final RangeSlider rangeSlider;
    private final TextView infoView;
    private final TextView cancelButton;
    private final TextView saveButton;
    /**
     * Handler on the main looper; the trim thread posts progress and the final result through it,
     * so listener methods run on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnK4LVideoListener listener;
    private File destinationFile;
    private Uri videoUri;
    /**
     * Integer.MAX_VALUE means no limit until setMaxDurationInMs is called; it is read on each
     * slider change and when the video is prepared.
     */
    private int maxDurationMs = Integer.MAX_VALUE;
    /**
     * Stays 0 until the prepared listener in setVideoURI sets it; startTrim uses it as the end
     * only when the slider does not hold two values.
     */
    private int durationMs;

    public VideoTrimmerView(Context context) {
        this(context, null);
    }

    public VideoTrimmerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoTrimmerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        videoView = new VideoView(context);
        // Height 0 with weight 1 gives the video all height left after the slider, label and
        // buttons take their wrap-content heights.
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        rangeSlider = new RangeSlider(context);
        addView(rangeSlider, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        infoView = new TextView(context);
        infoView.setGravity(Gravity.CENTER);
        addView(infoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(HORIZONTAL);
        cancelButton = new TextView(context);
        cancelButton.setText(R.string.cancel);
        cancelButton.setGravity(Gravity.CENTER);
        cancelButton.setPadding(24, 24, 24, 24);
        buttons.addView(cancelButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        saveButton = new TextView(context);
        saveButton.setText(R.string.save);
        saveButton.setGravity(Gravity.CENTER);
        saveButton.setPadding(24, 24, 24, 24);
        buttons.addView(saveButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(buttons, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Clamp example with maxDurationMs 30000: dragging the end thumb to 40000 with the start
        // at 5000 gives 35000 > 30000, so the start moves to 10000; dragging the start to 5000
        // with the end at 40000 moves the end to 35000. Only user drags are clamped, so setValues
        // calls made here and in setVideoURI are not clamped again.
        rangeSlider.addOnChangeListener((slider, value, fromUser) -> {
            List<Float> values = slider.getValues();
            if (fromUser && values.size() == 2 && values.get(1) - values.get(0) > maxDurationMs) {
                // Keeps the kept part within the maximum by moving the other thumb.
                if (value == values.get(0)) {
                    slider.setValues(values.get(0), values.get(0) + maxDurationMs);
                } else {
                    slider.setValues(values.get(1) - maxDurationMs, values.get(1));
                }
            }
            updateInfo();
            if (values.size() == 2) {
                // Reads the values again rather than using values, so the seek follows the start
                // after any clamp above.
                videoView.seekTo(Math.round(slider.getValues().get(0)));
            }
        });
        // Playback stops before the listener hears of the cancel; nothing else is reset, so the
        // view can still be used.
        cancelButton.setOnClickListener(v -> {
            videoView.stopPlayback();
            if (listener != null) {
                listener.cancelAction();
            }
        });
        saveButton.setOnClickListener(v -> startTrim());
    }

    /**
     * Call before the video is prepared for the first range to respect it; a later change does not
     * shrink the current range until the user moves a thumb.
     */
    public void setMaxDurationInMs(int maxDurationMs) {
        this.maxDurationMs = maxDurationMs;
    }

    public void setOnK4LVideoListener(OnK4LVideoListener listener) {
        this.listener = listener;
    }

    public void setDestinationFile(File destinationFile) {
        this.destinationFile = destinationFile;
    }

    public void setVideoInformationVisibility(boolean visible) {
        infoView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The slider range is set only when the player reports a positive duration; otherwise the
     * slider keeps its old range, but the label is refreshed and playback still starts.
     */
    public void setVideoURI(Uri uri) {
        this.videoUri = uri;
        videoView.setVideoURI(uri);
        videoView.setOnPreparedListener(mp -> {
            durationMs = mp.getDuration();
            if (durationMs > 0) {
                rangeSlider.setValueFrom(0f);
                rangeSlider.setValueTo(durationMs);
                rangeSlider.setValues(0f, (float) Math.min(durationMs, maxDurationMs));
            }
            updateInfo();
            videoView.start();
        });
    }

    private void updateInfo() {
        List<Float> values = rangeSlider.getValues();
        if (values.size() == 2) {
            infoView.setText(format(Math.round(values.get(0))) + " - " + format(Math.round(values.get(1))));
        }
    }

    /**
     * Truncates to whole seconds and never wraps minutes at 60: 65400 ms gives "01:05" and 3725000
     * ms gives "62:05".
     */
    private static String format(int ms) {
        int seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Listener, destination and URI are copied into locals, so setter calls made during a running
     * trim do not affect it; if any of them is missing, Save does nothing.
     */
    private void startTrim() {
        final OnK4LVideoListener callback = listener;
        final File output = destinationFile;
        if (callback == null || output == null || videoUri == null) {
            return;
        }
        videoView.pause();
        List<Float> values = rangeSlider.getValues();
        // Slider milliseconds become microseconds for MediaExtractor: a start of 5000 ms gives
        // 5,000,000 µs. Without two thumbs the whole video, 0 to durationMs, is kept.
        final long startUs = values.size() == 2 ? (long) (values.get(0) * 1000L) : 0L;
        final long endUs = values.size() == 2 ? (long) (values.get(1) * 1000L) : (long) durationMs * 1000L;
        final Context context = getContext().getApplicationContext();
        final Uri source = videoUri;
        // Called on the UI thread before the worker starts, so it always comes before any
        // onProgress call.
        callback.onTrimStarted();
        new Thread(() -> {
            BooleanRef succeeded = new BooleanRef();
            try {
                trim(context, source, output, startUs, endUs, callback);
                succeeded.element = true;
            } catch (Exception e) {
                e.printStackTrace();
                succeeded.element = false;
            }
            // The result is posted even when trim throws, with succeeded false, so the listener
            // always gets one result after onTrimStarted.
            mainHandler.post(new LocationPickerTask(callback, succeeded, output));
        }, "VideoTrimmer").start();
    }

    /** Copies the samples of every track between startUs and endUs into output. */
    private void trim(Context context, Uri source, File output, long startUs, long endUs,
            final OnK4LVideoListener callback) throws Exception {
        // The muxer stays null until it is created, so the finally block releases only what was
        // made.
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(context, source, null);
            muxer = new MediaMuxer(output.getAbsolutePath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            Map<Integer, Integer> tracks = new HashMap<>();
            // The copy buffer is at least 1 MiB and grows to the largest KEY_MAX_INPUT_SIZE of any
            // selected track, so every sample fits in it.
            int maxSize = 1024 * 1024;
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                // Only audio and video tracks are selected; the map sends each extractor track
                // index to the muxer track index that addTrack returned.
                if (mime != null && (mime.startsWith("video/") || mime.startsWith("audio/"))) {
                    extractor.selectTrack(i);
                    tracks.put(i, muxer.addTrack(format));
                    if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                        maxSize = Math.max(maxSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                    }
                }
            }
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(context, source);
                String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                if (rotation != null) {
                    // Copies the source rotation to the output; MediaMuxer accepts this and
                    // addTrack only before start.
                    muxer.setOrientationHint(Integer.parseInt(rotation));
                }
            } finally {
                retriever.release();
            }
            muxer.start();
            // Seeking to the previous sync sample makes the copy begin on a key frame, so it may
            // start a little before the chosen start.
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            // Timestamps are shifted by this base so output starts at 0. Example: a start of
            // 5,000,000 µs with the previous key frame at 4,200,000 gives a base of 4,200,000. If
            // no sample is available, getSampleTime is negative and the base becomes 0.
            final long baseUs = Math.min(startUs, Math.max(0L, extractor.getSampleTime()));
            ByteBuffer buffer = ByteBuffer.allocate(maxSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            // Progress total in milliseconds: (35,000,000 − 4,200,000) / 1000 = 30800 for the
            // example above.
            final int total = (int) ((endUs - baseUs) / 1000L);
            while (true) {
                info.offset = 0;
                // A negative size means the end of the selected tracks.
                info.size = extractor.readSampleData(buffer, 0);
                if (info.size < 0) {
                    break;
                }
                long time = extractor.getSampleTime();
                // The first sample of any track past endUs ends the copy, since samples of all
                // selected tracks come interleaved in time order.
                if (time > endUs) {
                    break;
                }
                Integer track = tracks.get(extractor.getSampleTrackIndex());
                if (track != null) {
                    // Clamped at 0 so a sample timed before the base is never written with a
                    // negative time.
                    info.presentationTimeUs = Math.max(0L, time - baseUs);
                    // The extractor's sync flag becomes the muxer's key-frame flag; without it the
                    // output could not be seeked at that sample.
                    info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0
                            ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                    muxer.writeSampleData(track, buffer, info);
                    final int current = (int) (info.presentationTimeUs / 1000L);
                    // One progress post per written sample, in milliseconds from the output start.
                    mainHandler.post(() -> callback.onProgress(current, total));
                }
                extractor.advance();
            }
            // Stop runs only when the loop ends without an exception; both objects are released in
            // finally either way.
            muxer.stop();
        } finally {
            if (muxer != null) {
                muxer.release();
            }
            extractor.release();
        }
    }
}
