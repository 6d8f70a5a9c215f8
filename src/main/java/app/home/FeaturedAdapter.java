/*
 * Shows a list of Gig items as featured cards. onCreateViewHolder inflates the card layout, looks
 * up each required child view by ID and packs them into a FormBinding held by FeaturedViewHolder.
 * onBindViewHolder fills in the title, thumbnail, rating, favourite icon and the price of the
 * cheapest package. It also attaches click actions that pass the bound Gig to onItemClickListener
 * or onFavouriteClickListener. The items list and both listener fields are public, so the owning
 * screen sets them; each click action reads its listener only when the click happens.
 */
package app.home;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bravoria.client.R;

import kotlin.Unit;

import app.core.RequestHeaders;
import app.model3.Gig;
import app.model3.Package;
import app.ui.layout.FormBinding;
import app.ui2.ImageLoader;
import app.ui2.TextHelper;
import app.ui2.ViewClickExtensionsKt;
import app.util.ApiHelpers;
import app.util.ParserHelpers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 *  <p> Adapter for the featured items list
 */
public final class FeaturedAdapter extends RecyclerView.Adapter<FeaturedAdapter.FeaturedViewHolder> {


    /**
     * Both getItemCount and onBindViewHolder treat a null list as having no rows; after changing
     * its contents the caller still has to notify the adapter before RecyclerView redraws.
     */
    public ArrayList<Gig> items = new ArrayList<>();

    /* Listener notified when an item is clicked */
    public Function1<? super Gig, Unit> onItemClickListener;

    /**
     * FavouriteClickAction reads this field at click time, so it can be set or changed after rows
     * are bound; while it is null, favourite clicks do nothing.
     */
    public Function1<? super Gig, Unit> onFavouriteClickListener;

    /**
     * Get item view count from data source
     * @return int
     */
    @Override
    public int getItemCount() {
        // A null items list yields zero rows, so RecyclerView never asks to bind a position in it.
        return items == null ? 0 : items.size();
    }

