/*
 * Keeps the views of one proposal card in public final fields, each stored as passed to the
 * constructor with no lookup or check.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.bravoria.client.R;

/**
 * One proposal card (viewholder_proposal_offer). card is the root CardView again; expandedProposal is the part a tap folds open or shut.
 */
public final class ProposalItemBinding {
    public final CardView root;
    public final TextView btnContact;
    public final View divider;
    /**
     * Stored as given; this class never changes its visibility.
     */
    public final ConstraintLayout expandedProposal;
    public final AppCompatImageView ivRating;
    public final AppCompatImageView ivUserImage;
    /**
     * Stored from its own argument; it is the same CardView as root only when the caller passes
     * the same view twice.
     */
    public final CardView card;
    public final TextView tvCurrency;
    public final TextView tvDays;
    public final TextView tvItemDesc;
    public final TextView tvPrice;
    public final TextView tvRating;
    public final TextView tvTime;
    public final TextView tvTitle;

    /**
     * Takes 14 views by position; the last seven are TextViews in a row, so their order must match
     * the declared parameters exactly, or texts land in the wrong view.
     */
    public ProposalItemBinding(CardView root, TextView btnContact, View divider, ConstraintLayout expandedProposal, AppCompatImageView ivRating, AppCompatImageView ivUserImage, CardView card, TextView tvCurrency, TextView tvDays, TextView tvItemDesc, TextView tvPrice, TextView tvRating, TextView tvTime, TextView tvTitle) {
        this.root = root;
        this.btnContact = btnContact;
        this.divider = divider;
        this.expandedProposal = expandedProposal;
        this.ivRating = ivRating;
        this.ivUserImage = ivUserImage;
        this.card = card;
        this.tvCurrency = tvCurrency;
        this.tvDays = tvDays;
        this.tvItemDesc = tvItemDesc;
        this.tvPrice = tvPrice;
        this.tvRating = tvRating;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns root, typed CardView.
     */
    public CardView getRoot() {
        return this.root;
    }
}
