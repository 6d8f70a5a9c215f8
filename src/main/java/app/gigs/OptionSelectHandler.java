/*
 * Acts on the option picked in an order's options bottom sheet, reading the order the sheet holds.
 * Option 1 opens the support screen for that order, option 2 shows a rating dialog whose
 * submission goes through SubmitFeedbackAction, and option 3 opens the order's gig details. New
 * screens replace the content container of the sheet's host activity, and any other value does
 * nothing. A missing order, gig or status ends the handler without any message.
 */
package app.gigs;

import android.content.Context;
import android.content.res.Resources;

import androidx.fragment.app.FragmentManager;

import com.bravoria.client.R;

import java.util.Collection;

import app.core.RequestHeaders;
import app.model2.Order;
import app.model3.Gig;
import app.model3.OrderStatus;
import app.ui.OptionsBottomSheet;
import app.ui2.DialogFactory;
import app.ui2.ScreenHelper;

import gig.detail.GigDetailFragment;

import support.SupportFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OptionSelectHandler extends Lambda implements Function1 {
  public final OptionsBottomSheet bottomSheet;
  public final OrderListingFragment fragment;

  public OptionSelectHandler(OptionsBottomSheet optionsBottomSheet, OrderListingFragment orderListingFragment) {
    super(1);
    this.bottomSheet = optionsBottomSheet;
    this.fragment = orderListingFragment;
  }

  @Override
  public Object invoke(Object num) {
    int it = ((Number) num).intValue();
    if (it == 1) {
      ScreenHelper screenHelper = ScreenHelper.INSTANCE;
      SupportFragment supportFragment = new SupportFragment();
      // The order is handed to the support fragment before the fragment is added.
      supportFragment.order = this.bottomSheet.orderInfo;
      FragmentManager supportFragmentManager = this.bottomSheet.getPActivity().getSupportFragmentManager();
      int id = this.bottomSheet.getPActivity().getBinding().flMainContent.getId();
      Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
      ScreenHelper.replaceFragmentWithDefaults(screenHelper, supportFragment, false, false, supportFragmentManager, id, false, null, 100);
    } else if (it == 2) {
      Order order = this.bottomSheet.orderInfo;
      OrderStatus status;
      Integer statusId;
      // Rating is offered only for orders with status 4
      if (order != null && (status = order.status) != null && (statusId = status.id) != null && statusId.intValue() == 4) {
        DialogFactory dialogFactory = DialogFactory.INSTANCE;
        Context context = this.bottomSheet.requireContext();
        Resources resources = RequestHeaders.getCurrentResources();
        String string;
        // Titles fall back to an empty string when current resources are unavailable, so the
        // dialog always receives non-null text.
        if (resources == null || (string = resources.getString(R.string.label_rate_gig)) == null) {
          string = "";
        }
        Resources resources2 = RequestHeaders.getCurrentResources();
        String string2;
        if (resources2 == null || (string2 = resources2.getString(R.string.label_rate_gig_question)) == null) {
          string2 = "";
        }
        // SubmitFeedbackAction gets both the fragment and the sheet so it can read the order and
        // dismiss the sheet after submitting.
        DialogFactory.showRatingDialog$default(dialogFactory, context, string, null, string2, false, null, null, null, new SubmitFeedbackAction(this.fragment, this.bottomSheet), 244);
      }
    } else if (it == 3) {
      Order order = this.bottomSheet.orderInfo;
      if (order != null) {
        Gig gig = order.gig;
        if (gig != null) {
          OrderListingFragment orderListingFragment = this.fragment;
          String message = null;
          // A deleted gig is never opened; the toast text is null if resources are unavailable.
          if (gig.deleted) {
            Resources res = RequestHeaders.getCurrentResources();
            if (res != null) {
              message = res.getString(R.string.deleted_gig_wrng_msg);
            }
            orderListingFragment.showToast(message);
          } else {
            // The type match is exact and case-sensitive, and a null type counts as not on-site.
            boolean onSite = Intrinsics.areEqual(gig.type, "onsite");
            boolean hasTimeSlots = true;
            Collection collection = gig.timeSlots;
            // A null slot list counts the same as an empty one, e.g. type "onsite" with null slots
            // shows the empty-slots toast instead of opening the gig.
            if (collection == null || collection.isEmpty()) {
              hasTimeSlots = false;
            }
            // On-site gigs cannot be opened without time slots
            if (onSite && !hasTimeSlots) {
              Resources res2 = RequestHeaders.getCurrentResources();
              if (res2 != null) {
                message = res2.getString(R.string.gig_timeslots_empty);
              }
              orderListingFragment.showToast(message);
            } else {
              ScreenHelper screenHelper = ScreenHelper.INSTANCE;
              GigDetailFragment gigDetailFragment = new GigDetailFragment();
              Long gigId = gig.id;
              // The detail screen takes the id as a string, e.g. 42 becomes "42"; a missing id
              // leaves it null.
              gigDetailFragment.gigId = gigId != null ? gigId.toString() : null;
              FragmentManager supportFragmentManager = this.bottomSheet.getPActivity().getSupportFragmentManager();
              int id = this.bottomSheet.getPActivity().getBinding().flMainContent.getId();
              Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
              ScreenHelper.replaceFragmentWithDefaults(screenHelper, gigDetailFragment, false, false, supportFragmentManager, id, false, null, 100);
            }
          }
        }
      }
    }
    return Unit.INSTANCE;
  }
}
