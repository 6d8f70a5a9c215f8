package app.databinding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.bravoria.chat.utils.VideoTrimmerView;

/**
 * Views of fragment_video_trimmer: the trimmer over the whole screen and the progress bar shown
 * while a trim runs.
 */
public final class ChoiceItemBinding {
    public final FrameLayout root;
    public final ProgressBar progressBar;
    public final VideoTrimmerView videoTrimmer;

    public ChoiceItemBinding(FrameLayout root, ProgressBar progressBar, VideoTrimmerView videoTrimmer) {
        this.root = root;
        this.progressBar = progressBar;
        this.videoTrimmer = videoTrimmer;
    }

    public FrameLayout getRoot() {
        return root;
    }
}
