/*
 * Handles a tap on the pay button of CustomOrderSummaryFragment. With no method chosen it only
 * shows the choose_payment toast. Otherwise it reads the gig and order ids from the fragment's
 * "custom_gig" map and launches SubmitOrderCoroutine on the fragment's scope with them.
 */
package chat.customorder;

import android.content.res.Resources;
import android.view.View;

import app.base.BaseFragment;
import app.core.RequestHeaders;

import com.bravoria.client.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;




public final class PayClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    public final CustomOrderSummaryFragment fragment;

    public PayClickListener(CustomOrderSummaryFragment customOrderSummaryFragment) {
        super(1);
        this.fragment = customOrderSummaryFragment;
    }

    @Override
    public Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        // Only the empty string blocks; any non-empty value goes on to submission.
        if (this.fragment.selectedPayment.length() == 0) {
            BaseFragment baseFragment = this.fragment;
            // If getCurrentResources returns null, showToast receives null instead of the message.
            Resources resources = RequestHeaders.getCurrentResources();
            baseFragment.showToast(resources != null ? resources.getString(R.string.choose_payment) : null);
        } else {
            CustomOrderSummaryFragment customOrderSummaryFragment2 = this.fragment;
            // A missing "gig_id" key or a null value fails checkNotNull with a
            // NullPointerException before any coroutine starts; the same holds for "id" below.
            Object gigIdValue = customOrderSummaryFragment2.getMelsaVo().get("gig_id");
            Intrinsics.checkNotNull(gigIdValue);
            String gigId = (String) gigIdValue;
            Object idValue = this.fragment.getMelsaVo().get("id");
            Intrinsics.checkNotNull(idValue);
            // The coroutine gets the ids read at click time. It runs on the fragment's scope as a
            // child of its SupervisorJob, separate from gigDetailsJob.
            BuildersKt.launch(customOrderSummaryFragment2.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SubmitOrderCoroutine(customOrderSummaryFragment2, gigId, (String) idValue).run(continuation));
        }
        return Unit.INSTANCE;
    }
}
