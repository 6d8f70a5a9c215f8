/*
 * Shows a bottom sheet of filter controls for work type, price range, delivery time, country, city
 * and language, and when the apply button passes its price check it hands the public selection
 * fields to onApply and dismisses the dialog. A caller sets the visibility flags, any preset
 * values and onApply before the view is created. onCreateView must succeed first, because it
 * stores the binding that every later step reads through getBinding. onViewCreated then hides
 * sections, paints the type toggles, installs listeners and starts observing the app language. The
 * selection fields are the shared state: text watchers write the price bounds, indexed
 * FilterClickListener instances receive this fragment for the other controls, and the apply
 * listener reads everything back.
 */
package app.filter;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.bravoria.client.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.core.AppConfig;
import app.core.RequestHeaders;
import androidx.core.content.ContextCompat;

import databinding.BottomSheetFilterBinding;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function11;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import app.model.City;
import app.model.Country;
import app.model.Language;

import app.ui2.TextHelper;
import app.ui2.ViewClickExtensionsKt;

import app.util.ParserHelpers;

/**
 * Bottom sheet with filter options; the chosen values are handed to {@link #onApply}.
 */
public final class FilterBottomSheet extends BottomSheetDialogFragment {

    public static final FilterBottomSheet DEFAULT = null;
    /**
     * Simple class name taken through Kotlin reflection, so the string is computed once when the
     * class initializes.
     */
    public static final String TAG = Reflection.getOrCreateKotlinClass(FilterBottomSheet.class).getSimpleName();

    /**
     * Built with this fragment during field initialization, before any lifecycle callback runs;
     * onViewCreated reads its owner and languageObserver fields to subscribe to the app locale.
     */
    public FilterViewBinder presenter = new FilterViewBinder(this);

    // Visibility flags (default: all visible)
    public Boolean typeVisible = true;
    /**
     * Each flag is read only once, in onViewCreated, and passed to setVisibleOrGone for its
     * section, so a flag changed after the view exists takes effect only when the view is built
     * again.
     */
    public Boolean priceVisible = true;
    public Boolean deliveryVisible = true;
    public Boolean countryVisible = true;
    public Boolean cityVisible = true;
    public Boolean languageVisible = true;

    // Selected values
    public Boolean onlineSelected;
    /**
     * Null counts as not selected: the background methods compare against Boolean.TRUE, so null
     * and false both pick white.
     */
    public Boolean onsiteSelected;
    /**
     * Written by the price text watchers; null means no bound on that side, and the apply check
     * compares the two only when both are non-null.
     */
    public Double minPrice;
    public Double maxPrice;
    /**
     * Read at apply time: 0 gives 1 day, 1 gives 7 days, 2 gives 14 days; null or any other value
     * leaves deliveryDays, deliveryUnit and deliveryUnitIndex as they already were, including
     * values the caller preset.
     */
    public Integer timeOption;
    public Integer deliveryDays;
    public String deliveryUnit;
    public Integer deliveryUnitIndex;
    /**
     * In this class these three are only read, by the apply listener, which passes them to onApply
     * unchanged.
     */
    public City cityFilter;
    public Country countryFilter;
    public Language languageFilter;

    // Called with the selected values when the filter is applied
    public Function11<? super Boolean, ? super Boolean, ? super Double, ? super Double, ? super Integer, ? super Integer, ? super String, ? super Integer, ? super City, ? super Country, ? super Language, Unit> onApply;

    /**
     * Null until onCreateView finds every required child view; reading it through getBinding
     * before then throws.
     */
    public BottomSheetFilterBinding binding;

