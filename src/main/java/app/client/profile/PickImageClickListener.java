package app.client.profile;

import android.content.Intent;
import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Click handler for choosing a profile image. It starts pickImage on the fragment's scope with
 * the given launcher.
 */
public final class PickImageClickListener extends Lambda implements Function1 {
    public final ClientProfileFragment fragment;
    public final androidx.activity.result.ActivityResultLauncher<Intent> launcher;

    public PickImageClickListener(ClientProfileFragment clientProfileFragment, androidx.activity.result.ActivityResultLauncher<Intent> launcher) {
        super(1);
        this.fragment = clientProfileFragment;
        // The launcher is supplied by the caller and passed unchanged to each pickImage run.
        this.launcher = launcher;
    }

    @Override
    public Object invoke(Object o1) {
        Intrinsics.checkNotNullParameter((View) o1, "it");
        ClientProfileFragment fragment = this.fragment;
        kotlinx.coroutines.BuildersKt.launch(fragment.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> PickImageContinuationKt.pickImage(fragment, this.launcher, continuation));
        return kotlin.Unit.INSTANCE;
    }
}
