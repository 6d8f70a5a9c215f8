/*
 * Gathers the views of an order details screen into one object so callers can reach them without
 * repeated lookups. Two constructors fill the same set of final fields from two different view
 * hierarchies. One hierarchy is rooted in ConstraintLayouts and has text inputs, a checkbox and a
 * chip group. The other is rooted in a CoordinatorLayout and has image views, linear layouts, a
 * card and a recycler list. Fields declared as Object get views of a different class depending on
 * which constructor ran, so a reader must know the source hierarchy before casting them.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;

/**
 * A Java final field must be assigned in every constructor, so adding a field means adding an
 * assignment to both constructors below or the class will not compile.
 */
public final class OrderDetailsBinding {
    public final ConstraintLayout headerLayout;
    public final AppCompatTextView titleView;
    /**
     * Typed Object because the two constructors store different classes here: a CheckBox from the
     * first and a CoordinatorLayout from the second.
     */
    public final Object agreeCheckBox;
    /**
     * Holds a ChipGroup from the first constructor or an AppCompatImageView from the second.
     */
    public final Object tagGroup;
    public final ConstraintLayout summaryLayout;
    /**
     * This field and actionsLayout hold a ConstraintLayout from the first constructor and an
     * AppCompatImageView from the second.
     */
    public final Object detailsLayout;
    public final Object actionsLayout;
    /**
     * nameInput, nameLabel and zipInput hold an edit or text view from the first constructor and
     * an AppCompatImageView from the second.
     */
    public final Object nameInput;
    public final Object nameLabel;
    public final Object zipInput;
    /**
     * emailInput, cardNumberInput, endGuideline and cityInput hold AppCompatEditText views from
     * the first constructor and AppCompatTextView views from the second.
     */
    public final Object emailInput;
    public final Object cardNumberInput;
    public final Object endGuideline;
    public final Object cityInput;
    public final Guideline topGuideline;
    /**
     * Holds a Guideline from the first constructor or a FrameLayout from the second.
     */
    public final Object bottomGuideline;
    /**
     * addressInput and startGuideline hold Guidelines from the first constructor and LinearLayouts
     * from the second.
     */
    public final Object addressInput;
    public final Object startGuideline;
    /**
     * Holds an ImageView from the first constructor or a CardView from the second.
     */
    public final Object phoneInput;
    public final AppCompatTextView priceView;
    /**
     * Holds a TextView from the first constructor or a RecyclerView from the second.
     */
    public final Object iconView;
    public final AppCompatTextView quantityView;
    public final AppCompatTextView totalView;
    public final AppCompatTextView discountView;
    /**
     * priceLabel and discountLabel hold TextViews from the first constructor and plain Views from
     * the second.
     */
    public final Object priceLabel;
    public final AppCompatTextView taxView;
    public final AppCompatTextView shippingView;
    public final AppCompatTextView subtotalView;
    public final AppCompatTextView grandTotalView;
    public final AppCompatImageView logoView;
    public final AppCompatTextView dateView;
    public final AppCompatTextView timeView;
    public final AppCompatTextView statusView;
    public final AppCompatTextView noteView;
    public final AppCompatTextView referenceView;
    public final AppCompatTextView paymentView;
    public final AppCompatTextView paymentLabel;
    public final Object discountLabel;
    public final AppCompatTextView footerView;