    /**
     * Paints ivTypeOnline app_blue when selected is exactly TRUE and white otherwise. The color is
     * resolved through the Resources from RequestHeaders using this view's theme. Lavender is used
     * only when RequestHeaders gives no Resources. Example: selected = null picks R.color.white,
     * and with Resources available the view turns white.
     */
    public final void updateOnlineBackground(Boolean selected) {
        ImageView view = getBinding().ivTypeOnline;
        Context ctx = view.getContext();
        int colorRes = Intrinsics.areEqual(selected, Boolean.TRUE) ? R.color.app_blue : R.color.white;
        Resources resources = RequestHeaders.getCurrentResources();
        Integer colorInt;
        // RequestHeaders may return no Resources. In that case no color is resolved and the
        // fallback below is used.
        if (resources == null) {
            colorInt = null;
        } else {
            Resources.Theme theme = ctx.getTheme();
            // The getColor overload that takes a Theme exists from API 23; older versions fall
            // back to the one-argument form.
            colorInt = Build.VERSION.SDK_INT >= 23 ? resources.getColor(colorRes, theme) : resources.getColor(colorRes);
        }
        view.setBackgroundColor(colorInt != null ? colorInt : ContextCompat.getColor(ctx, R.color.lavender));
    }

    /**
     * Same color rule as updateOnlineBackground, applied to ivTypeOnsite; the two must change
     * together to keep both toggles looking alike.
     */
    public final void updateOnsiteBackground(Boolean selected) {
        ImageView view = getBinding().ivTypeOnsite;
        Context ctx = view.getContext();
        int colorRes = Intrinsics.areEqual(selected, Boolean.TRUE) ? R.color.app_blue : R.color.white;
        Resources resources = RequestHeaders.getCurrentResources();
        Integer colorInt;
        if (resources == null) {
            colorInt = null;
        } else {
            Resources.Theme theme = ctx.getTheme();
            colorInt = Build.VERSION.SDK_INT >= 23 ? resources.getColor(colorRes, theme) : resources.getColor(colorRes);
        }
        view.setBackgroundColor(colorInt != null ? colorInt : ContextCompat.getColor(ctx, R.color.lavender));
    }

    // --- Fragment lifecycle ---

