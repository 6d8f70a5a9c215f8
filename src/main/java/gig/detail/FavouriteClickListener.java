/*
 * Handles taps on the favourite icon. It reads fragment.isFavourite and fragment.gigId, then
 * launches AddGigToFavouriteAction on the fragment's scope with the id as a Long and the opposite
 * of the current state; isFavourite itself is not written here.
 */
package gig.detail;

import android.view.View;

import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class FavouriteClickListener extends Lambda implements Function1 {
    public final GigDetailFragment fragment;
    public FavouriteClickListener(GigDetailFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
    @Override
    public Object invoke(Object arg) {
        String paramName = "it";
        Intrinsics.checkNotNullParameter(((View)arg), paramName);
        Objects.requireNonNull(this.fragment);
        GigDetailFragment fragment = this.fragment;
        boolean favourite = fragment.isFavourite;
        boolean newFavourite = !favourite;
        Long gigIdValue;
        String gigId = fragment.gigId;
        if(gigId == null) {
            gigIdValue = null;
        }
        else {
            // Long.parseLong throws NumberFormatException for a non-numeric id; a null id is
            // passed on as null.
            gigIdValue = Long.parseLong(gigId);
        }

        // The action runs on fragment.scope, so it is cancelled by onDestroyView if the view goes
        // away first.
        BuildersKt.launch(fragment.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddGigToFavouriteAction(gigIdValue, newFavourite, fragment, null));
        return Unit.INSTANCE;
    }
}
