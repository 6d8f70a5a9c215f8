/*
 * Holds the order-summary views passed in by the caller. The constructor stores each argument in
 * its field, sets variant to 0, and fills two extra fields as aliases of the service-fee and total
 * value views. Nothing here looks views up or checks them for null, so the caller must find each
 * view and pass it in the declared order.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;

/**
 * Views of fragment_custom_order_summary, in the order the custom-order screen passes them. The
 * service fee and total values are also reachable as tvFee and tvTotal.
 */
public final class OrderSummaryBinding {
    /** The layout variant; fragment_custom_order_summary is the only one, 0. */
    public final int variant;
    public final ConstraintLayout root;
    public final ImageView btnBack;
    public final TextView btnPay;
    public final ConstraintLayout clHeader;
    /**
     * Container view that can host a fragment; the binding only keeps the reference.
     */
    public final FragmentContainerView container;
    public final Guideline gEnd;
    public final Guideline gStart;
    public final AppCompatImageView imgCard;
    public final AppCompatImageView imgOptionCard;
    public final AppCompatImageView imgOptionPaypal;
    public final AppCompatImageView imgPaypal;
    public final AppCompatTextView lblPaymentMethodsTitle;
    /**
     * Service fee and total each have a value view (lblServiceFee, lblTotal) and a title view;
     * tvFee and tvTotal point at the value views, not the titles.
     */
    public final AppCompatTextView lblServiceFee;
    public final AppCompatTextView lblServiceFeeTitle;
    public final AppCompatTextView lblTotal;
    public final AppCompatTextView lblTotalTitle;
    /**
     * Option rows for card and PayPal, each with its own text view in optionTextCard and
     * optionTextPaypal.
     */
    public final LinearLayout llOptionCard;
    public final LinearLayout llOptionPaypal;
    public final AppCompatTextView optionTextCard;
    public final AppCompatTextView optionTextPaypal;
    /**
     * Guidelines kept as plain references; no positions are set here.
     */
    public final Guideline sgbCustomOrder;
    public final Guideline sgeCustomOrder;
    public final Guideline sgsCustomOrder;
    public final Guideline sgtCustomOrder;
    public final TextView tvDeliveryTime;
    public final TextView tvDeliveryTimeLbl;
    public final TextView tvDeliveryUnit;
    public final TextView tvDescription;
    public final TextView tvDescriptionLbl;
    public final TextView tvPrice;
    public final TextView tvPriceLbl;
    public final TextView tvSummary;
    public final View vDivider;
    /**
     * Same object as lblServiceFee, so text set through either name shows on one view.
     */
    public final AppCompatTextView tvFee;
    /**
     * Same object as lblTotal.
     */
    public final AppCompatTextView tvTotal;

    /**
     * Takes 33 views by position; many neighbouring arguments are AppCompatTextView or Guideline,
     * so a swapped pair compiles and binds the wrong view.
     */
    public OrderSummaryBinding(ConstraintLayout root, ImageView btnBack, TextView btnPay, ConstraintLayout clHeader, FragmentContainerView container, Guideline gEnd, Guideline gStart, AppCompatImageView imgCard, AppCompatImageView imgOptionCard, AppCompatImageView imgOptionPaypal, AppCompatImageView imgPaypal, AppCompatTextView lblPaymentMethodsTitle, AppCompatTextView lblServiceFee, AppCompatTextView lblServiceFeeTitle, AppCompatTextView lblTotal, AppCompatTextView lblTotalTitle, LinearLayout llOptionCard, LinearLayout llOptionPaypal, AppCompatTextView optionTextCard, AppCompatTextView optionTextPaypal, Guideline sgbCustomOrder, Guideline sgeCustomOrder, Guideline sgsCustomOrder, Guideline sgtCustomOrder, TextView tvDeliveryTime, TextView tvDeliveryTimeLbl, TextView tvDeliveryUnit, TextView tvDescription, TextView tvDescriptionLbl, TextView tvPrice, TextView tvPriceLbl, TextView tvSummary, View vDivider) {
        // Fixed at 0; no argument sets it.
        this.variant = 0;
        this.root = root;
        this.btnBack = btnBack;
        this.btnPay = btnPay;
        this.clHeader = clHeader;
        this.container = container;
        this.gEnd = gEnd;
        this.gStart = gStart;
        this.imgCard = imgCard;
        this.imgOptionCard = imgOptionCard;
        this.imgOptionPaypal = imgOptionPaypal;
        this.imgPaypal = imgPaypal;
        this.lblPaymentMethodsTitle = lblPaymentMethodsTitle;
        this.lblServiceFee = lblServiceFee;
        this.lblServiceFeeTitle = lblServiceFeeTitle;
        this.lblTotal = lblTotal;
        this.lblTotalTitle = lblTotalTitle;
        this.llOptionCard = llOptionCard;
        this.llOptionPaypal = llOptionPaypal;
        this.optionTextCard = optionTextCard;
        this.optionTextPaypal = optionTextPaypal;
        this.sgbCustomOrder = sgbCustomOrder;
        this.sgeCustomOrder = sgeCustomOrder;
        this.sgsCustomOrder = sgsCustomOrder;
        this.sgtCustomOrder = sgtCustomOrder;
        this.tvDeliveryTime = tvDeliveryTime;
        this.tvDeliveryTimeLbl = tvDeliveryTimeLbl;
        this.tvDeliveryUnit = tvDeliveryUnit;
        this.tvDescription = tvDescription;
        this.tvDescriptionLbl = tvDescriptionLbl;
        this.tvPrice = tvPrice;
        this.tvPriceLbl = tvPriceLbl;
        this.tvSummary = tvSummary;
        this.vDivider = vDivider;
        // The aliases are assigned last, from the value arguments, so whichever view is passed as
        // lblServiceFee or lblTotal becomes the alias too.
        this.tvFee = lblServiceFee;
        this.tvTotal = lblTotal;
    }

    /**
     * Returns root; clHeader is a separate layout.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
