package app.checkout;

import android.widget.CompoundButton;

import app.pref2.AppSettings;
import app.ui.layout.SellerProfileBinding;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The notifications switch of the own profile. A change that differs from the stored setting is
 * sent to the server (notificationToggle), which saves it locally and in Firestore once confirmed;
 * the labels follow the switch at once.
 */
public final class NotificationSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SellerProfileBinding binding;
    public final SellerProfileFragment fragment;

    public NotificationSwitchListener(SellerProfileBinding binding, SellerProfileFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        binding.tvNotificationStatusOn.setVisibility(isChecked ? android.view.View.VISIBLE : android.view.View.GONE);
        binding.tvNotificationStatusOff.setVisibility(isChecked ? android.view.View.GONE : android.view.View.VISIBLE);
        // Programmatic updates that only mirror the stored value are not sent again.
        if (Boolean.valueOf(isChecked).equals(AppSettings.notificationEnabled.getValue())) {
            return;
        }
        BuildersKt.launch(fragment.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> NotificationToggleKt.notificationToggle(isChecked, continuation));
    }
}
