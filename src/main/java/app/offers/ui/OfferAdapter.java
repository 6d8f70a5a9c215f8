/*
 * Shows a list of proposals as RecyclerView rows. onCreateViewHolder inflates the offer layout and
 * checks every required child view, in a fixed order, before it builds the binding.
 * onBindViewHolder fills one row from the proposal at its position. The click handlers made on
 * each bind carry that proposal and send profile-image and contact clicks to the one listener
 * given at construction. A click on the card goes to a ClickListener built on the row's binding.
 */
package app.offers.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bravoria.client.R;

import app.core.AppConfig;
import databinding.ProposalItemBinding;
import app.model.ProposalsModel;
import app.model.Seller;
import app.overlay.ClickListener;
import app.ui2.ImageLoader;
import app.ui2.TextHelper;
import app.ui2.TimeFormatter2;
import app.ui2.ViewClickExtensionsKt;
import app.util.ApiHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;

public final class OfferAdapter extends RecyclerView.Adapter<OfferAdapter.OfferVH> {

    /**
     * Receives row actions. Each method gets the proposal of the row that was clicked.
     */
    public interface OfferActionListener {
        void onProfileClick(ProposalsModel model);
        void onContactClick(ProposalsModel model);
    }

    /**
     * ProfileClickHandler and ContactClickHandler reach this field through the adapter they hold,
     * so every profile and contact click ends here.
     */
    public final OfferActionListener listener;
    /**
     * onBindViewHolder reads this list by position and getItemCount reads its size. It starts
     * empty, so there are no rows until proposals are added.
     */
    public ArrayList<ProposalsModel> items;

    public OfferAdapter(OfferActionListener listener) {
        this.listener = listener;
        items = new ArrayList<>();
    }

    /**
     * Keeps the binding so that onBindViewHolder can reach the row's views without looking them up
     * again.
     */
    public final class OfferVH extends RecyclerView.ViewHolder {
        public final ProposalItemBinding binding;

        public OfferVH(@NonNull ProposalItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public OfferVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_proposal_offer, parent, false);

