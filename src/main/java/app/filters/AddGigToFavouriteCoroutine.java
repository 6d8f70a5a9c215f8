package app.filters;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine block that runs addGigToFavourite (AddGigToFavouriteCoroutine.kt) for one gig; the
 * last constructor argument is the unused completion slot of the launch call.
 */
public final class AddGigToFavouriteCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Long gigId;
    public final boolean fav;
    public final HomeFragment homeFragment;

    public AddGigToFavouriteCoroutine(Long gigId, boolean fav, HomeFragment homeFragment, Continuation<?> completion) {
        this.gigId = gigId;
        this.fav = fav;
        this.homeFragment = homeFragment;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return AddGigToFavouriteCoroutineKt.addGigToFavourite(this.gigId, this.fav, this.homeFragment, completion);
    }
}
