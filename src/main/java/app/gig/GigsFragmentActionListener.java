/*
 * Forwards item events from the gig adapter to its fragment. A save toggle launches the favourite
 * coroutine with the item id and new state in the fragment's scope. An item click passes the id to
 * the fragment's sellerCallback when one is set.
 */
package app.gig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class GigsFragmentActionListener implements app.gig.GigAdapter.GigActionListener {
    /**
     * Fields such as scope and sellerCallback are read from this fragment at event time, not
     * captured when the listener is built.
     */
    public final GigsFragment fragment;

    @Override
    public final void onSaveChanged(long j, boolean z) {
        GigsFragment gigsFragment = this.fragment;
        GigsFavouriteCoroutine gigsFavouriteCoroutine = new GigsFavouriteCoroutine(j, z, gigsFragment, null);
        CoroutineScope coroutineScope = gigsFragment.scope;
        // Runs on the main dispatcher as a child of the fragment's job, so destroying the view
        // cancels a save still in progress.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, gigsFavouriteCoroutine);
    }

    @Override
    public final void onItemClicked(long j) {
        // The callback is read on every click, so setting it after the adapter exists still takes
        // effect.
        Function1<? super Long, Unit> function1 = this.fragment.sellerCallback;
        if (function1 != null) {
            function1.invoke(Long.valueOf(j));
        }
    }

    public GigsFragmentActionListener(GigsFragment gigsFragment) {
        this.fragment = gigsFragment;
    }
}
