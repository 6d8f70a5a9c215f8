/*
 * Kept as a one-argument function so it can serve as a view click callback.
 */
package app.client.profile;

import android.view.View;

import app.changepassword2.ChangePasswordSheet;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Click handler that shows a ChangePasswordSheet under its tag, using the fragment's child fragment manager.
 */
public final class ImagePickerClickListener extends Lambda implements Function1 {
    public final ClientProfileFragment fragment;

    public ImagePickerClickListener(ClientProfileFragment clientProfileFragment) {
        super(1);
        this.fragment = clientProfileFragment;
    }

    @Override
    public Object invoke(Object o1) {
        Intrinsics.checkNotNullParameter((View) o1, "it");
        // Each tap creates a new sheet. The child fragment manager ties the sheet to this fragment
        // rather than to the activity.
        new ChangePasswordSheet().show(this.fragment.getChildFragmentManager(), ChangePasswordSheet.TAG);
        return kotlin.Unit.INSTANCE;
    }
}