    @Override
    public int getTheme() {
        // BottomSheetDialogFragment builds its dialog with getTheme(), so this style is the one
        // the dialog actually uses.
        return R.style.CustomBottomSheetDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL; the theme given here is stored by setStyle,
        // while the dialog theme comes from the getTheme override above.
        setStyle(0, R.style.DialogStyle);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_filter, container, false);
        // Id of the view looked up last; reported when that view is missing
        int missingId = R.id.btn_filter_apply;
        // Every required view is looked up with findViewByIdInChildren inside nested null checks;
        // the first lookup that returns null skips all the remaining ones and falls through to the
        // exception at the end.
        TextView btnFilterApply = (TextView) ParserHelpers.findViewByIdInChildren(view, R.id.btn_filter_apply);
        if (btnFilterApply != null) {
        // The inflated root must itself be a ConstraintLayout, or this cast throws
        // ClassCastException; it is passed to the binding both as its root and as a separate
        // constructor argument.
        ConstraintLayout root = (ConstraintLayout) view;
        missingId = R.id.cl_filter_city;
        ConstraintLayout clFilterCity = (ConstraintLayout) ParserHelpers.findViewByIdInChildren(view, R.id.cl_filter_city);
        if (clFilterCity != null) {
        missingId = R.id.cl_filter_country;
        ConstraintLayout clFilterCountry = (ConstraintLayout) ParserHelpers.findViewByIdInChildren(view, R.id.cl_filter_country);
        if (clFilterCountry != null) {
        missingId = R.id.cl_filter_delivery_time;
        ConstraintLayout clFilterDeliveryTime = (ConstraintLayout) ParserHelpers.findViewByIdInChildren(view, R.id.cl_filter_delivery_time);
        if (clFilterDeliveryTime != null) {
        missingId = R.id.cl_filter_language;
        ConstraintLayout clFilterLanguage = (ConstraintLayout) ParserHelpers.findViewByIdInChildren(view, R.id.cl_filter_language);
        if (clFilterLanguage != null) {
        missingId = R.id.cl_filter_price_range;
        ConstraintLayout clFilterPriceRange = (ConstraintLayout) ParserHelpers.findViewByIdInChildren(view, R.id.cl_filter_price_range);
        if (clFilterPriceRange != null) {
        missingId = R.id.cl_filter_sv_inner;
        ConstraintLayout clFilterSvInner = (ConstraintLayout) ParserHelpers.findViewByIdInChildren(view, R.id.cl_filter_sv_inner);
        if (clFilterSvInner != null) {
        missingId = R.id.cl_filter_type;
        ConstraintLayout clFilterType = (ConstraintLayout) ParserHelpers.findViewByIdInChildren(view, R.id.cl_filter_type);
        if (clFilterType != null) {
        missingId = R.id.cl_time_1w;
        ConstraintLayout clTime1w = (ConstraintLayout) ParserHelpers.findViewByIdInChildren(view, R.id.cl_time_1w);
        if (clTime1w != null) {
        missingId = R.id.cl_time_24h;
        ConstraintLayout clTime24h = (ConstraintLayout) ParserHelpers.findViewByIdInChildren(view, R.id.cl_time_24h);
        if (clTime24h != null) {
        missingId = R.id.cl_time_2wp;
        ConstraintLayout clTime2wp = (ConstraintLayout) ParserHelpers.findViewByIdInChildren(view, R.id.cl_time_2wp);
        if (clTime2wp != null) {
        missingId = R.id.cl_type_online;
        ConstraintLayout clTypeOnline = (ConstraintLayout) ParserHelpers.findViewByIdInChildren(view, R.id.cl_type_online);
        if (clTypeOnline != null) {
        missingId = R.id.cl_type_onsite;
        ConstraintLayout clTypeOnsite = (ConstraintLayout) ParserHelpers.findViewByIdInChildren(view, R.id.cl_type_onsite);
        if (clTypeOnsite != null) {
        missingId = R.id.et_filter_city;
        TextView etFilterCity = (TextView) ParserHelpers.findViewByIdInChildren(view, R.id.et_filter_city);
        if (etFilterCity != null) {
        missingId = R.id.et_filter_country;
        TextView etFilterCountry = (TextView) ParserHelpers.findViewByIdInChildren(view, R.id.et_filter_country);
        if (etFilterCountry != null) {
        missingId = R.id.et_filter_language;
        TextView etFilterLanguage = (TextView) ParserHelpers.findViewByIdInChildren(view, R.id.et_filter_language);
        if (etFilterLanguage != null) {
        missingId = R.id.et_filter_price_from;
        EditText etFilterPriceFrom = (EditText) ParserHelpers.findViewByIdInChildren(view, R.id.et_filter_price_from);
        if (etFilterPriceFrom != null) {
        missingId = R.id.et_filter_price_to;
        EditText etFilterPriceTo = (EditText) ParserHelpers.findViewByIdInChildren(view, R.id.et_filter_price_to);
        if (etFilterPriceTo != null) {
        missingId = R.id.iv_clear_city;
        AppCompatImageView ivClearCity = (AppCompatImageView) ParserHelpers.findViewByIdInChildren(view, R.id.iv_clear_city);
        if (ivClearCity != null) {
        missingId = R.id.iv_clear_country;
        AppCompatImageView ivClearCountry = (AppCompatImageView) ParserHelpers.findViewByIdInChildren(view, R.id.iv_clear_country);
        if (ivClearCountry != null) {
        missingId = R.id.iv_clear_language;
        AppCompatImageView ivClearLanguage = (AppCompatImageView) ParserHelpers.findViewByIdInChildren(view, R.id.iv_clear_language);
        if (ivClearLanguage != null) {
        missingId = R.id.iv_sheet_close;
        ImageView ivSheetClose = (ImageView) ParserHelpers.findViewByIdInChildren(view, R.id.iv_sheet_close);
        if (ivSheetClose != null) {
        missingId = R.id.iv_time_1w;
        ImageView ivTime1w = (ImageView) ParserHelpers.findViewByIdInChildren(view, R.id.iv_time_1w);
        if (ivTime1w != null) {
        missingId = R.id.iv_time_24h;
        ImageView ivTime24h = (ImageView) ParserHelpers.findViewByIdInChildren(view, R.id.iv_time_24h);
        if (ivTime24h != null) {
        missingId = R.id.iv_time_2wp;
        ImageView ivTime2wp = (ImageView) ParserHelpers.findViewByIdInChildren(view, R.id.iv_time_2wp);
        if (ivTime2wp != null) {
        missingId = R.id.iv_type_online;
        AppCompatImageView ivTypeOnline = (AppCompatImageView) ParserHelpers.findViewByIdInChildren(view, R.id.iv_type_online);
        if (ivTypeOnline != null) {
        missingId = R.id.iv_type_onsite;
        AppCompatImageView ivTypeOnsite = (AppCompatImageView) ParserHelpers.findViewByIdInChildren(view, R.id.iv_type_onsite);
        if (ivTypeOnsite != null) {
        missingId = R.id.sgb_bsf;
        Guideline sgbBsf = (Guideline) ParserHelpers.findViewByIdInChildren(view, R.id.sgb_bsf);
        if (sgbBsf != null) {
        missingId = R.id.sge_bsf;
        Guideline sgeBsf = (Guideline) ParserHelpers.findViewByIdInChildren(view, R.id.sge_bsf);
        if (sgeBsf != null) {
        missingId = R.id.sgs_bsf;
        Guideline sgsBsf = (Guideline) ParserHelpers.findViewByIdInChildren(view, R.id.sgs_bsf);
        if (sgsBsf != null) {
        missingId = R.id.sgt_bsf;
        Guideline sgtBsf = (Guideline) ParserHelpers.findViewByIdInChildren(view, R.id.sgt_bsf);
        if (sgtBsf != null) {
        missingId = R.id.sv_filter;
        ScrollView svFilter = (ScrollView) ParserHelpers.findViewByIdInChildren(view, R.id.sv_filter);
        if (svFilter != null) {
        missingId = R.id.tv_jpf_title;
        TextView tvJpfTitle = (TextView) ParserHelpers.findViewByIdInChildren(view, R.id.tv_jpf_title);
        if (tvJpfTitle != null) {
        missingId = R.id.tv_label_city;
        TextView tvLabelCity = (TextView) ParserHelpers.findViewByIdInChildren(view, R.id.tv_label_city);
        if (tvLabelCity != null) {
        missingId = R.id.tv_label_country;
        TextView tvLabelCountry = (TextView) ParserHelpers.findViewByIdInChildren(view, R.id.tv_label_country);
        if (tvLabelCountry != null) {
        missingId = R.id.tv_label_delivery_time;
        TextView tvLabelDeliveryTime = (TextView) ParserHelpers.findViewByIdInChildren(view, R.id.tv_label_delivery_time);
        if (tvLabelDeliveryTime != null) {
        missingId = R.id.tv_label_language;
        TextView tvLabelLanguage = (TextView) ParserHelpers.findViewByIdInChildren(view, R.id.tv_label_language);
        if (tvLabelLanguage != null) {
        missingId = R.id.tv_label_price_title;
        TextView tvLabelPriceTitle = (TextView) ParserHelpers.findViewByIdInChildren(view, R.id.tv_label_price_title);
        if (tvLabelPriceTitle != null) {
        missingId = R.id.tv_label_type;
        TextView tvLabelType = (TextView) ParserHelpers.findViewByIdInChildren(view, R.id.tv_label_type);
        if (tvLabelType != null) {
        missingId = R.id.tv_price_range_error;
        TextView tvPriceRangeError = (TextView) ParserHelpers.findViewByIdInChildren(view, R.id.tv_price_range_error);
        if (tvPriceRangeError != null) {
        missingId = R.id.tv_price_range_separator;
        TextView tvPriceRangeSeparator = (TextView) ParserHelpers.findViewByIdInChildren(view, R.id.tv_price_range_separator);
        if (tvPriceRangeSeparator != null) {
        missingId = R.id.tv_time_1w;
        TextView tvTime1w = (TextView) ParserHelpers.findViewByIdInChildren(view, R.id.tv_time_1w);
        if (tvTime1w != null) {
        missingId = R.id.tv_time_24h;
        TextView tvTime24h = (TextView) ParserHelpers.findViewByIdInChildren(view, R.id.tv_time_24h);
        if (tvTime24h != null) {
        missingId = R.id.tv_time_2wp;
        TextView tvTime2wp = (TextView) ParserHelpers.findViewByIdInChildren(view, R.id.tv_time_2wp);
        if (tvTime2wp != null) {
        missingId = R.id.tv_type_online;
        TextView tvTypeOnline = (TextView) ParserHelpers.findViewByIdInChildren(view, R.id.tv_type_online);
        if (tvTypeOnline != null) {
        missingId = R.id.tv_type_onsite;
        TextView tvTypeOnsite = (TextView) ParserHelpers.findViewByIdInChildren(view, R.id.tv_type_onsite);
        if (tvTypeOnsite != null) {
        missingId = R.id.v_iv_online_bg;
        View vIvOnlineBg = ParserHelpers.findViewByIdInChildren(view, R.id.v_iv_online_bg);
        if (vIvOnlineBg != null) {
        missingId = R.id.v_iv_onsite_bg;
        View vIvOnsiteBg = ParserHelpers.findViewByIdInChildren(view, R.id.v_iv_onsite_bg);
        if (vIvOnsiteBg != null) {
        missingId = R.id.v_online_bg;
        View vOnlineBg = ParserHelpers.findViewByIdInChildren(view, R.id.v_online_bg);
        if (vOnlineBg != null) {
        missingId = R.id.v_onsite_bg;
        View vOnsiteBg = ParserHelpers.findViewByIdInChildren(view, R.id.v_onsite_bg);
        if (vOnsiteBg != null) {
            // Arguments are positional, so their order must match the BottomSheetFilterBinding
            // constructor exactly; swapping two views of the same type would still compile but
            // bind the wrong widgets.
            BottomSheetFilterBinding newBinding = new BottomSheetFilterBinding(root, btnFilterApply, root,
                    clFilterCity, clFilterCountry, clFilterDeliveryTime, clFilterLanguage,
                    clFilterPriceRange, clFilterSvInner, clFilterType, clTime1w,
                    clTime24h, clTime2wp, clTypeOnline, clTypeOnsite,
                    etFilterCity, etFilterCountry, etFilterLanguage, etFilterPriceFrom, etFilterPriceTo, ivClearCity,
                    ivClearCountry, ivClearLanguage, ivSheetClose, ivTime1w, ivTime24h,
                    ivTime2wp, ivTypeOnline, ivTypeOnsite, sgbBsf,
                    sgeBsf, sgsBsf, sgtBsf,
                    svFilter, tvJpfTitle, tvLabelCity, tvLabelCountry, tvLabelDeliveryTime,
                    tvLabelLanguage, tvLabelPriceTitle, tvLabelType, tvPriceRangeError, tvPriceRangeSeparator,
                    tvTime1w, tvTime24h, tvTime2wp, tvTypeOnline, tvTypeOnsite,
                    vIvOnlineBg, vIvOnsiteBg, vOnlineBg, vOnsiteBg);
            // Stored before getBinding is called on the next line, which would otherwise throw.
            binding = newBinding;
            ConstraintLayout rootLayout = getBinding().getRoot();
            return rootLayout;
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
        }
        }

        // Reached only when some lookup returned null. getResourceName gives the full
        // "package:id/name" form. Example: if et_filter_city is absent, missingId still holds
        // R.id.et_filter_city and the message ends with ":id/et_filter_city".
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Observe the app language and deliver its current value right away
        FilterViewBinder viewBinder = presenter;
        // Raw LiveData shared through AppConfig; its value is cast to String below, so only
        // strings should ever be posted to it.
        LiveData languageData = AppConfig.localeLiveData;
        languageData.observe(viewBinder.owner, viewBinder.languageObserver);
        Observer<String> languageObserver = viewBinder.languageObserver;
        // The value is null until something posts to the LiveData. The fallback chain is then the
        // saved "language_code" preference, next the device default language, and last "en".
        String language = (String) languageData.getValue();
        if (language == null) {
            String saved = AppConfig.getAppPreferences().getString("language_code", null);
            language = saved == null ? Locale.getDefault().getLanguage() : saved;
            if (language == null) {
                language = "en";
            }
        }
        // LiveData delivers to a new observer only after a value has been set and the owner is
        // active, so this direct call hands the observer a language right away, including the
        // fallback when no value exists. When a value is already set, the observer may receive it
        // twice.
        languageObserver.onChanged(language);

        BottomSheetFilterBinding b = getBinding();

        // Close button
        ImageView ivClose = b.ivSheetClose;
        // Kotlin one-argument lambda; the clicked view passed in is ignored. getDialog is null
        // when the fragment is not showing as a dialog, hence the check.
        final class CloseClickListener extends Lambda implements Function1 {
            public CloseClickListener() {
                super(1);
            }
            @Override
            public Object invoke(Object p1) {
                Dialog dialog = FilterBottomSheet.this.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
                return Unit.INSTANCE;
            }
        }
        // Goes through the throttled listener helper rather than setOnClickListener, so the helper
        // decides how repeated rapid taps are handled.
        ViewClickExtensionsKt.setOnThrottledClickListener(ivClose, new CloseClickListener());

        // Type toggle
        ConstraintLayout clFilterType = b.clFilterType;
        // Section visibility comes from the flag set before the view was created; a hidden section
        // keeps its listeners but cannot be tapped.
        TextHelper.INSTANCE.setVisibleOrGone(clFilterType, typeVisible);
        // Paints both toggles from any preset values before the click listeners exist, so the
        // first frame shows the caller's selection.
        updateOnsiteBackground(onsiteSelected);
        updateOnlineBackground(onlineSelected);
        // FilterClickListener instances differ only by their integer index (0 to 7 across this
        // method), which selects the action to run; each index must stay paired with its view.
        b.clTypeOnsite.setOnClickListener(new FilterClickListener(this, 0));
        b.clTypeOnline.setOnClickListener(new FilterClickListener(this, 1));

        // Price range
        ConstraintLayout clFilterPriceRange = b.clFilterPriceRange;
        TextHelper.INSTANCE.setVisibleOrGone(clFilterPriceRange, priceVisible);
        EditText etMinPrice = b.etFilterPriceFrom;
        final class MinPriceWatcher extends Lambda implements Function2 {
            public MinPriceWatcher() {
                super(2);
            }
            @Override
            public Object invoke(Object p1, Object p2) {
                // Example: "12.5" sets minPrice to 12.5, "   " sets null, and "abc" sets null, so
                // an unparsable entry silently clears the bound.
                String value = (String) p1;
                // Blank text resets the bound to null. Any other text is parsed as a double, and
                // text that is not a number also gives null. The second watcher argument is not
                // used.
                FilterBottomSheet.this.minPrice = StringsKt.isBlank(value) ? null : StringsKt.toDoubleOrNull(value);
                return Unit.INSTANCE;
            }
        }
        // The watcher updates minPrice on each text change, so the apply check always sees the
        // latest typed value without reading the EditText.
        TextHelper.INSTANCE.addTextChangeListener(etMinPrice, new MinPriceWatcher());
        EditText etMaxPrice = b.etFilterPriceTo;
        final class MaxPriceWatcher extends Lambda implements Function2 {
            public MaxPriceWatcher() {
                super(2);
            }
            @Override
            public Object invoke(Object p1, Object p2) {
                String value = (String) p1;
                // Same rule as the minimum: blank or text that does not parse as a double means
                // no upper bound.
                FilterBottomSheet.this.maxPrice = StringsKt.isBlank(value) ? null : StringsKt.toDoubleOrNull(value);
                return Unit.INSTANCE;
            }
        }
        // Registered like the minimum watcher; both bounds stay live as the user types.
        TextHelper.INSTANCE.addTextChangeListener(etMaxPrice, new MaxPriceWatcher());

        // Delivery time
        ConstraintLayout clFilterDelivery = b.clFilterDeliveryTime;
        TextHelper.INSTANCE.setVisibleOrGone(clFilterDelivery, deliveryVisible);
        // Indices 2, 3 and 4 are the three delivery options; the apply listener maps timeOption
        // values 0, 1 and 2 to day counts.
        b.clTime24h.setOnClickListener(new FilterClickListener(this, 2));
        b.clTime1w.setOnClickListener(new FilterClickListener(this, 3));
        b.clTime2wp.setOnClickListener(new FilterClickListener(this, 4));

        // Country
        ConstraintLayout clFilterCountry = b.clFilterCountry;
        TextHelper.INSTANCE.setVisibleOrGone(clFilterCountry, countryVisible);
        // Country, city and language fields use indices 5, 6 and 7; the values they produce reach
        // onApply through countryFilter, cityFilter and languageFilter.
        b.etFilterCountry.setOnClickListener(new FilterClickListener(this, 5));

        // City
        ConstraintLayout clFilterCity = b.clFilterCity;
        TextHelper.INSTANCE.setVisibleOrGone(clFilterCity, cityVisible);
        b.etFilterCity.setOnClickListener(new FilterClickListener(this, 6));

        // Language
        ConstraintLayout clFilterLanguage = b.clFilterLanguage;
        TextHelper.INSTANCE.setVisibleOrGone(clFilterLanguage, languageVisible);
        b.etFilterLanguage.setOnClickListener(new FilterClickListener(this, 7));

        // Apply button
        TextView btnApply = b.btnFilterApply;
        final class ApplyClickListener extends Lambda implements Function1 {
            public ApplyClickListener() {
                super(1);
            }
            @Override
            public Object invoke(Object p1) {
                FilterBottomSheet f = FilterBottomSheet.this;
                // The range is valid when either bound is missing or min is at most max. Example:
                // min 50 and max 20 gives false, so the error is shown, nothing is applied and the
                // sheet stays open. Min 20 with max null gives true, and equal bounds also give
                // true.
                boolean priceValid = f.minPrice == null || f.maxPrice == null || (double) f.minPrice <= f.maxPrice;
                // Binds the price-range error string when the range is invalid and null when it is
                // valid, so a later valid apply replaces an earlier error.
                TextHelper.bindText(TextHelper.INSTANCE,
                        b.tvPriceRangeError,
                        priceValid ? null : R.string.error_price_range,
                        0, null, false, false, 30);
                if (priceValid) {
                    // Translate the chosen delivery option into a day count
                    Integer opt = f.timeOption;
                    // Example: timeOption 1 sets deliveryDays 7, unit "days" and index 0. Option 2
                    // gives 14 days with index 1. Options 0 and 1 both use index 0.
                    if (opt != null && opt == 0) {
                        f.deliveryDays = 1;
                        f.deliveryUnit = "days";
                        f.deliveryUnitIndex = 0;
                    } else if (opt != null && opt == 1) {
                        f.deliveryDays = 7;
                        f.deliveryUnit = "days";
                        f.deliveryUnitIndex = 0;
                    } else if (opt != null && opt == 2) {
                        f.deliveryDays = 14;
                        f.deliveryUnit = "days";
                        f.deliveryUnitIndex = 1;
                    }
                    // onApply is optional; when it is null the sheet still dismisses, and the
                    // selection stays only in this fragment's fields.
                    Function11<? super Boolean, ? super Boolean, ? super Double, ? super Double, ? super Integer, ? super Integer, ? super String, ? super Integer, ? super City, ? super Country, ? super Language, Unit> cb = f.onApply;
                    if (cb != null) {
                        // The eleven arguments follow the Function11 type order: online, onsite,
                        // min, max, time option, days, unit, unit index, city, country, language.
                        cb.invoke(f.onlineSelected, f.onsiteSelected, f.minPrice, f.maxPrice, f.timeOption, f.deliveryDays, f.deliveryUnit, f.deliveryUnitIndex, f.cityFilter, f.countryFilter, f.languageFilter);
                    }
                    // Dismissal comes after the callback, so onApply runs while the fragment still
                    // holds its dialog.
                    Dialog dialog = f.getDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
                return Unit.INSTANCE;
            }
        }
        // Throttled like the close button, so rapid taps on apply go through the same helper
        // before validation runs.
        ViewClickExtensionsKt.setOnThrottledClickListener(btnApply, new ApplyClickListener());
    }

    /**
     * Throws kotlin.UninitializedPropertyAccessException naming "binding" if called before
     * onCreateView stored it; the following throw null is never reached, because the intrinsic
     * call already throws.
     */
    public final BottomSheetFilterBinding getBinding() {
        BottomSheetFilterBinding b = binding;
        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return b;
    }
}
