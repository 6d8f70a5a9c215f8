/*
 * Wraps a one-argument callback that ignores its argument and passes a back press to the
 * fragment's activity. It does nothing when the fragment has no activity and always returns Unit.
 */
package support;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class BackPressClickListener extends Lambda implements Function1 {
    public final SupportFragment fragment;

    public BackPressClickListener(SupportFragment supportFragment) {
        super(1);
        this.fragment = supportFragment;
    }

    @Override
    public Object invoke(Object obj) {
        ComponentActivity componentActivity = fragment.getActivity();
        if (componentActivity != null) {
            componentActivity.onBackPressed();
        }
        return kotlin.Unit.INSTANCE;
    }
}
