/*
 * Click handler that starts the order submission coroutine in the fragment's lifecycle scope and
 * returns at once, without waiting for the coroutine to finish.
 */
package app.orderdetails;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;

public final class SubmitOrderAction extends Lambda implements Function1 {
   public final OrderDetailsFragment fragment;

   @Override
   public Object invoke(Object view) {
      // The clicked view is only checked for null; a null view throws before anything is launched.
      Intrinsics.checkNotNullParameter((View) view, "it");
      OrderDetailsFragment fragment = this.fragment;
      // The lifecycle scope ties the submission to the fragment, so the coroutine is cancelled
      // when the fragment's lifecycle is destroyed.
      BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SubmitOrderCoroutineKt.submitOrderCoroutine(fragment, continuation));
      return Unit.INSTANCE;
   }

   public SubmitOrderAction(OrderDetailsFragment fragment) {
      super(1);
      this.fragment = fragment;
   }
}
