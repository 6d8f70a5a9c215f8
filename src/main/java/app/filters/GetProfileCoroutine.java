package app.filters;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine block that runs getProfile (GetProfileCoroutine.kt): the profile sync started by the
 * home screen.
 */
public final class GetProfileCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public GetProfileCoroutine(Continuation<?> completion) {
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return GetProfileCoroutineKt.getProfile(completion);
    }
}