    /**
     * This method called when ViewHolder needs data for an item at the specified position.
     * @param holder
     * @param position int
     */
    @Override
    public void onBindViewHolder(FeaturedViewHolder holder, int position) {
        // A null entry in the list leaves the recycled row exactly as it was last bound.
        Gig item = items == null ? null : items.get(position);
        if (item != null) {
            // Each bind creates fresh actions that capture this adapter and the current item, so a
            // recycled row never forwards a previous item.
            FeaturedClickAction clickAction = new FeaturedClickAction(this, item);
            FormBinding binding = holder.binding;
            ConstraintLayout clvFeaturedItem = binding.formLayout;
            ViewClickExtensionsKt.setOnThrottledClickListener(clvFeaturedItem, clickAction);

            FavouriteClickAction favClickAction = new FavouriteClickAction(this, item);
            // The binding's field names differ from the layout IDs; each cast here relies on the
            // field holding the view that onCreateViewHolder passed in that constructor slot.
            AppCompatImageView ivFavourite = (AppCompatImageView) binding.avatarView;
            ViewClickExtensionsKt.setOnThrottledClickListener(ivFavourite, favClickAction);

            /* Get item and show details on the view */
            TextHelper.bindText(TextHelper.INSTANCE, (AppCompatTextView) binding.startGuide, item.title, 4, null, false, false, 28);

            AppCompatTextView lblFrom = (AppCompatTextView) binding.titleView;
            TextHelper.bindText(TextHelper.INSTANCE, lblFrom, R.string.from, 4, null, false, false, 28);

            // When thumbnail is null no load is started and the image view is left as it was.
            String thumbUrl = item.thumbnail;
            if (thumbUrl != null) {
                ImageLoader imageLoader = ImageLoader.INSTANCE;
                AppCompatImageView ivFeatureImage = (AppCompatImageView) binding.inputField;
                ImageLoader.loadImage$default(imageLoader, ivFeatureImage,
                        thumbUrl, null, false, R.drawable.client_placeholder,
                        null, null, null, 118);
            }

            AppCompatTextView lblRating = (AppCompatTextView) binding.subtitleView;
            TextHelper.bindText(TextHelper.INSTANCE, lblRating, ApiHelpers.formatDecimal(item.reviewsAverage), 4, null, false, false, 28);


            AppCompatTextView lblRatingTotal = (AppCompatTextView) binding.footerView;
            // The count is wrapped in brackets, e.g. a reviewsTotal of 12 shows as "(12)".
            TextHelper.bindText(TextHelper.INSTANCE, lblRatingTotal, "(" + item.reviewsTotal + ")", 4, null, false, false, 28);


            // saved is compared with areEqual rather than unboxed, so a null value matches neither
            // branch and leaves the current icon in place.
            if (Intrinsics.areEqual(item.saved, true)) {
                ((AppCompatImageView) binding.avatarView).setImageResource(R.drawable.ic_favourite_purple);
            } else if (Intrinsics.areEqual(item.saved, false)) {
                ((AppCompatImageView) binding.avatarView).setImageResource(R.drawable.ic_favourite_unselected);

            }

            // Picks the package with the lowest non-null amount. For amounts 50, null, 30 and 45,
            // the filter keeps 50, 30 and 45. The scan starts with 50, switches to 30 and keeps it
            // against 45, so 30 is shown.
            Iterable<Package> filteredPackages = item.packages;
            Package cheapestPackage = null;
            // If the item has no package list, the currency and price labels are not rebound at
            // all.
            if (filteredPackages != null) {
                Collection<Package> destPackages = new ArrayList<>();
                for (Object ele : filteredPackages) {
                    if ((((Package)ele).amount) !=null )
                        destPackages.add((Package)ele);
                }
                Iterator<Package> iterator = destPackages.iterator();
                if (iterator.hasNext()) {
                    Object result = iterator.next();
                    if (iterator.hasNext()) {
                        // These 0.0 fallbacks cannot apply, because the filter above already
                        // dropped packages whose amount is null.
                        double val = ((Package)result).amount == null ? 0.0d : ((Package)result).amount;
                        do {
                            Object thisObj = iterator.next();
                            double val2 = ((Package)thisObj).amount == null ? 0.0d : ((Package)thisObj).amount;
                            // The strict greater-than test means that when two packages tie on
                            // amount, the earlier one is kept.
                            if (Double.compare(val , val2) > 0) {
                                result = thisObj;
                                val = val2;
                            }
                        } while (iterator.hasNext());
                    }
                    cheapestPackage = (Package)result;
                } else {
                    // All packages lacked an amount, so the price falls back to "0.0" below and
                    // the currency symbol falls back to the resource string.
                    cheapestPackage = null;
                }

                AppCompatTextView lblCurrency = (AppCompatTextView) binding.bottomGuide;
                // The symbol comes from the cheapest package's currency when that chain is
                // complete. Otherwise it is the label_currency_qar string, and it stays empty if
                // no current Resources are available.
                String symbol = "";
                if (cheapestPackage != null && cheapestPackage.currency != null && cheapestPackage.currency.symbol != null) {
                    symbol = cheapestPackage.currency.symbol;
                } else {
                    Resources resources = RequestHeaders.getCurrentResources();
                    if (resources != null) {
                        symbol = resources.getString(R.string.label_currency_qar);
                        if (symbol == null) {
                            symbol = "";
                        }
                    }
                }
                TextHelper.bindText(TextHelper.INSTANCE, lblCurrency, symbol, 4, null, false, false, 28);

                // topGuide holds the lblAmount view. It shows the formatted cheapest amount, or
                // the literal "0.0" when there is no package with an amount.
                AppCompatTextView lblPrice = (AppCompatTextView) binding.topGuide;

                TextHelper.bindText(TextHelper.INSTANCE, lblPrice,
                        cheapestPackage != null
                            && (cheapestPackage.amount != null)
                                ? ApiHelpers.formatDecimal(cheapestPackage.amount) : "0.0",
                        4, null, false, false, 28);
            }
        }
    }


