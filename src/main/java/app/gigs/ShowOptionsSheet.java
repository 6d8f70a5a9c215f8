/*
 * Opens the options bottom sheet for an order chosen in the listing. It decides which entries to
 * show from the order's rating and the fragment's status, passes those flags as sheet arguments,
 * hands the sheet the order and a selection handler, stores it on the fragment and shows it with
 * the child fragment manager.
 */
package app.gigs;

import android.os.Bundle;

import java.util.Objects;

import app.model2.Order;
import app.ui.OptionsBottomSheet;
import androidx.core.os.BundleKt;
import androidx.fragment.app.DialogFragment;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowOptionsSheet extends Lambda<Unit> implements Function1<Order, Unit> {
  public final OrderListingFragment fragment;

  public ShowOptionsSheet(OrderListingFragment orderListingFragment) {
    super(1);
    this.fragment = orderListingFragment;
  }

  @Override
  public Unit invoke(Order obj) {
    Order selectedOrder = (Order) obj;
    Intrinsics.checkNotNullParameter(selectedOrder, "selectedOrder");
    OrderListingFragment orderListingFragment = this.fragment;
    OptionsBottomSheet.Companion companion = OptionsBottomSheet.Companion;
    Double rating = selectedOrder.rating;
    // Rating is offered only while the order has no rating
    boolean showRating = rating == null ? true : Double.isNaN(rating.doubleValue());
    // Reporting shows only when the fragment's status equals "active".
    boolean showReporting = Intrinsics.areEqual(this.fragment.status, "active");
    Objects.requireNonNull(companion);
    OptionsBottomSheet optionSheet = new OptionsBottomSheet();
    Pair[] pairs = new Pair[2];
    pairs[0] = new Pair<>("show_rating", Boolean.valueOf(showRating));
    pairs[1] = new Pair<>("show_reporting", Boolean.valueOf(showReporting));
    Bundle bd = BundleKt.bundleOf(pairs);
    optionSheet.setArguments(bd);
    OrderListingFragment orderListingFragment2 = this.fragment;
    optionSheet.orderInfo = selectedOrder;
    optionSheet.onOptionSelected = new OptionSelectHandler(optionSheet, orderListingFragment2);
    // The sheet is kept in the fragment's orderViewModel field, and the show call below reads it
    // back from there.
    orderListingFragment.orderViewModel = optionSheet;
    DialogFragment sheet = this.fragment.orderViewModel;
    if (sheet != null) {
      sheet.show(this.fragment.getChildFragmentManager(), sheet.getTag());
      return Unit.INSTANCE;
    }
    Intrinsics.throwUninitializedPropertyAccessException("bottomSheetOptions");
    throw null;
  }
}
