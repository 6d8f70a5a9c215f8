/*
 * Routes LiveData updates for thirty screens through one Observer class. Each constructor stores a
 * target object and a fixed kind number from 0 to 29, and onChanged switches on that kind to cast
 * both the target and the emitted value. Kinds fed a String relabel a screen with localized text
 * and reinstall adapters and click handlers. Kinds fed WindowInsetsCompat move guidelines or pad
 * views by the system insets. Kind 11 renders an Order into the order detail views, kind 12 starts
 * a question-answer load for an order id, and kind 19 hands a PagedList to an adapter. Kind 3 also
 * registers a new kind-4 instance of this class on AppConfig.windowInsets, so one observer can
 * create another.
 */
package app.dialog;

import androidx.paging.PagedList;

import app.paging.OverlayBinding;

import android.app.Activity;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import com.bravoria.base.ui.media.ImageViewActivity;
import com.bravoria.base.ui.media.VideoViewActivity;
import com.bravoria.client.R;

import app.ui.list.LanguageAdapter;
import app.ui.list.TagAdapter;
import app.ui.list.CurrencyAdapter;
import app.ui.list.CityAdapter;

import app.forgotpassword.ForgotPasswordHolder;
import app.gig.list.StateHolder;

import kotlin.text.StringsKt;

import app.ui.layout.CityPickerBinding;
import app.ui.layout.ShimmerLoadingBinding;
import app.ui.layout.ActiveOrdersBinding;
import app.ui.layout.CardRowBinding;
import app.ui.layout.FormBinding;
import app.ui.layout.CropImageBinding;
import app.ui.layout.CategoryBinding;
import app.ui.layout.GuidelinesBinding;
import databinding.BottomSheetFilterBinding;
import app.ui.layout.CategoryMainBinding;
import app.ui.layout.PhoneMfaRequest;
import com.bravoria.client.databinding.BottomSheetPickerCurrencyBinding;
import app.binding.OrderDetailsBinding;

import app.binding.LoginBinding;
import app.binding.ChangePasswordBinding;
import app.binding.GigsListingBinding;

import app.summary.ContainerLayoutBinding;
import databinding.OrderSummaryBinding;

import app.category.CategoryFragment;
import app.category.subcategory.SubCategoryFragment;
import app.countrypicker.BottomSheetPickerCountry;
import app.countrypicker.DialogDismissCallback;
import app.countrypicker.ViewModelHolder;
import app.currency.BottomSheetPickerCurrency;
import app.currency.ResultDismisser;
import app.currency.TitleHolder;
import app.filter.FilterBottomSheet;
import app.filter.FilterViewBinder;
import app.dialog2.BottomSheetPickerLanguage;
import app.dialog2.DialogDismissAction;
import app.dialog2.DialogObserverHolder;
import app.ui.sheet.BottomSheetPickerTag;
import app.ui.sheet.DismissDialogAction;
import app.ui.sheet.ToggleItemListener;
import app.ui.sheet.MessageHolder;
import app.auth.GotEmailFragment;
import app.forgotpassword.ForgotPasswordFragment;
import app.auth.login.LoginFragment;
import app.authentication.ResendEmailFragment;
import app.signup.SignUpFragment;
import app.terms.TermsAndConditionsFragment;
import payment.OrderPaymentFragment;
import app.crop.CropFragment;
import app.filepicker.MediaPickerFragment;
import app.gig.list.GigsListFragment;
import app.gig.list.InsetsListener;
import app.gig.list.BackPressLambda;
import app.gig.list.OpenDialogLambda;
import app.contactus.ContactUsFragment;
import app.overlay.ClickListener;
import app.order.OrderDetailsFragment;
import app.gig.adapters.FeatureAdapter;
import app.model2.Features;
import app.questions.QuestionAnswersLoader;
import app.questions.VideoFragment;
import app.core.AppConfig;
import app.core.RequestHeaders;
import app.util.ApiHelpers;
import app.model2.Order;
import app.model3.Package;
import app.model3.Feature;
import app.model.Currency;
import app.ui2.ScreenHelper;
import app.ui2.TextHelper;
import app.ui2.ViewClickExtensionsKt;
import app.pref2.AppSettings;
import android.text.TextUtils;

import kotlin.reflect.KProperty;

import kotlin.jvm.functions.Function2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import org.json.JSONObject;

/**
 * Observer shared by several screens; {@link #kind} selects the handler that runs for {@link #target}.
 */
public final class DispatchingObserver implements Observer {
    /**
     * Selects the switch branch in onChanged and is fixed by the constructor chosen. Every
     * constructor writes a different value, covering 0 through 29, so the static type of the
     * constructor argument decides the handler. A kind with no case label falls to the default
     * branch, which treats target as a ContactUsFragment. The only constructor that reaches it is
     * the ContactUsFragment one, with kind 29.
     */
    public final int kind;
    /**
     * The object the handler works on, held as Object and cast back in onChanged to the type its
     * constructor took. The cast depends on kind, so the two fields are only set together in the
     * constructors. If they disagreed, the first update would throw ClassCastException. The
     * reference is kept for as long as the observer is registered.
     */
    public final Object target;

    /**
     * Kind 9, the one-argument form. Each insets emission moves the overlay's top, bottom, start
     * and end guidelines.
     */
    public DispatchingObserver(OverlayBinding target) {
        this.kind = 9;
        this.target = target;
    }

    /**
     * Kind 10, chosen by the two-argument form for the same OverlayBinding type. onChanged runs
     * the same guideline code for kind 10 as for kind 9.
     */
    public DispatchingObserver(OverlayBinding target, Object callback) {
        this.kind = 10;
        this.target = target;
    }

    /**
     * Kind 7. WindowInsetsCompat values pad the action row of the fragment's card-row binding.
     */
    public DispatchingObserver(GotEmailFragment target) {
        this.kind = 7;
        this.target = target;
    }

    /**
     * Kind 8. Insets move two guidelines and pad the header container of the terms screen.
     */
    public DispatchingObserver(TermsAndConditionsFragment target) {
        this.kind = 8;
        this.target = target;
    }

    /**
     * Kind 18. Insets move only the crop screen's top and bottom guidelines.
     */
    public DispatchingObserver(CropFragment target) {
        this.kind = 18;
        this.target = target;
    }

    /**
     * Kind 19. Each PagedList is forwarded to the picker's adapter.
     */
    public DispatchingObserver(MediaPickerFragment target) {
        this.kind = 19;
        this.target = target;
    }

    /**
     * Kind 20 relabels the forgot-password form of target.fragment.
     */
    public DispatchingObserver(ForgotPasswordHolder target) {
        // The value delivered for this kind is a String, and the handler forwards it to the
        // layout-direction call.
        this.kind = 20;
        this.target = target;
    }

    /**
     * Kind 27 relabels the category screen.
     */
    public DispatchingObserver(CategoryFragment target) {
        // Values delivered for this kind are cast to String, so a non-String value throws
        // ClassCastException at the cast.
        this.kind = 27;
        this.target = target;
    }

    /**
     * Kind 28 relabels the sub-category screen.
     */
    public DispatchingObserver(SubCategoryFragment target) {
        // Values for this kind are cast to String. The handler also installs an insets listener on
        // the activity's root view.
        this.kind = 28;
        this.target = target;
    }

    /**
     * Kind 11. Each Order value fills package, delivery, price, delivery-date and feature views.
     */
    public DispatchingObserver(OrderDetailsFragment target) {
        this.kind = 11;
        this.target = target;
    }

    /**
     * Kind 12. Each Order value with a non-null id starts a question-answer load in the fragment's
     * coroutine scope.
     */
    public DispatchingObserver(VideoFragment target) {
        this.kind = 12;
        this.target = target;
    }

    /**
     * Kind 4. Built by the kind-3 handler for the filter sheet's binding and registered on
     * AppConfig.windowInsets.
     */
    public DispatchingObserver(BottomSheetFilterBinding target) {
        this.kind = 4;
        this.target = target;
    }

