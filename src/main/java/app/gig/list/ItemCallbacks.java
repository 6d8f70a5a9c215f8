/*
 * Handles the gig adapter's row actions for the list fragment. A save toggle starts a coroutine
 * job in the fragment's view scope to update the favourite. A rating tap opens the gig detail
 * screen in the main content container.
 */
package app.gig.list;

import androidx.fragment.app.FragmentManager;

import app.ui2.ScreenHelper;
import gig.detail.GigDetailFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ItemCallbacks implements GigListAdapter.OnGigActionListener {
    public final GigsListFragment fragment;

    @Override
    public void onSaveToggled(long j, boolean z) {
        GigsListFragment fragment2 = this.fragment;
        // Launching in viewScope makes the job a child of that scope, so cancelling the scope also
        // cancels a pending update.
        BuildersKt.launch(fragment2.viewScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateGigFavouriteJob(j, z, fragment2, null));
    }

    @Override
    public void onRatingClicked(Long l) {
        ScreenHelper screenHelper = ScreenHelper.INSTANCE;
        GigDetailFragment gigDetailFragment = new GigDetailFragment();
        gigDetailFragment.gigId = String.valueOf(l);
        // The container id comes from the activity's binding, so the detail screen replaces
        // whatever fragment occupies the main content frame.
        int id = this.fragment.getParentActivity().getBinding().flMainContent.getId();
        FragmentManager supportFragmentManager = this.fragment.getParentActivity().getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        ScreenHelper.replaceFragmentWithDefaults(screenHelper, gigDetailFragment, false, false, supportFragmentManager, id, false, (String) null, 100);
    }

    public ItemCallbacks(GigsListFragment fragment2) {
        this.fragment = fragment2;
    }
}
