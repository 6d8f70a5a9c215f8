package app.gigs;

import android.os.Bundle;

import java.util.Objects;

import app.model2.Order;
import app.ui.OptionsBottomSheet;

public final class ShowOptionsSheet extends nh.k_2 implements mh.l_2 {
  public final OrderListingFragment fragment;

  public ShowOptionsSheet(OrderListingFragment orderListingFragment) {
    super(1);
    this.fragment = orderListingFragment;
  }

  @Override
  public Object a(Object obj) {
    Order selectedOrder = (Order) obj;
    nh.j_2.d(selectedOrder, "selectedOrder");
    OrderListingFragment orderListingFragment = this.fragment;
    OptionsBottomSheet.Companion companion = OptionsBottomSheet.Companion;
    // A NaN rating is treated the same as a missing one.
    Double rating = selectedOrder.rating;
    // Rating is offered only while the order has no rating
    boolean showRating = rating == null ? true : Double.isNaN(rating.doubleValue());
    // Reporting shows only when the fragment's searchQuery equals "active".
    boolean showReporting = nh.j_2.a(this.fragment.searchQuery, "active");
    Objects.requireNonNull(companion);
    OptionsBottomSheet optionSheet = new OptionsBottomSheet();
    dh.f_2[] pairs = new dh.f_2[2];
    pairs[0] = new dh.f_2<>("show_rating", Boolean.valueOf(showRating));
    pairs[1] = new dh.f_2<>("show_reporting", Boolean.valueOf(showReporting));
    Bundle bd = e.d_2.a(pairs);
    // The flags reach the sheet as its arguments bundle, under the keys show_rating and
    // show_reporting.
    optionSheet.y0(bd);
    OrderListingFragment orderListingFragment2 = this.fragment;
    optionSheet.orderInfo = selectedOrder;
    optionSheet.onOptionSelected = new OptionSelectHandler(optionSheet, orderListingFragment2);
    // The fragment keeps this sheet as bottomSheetOptions, and the sheet is read back through that
    // field to be shown.
    orderListingFragment.bottomSheetOptions = optionSheet;
    androidx.fragment.app.l_2 sheet = this.fragment.bottomSheetOptions;
    if (sheet != null) {
      sheet.N0(this.fragment.t(), sheet.O);
      return dh.k_2.a;
    }
    nh.j_2.j("bottomSheetOptions");
    throw null;
  }
}
