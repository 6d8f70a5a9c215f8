/*
 * LiveData observer whose kind, fixed at construction, decides what it handles. Kind 0 renders an
 * Order, kind 1 shows or hides the floating action button from a Boolean, and any other kind turns
 * WindowInsetsCompat into padding. For an order it fills in the other party's name and avatar and
 * the gig title, rating, review count and thumbnail. It then makes the action area visible and
 * sets up the buttons from the status id and client mode. Each case casts the observed value, so a
 * value that does not match the kind throws ClassCastException.
 */
package app.orderdetails;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.Observer;

import com.bravoria.client.R;

import java.io.PrintStream;

import app.core.AppConfig;
import app.core.RequestHeaders;
import app.ui.layout.OrderDetailsBinding;
import app.model3.Gig;
import app.model3.OrderStatus;
import kotlin.jvm.internal.Intrinsics;
import app.model2.Order;
import user.model.User;
import app.util.ApiHelpers;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;


public final class OrderDetailsObserver implements Observer {
   public final int kind;
   public final OrderDetailsFragment fragment;

   public OrderDetailsObserver(final OrderDetailsFragment fragment, final int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object o) {
      // Stays null unless a non-client order has status id 1, the only case that attaches a submit
      // handler.
      SubmitOrderAction submitAction = null;
      switch (this.kind) {
         case 0: {
            final OrderDetailsFragment fragment = this.fragment;
            // The order must be non-null; a null value fails at the first field read below.
            final Order order = (Order) o;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            final OrderDetailsBinding binding = fragment.getBinding();
            // Clipping to the outline lets the views' background shapes trim the loaded images.
            binding.userAvatar.setClipToOutline(true);
            binding.gigThumbnail.setClipToOutline(true);
            String fullName;
            User user;
            String profilePic;
            // A client sees the seller, a seller sees the client
            if (fragment.isClient) {
               final StringBuilder sb = new StringBuilder();
               final User seller = order.seller;
               // A missing user puts the text "null" into the name, giving "null null"; firstName
               // "First" and lastName "Last" give "First Last".
               final StringBuilder sb1 = sb.append(seller == null ? (Object) null : (Object) seller.firstName).append(' ');
               final User seller2 = order.seller;
               fullName = sb1.append(seller2 == null ? (Object) null : (Object) seller2.lastName).toString();
               user = order.seller;
               if (user != null) {
                  profilePic = user.profilePic;
               } else {
                  profilePic = null;
               }
            } else {
               final StringBuilder sb2 = new StringBuilder();
               final User client = order.client;
               final StringBuilder sb3 = sb2.append(client == null ? (Object) null : (Object) client.firstName).append(' ');
               final User client2 = order.client;
               fullName = sb3.append(client2 == null ? (Object) null : (Object) client2.lastName).toString();
               user = order.client;
               if (user != null) {
                  profilePic = user.profilePic;
               } else {
                  profilePic = null;
               }
            }
            // A null profilePic leaves Glide showing the placeholder, which differs between client
            // and seller mode.
            final RequestBuilder<Drawable> avatarRequest = Glide.with(fragment.requireContext()).load(profilePic);
            final RequestBuilder avatarBuilder = (RequestBuilder) avatarRequest.placeholder(fragment.isClient
                    ? R.drawable.client_placeholder : R.drawable.seller_placeholder);
            int mask = 10;
            // Both the avatar and the thumbnail get a 10-pixel corner radius.
            final RoundedCorners avatarCorners = new RoundedCorners(10);
            avatarBuilder.apply((RequestOptions) new RequestOptions().transform(avatarCorners)).into(binding.userAvatar);
            binding.userName.setText(fullName);
            final TextView gigTitle = binding.gigTitle;
            final Gig gig = order.gig;
            gigTitle.setText(gig == null ? null : gig.title);
            final TextView rating = binding.rating;
            final Gig gig2 = order.gig;
            String formatDecimal;
            Double reviewsAverage;
            // The rating text is null, so the view shows nothing, unless the gig has an average;
            // ApiHelpers.formatDecimal does the formatting.
            if (gig2 != null && (reviewsAverage = gig2.reviewsAverage) != null) {
               formatDecimal = ApiHelpers.formatDecimal(reviewsAverage);
            } else {
               formatDecimal = null;
            }
            rating.setText(formatDecimal);
            final TextView reviewsCount = binding.reviewsCount;
            final StringBuilder sb4 = new StringBuilder().append('(');
            final Gig gig3 = order.gig;
            // Example: reviewsTotal 12 shows "(12)"; a missing gig or total shows "(null)".
            reviewsCount.setText(sb4.append(gig3 == null ? null : gig3.reviewsTotal).append(')').toString());
            final RequestManager requestManager = Glide.with(fragment.requireContext());
            final Gig gig4 = order.gig;
            final RequestBuilder<Drawable> thumbnailRequest = (RequestBuilder) requestManager
                    .load(gig4 == null ? null : gig4.thumbnail)
                    .placeholder(fragment.isClient ? R.drawable.client_placeholder : R.drawable.seller_placeholder);
            final RoundedCorners thumbnailCorners = new RoundedCorners(10);
            thumbnailRequest.apply((RequestOptions) new RequestOptions().transform(thumbnailCorners)).into(binding.gigThumbnail);
            // 0 is View.VISIBLE; these views are revealed once an order arrives.
            binding.actionButtons.setVisibility(0);
            binding.chatButton.setVisibility(0);
            binding.detailsLayout.setVisibility(0);
            // Elevation is 4 dp converted to pixels with the app's display metrics.
            binding.card.setElevation((int) TypedValue.applyDimension(1, 4, AppConfig.INSTANCE.getDisplayMetrics()));
            final PrintStream out = System.out;
            final OrderStatus status = order.status;
            // Writes the status name to standard output on each order update.
            out.println((Object) Intrinsics.stringPlus("--> GET ", status == null ? null : status.name));
            final OrderStatus status2 = order.status;
            Integer id;
            if (status2 == null) {
               id = null;
            } else {
               id = status2.id;
            }
            // The empty string is the label whenever the matching string resource cannot be read.
            String buttonText = "";
            // Client mode: status 2 shows the pending label, 3 shows accept and decline buttons,
            // and 4 shows the closed label. Ids 1, null or any other get a null label. None of
            // these single labels has a click handler.
            if (fragment.isClient) {
               if (id != null && id.intValue() == 2) {
                  final Resources resources = RequestHeaders.getCurrentResources();
                  if (resources != null) {
                     final String pending = resources.getString(R.string.pending);
                     if (pending != null) {
                        buttonText = pending;
                     }
                  }
                  mask = 14;
               } else if (id == null || id.intValue() != 1) {
                  if (id != null && id.intValue() == 3) {
                     final Resources resources = RequestHeaders.getCurrentResources();
                     String acceptText;
                     if (resources == null || (acceptText = resources.getString(R.string.accept)) == null) {
                        acceptText = "";
                     }
                     String declineText = "";
                     final Resources resources2 = RequestHeaders.getCurrentResources();
                     if (resources2 != null) {
                        final String decline = resources2.getString(R.string.decline);
                        if (decline != null) {
                           declineText = decline;
                        }
                     }
                     // Only this branch passes two labels and two handlers; it returns so the
                     // single-button call at the end is skipped.
                     fragment.configureButtons(acceptText, declineText, new AcceptClickAction(fragment),
                             new DeclineClickAction(fragment));
                     return;
                  }
                  if (id != null && id.intValue() == 4) {
                     final Resources resources = RequestHeaders.getCurrentResources();
                     if (resources != null) {
                        final String closed = resources.getString(R.string.closed);
                        if (closed != null) {
                           buttonText = closed;
                        }
                     }
                     mask = 14;
                  } else {
                     buttonText = null;
                     submitAction = null;
                     mask = 15;
                  }
               } else {
                  buttonText = null;
                  submitAction = null;
                  mask = 15;
               }
            } else if (id != null && id.intValue() == 2) {
               final Resources resources = RequestHeaders.getCurrentResources();
               if (resources != null) {
                  final String pending = resources.getString(R.string.pending);
                  if (pending != null) {
                     buttonText = pending;
                  }
               }
               mask = 14;
            } else if (id != null && id.intValue() == 1) {
               final Resources resources = RequestHeaders.getCurrentResources();
               if (resources != null) {
                  final String submitOrder = resources.getString(R.string.submit_order);
                  if (submitOrder != null) {
                     buttonText = submitOrder;
                  }
               }
               submitAction = new SubmitOrderAction(fragment);
            } else if ((id == null || id.intValue() != 3) && (id != null && id.intValue() == 4)) {
               final Resources resources = RequestHeaders.getCurrentResources();
               if (resources != null) {
                  final String closed = resources.getString(R.string.closed);
                  if (closed != null) {
                     buttonText = closed;
                  }
               }
               mask = 14;
            } else {
               buttonText = null;
               submitAction = null;
               mask = 15;
            }
            // The second label and second handler are always null here, so the fragment receives
            // one label with at most one handler.
            fragment.configureButtons(buttonText, null, submitAction, null);
            return;
         }
         case 1: {
            final OrderDetailsFragment fragment2 = this.fragment;
            final Boolean visible = (Boolean) o;
            Intrinsics.checkNotNullParameter(fragment2, "this$0");
            // A null Boolean throws here instead of failing while unboxing.
            Intrinsics.checkNotNullExpressionValue(visible, "it");
            // The FAB is shown only if it is not already visible; false leaves the hiding to the
            // fragment.
            if (visible) {
               if (!fragment2.getBinding().fab.isShown()) {
                  fragment2.getBinding().fab.show();
               }
            } else {
               fragment2.hideFab();
            }
            return;
         }
         default: {
            final OrderDetailsFragment fragment3 = this.fragment;
            final WindowInsetsCompat windowInsetsCompat = (WindowInsetsCompat) o;
            Intrinsics.checkNotNullParameter(fragment3, "this$0");
            final Insets insets = windowInsetsCompat.getInsets(135);
            Intrinsics.checkNotNullExpressionValue(insets, "insets.getInsets(\n      \u2026ayCutout(),\n            )");
            // The top inset becomes the header's top padding, and the other header sides are set
            // to zero.
            fragment3.getBinding().header.setPadding(0, insets.top, 0, 0);
            // 10 dp in pixels from the screen density, e.g. density 2.75 gives 27.5, cast down to
            // 27. The content gets this on every side, plus the bottom inset at the bottom.
            final int padding = (int) (fragment3.getResources().getDisplayMetrics().density * 10.0F);
            fragment3.getBinding().content.setPadding(padding, padding, padding, insets.bottom + padding);
            return;
         }
      }
   }
}