    /**
     * This method called when ViewHolder needs to be instantiated.
     * @param parent ViewGroup
     * @param viewType int
     * @return the view holder
     */
    @Override
    public FeaturedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.layout_featured_list_item, parent, false);

        // i always holds the ID of the view being looked up, so the exception at the end names the
        // first required view that was not found.
        int i = R.id.clvFeaturedItem;
        ConstraintLayout clvFeaturedItem = (ConstraintLayout) ParserHelpers.findViewByIdInChildren(view, R.id.clvFeaturedItem);
        if (clvFeaturedItem != null) {
            // The inflated root is cast to ConstraintLayout and is passed into the binding twice,
            // in its first and third slots.
            ConstraintLayout root = (ConstraintLayout) view;

            i = R.id.iv_favourite;
            AppCompatImageView ivFavourite = (AppCompatImageView) ParserHelpers.findViewByIdInChildren(view, R.id.iv_favourite);
            if (ivFavourite != null) {
                i = R.id.iv_feature_image;
                AppCompatImageView ivFeatureImage = (AppCompatImageView) ParserHelpers.findViewByIdInChildren(view, R.id.iv_feature_image);
                if (ivFeatureImage != null) {
                    i = R.id.iv_star;
                    AppCompatImageView ivStar = (AppCompatImageView) ParserHelpers.findViewByIdInChildren(view, R.id.iv_star);
                    if (ivStar != null) {
                        i = R.id.lblAmount;
                        AppCompatTextView lblAmount = (AppCompatTextView) ParserHelpers.findViewByIdInChildren(view, R.id.lblAmount);
                        if (lblAmount != null) {
                            i = R.id.lblCurrency;
                            AppCompatTextView lblCurrency = (AppCompatTextView) ParserHelpers.findViewByIdInChildren(view, R.id.lblCurrency);
                            if (lblCurrency != null) {
                                i = R.id.lblFeaturedTitle;
                                AppCompatTextView lblFeaturedTitle = (AppCompatTextView) ParserHelpers.findViewByIdInChildren(view, R.id.lblFeaturedTitle);
                                if (lblFeaturedTitle != null) {
                                    i = R.id.lblFrom;
                                    AppCompatTextView lblFrom = (AppCompatTextView) ParserHelpers.findViewByIdInChildren(view, R.id.lblFrom);
                                    if (lblFrom != null) {
                                        i = R.id.lblRating;
                                        AppCompatTextView lblRating = (AppCompatTextView) ParserHelpers.findViewByIdInChildren(view, R.id.lblRating);
                                        if (lblRating != null) {
                                            i = R.id.lblRatingTotal;
                                            AppCompatTextView lblRatingTotal = (AppCompatTextView) ParserHelpers.findViewByIdInChildren(view, R.id.lblRatingTotal);
                                            if (lblRatingTotal != null) {
                                                // Argument order fixes which binding field holds
                                                // which view; the casts in onBindViewHolder depend
                                                // on this order.
                                                FormBinding binding = new FormBinding(root, clvFeaturedItem, root, ivFavourite, ivFeatureImage, ivStar, lblAmount, lblCurrency, lblFeaturedTitle, lblFrom, lblRating, lblRatingTotal);

                                                return new FeaturedViewHolder(binding);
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
        // This is reached only when a lookup above returned null; getResourceName turns the
        // failing ID into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));

    }
    /* View holder for a featured item view */
    public final class FeaturedViewHolder extends RecyclerView.ViewHolder {

        /**
         * The card's views are held here so that binding a row does not repeat the ID lookups.
         */
        public final FormBinding binding;

        /**
         * Creates a new instance of view holder class
         * @param binding layout binding of the item
         */
        public FeaturedViewHolder(FormBinding binding) {
            // The binding's root layout becomes the holder's itemView, which RecyclerView adds to
            // the list.
            super(binding.rootLayout);
            this.binding = binding;
        }
    }
}
