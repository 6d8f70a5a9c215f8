package app.country;

import androidx.lifecycle.Observer;

import app.ui.observers.ObserverDispatcher;

/**
 * Holds the post-job sheet and the one locale observer that relabels it. The sheet registers the
 * observer on AppConfig.localeLiveData with itself as the lifecycle owner.
 */
public final class PostJobLanguageBinder {
    public final BottomSheetPostNewJob fragment;
    public final Observer<String> languageObserver;

    public PostJobLanguageBinder(BottomSheetPostNewJob bottomSheetPostNewJob) {
        // fragment is set first, because the observer reads it through this holder.
        this.fragment = bottomSheetPostNewJob;
        this.languageObserver = new ObserverDispatcher(this);
    }
}
