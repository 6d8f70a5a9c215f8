/*
 * Wraps a view click as a one-argument function that asks the order details fragment to move the
 * order status to "decline".
 */
package app.orderdetails;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeclineClickAction extends Lambda implements Function1 {
   public final OrderDetailsFragment fragment;

   @Override
   public Object invoke(Object view) {
      // The clicked view is only checked for null; a null view throws before any status change is
      // requested.
      Intrinsics.checkNotNullParameter((View) view, "it");
      this.fragment.changeOrderStatus("decline");
      return Unit.INSTANCE;
   }

   public DeclineClickAction(OrderDetailsFragment fragment) {
      super(1);
      this.fragment = fragment;
   }
}
