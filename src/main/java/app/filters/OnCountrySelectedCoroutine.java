package app.filters;

import app.model.Country;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine block that runs onCountrySelected (OnCountrySelectedCoroutine.kt); the last
 * constructor argument is the unused completion slot of the launch call.
 */
public final class OnCountrySelectedCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Country country;

    public OnCountrySelectedCoroutine(Country country, Continuation<?> completion) {
        this.country = country;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return OnCountrySelectedCoroutineKt.onCountrySelected(this.country, completion);
    }
}