    /**
     * Builds the binding from the ConstraintLayout-rooted hierarchy. Arguments map to fields
     * strictly by position, so callers must pass views in the declared order. Swapping two views
     * of the same class would still compile and bind the wrong view.
     */
    public OrderDetailsBinding(ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, CheckBox checkBox, ChipGroup chipGroup, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, AppCompatEditText appCompatEditText, TextView textView, AppCompatEditText appCompatEditText2, AppCompatEditText appCompatEditText3, AppCompatEditText appCompatEditText4, AppCompatEditText appCompatEditText5, AppCompatEditText appCompatEditText6, Guideline guideline, Guideline guideline2, Guideline guideline3, Guideline guideline4, ImageView imageView, AppCompatTextView appCompatTextView2, TextView textView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, TextView textView3, AppCompatTextView appCompatTextView6, AppCompatTextView appCompatTextView7, AppCompatTextView appCompatTextView8, AppCompatTextView appCompatTextView9, AppCompatImageView appCompatImageView, NestedScrollView nestedScrollView, AppCompatTextView appCompatTextView10, AppCompatTextView appCompatTextView11, AppCompatTextView appCompatTextView12, AppCompatTextView appCompatTextView13, AppCompatTextView appCompatTextView14, AppCompatTextView appCompatTextView15, AppCompatTextView appCompatTextView16, TextView textView4, AppCompatTextView footerView, View view) {
        this.headerLayout = constraintLayout;
        this.titleView = appCompatTextView;
        this.agreeCheckBox = checkBox;
        this.tagGroup = chipGroup;
        this.summaryLayout = constraintLayout2;
        this.detailsLayout = constraintLayout3;
        this.actionsLayout = constraintLayout4;
        this.nameInput = appCompatEditText;
        this.nameLabel = textView;
        this.zipInput = appCompatEditText2;
        this.emailInput = appCompatEditText3;
        this.cardNumberInput = appCompatEditText4;
        this.endGuideline = appCompatEditText5;
        this.cityInput = appCompatEditText6;
        this.topGuideline = guideline;
        this.bottomGuideline = guideline2;
        this.addressInput = guideline3;
        this.startGuideline = guideline4;
        this.phoneInput = imageView;
        this.priceView = appCompatTextView2;
        this.iconView = textView2;
        this.quantityView = appCompatTextView3;
        this.totalView = appCompatTextView4;
        this.discountView = appCompatTextView5;
        this.priceLabel = textView3;
        this.taxView = appCompatTextView6;
        this.shippingView = appCompatTextView7;
        this.subtotalView = appCompatTextView8;
        this.grandTotalView = appCompatTextView9;
        this.logoView = appCompatImageView;
        this.dateView = appCompatTextView10;
        this.timeView = appCompatTextView11;
        this.statusView = appCompatTextView12;
        this.noteView = appCompatTextView13;
        this.referenceView = appCompatTextView14;
        this.paymentView = appCompatTextView15;
        this.paymentLabel = appCompatTextView16;
        this.discountLabel = textView4;
        this.footerView = footerView;
    }

    /**
     * Builds the binding from the CoordinatorLayout-rooted hierarchy. Here the CoordinatorLayout
     * itself goes into agreeCheckBox and the first ConstraintLayout into headerLayout, so code
     * that reads the Object fields must cast to the classes this constructor stores.
     */
    public OrderDetailsBinding(CoordinatorLayout coordinatorLayout, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, FrameLayout frameLayout, Guideline guideline, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4, AppCompatImageView appCompatImageView5, AppCompatImageView appCompatImageView6, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6, AppCompatTextView appCompatTextView7, AppCompatTextView appCompatTextView8, AppCompatTextView appCompatTextView9, AppCompatTextView appCompatTextView10, AppCompatTextView appCompatTextView11, AppCompatTextView appCompatTextView12, AppCompatTextView appCompatTextView13, AppCompatTextView appCompatTextView14, AppCompatTextView appCompatTextView15, AppCompatTextView appCompatTextView16, AppCompatTextView appCompatTextView17, AppCompatTextView appCompatTextView18, AppCompatTextView appCompatTextView19, LinearLayout linearLayout, LinearLayout linearLayout2, AppCompatTextView appCompatTextView20, AppCompatTextView appCompatTextView21, AppCompatImageView appCompatImageView7, CardView cardView, RecyclerView recyclerView, NestedScrollView nestedScrollView, View view, View view2, View view3) {
        this.agreeCheckBox = coordinatorLayout;
        this.logoView = appCompatImageView;
        this.titleView = appCompatTextView;
        this.headerLayout = constraintLayout;
        this.summaryLayout = constraintLayout2;
        this.bottomGuideline = frameLayout;
        // topGuideline is a typed Guideline field, so both constructors must supply a Guideline
        // for it.
        this.topGuideline = guideline;
        this.tagGroup = appCompatImageView2;
        this.detailsLayout = appCompatImageView3;
        this.actionsLayout = appCompatImageView4;
        this.nameInput = appCompatImageView5;
        this.nameLabel = appCompatImageView6;
        this.priceView = appCompatTextView2;
        this.quantityView = appCompatTextView3;
        this.totalView = appCompatTextView4;
        this.discountView = appCompatTextView5;
        this.taxView = appCompatTextView6;
        this.shippingView = appCompatTextView7;
        this.subtotalView = appCompatTextView8;
        this.grandTotalView = appCompatTextView9;
        this.dateView = appCompatTextView10;
        this.timeView = appCompatTextView11;
        this.statusView = appCompatTextView12;
        this.noteView = appCompatTextView13;
        this.referenceView = appCompatTextView14;
        this.paymentView = appCompatTextView15;
        this.paymentLabel = appCompatTextView16;
        this.footerView = appCompatTextView17;
        this.emailInput = appCompatTextView18;
        this.cardNumberInput = appCompatTextView19;
        this.addressInput = linearLayout;
        this.startGuideline = linearLayout2;
        this.endGuideline = appCompatTextView20;
        this.cityInput = appCompatTextView21;
        this.zipInput = appCompatImageView7;
        this.phoneInput = cardView;
        this.iconView = recyclerView;
        this.priceLabel = view2;
        this.discountLabel = view3;
    }
}
