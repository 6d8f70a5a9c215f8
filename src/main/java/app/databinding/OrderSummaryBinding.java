/*
 * Holds the views of the proposals screen, so callers reach them through fields instead of id
 * lookups. The constructor only stores the views it is handed, and none are checked for null here.
 * Its later assignments give order-summary names to views already stored under proposal names.
 * Code written against those names therefore drives this screen's views: setting text on lblTotal
 * changes tvPostCategory, and showing loadingView shows lvLoading. getRoot returns the root view
 * that was passed in.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.bravoria.base.view.LoadingView;
import com.bravoria.client.R;

/**
 * Views of the proposals screen (fragment_proposals): the job header and the offers list. Some views
 * are also read under the names of the order summary layout this binding shares its shape with
 * (header, btnPay, lblPaymentMethodsTitle, tvDescription …); each such name holds the same view.
 */
public final class OrderSummaryBinding {
    /**
     * Fixed at 0 for every instance, since no constructor argument sets it.
     */
    public final int variant = 0;
    /**
     * Kept apart from clRoot, because each comes from its own constructor argument and this class
     * never makes them the same object.
     */
    public final ConstraintLayout root;
    public final Barrier bLocationDetails;
    public final ConstraintLayout clHeader;
    public final ConstraintLayout clHeaderJob;
    public final ConstraintLayout clRoot;
    public final ConstraintLayout clvProposalContainer;
    public final Group gAddress;
    public final Group gCity;
    public final Group gCountry;
    public final Guideline gdlSafeProposalBottom;
    public final AppCompatImageView ivBack;
    public final LoadingView lvLoading;
    public final RecyclerView rvOffers;
    public final TextView tvHeader;
    public final TextView tvJobAddress;
    public final TextView tvJobCity;
    public final TextView tvJobCountry;
    public final TextView tvJobDescription;
    public final TextView tvJobDescriptionTit;
    public final TextView tvLabelJobAddress;
    public final TextView tvLabelJobCity;
    public final TextView tvLabelJobCountry;
    public final TextView tvLabelJobLocation;
    public final TextView tvOffers;
    public final TextView tvPostCategory;
    public final TextView tvPostCurrency;
    public final TextView tvPostDeadline;
    public final TextView tvPostPrice;
    public final TextView tvPostTitle;
    public final TextView tvPostedTime;
    public final TextView tvSeparatorAddress;
    public final TextView tvSeparatorCity;
    public final TextView tvSeparatorCountry;
    /**
     * Typed as a Guideline, not a header view, because it is the gdlSafeProposalBottom guideline
     * under a second name.
     */
    public final Guideline header;
    public final TextView btnPay;
    public final TextView lblPaymentMethodsTitle;
    public final TextView tvDescriptionLbl;
    public final TextView tvDescription;
    public final TextView optionTextPaypal;
    public final TextView optionTextCard;
    public final TextView lblServiceFeeTitle;
    public final TextView lblServiceFee;
    public final TextView lblTotalTitle;
    public final TextView lblTotal;
    public final LoadingView loadingView;

    /**
     * Every parameter maps one-to-one to the field of the same name. The alias fields take no
     * parameters of their own.
     */
    public OrderSummaryBinding(ConstraintLayout root, Barrier bLocationDetails, ConstraintLayout clHeader, ConstraintLayout clHeaderJob, ConstraintLayout clRoot, ConstraintLayout clvProposalContainer, Group gAddress, Group gCity, Group gCountry, Guideline gdlSafeProposalBottom, AppCompatImageView ivBack, LoadingView lvLoading, RecyclerView rvOffers, TextView tvHeader, TextView tvJobAddress, TextView tvJobCity, TextView tvJobCountry, TextView tvJobDescription, TextView tvJobDescriptionTit, TextView tvLabelJobAddress, TextView tvLabelJobCity, TextView tvLabelJobCountry, TextView tvLabelJobLocation, TextView tvOffers, TextView tvPostCategory, TextView tvPostCurrency, TextView tvPostDeadline, TextView tvPostPrice, TextView tvPostTitle, TextView tvPostedTime, TextView tvSeparatorAddress, TextView tvSeparatorCity, TextView tvSeparatorCountry) {
        this.root = root;
        this.bLocationDetails = bLocationDetails;
        this.clHeader = clHeader;
        this.clHeaderJob = clHeaderJob;
        this.clRoot = clRoot;
        this.clvProposalContainer = clvProposalContainer;
        this.gAddress = gAddress;
        this.gCity = gCity;
        this.gCountry = gCountry;
        this.gdlSafeProposalBottom = gdlSafeProposalBottom;
        this.ivBack = ivBack;
        this.lvLoading = lvLoading;
        this.rvOffers = rvOffers;
        this.tvHeader = tvHeader;
        this.tvJobAddress = tvJobAddress;
        this.tvJobCity = tvJobCity;
        this.tvJobCountry = tvJobCountry;
        this.tvJobDescription = tvJobDescription;
        this.tvJobDescriptionTit = tvJobDescriptionTit;
        this.tvLabelJobAddress = tvLabelJobAddress;
        this.tvLabelJobCity = tvLabelJobCity;
        this.tvLabelJobCountry = tvLabelJobCountry;
        this.tvLabelJobLocation = tvLabelJobLocation;
        this.tvOffers = tvOffers;
        this.tvPostCategory = tvPostCategory;
        this.tvPostCurrency = tvPostCurrency;
        this.tvPostDeadline = tvPostDeadline;
        this.tvPostPrice = tvPostPrice;
        this.tvPostTitle = tvPostTitle;
        this.tvPostedTime = tvPostedTime;
        this.tvSeparatorAddress = tvSeparatorAddress;
        this.tvSeparatorCity = tvSeparatorCity;
        this.tvSeparatorCountry = tvSeparatorCountry;
        // From here on no new view is taken in. Each order-summary name is pointed at a view
        // already assigned above, so both names hold one object and a change made through either
        // name shows on that view.
        this.header = gdlSafeProposalBottom;
        this.btnPay = tvHeader;
        this.lblPaymentMethodsTitle = tvOffers;
        this.tvDescriptionLbl = tvJobDescriptionTit;
        this.tvDescription = tvJobDescription;
        // The two payment option labels reuse the price and currency views: optionTextPaypal is
        // tvPostPrice and optionTextCard is tvPostCurrency.
        this.optionTextPaypal = tvPostPrice;
        this.optionTextCard = tvPostCurrency;
        this.lblServiceFeeTitle = tvPostedTime;
        this.lblServiceFee = tvPostDeadline;
        // The total title and total value land on the post title and the category view.
        this.lblTotalTitle = tvPostTitle;
        this.lblTotal = tvPostCategory;
        this.loadingView = lvLoading;
    }

    /**
     * Returns the root that was handed to the constructor, not clRoot.
     */
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
