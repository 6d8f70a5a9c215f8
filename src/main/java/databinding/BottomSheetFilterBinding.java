/*
 * Holds references to the views of the filter sheet, which are found elsewhere and passed in. The
 * constructor stores each argument in the field of the same name, with no lookup, cast or null
 * check, and getRoot returns the outer layout. Callers read and change the controls through these
 * public final fields, so the binding keeps no state beyond the references it was given.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;
import com.bravoria.client.R;

/**
 * Views of the gig list filter sheet (bottom_sheet_filter).
 */
public final class BottomSheetFilterBinding {
    /**
     * Outer layout returned by getRoot; clRoot below is a separate argument and need not be the
     * same view.
     */
    public final ConstraintLayout root;
    /**
     * Apply control, typed as a plain TextView; the binding sets no click handling on it, so the
     * caller must.
     */
    public final TextView btnFilterApply;
    public final ConstraintLayout clRoot;
    public final ConstraintLayout clFilterCity;
    public final ConstraintLayout clFilterCountry;
    public final ConstraintLayout clFilterDeliveryTime;
    public final ConstraintLayout clFilterLanguage;
    public final ConstraintLayout clFilterPriceRange;
    public final ConstraintLayout clFilterSvInner;
    public final ConstraintLayout clFilterType;
    /**
     * Three delivery-time options, each a row layout with an icon (ivTime*) and a text (tvTime*)
     * held in matching fields.
     */
    public final ConstraintLayout clTime1w;
    public final ConstraintLayout clTime24h;
    public final ConstraintLayout clTime2wp;
    /**
     * Online and onsite type options; each has a row layout, an icon, a text and two background
     * views (vIv*Bg, v*Bg).
     */
    public final ConstraintLayout clTypeOnline;
    public final ConstraintLayout clTypeOnsite;
    /**
     * City, country and language are typed TextView, so callers get only TextView methods on them,
     * while the two price bounds below are typed EditText.
     */
    public final TextView etFilterCity;
    public final TextView etFilterCountry;
    public final TextView etFilterLanguage;
    public final EditText etFilterPriceFrom;
    public final EditText etFilterPriceTo;
    /**
     * Clear icons, one each for the city, country and language fields.
     */
    public final AppCompatImageView ivClearCity;
    public final AppCompatImageView ivClearCountry;
    public final AppCompatImageView ivClearLanguage;
    public final ImageView ivSheetClose;
    public final ImageView ivTime1w;
    public final ImageView ivTime24h;
    public final ImageView ivTime2wp;
    public final AppCompatImageView ivTypeOnline;
    public final AppCompatImageView ivTypeOnsite;
    /**
     * Four Guideline views, kept only as references; this class sets no positions on them.
     */
    public final Guideline sgbBsf;
    public final Guideline sgeBsf;
    public final Guideline sgsBsf;
    public final Guideline sgtBsf;
    public final ScrollView svFilter;
    public final TextView tvJpfTitle;
    public final TextView tvLabelCity;
    public final TextView tvLabelCountry;
    public final TextView tvLabelDeliveryTime;
    public final TextView tvLabelLanguage;
    public final TextView tvLabelPriceTitle;
    public final TextView tvLabelType;
    /**
     * Error text of the price range; the binding sets neither its visibility nor its text.
     */
    public final TextView tvPriceRangeError;
    public final TextView tvPriceRangeSeparator;
    public final TextView tvTime1w;
    public final TextView tvTime24h;
    public final TextView tvTime2wp;
    public final TextView tvTypeOnline;
    public final TextView tvTypeOnsite;
    public final View vIvOnlineBg;
    public final View vIvOnsiteBg;
    public final View vOnlineBg;
    public final View vOnsiteBg;

