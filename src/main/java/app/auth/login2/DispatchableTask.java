/*
 * Packs a kind code, a payload and an argument so that one class can act as an activity-result
 * callback, a swipe-to-refresh listener or a player listener event. Each constructor fixes the
 * kind and stores its two parameters. The callback that the framework later calls casts them back
 * to those types. Kind 0 starts a Google sign-in coroutine, kinds 1 and 2 refresh a fragment's
 * list, and kinds 5, 8, 9 and 11 forward to AnalyticsListener methods. The three fields are final,
 * so an instance's kind and pair never change after construction.
 */
package app.auth.login2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.firebase.auth.FirebaseAuth;

import java.util.List;

import app.category.subcategory.SpinnerRefreshDelayKt;
import app.category.subcategory.SubCategoryFragment;
import kotlin.jvm.internal.Intrinsics;
import app.gigs.OrderListingFragment;
import com.bravoria.client.databinding.FragmentOrderListingBinding;
import app.ui.layout.FormBinding;

/**
 * One class serving several callback interfaces; {@code kind} selects which
 * behaviour a given instance performs.
 */
public final class DispatchableTask implements androidx.activity.result.ActivityResultCallback, SwipeRefreshLayout.OnRefreshListener, ListenerSet.Event {

    /**
     * Chooses the branch inside each callback, so it must match the callback the instance is
     * registered for; a mismatch fails on a cast there.
     */
    public final int kind;
    /**
     * The first constructor parameter: a login delegate, a fragment or an event time, depending on
     * kind.
     */
    public final Object payload;
    /**
     * The second constructor parameter, the data that goes with payload.
     */
    public final Object argument;

    /**
     * Kind 0 is handled by onActivityResult.
     */
    public DispatchableTask(GoogleLoginDelegate owner, FirebaseAuth firebaseAuth) {
        this.kind = 0;
        this.payload = owner;
        this.argument = firebaseAuth;
    }

    /**
     * Kinds 1 and 2 are handled by onRefresh.
     */
    public DispatchableTask(SubCategoryFragment owner, FormBinding binding) {
        this.kind = 1;
        this.payload = owner;
        this.argument = binding;
    }

    /**
     * Kind 2 pairs an order-listing fragment with its binding; onRefresh sends every kind other
     * than 1 to this branch.
     */
    public DispatchableTask(OrderListingFragment owner, FragmentOrderListingBinding binding) {
        this.kind = 2;
        this.payload = owner;
        this.argument = binding;
    }

    /**
     * Kinds 5, 8, 9 and 11 are handled by invoke.
     */
    public DispatchableTask(AnalyticsListener.EventTime owner, Metadata payload) {
        this.kind = 5;
        this.payload = owner;
        this.argument = payload;
    }

    /**
     * The raw List is stored unchecked; invoke later treats it as a list of Metadata.
     */
    public DispatchableTask(AnalyticsListener.EventTime owner, List payload) {
        this.kind = 8;
        this.payload = owner;
        this.argument = payload;
    }

    public DispatchableTask(AnalyticsListener.EventTime owner, VideoSize payload) {
        this.kind = 9;
        this.payload = owner;
        this.argument = payload;
    }

    public DispatchableTask(AnalyticsListener.EventTime owner, PlaybackParameters payload) {
        this.kind = 11;
        this.payload = owner;
        this.argument = payload;
    }

    /**
     * ListenerSet calls this once for each registered listener, so object must be an
     * AnalyticsListener; payload is the event time for every branch.
     */
    @Override
    public void invoke(Object object) {
        // Any unlisted kind lands in default and fails on the PlaybackParameters cast.
        switch (kind) {
            case 5: {
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) payload;
                Metadata metadata = (Metadata) argument;
                ((AnalyticsListener) object).onMetadata(eventTime, metadata);
                break;
            }
            case 8: {
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) payload;
                // The unchecked cast does not inspect the elements, so a wrong element type would
                // only fail inside the listener.
                List options = (List) argument;
                ((AnalyticsListener) object).onStaticMetadataChanged(eventTime, (List<Metadata>) options);
                break;
            }
            case 9: {
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) payload;
                VideoSize result = (VideoSize) argument;
                // Both overloads are called, the VideoSize one and the one taking its width,
                // height, rotation and pixel ratio separately, so a listener that implements
                // either one still receives the change.
                AnalyticsListener f = (AnalyticsListener) object;
                f.onVideoSizeChanged(eventTime, result);
                f.onVideoSizeChanged(eventTime, result.width, result.height, result.unappliedRotationDegrees, result.pixelWidthHeightRatio);
                break;
            }
            default: {
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) payload;
                PlaybackParameters result = (PlaybackParameters) argument;
                ((AnalyticsListener) object).onPlaybackParametersChanged(eventTime, result);
                break;
            }
        }
    }

    /**
     * Ignores kind and always casts payload to GoogleLoginDelegate, so only a kind 0 instance may
     * be registered as an activity-result callback.
     */
    @Override
    public void onActivityResult(Object object) {
        GoogleLoginDelegate googleLoginDelegate = (GoogleLoginDelegate) payload;

        FirebaseAuth firebaseAuth = (FirebaseAuth) argument;

        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) object;
        // These Kotlin checks throw before any coroutine starts if the delegate or the auth
        // instance is null.
        Intrinsics.checkNotNullParameter(googleLoginDelegate, "this$0");
        Intrinsics.checkNotNullParameter(firebaseAuth, "$firebaseAuth");

        // The coroutine runs on the delegate's own scope with the default start, so cancelling
        // that scope also stops sign-in handling still in progress.
        kotlinx.coroutines.BuildersKt.launch(googleLoginDelegate.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, continuation) -> GoogleInitCoroutineKt.GoogleInitCoroutine(result, firebaseAuth, googleLoginDelegate, continuation));
    }

    @Override
    public void onRefresh() {

        // Only kind 1 is tested; kind 0 or any player kind would fall into the else branch and
        // fail on its cast.
        if (kind == 1) {
            SubCategoryFragment fragment = (SubCategoryFragment) payload;

            FormBinding binding = (FormBinding) argument;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Intrinsics.checkNotNullParameter(binding, "$this_apply");
            fragment.fetchSubCategories();
            // The spinner is left to the coroutine here, while kind 2 stops it straight away. The
            // fragment keeps its own scope private, so its lifecycle scope runs the delay.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> SpinnerRefreshDelayKt.spinnerRefreshDelay(binding, continuation));

        } else {
            OrderListingFragment fragment = (OrderListingFragment) payload;
            FragmentOrderListingBinding binding = (FragmentOrderListingBinding) argument;

            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Intrinsics.checkNotNullParameter(binding, "$this_apply");
            // The spinner is stopped on the next line right after this call, whether or not the
            // refresh has finished.
            fragment.refresh(true);
            binding.srlOrderListing.setRefreshing(false);
        }
    }

}