    /**
     * Kind 14. Insets move the four guidelines of this binding with the shared guideline routine.
     */
    public DispatchingObserver(GuidelinesBinding target) {
        this.kind = 14;
        this.target = target;
    }

    /**
     * Kind 13. Insets pad the payment screen's coordinator container.
     */
    public DispatchingObserver(OrderPaymentFragment target) {
        this.kind = 13;
        this.target = target;
    }

    /**
     * Kind 16. Insets move the four guidelines of the change-password binding.
     */
    public DispatchingObserver(ChangePasswordBinding target) {
        this.kind = 16;
        this.target = target;
    }

    /**
     * Kind 21. Insets move four guidelines and pad the avatar image with a 24 dp value.
     */
    public DispatchingObserver(ForgotPasswordFragment target) {
        this.kind = 21;
        this.target = target;
    }

    /**
     * Kind 22. Insets move the login guidelines and pad the app logo with a 24 dp value.
     */
    public DispatchingObserver(LoginFragment target) {
        this.kind = 22;
        this.target = target;
    }

    /**
     * Kind 23. Insets pad the footer and the action row, each with its own flag position and mask.
     */
    public DispatchingObserver(ResendEmailFragment target) {
        this.kind = 23;
        this.target = target;
    }

    /**
     * Kind 24. Insets move four guidelines and pad the logo with a 24 dp value.
     */
    public DispatchingObserver(SignUpFragment target) {
        this.kind = 24;
        this.target = target;
    }

    /**
     * Kind 25. A String update relabels the gig list header and reinstalls its listeners.
     */
    public DispatchingObserver(StateHolder target) {
        this.kind = 25;
        this.target = target;
    }

    /**
     * Kind 26. Insets move only the gig list's bottom guideline and pad its container.
     */
    public DispatchingObserver(GigsListFragment target) {
        this.kind = 26;
        this.target = target;
    }

    /**
     * Kind 0. A String update relabels the city picker and rebinds its adapter.
     */
    public DispatchingObserver(SheetState target) {
        this.kind = 0;
        this.target = target;
    }

    /**
     * Kind 29. Has no case label, so onChanged handles it in the default branch.
     */
    public DispatchingObserver(ContactUsFragment target) {
        this.kind = 29;
        this.target = target;
    }

    /**
     * Kind 1. A String update relabels the country picker and swaps its adapter's click handler.
     */
    public DispatchingObserver(ViewModelHolder target) {
        this.kind = 1;
        this.target = target;
    }

    /**
     * Kind 15. Insets move four guidelines and pad the fragment container.
     */
    public DispatchingObserver(ContainerLayoutBinding target) {
        this.kind = 15;
        this.target = target;
    }

    /**
     * Kind 17. Insets move the four CustomOrder guidelines of the order summary binding.
     */
    public DispatchingObserver(OrderSummaryBinding target) {
        this.kind = 17;
        this.target = target;
    }

    /**
     * Kind 2. A String update relabels the currency picker and rebinds its adapter.
     */
    public DispatchingObserver(TitleHolder target) {
        this.kind = 2;
        this.target = target;
    }

    /**
     * Kind 3. A String update sets up the whole filter sheet and registers its kind-4 inset
     * observer.
     */
    public DispatchingObserver(FilterViewBinder target) {
        this.kind = 3;
        this.target = target;
    }

    /**
     * Kind 5. A String update relabels the language picker and rebinds its adapter.
     */
    public DispatchingObserver(DialogObserverHolder target) {
        this.kind = 5;
        this.target = target;
    }

    /**
     * Kind 6. A String update relabels the tag picker and installs its toggle and close handlers.
     */
    public DispatchingObserver(MessageHolder target) {
        this.kind = 6;
        this.target = target;
    }

