package app.client.profile;

import android.view.View;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Click handler that passes the click to the activity's back handling. It does nothing when getActivity()
 * returns null.
 */
public final class BackButtonListener extends Lambda implements Function1 {
    public final ClientProfileFragment fragment;

    public BackButtonListener(ClientProfileFragment clientProfileFragment) {
        super(1);
        this.fragment = clientProfileFragment;
    }

    @Override
    public Object invoke(Object o1) {
        Intrinsics.checkNotNullParameter((View) o1, "it");
        ComponentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
        return kotlin.Unit.INSTANCE;
    }
}
