/*
 * Submits a rating from the rating dialog for the order held by the options bottom sheet. It shows
 * the listing's loading view, launches a RateGigCoroutine in the fragment's coroutine scope with
 * the dialog's integer, the feedback text, the order id and the order, then dismisses the sheet
 * without waiting for the coroutine.
 */
package app.gigs;

import android.app.Dialog;

import com.bravoria.base.view.LoadingView;

import app.model2.Order;
import app.ui.OptionsBottomSheet;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;


public final class SubmitFeedbackAction extends Lambda implements Function2 {
  public final OrderListingFragment fragment;
  public final OptionsBottomSheet bottomSheet;

  public SubmitFeedbackAction(OrderListingFragment orderListingFragment, OptionsBottomSheet optionsBottomSheet) {
    super(2);
    this.fragment = orderListingFragment;
    this.bottomSheet = optionsBottomSheet;
  }

  @Override
  public Object invoke(Object obj, Object obj2) {
    int noName_0 = ((Number) obj).intValue();
    String noName_1 = (String) obj2;
    Intrinsics.checkNotNullParameter(noName_1, "feedback");
    OrderListingFragment orderListingFragment = this.fragment;
    OptionsBottomSheet optionsBottomSheet = this.bottomSheet;
    Order order = optionsBottomSheet.orderInfo;
    Long id;
    // A missing order or id gives 0; larger ids are narrowed to int, e.g. 5 stays 5 but 2^32 + 7
    // becomes 7.
    int orderId = (int) (((order == null || (id = order.id) == null) ? 0 : id.longValue()) & -1);
    Order ord = optionsBottomSheet.orderInfo;
    // The order must be set here, otherwise this check throws before the loading view is shown or
    // anything is launched.
    Intrinsics.checkNotNull(ord);
    // Show loading while the rating is submitted in the background
    ((LoadingView) orderListingFragment.getBinding().loadingView).show();
    BuildersKt.launch(orderListingFragment.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RateGigCoroutine(noName_0, noName_1, orderId, ord, orderListingFragment, null));
    Dialog dialog = this.bottomSheet.getDialog();
    if (dialog != null) {
      dialog.dismiss();
    }
    return Unit.INSTANCE;
  }
}