    /**
     * Dispatches on kind alone. The value is cast to the type that kind expects (String,
     * WindowInsetsCompat, Order or PagedList), so feeding an instance from a LiveData of another
     * type throws ClassCastException at the cast. Each branch returns after its own work, so
     * exactly one handler runs per call. LiveData delivers onChanged on the main thread, and the
     * handlers depend on that because they write straight into views, adapters and listeners.
     */
    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            // Kinds 0, 2 and 5 follow one pattern. They apply the locale's layout direction to the
            // sheet root, bind the header string, install the item-click handler on the adapter,
            // then attach the adapter. Every emission reruns all steps. Each step overwrites text,
            // a field or the adapter instead of adding to it, so repeated updates do not pile up
            // handlers.
            case 0:
                SheetState fragment0 = (SheetState) this.target;
                String title = (String) value;
                BottomSheetPickerCity sheet = fragment0.sheet;
                CityPickerBinding binding = sheet.binding;
                TextHelper helper = TextHelper.INSTANCE;
                ConstraintLayout bottomSheet = binding.bottomSheet;
                helper.applyLayoutDirectionForLocale(bottomSheet, null);
                TextView tvSubHeader = binding.tvSubHeader;
                TextHelper.bindText(helper, tvSubHeader, R.string.select_city, 4, null, false, false, 28);
                SearchView searchView = binding.svKeyword;
                helper.applyLayoutDirectionForLocale(searchView, null);
                helper.setSearchHint(searchView, R.string.hint_search);
                RecyclerView recyclerView = binding.rvCities;
                CityAdapter adapter = sheet.adapter;
                // onItemClick is assigned, not appended, so after any number of emissions the
                // adapter holds one handler, bound to this sheet.
                adapter.onItemClick = new DialogResultHandler(sheet);
                // The handler is installed before attaching, so the adapter already carries it
                // when the RecyclerView binds rows. setAdapter with the same adapter replaces the
                // previous attachment rather than adding a second one.
                recyclerView.setAdapter(adapter);
                return;
            case 1:
                // Country picker. It reuses the city picker's binding type and the same header,
                // search-direction and hint steps, with the select_country string.
                ViewModelHolder holder1 = (ViewModelHolder) this.target;
                String title2 = (String) value;
                BottomSheetPickerCountry sheet2 = holder1.owner;
                CityPickerBinding binding2 = sheet2.binding;
                TextHelper helper2 = TextHelper.INSTANCE;
                ConstraintLayout bottomSheet2 = binding2.bottomSheet;
                helper2.applyLayoutDirectionForLocale(bottomSheet2, null);
                TextView tvSubHeader2 = binding2.tvSubHeader;
                TextHelper.bindText(helper2, tvSubHeader2, R.string.select_country, 4, null, false, false, 28);
                SearchView searchView2 = binding2.svKeyword;
                helper2.applyLayoutDirectionForLocale(searchView2, null);
                helper2.setSearchHint(searchView2, R.string.hint_search);
                // Only the click handler on countryAdapter is replaced here. Unlike kinds 0, 2 and
                // 5, this branch makes no setAdapter call.
                sheet2.countryAdapter.onItemClick = new DialogDismissCallback(sheet2);
                return;
            case 2:
                // Currency picker. It has no search field, so only the root direction, the header
                // and the adapter steps run.
                TitleHolder holder2 = (TitleHolder) this.target;
                String title3 = (String) value;
                BottomSheetPickerCurrency sheet3 = holder2.fragment;
                BottomSheetPickerCurrencyBinding binding3 = sheet3.binding;
                TextHelper helper3 = TextHelper.INSTANCE;
                ConstraintLayout bottomSheet3 = binding3.bottomSheet;
                helper3.applyLayoutDirectionForLocale(bottomSheet3, null);
                TextView tvSubHeader3 = binding3.tvSubHeader;
                TextHelper.bindText(helper3, tvSubHeader3, R.string.label_choose_currency, 4, null, false, false, 28);
                RecyclerView recyclerView2 = binding3.rvChooseCurrency;
                CurrencyAdapter adapter3 = sheet3.currencyViewModel;
                adapter3.onItemClick = new ResultDismisser(sheet3);
                recyclerView2.setAdapter(adapter3);
                return;
            case 3:
                // Filter sheet setup. It registers the kind-4 inset observer, labels every
                // section, outlines the onsite and online type tiles, and fills the price fields
                // from the sheet's minPrice and maxPrice. Then holder3 shows the saved time,
                // country, city and language choices. Every label is rebound on each emission.
                FilterViewBinder holder3 = (FilterViewBinder) this.target;
                String msg = (String) value;
                FilterBottomSheet sheet4 = holder3.fragment;
                BottomSheetFilterBinding binding4 = sheet4.getBinding();
                AppConfig config = AppConfig.INSTANCE;
                // Each run replaces the sheet view's observer on AppConfig.windowInsets with a kind-4
                // observer for binding4. That observer moves the start and end guidelines by the
                // side insets.
                AppConfig.windowInsets.removeObservers(sheet4.getViewLifecycleOwner());
                // getViewLifecycleOwner throws IllegalStateException when the fragment has no
                // view. This branch therefore has to run only while the sheet's view exists. Tying
                // the observer to the view lifecycle also removes it when that view is destroyed.
                AppConfig.windowInsets.observe(sheet4.getViewLifecycleOwner(), new DispatchingObserver(binding4));
                TextHelper helper4 = TextHelper.INSTANCE;
                ConstraintLayout bottomSheet4 = binding4.clRoot;
                helper4.applyLayoutDirectionForLocale(bottomSheet4, null);
                TextView tvJpfTitle = binding4.tvJpfTitle;
                TextHelper.bindText(helper4, tvJpfTitle, Integer.valueOf(R.string.label_filter), 4, null, false, false, 28);
                TextView tvLabelType = binding4.tvLabelType;
                TextHelper.bindText(helper4, tvLabelType, Integer.valueOf(R.string.label_gig_type), 4, null, false, false, 28);
                ConstraintLayout clTypeOnsite = binding4.clTypeOnsite;
                // Rounded-rectangle outlines go on the tile and its background view, and circle
                // outlines go on the icon and its backing view. The same four calls repeat below
                // for the online tile, so the two tiles keep matching shapes.
                TextHelper.applyOutline(helper4, clTypeOnsite, config.getVopRoundedRectangle(), 0, false, 6);
                View vOnsiteBg = binding4.vOnsiteBg;
                TextHelper.applyOutline(helper4, vOnsiteBg, config.getVopRoundedRectangle(), 0, false, 6);
                View vIvOnsiteBg = binding4.vIvOnsiteBg;
                TextHelper.applyOutline(helper4, vIvOnsiteBg, config.getVopCircle(), 0, false, 6);
                AppCompatImageView ivTypeOnsite = binding4.ivTypeOnsite;
                TextHelper.applyOutline(helper4, ivTypeOnsite, config.getVopCircle(), 0, false, 6);
                TextView tvTypeOnsite = binding4.tvTypeOnsite;
                TextHelper.bindText(helper4, tvTypeOnsite, Integer.valueOf(R.string.label_onsite), 4, null, false, false, 28);
                ConstraintLayout clTypeOnline = binding4.clTypeOnline;
                TextHelper.applyOutline(helper4, clTypeOnline, config.getVopRoundedRectangle(), 0, false, 6);
                View vOnlineBg = binding4.vOnlineBg;
                TextHelper.applyOutline(helper4, vOnlineBg, config.getVopRoundedRectangle(), 0, false, 6);
                View vIvOnlineBg = binding4.vIvOnlineBg;
                TextHelper.applyOutline(helper4, vIvOnlineBg, config.getVopCircle(), 0, false, 6);
                AppCompatImageView ivTypeOnline = binding4.ivTypeOnline;
                TextHelper.applyOutline(helper4, ivTypeOnline, config.getVopCircle(), 0, false, 6);
                TextView tvTypeOnline = binding4.tvTypeOnline;
                TextHelper.bindText(helper4, tvTypeOnline, Integer.valueOf(R.string.label_online), 4, null, false, false, 28);
                TextView tvLabelPriceTitle = binding4.tvLabelPriceTitle;
                TextHelper.bindText(helper4, tvLabelPriceTitle, Integer.valueOf(R.string.label_price_range), 4, null, false, false, 28);
                EditText etPriceFilter = binding4.etFilterPriceFrom;
                AppSettings settings = AppSettings.INSTANCE;
                Object obj = AppSettings.currencySymbol;
                // When AppSettings.currencySymbol is null, this falls back to the
                // R.string.label_currency_qar resource. Otherwise the symbol is passed as it is.
                TextHelper.setEditTextHintOrErrorWithDefaults(helper4, etPriceFilter, obj == null ? Integer.valueOf(R.string.label_currency_qar) : obj, true, 0, 4);
                // str starts as null and stays null when maxPrice is null, so the "to" field gets
                // no text. The "from" field gets the same result through the ternary on minPrice.
                String str = null;
                // Double.toString renders a whole price such as 150 as "150.0", so stored prices
                // come back into the fields with a trailing ".0".
                Double d = sheet4.minPrice;
                TextHelper.bindText(helper4, etPriceFilter, d == null ? null : d.toString(), 4, null, false, true, 12);
                TextView tvPriceRangeSeparator = binding4.tvPriceRangeSeparator;
                TextHelper.bindText(helper4, tvPriceRangeSeparator, Integer.valueOf(R.string.label_to), 4, null, false, false, 28);
                EditText etPriceFilterTo = binding4.etFilterPriceTo;
                Object obj2 = AppSettings.currencySymbol;
                TextHelper.setEditTextHintOrErrorWithDefaults(helper4, etPriceFilterTo, obj2 == null ? Integer.valueOf(R.string.label_currency_qar) : obj2, true, 0, 4);
                Double d2 = sheet4.maxPrice;
                if (d2 != null) {
                    str = d2.toString();
                }
                TextHelper.bindText(helper4, etPriceFilterTo, str, 4, null, false, true, 12);
                TextView tvLabelDeliveryTime = binding4.tvLabelDeliveryTime;
                TextHelper.bindText(helper4, tvLabelDeliveryTime, Integer.valueOf(R.string.label_delivery_time_range), 4, null, false, false, 28);
                TextView tvTime24h = binding4.tvTime24h;
                TextHelper.bindText(helper4, tvTime24h, Integer.valueOf(R.string.label_hour_24), 4, null, false, false, 28);
                TextView tvTime1w = binding4.tvTime1w;
                TextHelper.bindText(helper4, tvTime1w, Integer.valueOf(R.string.label_week_1), 4, null, false, false, 28);
                TextView tvTime2wp = binding4.tvTime2wp;
                TextHelper.bindText(helper4, tvTime2wp, Integer.valueOf(R.string.label_week_2_plus), 4, null, false, false, 28);
                // The saved selections come from fields on sheet4. Rerunning this branch therefore
                // redraws whatever the sheet holds at that moment, not the values from the first
                // run.
                holder3.showTimeOption(sheet4.timeOption);
                TextView tvLabelCountry = binding4.tvLabelCountry;
                TextHelper.bindText(helper4, tvLabelCountry, Integer.valueOf(R.string.label_country), 4, null, false, false, 28);
                holder3.showCountry(sheet4.countryFilter, Boolean.FALSE);
                TextView tvLabelCity = binding4.tvLabelCity;
                TextHelper.bindText(helper4, tvLabelCity, Integer.valueOf(R.string.label_city), 4, null, false, false, 28);
                holder3.showCity(sheet4.cityFilter);
                TextView tvLabelLanguage = binding4.tvLabelLanguage;
                TextHelper.bindText(helper4, tvLabelLanguage, Integer.valueOf(R.string.label_seller_language), 4, null, false, false, 28);
                holder3.showLanguage(sheet4.languageFilter);
                TextView btnFilterApply = binding4.btnFilterApply;
                TextHelper.bindText(helper4, btnFilterApply, Integer.valueOf(R.string.btn_apply), 4, null, false, false, 28);
                return;
            case 4:
                // Runs for each insets emission once the kind-3 handler has registered it. Only
                // the filter sheet's two vertical guidelines are touched. Top and bottom insets
                // are not used.
                BottomSheetFilterBinding this_apply = (BottomSheetFilterBinding) this.target;
                WindowInsetsCompat insets = (WindowInsetsCompat) value;
                Guideline guideStart = this_apply.sgsBsf;
                Guideline guideEnd = this_apply.sgeBsf;
                // 16 & 4 and 16 & 8 are both 0, so neither this check nor the next clears a
                // guideline. Both guidelines are moved below whenever the binding fields are
                // non-null.
                if ((16 & 4) != 0) {
                    guideStart = null;
                }
                if ((16 & 8) != 0) {
                    guideEnd = null;
                }
                // 16 & 16 is 16, so the ternary yields Boolean.FALSE. That does not equal
                // Boolean.TRUE, so getInsets is called with 135, not 135 | 8. The same trace holds
                // in every guideline routine in this method.
                Insets systemInsets = insets.getInsets(Objects.equals((16 & 16) != 0 ? Boolean.FALSE : null, Boolean.TRUE) ? 135 | 8 : 135);
                if (guideStart != null) {
                    // Offsets are in pixels. For example, left 0 and right 48 leave the start
                    // guideline at 0 and pull the end guideline 48 px in from the end.
                    guideStart.setGuidelineBegin(systemInsets.left);
                }
                if (guideEnd != null) {
                    guideEnd.setGuidelineEnd(systemInsets.right);
                    return;
                }
                return;
            case 5:
                // Language picker. It follows the same pattern as kind 0, but the binding comes
                // from getBinding() on each emission and the views are contentLayout, titleView
                // and recyclerView.
                DialogObserverHolder holder4 = (DialogObserverHolder) this.target;
                String title4 = (String) value;
                BottomSheetPickerLanguage sheet5 = holder4.host;
                ShimmerLoadingBinding binding5 = sheet5.getBinding();
                TextHelper helper5 = TextHelper.INSTANCE;
                ConstraintLayout bottomSheet5 = binding5.contentLayout;
                helper5.applyLayoutDirectionForLocale(bottomSheet5, null);
                TextView tvSubHeader4 = binding5.titleView;
                TextHelper.bindText(helper5, tvSubHeader4, R.string.label_choose_language, 4, null, false, false, 28);
                RecyclerView recyclerView3 = binding5.recyclerView;
                LanguageAdapter adapter4 = sheet5.adapter;
                adapter4.onItemClick = new DialogDismissAction(sheet5);
                recyclerView3.setAdapter(adapter4);
                return;
            case 6:
                // Tag picker. Unlike the single-choice sheets, the adapter's onTagClick is a
                // ToggleItemListener built on the adapter itself, and the close icon gets a
                // throttled click listener that dismisses through DismissDialogAction.
                MessageHolder holder5 = (MessageHolder) this.target;
                String title5 = (String) value;
                BottomSheetPickerTag sheet6 = holder5.fragment;
                ActiveOrdersBinding binding6 = sheet6.binding;
                TextHelper helper6 = TextHelper.INSTANCE;
                ConstraintLayout clJobTagsBottomSheet = (ConstraintLayout) binding6.clJobTagsBottomSheet;
                helper6.applyLayoutDirectionForLocale(clJobTagsBottomSheet, null);
                ImageView ivSheetClose = (ImageView) binding6.ivSheetClose;
                ViewClickExtensionsKt.setOnThrottledClickListener(ivSheetClose, new DismissDialogAction(sheet6));
                TextView tvSubHeader5 = (TextView) binding6.tvSubHeader;
                TextHelper.bindText(helper6, tvSubHeader5, R.string.label_choose_app_tags, 4, null, false, false, 28);
                RecyclerView recyclerView4 = (RecyclerView) binding6.rvChooseJobTags;
                TagAdapter adapter5 = sheet6.adapter;
                adapter5.onTagClick = new ToggleItemListener(adapter5);
                recyclerView4.setAdapter(adapter5);
                // setHasFixedSize(true) tells the RecyclerView that adapter content changes do not
                // change its own size, so it can skip a full relayout when items change.
                // setNestedScrollingEnabled(true) lets it take part in nested scrolling inside the
                // sheet.
                recyclerView4.setHasFixedSize(true);
                recyclerView4.setNestedScrollingEnabled(true);
                SearchView searchView3 = (SearchView) binding6.svKeyword;
                helper6.applyLayoutDirectionForLocale(searchView3, null);
                helper6.setSearchHint(searchView3, R.string.hint_search);
                return;
            case 7:
                // Kinds 7, 13, 23 and 26 hand padding to ScreenHelper.applyInsetsPadding with
                // Boolean.TRUE in chosen slots and a trailing mask. Which sides those select is
                // decided inside ScreenHelper, so the argument positions must be kept exactly as
                // they are.
                GotEmailFragment fragment = (GotEmailFragment) this.target;
                WindowInsetsCompat insets2 = (WindowInsetsCompat) value;
                CardRowBinding binding7 = fragment.getBinding();
                ScreenHelper screenHelper = ScreenHelper.INSTANCE;
                ConstraintLayout constraintLayout = (ConstraintLayout) binding7.actionRow;
                ScreenHelper.applyInsetsPadding(screenHelper, constraintLayout, insets2, null, null, null, Boolean.TRUE, null, Boolean.TRUE, null, null, null, null, 1966);
                return;
            case 8:
                TermsAndConditionsFragment fragment2 = (TermsAndConditionsFragment) this.target;
                WindowInsetsCompat insets3 = (WindowInsetsCompat) value;
                PhoneMfaRequest binding8 = fragment2.getBinding();
                ScreenHelper screenHelper2 = ScreenHelper.INSTANCE;
                // Only two guidelines are passed, the fields mSafetyNetToken and mRecaptchaToken
                // cast to Guideline. The three remaining guideline slots are null.
                ScreenHelper.applyInsetsToGuidelines(screenHelper2, insets3, (Guideline) binding8.mSafetyNetToken, (Guideline) binding8.mRecaptchaToken, null, null, null, 28);
                ConstraintLayout clHeader = (ConstraintLayout) binding8.mMfaPendingCredential;
                ScreenHelper.applyInsetsPadding(screenHelper2, clHeader, insets3, null, null, null, Boolean.TRUE, null, null, null, null, null, null, 2030);
                return;
            case 9:
                // Kinds 9, 10, 14, 16 and 17 run the same four-guideline routine on different
                // bindings. The top guideline begins at the top inset, the guidelineBottom field
                // ends at the bottom inset, the start guideline begins at the left inset, and the
                // end guideline ends at the right inset.
                OverlayBinding this_apply2 = (OverlayBinding) this.target;
                WindowInsetsCompat insets6 = (WindowInsetsCompat) value;
                Guideline guideTop = (Guideline) this_apply2.guidelineTop;
                Guideline guideRight = (Guideline) this_apply2.guidelineBottom;
                Guideline guideStart2 = (Guideline) this_apply2.guidelineStart;
                Guideline guideEnd2 = (Guideline) this_apply2.guidelineEnd;
                // 16 & 1, 16 & 2, 16 & 4 and 16 & 8 are all 0, so none of the four guidelines is
                // cleared. Each is moved below when its binding field is non-null.
                if ((16 & 1) != 0) {
                    guideTop = null;
                }
                if ((16 & 2) != 0) {
                    guideRight = null;
                }
                if ((16 & 4) != 0) {
                    guideStart2 = null;
                }
                if ((16 & 8) != 0) {
                    guideEnd2 = null;
                }
                Insets systemInsets2 = insets6.getInsets(Objects.equals((16 & 16) != 0 ? Boolean.FALSE : null, Boolean.TRUE) ? 135 | 8 : 135);
                // Example: insets of top 63, bottom 126, left 0 and right 0 give a top begin of 63
                // px, a bottom end of 126 px, and start and end offsets of 0.
                if (guideTop != null) {
                    guideTop.setGuidelineBegin(systemInsets2.top);
                }
                if (guideRight != null) {
                    // The bottom guideline is offset from the end by the bottom inset, and the end
                    // guideline by the right inset.
                    guideRight.setGuidelineEnd(systemInsets2.bottom);
                }
                if (guideStart2 != null) {
                    guideStart2.setGuidelineBegin(systemInsets2.left);
                }
                if (guideEnd2 != null) {
                    guideEnd2.setGuidelineEnd(systemInsets2.right);
                    return;
                }
                return;
            case 10:
                // Same steps as kind 9 on the same binding type, so any change to one branch has
                // to be copied to the other to keep the two kinds in step.
                OverlayBinding this_apply3 = (OverlayBinding) this.target;
                WindowInsetsCompat insets7 = (WindowInsetsCompat) value;
                Guideline guideTop2 = (Guideline) this_apply3.guidelineTop;
                Guideline guideRight2 = (Guideline) this_apply3.guidelineBottom;
                Guideline guideStart3 = (Guideline) this_apply3.guidelineStart;
                Guideline guideEnd3 = (Guideline) this_apply3.guidelineEnd;
                if ((16 & 1) != 0) {
                    guideTop2 = null;
                }
                if ((16 & 2) != 0) {
                    guideRight2 = null;
                }
                if ((16 & 4) != 0) {
                    guideStart3 = null;
                }
                if ((16 & 8) != 0) {
                    guideEnd3 = null;
                }
                Insets systemInsets3 = insets7.getInsets(Objects.equals((16 & 16) != 0 ? Boolean.FALSE : null, Boolean.TRUE) ? 135 | 8 : 135);
                if (guideTop2 != null) {
                    guideTop2.setGuidelineBegin(systemInsets3.top);
                }
                if (guideRight2 != null) {
                    guideRight2.setGuidelineEnd(systemInsets3.bottom);
                }
                if (guideStart3 != null) {
                    guideStart3.setGuidelineBegin(systemInsets3.left);
                }
                if (guideEnd3 != null) {
                    guideEnd3.setGuidelineEnd(systemInsets3.right);
                    return;
                }
                return;
            case 11:
                // Order details. Each field reads from it.packageDetails, which can be null. In
                // that case the package name and description are cleared through setText(null).
                OrderDetailsFragment fragment3 = (OrderDetailsFragment) this.target;
                Order it = (Order) value;
                CategoryBinding binding9 = fragment3.getBinding();
                TextView textView = (TextView) binding9.tvPackage;
                Package r1 = it.packageDetails;
                textView.setText(r1 == null ? null : r1.name);
                TextView textView2 = (TextView) binding9.tvPackageDescription;
                Package r12 = it.packageDetails;
                textView2.setText(r12 == null ? null : r12.description);
                TextView textView3 = (TextView) binding9.tvDeliveryTime;
                StringBuilder sb = new StringBuilder();
                Package r4 = it.packageDetails;
                Object str3 = null;
                // The delivery time is deadlineTime, a space, then deadlineUnit. For example, 3
                // and "days" give "3 days".
                sb.append(r4 == null ? null : r4.deadlineTime);
                sb.append(' ');
                Package r42 = it.packageDetails;
                if (r42 != null) {
                    str3 = r42.deadlineUnit;
                }
                sb.append(str3);
                textView3.setText(sb.toString());
                TextView textView4 = (TextView) binding9.tvPrice;
                StringBuilder sb2 = new StringBuilder();
                Package r5 = it.packageDetails;
                Currency currency = r5 == null ? null : r5.currency;
                // The price is the currency symbol, a space, then the amount. For example, "$" and
                // 250 give "$ 250".
                sb2.append((Object) (currency == null ? null : currency.symbol));
                sb2.append(' ');
                Package r43 = it.packageDetails;
                sb2.append(r43 != null ? r43.amount : null);
                textView4.setText(sb2.toString());
                JSONObject jSONObject = it.json;
                // The date comes from the delivery_date key of it.json. With no JSON object, both
                // date views are cleared.
                String h = jSONObject != null ? ApiHelpers.getStringOrNull(jSONObject, "delivery_date") : null;
                String deliveryDate;
                if (h != null) {
                    Date date;
                    try {
                        // The string must be a two-digit day, two-digit month and four-digit year
                        // separated by dashes. Parsing with Locale.US in UTC makes the result
                        // independent of the device's zone and locale. SimpleDateFormat is lenient
                        // by default, so an out-of-range day rolls into the next month instead of
                        // failing. Text that does not parse is logged and leaves date null, which
                        // clears both date views.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                        date = dateFormat.parse(h);
                    } catch (Exception parseError) {
                        parseError.printStackTrace();
                        date = null;
                    }
                    if (date != null) {
                        Locale locale = Locale.US;
                        Calendar instance = Calendar.getInstance(locale);
                        // The calendar reads the parsed instant in UTC, the zone it was parsed
                        // in, so the day shown is the day in the string.
                        instance.setTimeZone(TimeZone.getTimeZone("UTC"));
                        instance.setTime(date);
                        Object[] formatArgs = new Object[3];
                        // get(5) is Calendar.DAY_OF_MONTH, get(2) is MONTH counted from 0, and
                        // get(1) is YEAR. The day is formatted with %d, so day 5 prints as "5",
                        // with no leading zero.
                        formatArgs[0] = instance.get(5);
                        // Month names come from the resources that AppConfig.getLocalizedResources
                        // returns for the app locale, not from Locale.US.
                        Resources monthResources = AppConfig.getLocalizedResources(AppConfig.localeLiveData.getValue());
                        int month = instance.get(2);
                        // Localized month name for the Calendar.MONTH value.
                        int monthRes;
                        switch (month) {
                            case 0:
                                monthRes = R.string.datelib_month_01;
                                break;
                            case 1:
                                monthRes = R.string.datelib_month_02;
                                break;
                            case 2:
                                monthRes = R.string.datelib_month_03;
                                break;
                            case 3:
                                monthRes = R.string.datelib_month_04;
                                break;
                            case 4:
                                monthRes = R.string.datelib_month_05;
                                break;
                            case 5:
                                monthRes = R.string.datelib_month_06;
                                break;
                            case 6:
                                monthRes = R.string.datelib_month_07;
                                break;
                            case 7:
                                monthRes = R.string.datelib_month_08;
                                break;
                            case 8:
                                monthRes = R.string.datelib_month_09;
                                break;
                            case 9:
                                monthRes = R.string.datelib_month_10;
                                break;
                            case 10:
                                monthRes = R.string.datelib_month_11;
                                break;
                            case 11:
                                monthRes = R.string.datelib_month_12;
                                break;
                            default:
                                // A Gregorian calendar from Calendar.getInstance gives MONTH
                                // values 0 to 11, and each one maps to one of the twelve month
                                // resources above.
                                throw new IllegalArgumentException("Illegal month " + month
                                        + ", must be a valid month in Calendar.MONTH");
                        }
                        formatArgs[1] = monthResources.getString(monthRes);
                        formatArgs[2] = instance.get(1);
                        // The text is day, month name, year. For example, day 5 with month index 2
                        // picks datelib_month_03 and gives "5 " plus that string, a space and the
                        // year. Locale.US keeps the digits Western.
                        deliveryDate = String.format(locale, "%d %s %d", Arrays.copyOf(formatArgs, 3));
                    } else {
                        deliveryDate = null;
                    }
                } else {
                    deliveryDate = null;
                }
                TextHelper textHelper = TextHelper.INSTANCE;
                // The label and the value are set or cleared together, so the label is never shown
                // without a date.
                if (deliveryDate != null) {
                    TextView textView5 = (TextView) binding9.tvDeliveryDateLabel;
                    TextHelper.bindText(textHelper, textView5, Integer.valueOf(R.string.delivery_date), 0, null, false, false, 30);
                    TextView textView6 = binding9.tvDeliveryDate;
                    TextHelper.bindText(textHelper, textView6, deliveryDate, 0, null, false, false, 30);
                } else {
                    TextView textView7 = (TextView) binding9.tvDeliveryDateLabel;
                    TextHelper.bindText(textHelper, textView7, null, 0, null, false, false, 30);
                    TextView textView8 = binding9.tvDeliveryDate;
                    TextHelper.bindText(textHelper, textView8, null, 0, null, false, false, 30);
                }
                Package r6 = it.packageDetails;
                List<Feature> features = r6 == null ? null : r6.features;
                // With no packageDetails or no features list, the features RecyclerView is left as
                // it was, keeping any adapter from an earlier emission.
                if (features != null) {
                    RecyclerView recyclerView5 = (RecyclerView) binding9.rvFeatures;
                    // A new layout manager and a new adapter are built on each emission and
                    // replace the previous ones.
                    recyclerView5.setLayoutManager(new LinearLayoutManager(recyclerView5.getContext()));
                    // The features adapter lists the gig feature model; each order feature is
                    // copied into one.
                    ArrayList<Features> featureRows = new ArrayList<>();
                    for (Feature feature : features) {
                        // Only title is carried over. For example, two order features give two
                        // Features rows with the same titles in the same order.
                        featureRows.add(new Features(feature.title));
                    }
                    recyclerView5.setAdapter(new FeatureAdapter(featureRows));
                    return;
                }
                return;
            case 12:
                VideoFragment fragment4 = (VideoFragment) this.target;
                // Each Order value starts a new load when its id is present, so repeated emissions
                // of the same order start repeated loads.
                Order order = (Order) value;
                Number number = order.id;
                // Loading starts only when order.id is non-null. Its long value is handed to
                // QuestionAnswersLoader.
                if (number != null) {
                    long longValue = number.longValue();
                    // launch runs in fragment4.scope with no extra context and the default start
                    // mode. The load is scheduled at once and is cancelled when that scope is
                    // cancelled.
                    kotlinx.coroutines.BuildersKt.launch(fragment4.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new QuestionAnswersLoader(fragment4, longValue).load(continuation));
                    return;
                }
                return;
            case 13:
                // Payment screen. Only the coordinator container is padded, and no guideline is
                // moved.
                OrderPaymentFragment fragment5 = (OrderPaymentFragment) this.target;
                WindowInsetsCompat insets8 = (WindowInsetsCompat) value;
                ScreenHelper screenHelper3 = ScreenHelper.INSTANCE;
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) fragment5.getBinding().inputField;
                ScreenHelper.applyInsetsPadding(screenHelper3, coordinatorLayout, insets8, null, null, null, Boolean.TRUE, null, Boolean.TRUE, null, null, null, null, 1966);
                return;
            case 14:
                GuidelinesBinding this_apply4 = (GuidelinesBinding) this.target;
                WindowInsetsCompat insets9 = (WindowInsetsCompat) value;
                Guideline guideTop3 = (Guideline) this_apply4.guidelineTop;
                Guideline guideRight3 = (Guideline) this_apply4.guidelineBottom;
                Guideline guideStart4 = (Guideline) this_apply4.guidelineStart;
                Guideline guideEnd4 = (Guideline) this_apply4.guidelineEnd;
                if ((16 & 1) != 0) {
                    guideTop3 = null;
                }
                if ((16 & 2) != 0) {
                    guideRight3 = null;
                }
                if ((16 & 4) != 0) {
                    guideStart4 = null;
                }
                if ((16 & 8) != 0) {
                    guideEnd4 = null;
                }
                Insets systemInsets4 = insets9.getInsets(Objects.equals((16 & 16) != 0 ? Boolean.FALSE : null, Boolean.TRUE) ? 135 | 8 : 135);
                if (guideTop3 != null) {
                    guideTop3.setGuidelineBegin(systemInsets4.top);
                }
                if (guideRight3 != null) {
                    guideRight3.setGuidelineEnd(systemInsets4.bottom);
                }
                if (guideStart4 != null) {
                    guideStart4.setGuidelineBegin(systemInsets4.left);
                }
                if (guideEnd4 != null) {
                    guideEnd4.setGuidelineEnd(systemInsets4.right);
                    return;
                }
                return;
            case 15:
                ContainerLayoutBinding this_apply5 = (ContainerLayoutBinding) this.target;
                WindowInsetsCompat it2 = (WindowInsetsCompat) value;
                ScreenHelper screenHelper4 = ScreenHelper.INSTANCE;
                // All four guidelines go to applyInsetsToGuidelines in top, bottom, start, end
                // order with trailing 16. The fragment container then gets Boolean.TRUE in the
                // second flag slot.
                ScreenHelper.applyInsetsToGuidelines(screenHelper4, it2, this_apply5.guidelineTop, this_apply5.guidelineBottom, this_apply5.guidelineStart, this_apply5.guidelineEnd, null, 16);
                FragmentContainerView fragmentContainerView = this_apply5.container;
                ScreenHelper.applyInsetsPadding(screenHelper4, fragmentContainerView, it2, null, Boolean.TRUE, null, null, null, null, null, null, null, null, 2042);
                return;
            case 16:
                ChangePasswordBinding this_apply6 = (ChangePasswordBinding) this.target;
                WindowInsetsCompat insets10 = (WindowInsetsCompat) value;
                Guideline guideTop4 = (Guideline) this_apply6.guidelineTop;
                Guideline guideRight4 = (Guideline) this_apply6.guidelineBottom;
                Guideline guideStart5 = (Guideline) this_apply6.guidelineStart;
                Guideline guideEnd5 = (Guideline) this_apply6.guidelineEnd;
                if ((16 & 1) != 0) {
                    guideTop4 = null;
                }
                if ((16 & 2) != 0) {
                    guideRight4 = null;
                }
                if ((16 & 4) != 0) {
                    guideStart5 = null;
                }
                if ((16 & 8) != 0) {
                    guideEnd5 = null;
                }
                Insets systemInsets5 = insets10.getInsets(Objects.equals((16 & 16) != 0 ? Boolean.FALSE : null, Boolean.TRUE) ? 135 | 8 : 135);
                if (guideTop4 != null) {
                    guideTop4.setGuidelineBegin(systemInsets5.top);
                }
                if (guideRight4 != null) {
                    guideRight4.setGuidelineEnd(systemInsets5.bottom);
                }
                if (guideStart5 != null) {
                    guideStart5.setGuidelineBegin(systemInsets5.left);
                }
                if (guideEnd5 != null) {
                    guideEnd5.setGuidelineEnd(systemInsets5.right);
                    return;
                }
                return;
            case 17:
                OrderSummaryBinding this_apply7 = (OrderSummaryBinding) this.target;
                WindowInsetsCompat insets11 = (WindowInsetsCompat) value;
                // The order summary uses the sgt, sgb, sgs and sge CustomOrder guidelines.
                // sgbCustomOrder takes the bottom inset as its end offset.
                Guideline guideTop5 = (Guideline) this_apply7.sgtCustomOrder;
                Guideline guideRight5 = (Guideline) this_apply7.sgbCustomOrder;
                Guideline guideStart6 = (Guideline) this_apply7.sgsCustomOrder;
                Guideline guideEnd6 = (Guideline) this_apply7.sgeCustomOrder;
                if ((16 & 1) != 0) {
                    guideTop5 = null;
                }
                if ((16 & 2) != 0) {
                    guideRight5 = null;
                }
                if ((16 & 4) != 0) {
                    guideStart6 = null;
                }
                if ((16 & 8) != 0) {
                    guideEnd6 = null;
                }
                Insets systemInsets6 = insets11.getInsets(Objects.equals((16 & 16) != 0 ? Boolean.FALSE : null, Boolean.TRUE) ? 135 | 8 : 135);
                if (guideTop5 != null) {
                    guideTop5.setGuidelineBegin(systemInsets6.top);
                }
                if (guideRight5 != null) {
                    guideRight5.setGuidelineEnd(systemInsets6.bottom);
                }
                if (guideStart6 != null) {
                    guideStart6.setGuidelineBegin(systemInsets6.left);
                }
                if (guideEnd6 != null) {
                    guideEnd6.setGuidelineEnd(systemInsets6.right);
                    return;
                }
                return;
            case 18:
                CropFragment fragment6 = (CropFragment) this.target;
                WindowInsetsCompat insets12 = (WindowInsetsCompat) value;
                CropImageBinding binding10 = fragment6.getBinding();
                Guideline guideTop6 = (Guideline) binding10.topGuideline;
                Guideline guideEnd7 = (Guideline) binding10.bottomGuideline;
                // 28 & 1 and 28 & 2 are 0, so both guidelines stay. 28 & 16 is 16, so getInsets
                // again receives 135. Only the top and bottom insets are applied, and side insets
                // are ignored.
                if ((28 & 1) != 0) {
                    guideTop6 = null;
                }
                if ((28 & 2) != 0) {
                    guideEnd7 = null;
                }
                Insets systemInsets7 = insets12.getInsets(Objects.equals((28 & 16) != 0 ? Boolean.FALSE : null, Boolean.TRUE) ? 135 | 8 : 135);
                if (guideTop6 != null) {
                    guideTop6.setGuidelineBegin(systemInsets7.top);
                }
                if (guideEnd7 != null) {
                    guideEnd7.setGuidelineEnd(systemInsets7.bottom);
                    return;
                }
                return;
            case 19:
                MediaPickerFragment pickerFragment = (MediaPickerFragment) this.target;
                // The raw PagedList is passed on unchanged, including a null value.
                PagedList pagedList = (PagedList) value;
                // The adapter's differ clears the rows for a null list, inserts them all for a
                // first list, or diffs the new list against the one shown before.
                pickerFragment.getAdapter().submitList(pagedList);
                return;
            case 20:
                // Unlike the other String kinds, which pass null, this branch passes the emitted
                // value to applyLayoutDirectionForLocale as its second argument.
                ForgotPasswordHolder formOwner = (ForgotPasswordHolder) this.target;
                String errMsg = (String) value;
                FormBinding binding11 = formOwner.fragment.getBinding();
                TextHelper helper7 = TextHelper.INSTANCE;
                ConstraintLayout clForgotPassword = (ConstraintLayout) binding11.formLayout;
                helper7.applyLayoutDirectionForLocale(clForgotPassword, errMsg);
                TextView tvTitleForgotPassword = (TextView) binding11.titleView;
                TextHelper.bindText(helper7, tvTitleForgotPassword, R.string.title_forgot_password, 4, null, false, false, 28);
                TextView tvSubtitleForgotPassword = (TextView) binding11.subtitleView;
                TextHelper.bindText(helper7, tvSubtitleForgotPassword, R.string.subtitle_forgot_password, 1, null, false, false, 28);
                TextView tvHintEmail = (TextView) binding11.footerView;
                TextHelper.bindText(helper7, tvHintEmail, R.string.hint_email_address, 4, null, false, false, 28);
                EditText etEmail = (EditText) binding11.inputField;
                helper7.setEditTextHintOrError(etEmail, R.string.hint_email_address, true, 4);
                Button btnSend = (Button) binding11.button;
                // R.string.btn_send is an int boxed as an Integer, so the first branch below
                // resolves it through the current Resources.
                Number buttonTextRes = R.string.btn_send;
                Integer outlineValue = 0;
                CharSequence sendText = "";
                if (buttonTextRes instanceof Integer) {
                    Resources sendResources = RequestHeaders.getCurrentResources();
                    // With no Resources from RequestHeaders.getCurrentResources(), the button text
                    // stays empty.
                    if (sendResources != null) {
                        String sendString = sendResources.getString(buttonTextRes.intValue());
                        if (sendString != null) {
                            sendText = sendString;
                        }
                    }
                } else if (((Object) buttonTextRes instanceof String) || ((Object) buttonTextRes instanceof SpannableStringBuilder)) {
                    sendText = (CharSequence) buttonTextRes;
                }
                // The button is GONE (8) when the text is blank, and VISIBLE (0) otherwise.
                btnSend.setVisibility(!StringsKt.isBlank(sendText) ? 0 : 8);
                btnSend.setText(sendText);
                helper7.applyFontWeight(btnSend, 4);
                // The button's outline value is 0, the local outlineValue, instead of one of the
                // AppConfig shapes used by the filter sheet.
                TextHelper.applyOutline(helper7, btnSend, outlineValue, 0, false, 6);
                helper7.applyLineSpacing(btnSend);
                return;
            case 21:
                ForgotPasswordFragment fragment7 = (ForgotPasswordFragment) this.target;
                WindowInsetsCompat insets13 = (WindowInsetsCompat) value;
                FormBinding binding12 = fragment7.getBinding();
                ScreenHelper screenHelper6 = ScreenHelper.INSTANCE;
                // topGuide, bottomGuide, startGuide and endGuide are passed in top, bottom, start,
                // end order.
                ScreenHelper.applyInsetsToGuidelines(screenHelper6, insets13, (Guideline) binding12.topGuide, (Guideline) binding12.bottomGuide, (Guideline) binding12.startGuide, (Guideline) binding12.endGuide, null, 16);
                ImageView imageView = (ImageView) binding12.avatarView;
                // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so 24 dp is converted with the metrics
                // from AppConfig.getDisplayMetrics(). At density 2.0 this gives 48 px, and the int
                // cast truncates any fraction.
                ScreenHelper.applyInsetsPadding(screenHelper6, imageView, insets13, null, null, (int) TypedValue.applyDimension(1, (float) 24, AppConfig.getDisplayMetrics()), Boolean.TRUE, (int) TypedValue.applyDimension(1, (float) 24, AppConfig.getDisplayMetrics()), null, null, null, null, null, 1990);
                return;
            case 22:
                LoginFragment fragment9 = (LoginFragment) this.target;
                WindowInsetsCompat insets14 = (WindowInsetsCompat) value;
                LoginBinding binding13 = fragment9.getBinding();
                ScreenHelper screenHelper7 = ScreenHelper.INSTANCE;
                // Same guideline and padding calls as kind 21, using the login binding's sgtFp,
                // sgbFp, sgsFp and sgeFp guidelines and the app logo.
                ScreenHelper.applyInsetsToGuidelines(screenHelper7, insets14, binding13.sgtFp, binding13.sgbFp, binding13.sgsFp, binding13.sgeFp, null, 16);
                ImageView imageView2 = binding13.ivAuthAppLogo;
                // The two 24 dp values go in the slots on either side of the Boolean.TRUE flag, as
                // in kinds 21 and 24, and each is converted separately from the current display
                // metrics.
                ScreenHelper.applyInsetsPadding(screenHelper7, imageView2, insets14, null, null, (int) TypedValue.applyDimension(1, (float) 24, AppConfig.getDisplayMetrics()), Boolean.TRUE, (int) TypedValue.applyDimension(1, (float) 24, AppConfig.getDisplayMetrics()), null, null, null, null, null, 1990);
                return;
            case 23:
                ResendEmailFragment fragment10 = (ResendEmailFragment) this.target;
                WindowInsetsCompat insets17 = (WindowInsetsCompat) value;
                CardRowBinding binding17 = fragment10.getBinding();
                ScreenHelper screenHelper14 = ScreenHelper.INSTANCE;
                ConstraintLayout clHeader2 = (ConstraintLayout) binding17.footer;
                // footer and actionRow each get their own Boolean.TRUE slot and mask, so the two
                // containers are padded independently on each emission.
                ScreenHelper.applyInsetsPadding(screenHelper14, clHeader2, insets17, null, null, null, Boolean.TRUE, null, null, null, null, null, null, 2030);
                ConstraintLayout clRoot = (ConstraintLayout) binding17.actionRow;
                ScreenHelper.applyInsetsPadding(screenHelper14, clRoot, insets17, null, null, null, null, null, Boolean.TRUE, null, null, null, null, 1982);
                return;
            case 24:
                SignUpFragment fragment12 = (SignUpFragment) this.target;
                WindowInsetsCompat insets18 = (WindowInsetsCompat) value;
                OrderDetailsBinding binding18 = fragment12.getBinding();
                ScreenHelper screenHelper15 = ScreenHelper.INSTANCE;
                ScreenHelper.applyInsetsToGuidelines(screenHelper15, insets18, (Guideline) binding18.startGuideline, binding18.topGuideline, (Guideline) binding18.addressInput, (Guideline) binding18.bottomGuideline, null, 16);
                AppCompatImageView appCompatImageView = binding18.logoView;
                // The 24 dp values and the trailing 1990 match kinds 21 and 22, so the three auth
                // screens pad their logos in the same way.
                ScreenHelper.applyInsetsPadding(screenHelper15, appCompatImageView, insets18, null, null, (int) TypedValue.applyDimension(1, (float) 24, AppConfig.getDisplayMetrics()), Boolean.TRUE, (int) TypedValue.applyDimension(1, (float) 24, AppConfig.getDisplayMetrics()), null, null, null, null, null, 1990);
                return;
            case 25:
                // Gig list header. It installs an insets listener on the window's root view, sets
                // the header, sort, search-hint and filter texts, then installs the back and
                // filter click handlers.
                StateHolder dialogLambda = (StateHolder) this.target;
                String msg3 = (String) value;
                GigsListFragment fragment13 = dialogLambda.fragment;
                Activity activity2 = fragment13.getActivity();
                // getActivity() is null once the fragment is detached. In that case only the
                // listener step is skipped, and the views are still relabelled.
                if (activity2 != null) {
                    Window window2 = activity2.getWindow();
                    if (window2 != null) {
                        View rootView = window2.getDecorView().getRootView();
                        if (rootView != null) {
                            // setOnApplyWindowInsetsListener keeps one listener per view, so each
                            // call replaces the one set before, including any set by kind 28 on
                            // the same root view.
                            rootView.setOnApplyWindowInsetsListener(new InsetsListener(fragment13));
                        }
                    }
                }
                GigsListingBinding binding14 = fragment13.getBinding();
                String headerTitle = fragment13.filterParams.title;
                // A null or blank header title falls back to R.string.gigs.
                boolean noTitle = headerTitle == null || StringsKt.isBlank(headerTitle);
                TextHelper helper8 = TextHelper.INSTANCE;
                TextView tvHeader2 = binding14.tvHeader;
                String headerText;
                if (noTitle) {
                    headerText = fragment13.getString(R.string.gigs);
                } else {
                    // A title made only of spaces counts as blank and falls back too. For example,
                    // "   " shows R.string.gigs.
                    headerText = fragment13.filterParams.title;
                }
                TextHelper.bindText(helper8, tvHeader2, headerText, 4, null, false, false, 28);
                TextView tvSort = binding14.tvSort;
                TextHelper.bindText(helper8, tvSort, R.string.sort_by_price, 4, null, false, false, 28);
                SearchView searchView4 = binding14.searchView;
                CharSequence queryHint = "";
                Resources hintResources = RequestHeaders.getCurrentResources();
                // Without current Resources, the query hint is the empty string.
                if (hintResources != null) {
                    String hint = hintResources.getString(R.string.search_hint);
                    if (hint != null) {
                        queryHint = hint;
                    }
                }
                searchView4.setQueryHint(queryHint);
                AppCompatTextView tvFilter = binding14.tvFilter;
                TextHelper.bindText(helper8, tvFilter, R.string.label_filter, 4, null, false, false, 28);
                ImageView ivBackButton = binding14.ivBackButton;
                ViewClickExtensionsKt.setOnThrottledClickListener(ivBackButton, new BackPressLambda(dialogLambda));
                ConstraintLayout clFilter = binding14.clFilter;
                // OpenDialogLambda receives both the fragment and the holder, while the back
                // handler receives only the holder.
                ViewClickExtensionsKt.setOnThrottledClickListener(clFilter, new OpenDialogLambda(fragment13, dialogLambda));
                return;
            case 26:
                GigsListFragment fragment14 = (GigsListFragment) this.target;
                WindowInsetsCompat insets19 = (WindowInsetsCompat) value;
                GigsListingBinding binding15 = fragment14.getBinding();
                ScreenHelper screenHelper16 = ScreenHelper.INSTANCE;
                // Only the bottom guideline receives an inset here.
                ScreenHelper.applyInsetsToGuidelines(screenHelper16, insets19, null, binding15.sgbGigsListing, null, null, null, 28);
                ConstraintLayout clHeader3 = binding15.container;
                // The header container gets the same flag slot and mask, 2030, as the headers of
                // kinds 8 and 23.
                ScreenHelper.applyInsetsPadding(screenHelper16, clHeader3, insets19, null, null, null, Boolean.TRUE, null, null, null, null, null, null, 2030);
                return;
            case 27:
                CategoryFragment categoryFragment = (CategoryFragment) this.target;
                String name = (String) value;
                // The filter button is hidden (8 = GONE) on every update of kind 27.
                CategoryMainBinding categoryBinding = categoryFragment.getBinding();
                ((ImageView) categoryBinding.btnFilter).setVisibility(8);
                TextHelper helper9 = TextHelper.INSTANCE;
                AppCompatTextView tvHeader3 = (AppCompatTextView) categoryBinding.tvHeader;
                // Header and section labels are rebound on each emission, like the other String
                // kinds.
                TextHelper.bindText(helper9, tvHeader3, R.string.title_service_categories, 4, null, false, false, 28);
                TextView tvCategoryLabel = categoryBinding.catTitle;
                TextHelper.bindText(helper9, tvCategoryLabel, R.string.label_choose_service_categories, 4, null, false, false, 28);
                ((ImageView) categoryBinding.ivBackButton).setOnClickListener(new ClickListener(categoryFragment));
                return;
            case 28:
                SubCategoryFragment subCategoryFragment = (SubCategoryFragment) this.target;
                String name2 = (String) value;
                // requireActivity() throws IllegalStateException when the fragment is not
                // attached. Kind 25 instead checks getActivity() for null.
                Window window3 = subCategoryFragment.requireActivity().getWindow();
                if (window3 != null) {
                    View rootView2 = window3.getDecorView().getRootView();
                    if (rootView2 != null) {
                        rootView2.setOnApplyWindowInsetsListener(new InsetsListener(subCategoryFragment));
                    }
                }
                FormBinding formBinding = subCategoryFragment.binding;
                TextHelper helper10 = TextHelper.INSTANCE;
                TextView textView9 = (TextView) formBinding.inputField;
                // Only the instruction text is rebound here. The back click goes to ClickListener
                // on the avatar view.
                TextHelper.bindText(helper10, textView9, R.string.choose_a_sub_service_category_from_the_below_list, 4, null, false, false, 28);
                ((ImageView) formBinding.avatarView).setOnClickListener(new ClickListener(subCategoryFragment));
                return;
            default:
                // Reached only by kind 29, because every other kind set by a constructor has its
                // own case label.
                ContactUsFragment contactUsFragment = (ContactUsFragment) this.target;
                WindowInsetsCompat windowInsets = (WindowInsetsCompat) value;
                // getInsets is called with 135 directly, the same mask the guideline routines end
                // up with.
                Insets cutoutInsets = windowInsets.getInsets(135);
                // Only the top padding follows the inset. Left, right and bottom are set to 0,
                // replacing any padding from the layout. For example, a top inset of 80 px gives
                // padding (0, 80, 0, 0).
                contactUsFragment.getBinding().footerLayout.setPadding(0, cutoutInsets.top, 0, 0);
                return;
        }
    }
}