    /**
     * Takes 52 views by position. Many neighbouring arguments share a type, so swapping two
     * ConstraintLayout or TextView arguments still compiles and binds the wrong view to a field;
     * callers must follow the declared order exactly.
     */
    public BottomSheetFilterBinding(ConstraintLayout root, TextView btnFilterApply, ConstraintLayout clRoot, ConstraintLayout clFilterCity, ConstraintLayout clFilterCountry, ConstraintLayout clFilterDeliveryTime, ConstraintLayout clFilterLanguage, ConstraintLayout clFilterPriceRange, ConstraintLayout clFilterSvInner, ConstraintLayout clFilterType, ConstraintLayout clTime1w, ConstraintLayout clTime24h, ConstraintLayout clTime2wp, ConstraintLayout clTypeOnline, ConstraintLayout clTypeOnsite, TextView etFilterCity, TextView etFilterCountry, TextView etFilterLanguage, EditText etFilterPriceFrom, EditText etFilterPriceTo, AppCompatImageView ivClearCity, AppCompatImageView ivClearCountry, AppCompatImageView ivClearLanguage, ImageView ivSheetClose, ImageView ivTime1w, ImageView ivTime24h, ImageView ivTime2wp, AppCompatImageView ivTypeOnline, AppCompatImageView ivTypeOnsite, Guideline sgbBsf, Guideline sgeBsf, Guideline sgsBsf, Guideline sgtBsf, ScrollView svFilter, TextView tvJpfTitle, TextView tvLabelCity, TextView tvLabelCountry, TextView tvLabelDeliveryTime, TextView tvLabelLanguage, TextView tvLabelPriceTitle, TextView tvLabelType, TextView tvPriceRangeError, TextView tvPriceRangeSeparator, TextView tvTime1w, TextView tvTime24h, TextView tvTime2wp, TextView tvTypeOnline, TextView tvTypeOnsite, View vIvOnlineBg, View vIvOnsiteBg, View vOnlineBg, View vOnsiteBg) {
        this.root = root;
        this.btnFilterApply = btnFilterApply;
        this.clRoot = clRoot;
        this.clFilterCity = clFilterCity;
        this.clFilterCountry = clFilterCountry;
        this.clFilterDeliveryTime = clFilterDeliveryTime;
        this.clFilterLanguage = clFilterLanguage;
        this.clFilterPriceRange = clFilterPriceRange;
        this.clFilterSvInner = clFilterSvInner;
        this.clFilterType = clFilterType;
        this.clTime1w = clTime1w;
        this.clTime24h = clTime24h;
        this.clTime2wp = clTime2wp;
        this.clTypeOnline = clTypeOnline;
        this.clTypeOnsite = clTypeOnsite;
        this.etFilterCity = etFilterCity;
        this.etFilterCountry = etFilterCountry;
        this.etFilterLanguage = etFilterLanguage;
        this.etFilterPriceFrom = etFilterPriceFrom;
        this.etFilterPriceTo = etFilterPriceTo;
        this.ivClearCity = ivClearCity;
        this.ivClearCountry = ivClearCountry;
        this.ivClearLanguage = ivClearLanguage;
        this.ivSheetClose = ivSheetClose;
        this.ivTime1w = ivTime1w;
        this.ivTime24h = ivTime24h;
        this.ivTime2wp = ivTime2wp;
        this.ivTypeOnline = ivTypeOnline;
        this.ivTypeOnsite = ivTypeOnsite;
        this.sgbBsf = sgbBsf;
        this.sgeBsf = sgeBsf;
        this.sgsBsf = sgsBsf;
        this.sgtBsf = sgtBsf;
        this.svFilter = svFilter;
        this.tvJpfTitle = tvJpfTitle;
        this.tvLabelCity = tvLabelCity;
        this.tvLabelCountry = tvLabelCountry;
        this.tvLabelDeliveryTime = tvLabelDeliveryTime;
        this.tvLabelLanguage = tvLabelLanguage;
        this.tvLabelPriceTitle = tvLabelPriceTitle;
        this.tvLabelType = tvLabelType;
        this.tvPriceRangeError = tvPriceRangeError;
        this.tvPriceRangeSeparator = tvPriceRangeSeparator;
        this.tvTime1w = tvTime1w;
        this.tvTime24h = tvTime24h;
        this.tvTime2wp = tvTime2wp;
        this.tvTypeOnline = tvTypeOnline;
        this.tvTypeOnsite = tvTypeOnsite;
        this.vIvOnlineBg = vIvOnlineBg;
        this.vIvOnsiteBg = vIvOnsiteBg;
        this.vOnlineBg = vOnlineBg;
        this.vOnsiteBg = vOnsiteBg;
    }

    /**
     * Returns root rather than clRoot.
     */
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
