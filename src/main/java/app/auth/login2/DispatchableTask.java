package app.auth.login2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.auth.FirebaseAuth;

import app.category.subcategory.SpinnerRefreshDelayKt;
import app.category.subcategory.SubCategoryFragment;
import kotlin.jvm.internal.Intrinsics;
import app.gigs.OrderListingFragment;
import app.ui.layout.CropImageBinding;
import app.ui.layout.FormBinding;

/**
 * One class serving several callback interfaces; {@code kind} selects which
 * behaviour a given instance performs.
 */
public final class DispatchableTask implements androidx.activity.result.ActivityResultCallback, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set once by the chosen constructor. Each interface method casts payload and argument to the
     * types its kind stores, so calling a method meant for another kind throws ClassCastException.
     */
    public final int kind;
    public final Object payload;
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

    public DispatchableTask(OrderListingFragment owner, CropImageBinding binding) {
        this.kind = 2;
        this.payload = owner;
        this.argument = binding;
    }

    @Override
    public void onActivityResult(Object object) {
        GoogleLoginDelegate googleLoginDelegate = (GoogleLoginDelegate) payload;

        FirebaseAuth firebaseAuth = (FirebaseAuth) argument;

        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) object;
        // Both checks throw if the captured delegate or auth instance is null.
        Intrinsics.checkNotNullParameter(googleLoginDelegate, "this$0");
        Intrinsics.checkNotNullParameter(firebaseAuth, "$firebaseAuth");

        // The coroutine receives the activity result and the auth instance and runs in the
        // delegate's scope.
        kotlinx.coroutines.BuildersKt.launch(googleLoginDelegate.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, continuation) -> GoogleInitCoroutineKt.GoogleInitCoroutine(result, firebaseAuth, googleLoginDelegate, continuation));
    }

    @Override
    public void onRefresh() {

        // Kind 1 is handled here; every other kind takes the else branch as kind 2.
        if (kind == 1) {
            SubCategoryFragment fragment = (SubCategoryFragment) payload;

            FormBinding binding = (FormBinding) argument;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Intrinsics.checkNotNullParameter(binding, "$this_apply");
            fragment.fetchSubCategories();
            // The spinner is left to the coroutine here, while kind 2 stops it straight away.
            kotlinx.coroutines.BuildersKt.launch(fragment.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> SpinnerRefreshDelayKt.spinnerRefreshDelay(binding, continuation));

        } else {
            OrderListingFragment fragment = (OrderListingFragment) payload;
            CropImageBinding binding = (CropImageBinding) argument;

            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Intrinsics.checkNotNullParameter(binding, "$this_apply");
            // The refresh is started, then the spinner is stopped at once without waiting for it
            // to finish.
            fragment.refresh(true);
            ((SwipeRefreshLayout) binding.content).setRefreshing(false);
        }
    }

}
