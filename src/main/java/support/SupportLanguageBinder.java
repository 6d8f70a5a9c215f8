package support;

import androidx.lifecycle.Observer;

import app.ui.observers.ObserverDispatcher;

public final class SupportLanguageBinder {
    public final SupportFragment fragment;
    public final Observer<String> languageObserver;
    // The bottom padding observer that the last language change registered on windowInsets.
    public InsetsPaddingObserver bottomPaddingObserver;

    public SupportLanguageBinder(SupportFragment supportFragment) {
        // A single observer is created here and reused for every registration.
        this.fragment = supportFragment;
        this.languageObserver = new ObserverDispatcher(this);
    }
}