        // Id of the first required view that is missing, reported in the error below
        int missingId = R.id.btn_contact;
        // Each step stores the id it is about to look up in missingId. A null result falls out of
        // the nesting to the throw with that id. For example, if the divider is missing, missingId
        // is R.id.divider.
        TextView btnContact = ViewBindings.findChildViewById(view, R.id.btn_contact);
        if (btnContact != null) {
            missingId = R.id.divider;
            View divider = ViewBindings.findChildViewById(view, R.id.divider);
            if (divider != null) {
                missingId = R.id.expanded_proposal;
                ConstraintLayout expandedProposal = ViewBindings.findChildViewById(view, R.id.expanded_proposal);
                if (expandedProposal != null) {
                    missingId = R.id.iv_rating;
                    AppCompatImageView ivRating = ViewBindings.findChildViewById(view, R.id.iv_rating);
                    if (ivRating != null) {
                        missingId = R.id.iv_user_image;
                        AppCompatImageView ivUserImage = ViewBindings.findChildViewById(view, R.id.iv_user_image);
                        if (ivUserImage != null) {
                            // The inflated root is the card itself. The cast fails with
                            // ClassCastException if the layout's root is not a CardView.
                            CardView card = (CardView) view;
                            missingId = R.id.tv_currency;
                            TextView tvCurrency = ViewBindings.findChildViewById(view, R.id.tv_currency);
                            if (tvCurrency != null) {
                                missingId = R.id.tv_days;
                                TextView tvDays = ViewBindings.findChildViewById(view, R.id.tv_days);
                                if (tvDays != null) {
                                    missingId = R.id.tv_item_desc;
                                    TextView tvItemDesc = ViewBindings.findChildViewById(view, R.id.tv_item_desc);
                                    if (tvItemDesc != null) {
                                        missingId = R.id.tv_price;
                                        TextView tvPrice = ViewBindings.findChildViewById(view, R.id.tv_price);
                                        if (tvPrice != null) {
                                            missingId = R.id.tv_rating;
                                            TextView tvRating = ViewBindings.findChildViewById(view, R.id.tv_rating);
                                            if (tvRating != null) {
                                                missingId = R.id.tv_time;
                                                TextView tvTime = ViewBindings.findChildViewById(view, R.id.tv_time);
                                                if (tvTime != null) {
                                                    missingId = R.id.tv_title;
                                                    TextView tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title);
                                                    if (tvTitle != null) {
                                                        // The same root view fills both the root slot and
                                                        // the card slot of the binding.
                                                        ProposalItemBinding vh = new ProposalItemBinding(
                                                                card, btnContact, divider, expandedProposal, ivRating,
                                                                ivUserImage, card, tvCurrency, tvDays, tvItemDesc,
                                                                tvPrice, tvRating, tvTime, tvTitle);

                                                        return new OfferVH(vh);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The resource name of the id that failed makes
        // up the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(@NonNull OfferVH holder, int position) {
        // position must be a valid index into items, or get throws.
        ProposalsModel model = items.get(position);
        Seller seller = model.seller;

        // String concatenation writes null as the word, so a missing seller shows as "null null".
        TextHelper.bindText(TextHelper.INSTANCE, holder.binding.tvTitle,
                (seller == null ? null : seller.firstName) + " " + (seller == null ? null : seller.lastName),
                4, null, false, false, 28);
        TextHelper.bindText(TextHelper.INSTANCE, holder.binding.tvRating,
                ApiHelpers.formatDecimal(seller == null ? null : seller.rating), 4, null, false, false, 28);

        // Stays null when createdAt is missing or fails to parse, and tvTime is then bound with
        // null.
        String timeAgo = null;
        Date createdDate;
        if (model.createdAt != null && (createdDate = TimeFormatter2.parseUtcDate(model.createdAt)) != null) {
            // Elapsed time since creation. A proposal made 90,000 ms ago gives a 90-second
            // Duration, and a creation time in the future gives a negative one.
            Duration duration = Duration.ofMillis(System.currentTimeMillis() - createdDate.getTime());
            timeAgo = TimeFormatter2.formatTimeAgo(duration);
        }
        TextHelper.bindText(TextHelper.INSTANCE, holder.binding.tvTime, timeAgo, 0, null, false, false, 30);
        TextHelper.bindText(TextHelper.INSTANCE, holder.binding.tvItemDesc, model.description, 0, null, false, false, 30);
        TextHelper.bindText(TextHelper.INSTANCE, holder.binding.tvCurrency,
                model.currency != null ? model.currency.symbol : null, 4, null, false, false, 28);
        // String.valueOf gives the plain string form of the amount, with no grouping or currency
        // formatting. The symbol is shown on its own in tvCurrency.
        TextHelper.bindText(TextHelper.INSTANCE, holder.binding.tvPrice, String.valueOf(model.amount), 4, null, false, false, 28);
        TextHelper.bindText(TextHelper.INSTANCE, holder.binding.btnContact, R.string.contact, 4, null, false, false, 28);
        // The two parts are joined with a space: 3 and days give "3 days", and a null part shows
        // as "null".
        TextHelper.bindText(TextHelper.INSTANCE, holder.binding.tvDays,
                model.deadlineTime + " " + model.deadlineUnit, 4, null, false, false, 28);
        // A null seller passes a null picture to the loader.
        ImageLoader.loadImage$default(ImageLoader.INSTANCE, holder.binding.ivUserImage,
                seller == null ? null : seller.profilePic, AppConfig.INSTANCE.getVopCircle(), false, null, null,
                R.color.lavender, null, 92);

        // A new handler is made on each bind and captures the proposal this row shows now, so a
        // recycled row reports its current item and not an earlier one.
        ViewClickExtensionsKt.setOnThrottledClickListener(holder.binding.ivUserImage, new ProfileClickHandler(this, model));

        // The card's click gets the binding, not the proposal. setOnClickListener replaces the
        // listener left from an earlier bind.
        holder.binding.card.setOnClickListener(new ClickListener(holder.binding));

        ViewClickExtensionsKt.setOnThrottledClickListener(holder.binding.btnContact, new ContactClickHandler(this, model));
    }

    @Override
    public int getItemCount() {
        // The row count follows items directly, so it changes as soon as the list does.
        return items.size();
    }
}
