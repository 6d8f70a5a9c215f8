/*
 * Wraps the home screen's configUI call as a Function2 block that a coroutine builder can run.
 * invoke hands configUI the continuation it receives, and the constructor's completion argument is
 * not stored.
 */
package app.filters;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine block that runs configUI (ConfigUiCoroutine.kt) for the home screen.
 */
public final class ConfigUiCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final HomeFragment homeFragment;

    public ConfigUiCoroutine(HomeFragment homeFragment, Continuation<?> completion) {
        this.homeFragment = homeFragment;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ConfigUiCoroutineKt.configUI(this.homeFragment, completion);
    }
}
