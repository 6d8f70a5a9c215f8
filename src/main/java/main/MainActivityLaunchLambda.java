package main;

import com.bravoria.client.ui.main.MainActivity;

import kotlin.jvm.internal.Lambda;
/**
 * Confirm action of the log-out dialog. It passes a SignOutCoroutine for this activity and its
 * scope to BuildersKt.launch.
 */
public final class MainActivityLaunchLambda extends Lambda implements kotlin.jvm.functions.Function0 {
    public final MainActivity activity;

    public MainActivityLaunchLambda(MainActivity mainActivity) {
        super(0);
        this.activity = mainActivity;
    }

    @Override
    public Object invoke() {
        MainActivity activity = this.activity;
        kotlinx.coroutines.BuildersKt.launch(activity.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new SignOutCoroutine(activity).invoke(continuation));
        return kotlin.Unit.INSTANCE;
    }
}
