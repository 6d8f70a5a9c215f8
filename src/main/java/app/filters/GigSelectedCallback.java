/*
 * Handles a gig tap by starting a coroutine on the home fragment's scope with the gig id and a
 * flag that is true unless the gig is already saved.
 */
package app.filters;

import app.model3.Gig;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class GigSelectedCallback extends Lambda implements Function1 {
    public final HomeFragment fragment;

    public GigSelectedCallback(HomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object value) {
        Gig gig = (Gig) value;
        Intrinsics.checkNotNullParameter(gig, "it");
        boolean addToFavourites = false;
        Boolean bool = gig.saved;
        // A null saved value counts as not saved, so saved=null and saved=false both give
        // addToFavourites=true. Only saved=true gives false.
        if (bool == null || !Intrinsics.areEqual(bool, Boolean.TRUE)) {
            addToFavourites = true;
        }
        HomeFragment homeFragment = this.fragment;
        // gig.id is passed as it is and may be null. The coroutine also receives the fragment.
        BuildersKt.launch(homeFragment.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddGigToFavouriteCoroutine(gig.id, addToFavourites, homeFragment, null));
        return Unit.INSTANCE;
    }
}
