/*
 * Bridges the switch's check callback into coroutines: each change launches one coroutine on the
 * fragment's scope, and that coroutine calls the suspend function toggleNotification with the
 * fragment and the new checked state.
 */
package common;

import android.widget.CompoundButton;

import app.binding.ProfileBinding;
import app.client.settings.ToggleNotificationSuspendKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import settings.ProfileFragment;

/**
 * Change listener of the settings notification switch. Each change sends the new state to the
 * server through toggleNotification on the fragment's scope.
 */
public final class NotificationToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final ProfileBinding binding;
    public final ProfileFragment fragment;

    public NotificationToggleListener(ProfileBinding profileBinding, ProfileFragment profileFragment) {
        this.binding = profileBinding;
        this.fragment = profileFragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ProfileFragment profileFragment = this.fragment;
        // launch returns at once under default start, so the callback never waits for the server
        // call, and quick flips start one coroutine per flip without cancelling earlier ones.
        BuildersKt.launch(profileFragment.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ToggleNotificationSuspendKt.toggleNotification(profileFragment, isChecked, continuation));
    }
}
