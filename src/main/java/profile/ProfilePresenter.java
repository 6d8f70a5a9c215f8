package profile;

import app.core.AppConfig;
import app.ui.observers.ObserverDispatcher;
import settings.ProfileFragment;

/**
 * Keeps the settings screen's texts in the app language. start registers the settings-texts
 * observer on AppConfig.localeLiveData with the fragment's view as lifecycle owner, so it runs once
 * with the current language and again on every change while the view exists.
 */
public final class ProfilePresenter {
    public final ProfileFragment viewModel;

    public ProfilePresenter(ProfileFragment profileFragment) {
        this.viewModel = profileFragment;
    }

    public final void start() {
        ProfileFragment fragment = this.viewModel;
        AppConfig.localeLiveData.observe(fragment.getViewLifecycleOwner(), new ObserverDispatcher(fragment));
    }
}
