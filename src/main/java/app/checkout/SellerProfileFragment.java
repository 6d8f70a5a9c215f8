/*
 * Shows a seller profile screen whose layout depends on an integer type taken from the fragment
 * arguments. Factory.newInstance puts the profile id and type into the arguments; onCreateView
 * inflates the layout and builds a SellerProfileBinding; onViewCreated reads the arguments,
 * chooses which rows, tabs and buttons are visible, wires click listeners and observes three
 * AppSettings values. Each onResume launches sellerProfileLoad in a main-thread coroutine scope
 * tied to a supervisor job, which onDestroy cancels. setupPager installs the pager adapter and,
 * for types 2 and 3, links the tab strip. getBinding works only after onCreateView has run.
 */
package app.checkout;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.lang.ref.WeakReference;
import java.util.concurrent.CancellationException;
import java.util.ArrayList;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import com.bravoria.client.R;

import app.auth.ScreenUiBinder;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.base.MultiCallback;
import app.base.TypefaceLoader;
import app.core.AppConfig;
import app.pref2.AppSettings;
import app.ui.layout.SellerProfileBinding;
import app.ui2.TextHelper;
import app.ui2.ViewClickExtensionsKt;
import app.util.ApiHelpers;
import app.util.DataHelpers;
import ui.recycler.CircleOutlineProvider;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import androidx.viewbinding.ViewBindings;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class SellerProfileFragment extends BaseFragment {
    /**
     * Filled once in the static block with a single reflected reference to the parentActivity
     * property, the property served by parentActivity$delegate.
     */
    public static final KProperty[] $$delegatedProperties;
    public static final Factory Companion;
    public static final String TAG;

    /**
     * Null until onCreateView assigns it; read it through getBinding, which throws rather than
     * returning null.
     */
    public SellerProfileBinding binding;
    /**
     * Handed unchanged to each SellerPagerAdapter that setupPager creates; if it is still null at
     * that point, null is passed on.
     */
    public Function1<? super Long, Unit> onIdSelected;

    @NonNull
    public final ScreenUiBinder dataLoader = new ScreenUiBinder(this);

    @NonNull
    public final ReadOnlyProperty parentActivity$delegate = FragmentBindingDelegate.INSTANCE;

    /**
     * Parent of every coroutine launched in scope; onDestroy cancels it, which stops any loads
     * that onResume started.
     */
    public final CompletableJob job;
    /**
     * Uses the main dispatcher, so sellerProfileLoad starts on the UI thread and can touch views.
     */
    public final CoroutineScope scope;

    /**
     * Stays -1 until onViewCreated replaces it with the "type" argument; type 1 shows the settings
     * rows and edit action, types 2 and 3 show the tab strip, and any other type shows the rating.
     */
    public int type = -1;
    /**
     * Read from "profile_id" for every type except 3; when type is 3 it stays -1.
     */
    public long profileId = -1;
    /**
     * Read from "profile_chat_id" only when type is 3; for other types it stays empty.
     */
    public String profileChatId = "";

    /**
     * Each observer is an IndexedObserver with a distinct index, 0, 1 and 2; onViewCreated
     * attaches them to countryId, currencyId and notificationEnabled in that order.
     */
    public final Observer<Integer> primaryObserver;
    public final Observer<Integer> secondaryObserver;
    public final Observer<Boolean> tertiaryObserver;

    public SellerProfileFragment() {
        super();
        // With a SupervisorJob, a failing child coroutine cancels neither the job nor its other
        // children.
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        this.job = job;
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // Adding the job to the Main dispatcher makes every launch in scope a child of job, so
        // cancelling job reaches all of them.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(job));
        this.scope = scope;
        new ArrayList<>();

        primaryObserver = new IndexedObserver(this, 0);
        secondaryObserver = new IndexedObserver(this, 1);
        tertiaryObserver = new IndexedObserver(this, 2);
    }

    static {
        // Wraps a reflected reference to the parentActivity property so it can be stored in
        // $$delegatedProperties.
        PropertyReference1Impl parentActivityReference = new PropertyReference1Impl(
                SellerProfileFragment.class,
                "parentActivity",
                "getParentActivity$base_productionRelease()Lcom/example/base/app/BaseActivity;",
                0
        );
        $$delegatedProperties = new KProperty[] {
                Reflection.property1(parentActivityReference)
        };
        // Factory ignores its constructor argument, so null is passed.
        Companion = new Factory(null);
        TAG = "SellerProfileFragment";
    }

    /**
     * Builds a fresh SellerPagerAdapter from the fragment's current type, profileId and
     * onIdSelected plus the given items and sets it on vpSeller; it reads the binding, so it has
     * to run after onCreateView.
     */
    public static final void setupPager(SellerProfileFragment fragment, ArrayList items) {
        SellerPagerAdapter adapter = new SellerPagerAdapter(
                fragment,
                fragment.type,
                fragment.profileId,
                items,
                fragment.onIdSelected
        );
        ((ViewPager2) fragment.getBinding().vpSeller).setAdapter(adapter);
        int currentType = fragment.type;
        // Tabs are only shown when the profile is viewed by someone else
        if (currentType == 2 || currentType == 3) {
            // The adapter is set first because TabLayoutMediator.attach throws
            // IllegalStateException when the ViewPager2 has no adapter; MultiCallback.modeOne is
            // the tab configuration strategy.
            new TabLayoutMediator(
                    (TabLayout) fragment.getBinding().tlSeller,
                    (ViewPager2) fragment.getBinding().vpSeller,
                    MultiCallback.modeOne
            ).attach();
        }
    }

    /** Same as Companion.newInstance, for callers written in Kotlin. */
    public static SellerProfileFragment newInstance(long profileId, int type) {
        return Companion.newInstance(profileId, type);
    }

    /** Same as updateNotificationStatus; the name the locale binder calls. */
    public final void setNotificationsEnabled(boolean enabled) {
        updateNotificationStatus(enabled);
    }

    /**
     * Makes exactly one status label visible: enabled true shows the On label and hides the Off
     * label with GONE, false does the reverse.
     */
    public final void updateNotificationStatus(boolean enabled) {
        // Calling setChecked with a state that differs from the switch's current one also fires
        // the NotificationSwitchListener installed in onViewCreated.
        SellerProfileBinding binding = getBinding();
        ((SwitchCompat) binding.swhNotifications).setChecked(enabled);
        View statusOn = (TextView) binding.tvNotificationStatusOn;
        Intrinsics.checkNotNullExpressionValue(statusOn, "tvNotificationStatusOn");
        Boolean showOn = enabled;
        Intrinsics.checkNotNullParameter(statusOn, "<this>");
        if (showOn != null) {
            statusOn.setVisibility(showOn.booleanValue() ? View.VISIBLE : View.GONE);
        }

        View statusOff = (TextView) binding.tvNotificationStatusOff;
        Intrinsics.checkNotNullExpressionValue(statusOff, "tvNotificationStatusOff");
        Boolean showOff = !enabled;
        Intrinsics.checkNotNullParameter(statusOff, "<this>");
        if (showOff != null) {
            statusOff.setVisibility(showOff.booleanValue() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without the container and left unattached, because the fragment framework
        // attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_seller_profile, null, false);
        // Each lookup records its id so that a missing view can be reported below
        int missingId = R.id.abl_seller_profile;
        // The labelled block is left with break at the first missing view, so only a complete set
        // of views reaches the binding, and missingId then holds the id whose lookup failed.
        lookup:
        {
            AppBarLayout ablSellerProfile = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.abl_seller_profile);
            if (ablSellerProfile == null) break lookup;
            missingId = R.id.bottom_arc;
            ImageView bottomArc = (ImageView) ViewBindings.findChildViewById(view, R.id.bottom_arc);
            if (bottomArc == null) break lookup;
            missingId = R.id.btn_back;
            AppCompatImageView btnBack = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.btn_back);
            if (btnBack == null) break lookup;
            missingId = R.id.btn_edit;
            TextView btnEdit = (TextView) ViewBindings.findChildViewById(view, R.id.btn_edit);
            if (btnEdit == null) break lookup;
            missingId = R.id.cl_header;
            ConstraintLayout clHeader = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_header);
            if (clHeader == null) break lookup;
            // The inflated view itself is the root; the cast throws ClassCastException if the
            // layout's root is another view type.
            ConstraintLayout root = (ConstraintLayout) view;
            missingId = R.id.cl_settings_currency;
            ConstraintLayout clSettingsCurrency = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_settings_currency);
            if (clSettingsCurrency == null) break lookup;
            missingId = R.id.cl_settings_language;
            ConstraintLayout clSettingsLanguage = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_settings_language);
            if (clSettingsLanguage == null) break lookup;
            missingId = R.id.cl_settings_notifications;
            ConstraintLayout clSettingsNotifications = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_settings_notifications);
            if (clSettingsNotifications == null) break lookup;
            missingId = R.id.coordinator;
            CoordinatorLayout coordinator = (CoordinatorLayout) ViewBindings.findChildViewById(view, R.id.coordinator);
            if (coordinator == null) break lookup;
            missingId = R.id.cv_profile_image;
            CardView cvProfileImage = (CardView) ViewBindings.findChildViewById(view, R.id.cv_profile_image);
            if (cvProfileImage == null) break lookup;
            missingId = R.id.g_end;
            Guideline gEnd = (Guideline) ViewBindings.findChildViewById(view, R.id.g_end);
            if (gEnd == null) break lookup;
            missingId = R.id.g_start;
            Guideline gStart = (Guideline) ViewBindings.findChildViewById(view, R.id.g_start);
            if (gStart == null) break lookup;
            missingId = R.id.iv_currency;
            ImageView ivCurrency = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_currency);
            if (ivCurrency == null) break lookup;
            missingId = R.id.iv_language;
            ImageView ivLanguage = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_language);
            if (ivLanguage == null) break lookup;
            missingId = R.id.iv_profile_image;
            AppCompatImageView ivProfileImage = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_profile_image);
            if (ivProfileImage == null) break lookup;
            missingId = R.id.rb_profile;
            MaterialRatingBar rbProfile = (MaterialRatingBar) ViewBindings.findChildViewById(view, R.id.rb_profile);
            if (rbProfile == null) break lookup;
            missingId = R.id.rv_languages;
            RecyclerView rvLanguages = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_languages);
            if (rvLanguages == null) break lookup;
            missingId = R.id.sgb_profile;
            Guideline sgbProfile = (Guideline) ViewBindings.findChildViewById(view, R.id.sgb_profile);
            if (sgbProfile == null) break lookup;
            missingId = R.id.sge_profile;
            Guideline sgeProfile = (Guideline) ViewBindings.findChildViewById(view, R.id.sge_profile);
            if (sgeProfile == null) break lookup;
            missingId = R.id.sgs_profile;
            Guideline sgsProfile = (Guideline) ViewBindings.findChildViewById(view, R.id.sgs_profile);
            if (sgsProfile == null) break lookup;
            missingId = R.id.sgt_profile;
            Guideline sgtProfile = (Guideline) ViewBindings.findChildViewById(view, R.id.sgt_profile);
            if (sgtProfile == null) break lookup;
            missingId = R.id.swh_notifications;
            SwitchCompat swhNotifications = (SwitchCompat) ViewBindings.findChildViewById(view, R.id.swh_notifications);
            if (swhNotifications == null) break lookup;
            missingId = R.id.tl_seller;
            TabLayout tlSeller = (TabLayout) ViewBindings.findChildViewById(view, R.id.tl_seller);
            if (tlSeller == null) break lookup;
            missingId = R.id.tv_about_me;
            TextView tvAboutMe = (TextView) ViewBindings.findChildViewById(view, R.id.tv_about_me);
            if (tvAboutMe == null) break lookup;
            missingId = R.id.tv_about_me_lbl;
            TextView tvAboutMeLbl = (TextView) ViewBindings.findChildViewById(view, R.id.tv_about_me_lbl);
            if (tvAboutMeLbl == null) break lookup;
            missingId = R.id.tv_currency_value;
            TextView tvCurrencyValue = (TextView) ViewBindings.findChildViewById(view, R.id.tv_currency_value);
            if (tvCurrencyValue == null) break lookup;
            missingId = R.id.tv_header;
            TextView tvHeader = (TextView) ViewBindings.findChildViewById(view, R.id.tv_header);
            if (tvHeader == null) break lookup;
            missingId = R.id.tv_label_currency;
            TextView tvLabelCurrency = (TextView) ViewBindings.findChildViewById(view, R.id.tv_label_currency);
            if (tvLabelCurrency == null) break lookup;
            missingId = R.id.tv_label_language;
            TextView tvLabelLanguage = (TextView) ViewBindings.findChildViewById(view, R.id.tv_label_language);
            if (tvLabelLanguage == null) break lookup;
            missingId = R.id.tv_label_notifications;
            TextView tvLabelNotifications = (TextView) ViewBindings.findChildViewById(view, R.id.tv_label_notifications);
            if (tvLabelNotifications == null) break lookup;
            missingId = R.id.tv_label_settings;
            TextView tvLabelSettings = (TextView) ViewBindings.findChildViewById(view, R.id.tv_label_settings);
            if (tvLabelSettings == null) break lookup;
            missingId = R.id.tv_language_value;
            TextView tvLanguageValue = (TextView) ViewBindings.findChildViewById(view, R.id.tv_language_value);
            if (tvLanguageValue == null) break lookup;
            missingId = R.id.tv_languages_lbl;
            TextView tvLanguagesLbl = (TextView) ViewBindings.findChildViewById(view, R.id.tv_languages_lbl);
            if (tvLanguagesLbl == null) break lookup;
            missingId = R.id.tv_my_portfolio;
            TextView tvMyPortfolio = (TextView) ViewBindings.findChildViewById(view, R.id.tv_my_portfolio);
            if (tvMyPortfolio == null) break lookup;
            missingId = R.id.tv_name;
            TextView tvName = (TextView) ViewBindings.findChildViewById(view, R.id.tv_name);
            if (tvName == null) break lookup;
            missingId = R.id.tv_notification_status_off;
            TextView tvNotificationStatusOff = (TextView) ViewBindings.findChildViewById(view, R.id.tv_notification_status_off);
            if (tvNotificationStatusOff == null) break lookup;
            missingId = R.id.tv_notification_status_on;
            TextView tvNotificationStatusOn = (TextView) ViewBindings.findChildViewById(view, R.id.tv_notification_status_on);
            if (tvNotificationStatusOn == null) break lookup;
            missingId = R.id.tv_rating;
            TextView tvRating = (TextView) ViewBindings.findChildViewById(view, R.id.tv_rating);
            if (tvRating == null) break lookup;
            missingId = R.id.v_currency;
            View vCurrency = ViewBindings.findChildViewById(view, R.id.v_currency);
            if (vCurrency == null) break lookup;
            missingId = R.id.v_language;
            View vLanguage = ViewBindings.findChildViewById(view, R.id.v_language);
            if (vLanguage == null) break lookup;
            missingId = R.id.vp_seller;
            ViewPager2 vpSeller = (ViewPager2) ViewBindings.findChildViewById(view, R.id.vp_seller);
            if (vpSeller == null) break lookup;

            // root fills two constructor arguments: the binding root and the layout's root
            // ConstraintLayout entry.
            binding = new SellerProfileBinding(root, ablSellerProfile, bottomArc, btnBack,
                    btnEdit, clHeader, root, clSettingsCurrency,
                    clSettingsLanguage, clSettingsNotifications, coordinator, cvProfileImage,
                    gEnd, gStart, ivCurrency, ivLanguage,
                    ivProfileImage, rbProfile, rvLanguages, sgbProfile,
                    sgeProfile, sgsProfile, sgtProfile,
                    swhNotifications, tlSeller, tvAboutMe, tvAboutMeLbl, tvCurrencyValue,
                    tvHeader, tvLabelCurrency, tvLabelLanguage, tvLabelNotifications, tvLabelSettings,
                    tvLanguageValue, tvLanguagesLbl, tvMyPortfolio, tvName, tvNotificationStatusOff,
                    tvNotificationStatusOn, tvRating, vCurrency, vLanguage, vpSeller);
            // Read back through getBinding, which cannot throw here because binding was assigned
            // on the line above.
            SellerProfileBinding current = getBinding();
            ConstraintLayout rootView;
            // Both branches choose current.root, so whatever layoutId holds, the returned view is
            // the inflated root.
            switch (current.layoutId) {
                case 0:
                    rootView = current.root;
                    break;
                default:
                    rootView = current.root;
                    break;
            }
            Intrinsics.checkNotNullExpressionValue(rootView, "binding.root");
            return rootView;
        }
        // Example: if R.id.btn_edit is absent, the first three lookups pass, missingId is
        // R.id.btn_edit at the break, and the message ends with that id's resource name in the
        // form package:id/btn_edit.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts a new load on every resume, including a return from another screen; loads from
        // earlier resumes are only cancelled in onDestroy, so several may overlap.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SellerProfileLoadKt.sellerProfileLoad(this, continuation));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        new WeakReference<>(this);
        Bundle arguments = this.getArguments();
        Integer typeArg;
        if (arguments != null) {
            // getInt falls back to 0 when the key is absent; typeArg is null only when there is no
            // arguments Bundle, and checkNotNull then throws NullPointerException.
            typeArg = arguments.getInt("type", 0);
        } else {
            typeArg = null;
        }
        Intrinsics.checkNotNull(typeArg);
        this.type = typeArg;
        // Called after type is set but before profileId or profileChatId; anything it reads from
        // those two fields still sees -1 or the empty string.
        this.dataLoader.register();
        if (type == 3) {
            Bundle chatArguments = this.getArguments();
            String chatId;
            if (chatArguments != null) {
                // Factory.newInstance does not put "profile_chat_id", so a fragment it creates
                // with type 3 gets the default empty string here.
                chatId = chatArguments.getString("profile_chat_id", "");
            } else {
                chatId = null;
            }

            Intrinsics.checkNotNull(chatId);
            this.profileChatId = chatId;
        } else {
            Bundle profileArguments = this.getArguments();
            Long id;
            if (profileArguments != null) {
                // A missing key yields 0L; newInstance always supplies this key.
                id = profileArguments.getLong("profile_id", 0L);
            } else {
                id = null;
            }

            Intrinsics.checkNotNull(id);
            this.profileId = id;
        }

        SellerProfileBinding binding = getBinding();
        AppCompatImageView profileImage = binding.ivProfileImage;
        Intrinsics.checkNotNullExpressionValue(profileImage, "ivProfileImage");
        applyRoundedShadow(profileImage);
        CardView profileImageContainer = (CardView) binding.cvProfileImage;
        Intrinsics.checkNotNullExpressionValue(profileImageContainer, "cvProfileImage");
        applyRoundedShadow(profileImageContainer);
        // Any type other than 1, including 0 and -1, shows the rating and hides the settings label
        // and all three settings rows.
        if (type != 1) {
            ((MaterialRatingBar) binding.rbProfile).setVisibility(View.VISIBLE);
            TextView ratingView = (TextView) binding.tvRating;
            AppConfig config = AppConfig.INSTANCE;
            Object localeValue = AppConfig.localeLiveData.getValue();
            Intrinsics.checkNotNull(localeValue);
            String locale = (String) localeValue;
            Typeface boldFont;
            // The locale picks the bold face: "en" and "tr" use englishBoldFont and "ar" uses
            // arabicBoldFont. A null locale value fails checkNotNull, any other locale throws
            // IllegalStateException, and a font not yet loaded throws
            // UninitializedPropertyAccessException.
            if (locale.equals("en") || locale.equals("tr")) {
                boldFont = TypefaceLoader.englishBoldFont;
                if (boldFont == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("englishBoldFont");
                    throw null;
                }
            } else if (locale.equals("ar")) {
                boldFont = TypefaceLoader.arabicBoldFont;
                if (boldFont == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("arabicBoldFont");
                    throw null;
                }
            } else {
                throw new IllegalStateException(
                        Intrinsics.stringPlus("TypefaceLoader.lightFont: Illegal locale ", locale).toString()
                );
            }

            // The font is applied before the rating text is made visible, so it never shows in the
            // default face.
            ratingView.setTypeface(boldFont);
            ((TextView) binding.tvRating).setVisibility(View.VISIBLE);
            ((TextView) binding.tvLabelSettings).setVisibility(View.GONE);
            // The settings label and its three rows are hidden together, so no settings heading
            // appears without its rows.
            binding.clSettingsLanguage.setVisibility(View.GONE);
            binding.clSettingsCurrency.setVisibility(View.GONE);
            binding.clSettingsNotifications.setVisibility(View.GONE);
        } else {
            ((TextView) binding.btnEdit).setVisibility(View.VISIBLE);
            TextHelper textHelper = TextHelper.INSTANCE;
            TextView editButton = (TextView) binding.btnEdit;
            Intrinsics.checkNotNullExpressionValue(editButton, "btnEdit");
            textHelper.setTextFromResource(editButton, R.string.edit, 4);
            TextView editAction = (TextView) binding.btnEdit;
            Intrinsics.checkNotNullExpressionValue(editAction, "btnEdit");
            // Reached only for type 1; the edit button gets this EditClickListener here and is
            // given another listener further down in the same type 1 path.
            ViewClickExtensionsKt.setOnThrottledClickListener(editAction, new EditClickListener(this));
            ((TextView) binding.tvLabelSettings).setVisibility(View.VISIBLE);
            binding.clSettingsLanguage.setVisibility(View.VISIBLE);
            binding.clSettingsCurrency.setVisibility(View.VISIBLE);
            binding.clSettingsNotifications.setVisibility(View.VISIBLE);
        }

        // The back button is wired for every type; when the fragment has no activity, a click does
        // nothing.
        AppCompatImageView btnBack = binding.btnBack;
        Intrinsics.checkNotNullExpressionValue(btnBack, "btnBack");
        ViewClickExtensionsKt.setOnThrottledClickListener(btnBack, new BackClickListener(this));
        int currentType = this.type;
        // Type 1 gets the own-profile header, the portfolio label and the edit-profile action;
        // types 2 and 3 show the tabs and hide the portfolio label; any other type leaves both
        // views as the layout declares them.
        if (currentType != 1) {
            if (currentType == 2 || currentType == 3) {
                ((TabLayout) binding.tlSeller).setVisibility(View.VISIBLE);
                ((TextView) binding.tvMyPortfolio).setVisibility(View.GONE);
            }
        } else {
            TextHelper textHelper = TextHelper.INSTANCE;
            TextView header = (TextView) binding.tvHeader;
            Intrinsics.checkNotNullExpressionValue(header, "tvHeader");
            TextHelper.bindText(textHelper, header, R.string.sm_my_profile, 4, null, false, false, 28);
            ((TabLayout) binding.tlSeller).setVisibility(View.GONE);
            ((TextView) binding.tvMyPortfolio).setVisibility(View.VISIBLE);
            TextView portfolioLabel = (TextView) binding.tvMyPortfolio;
            Intrinsics.checkNotNullExpressionValue(portfolioLabel, "tvMyPortfolio");
            TextHelper.bindText(textHelper, portfolioLabel, R.string.my_portfolio, 4, null, false, false, 28);
            ((TextView) binding.btnEdit).setVisibility(View.VISIBLE);
            TextView editProfileAction = (TextView) binding.btnEdit;
            Intrinsics.checkNotNullExpressionValue(editProfileAction, "btnEdit");
            // The same btnEdit already received an EditClickListener above; which handler fires
            // after this second call depends on how setOnThrottledClickListener stores listeners.
            ViewClickExtensionsKt.setOnThrottledClickListener(editProfileAction, new EditProfileClickListener(this));
        }

        AppSettings settings = AppSettings.INSTANCE;
        // Observers are bound to the view lifecycle, so delivery stops when the view is destroyed
        // and they are attached again on the next onViewCreated; a value that is already set
        // reaches them once the view is at least started.
        AppSettings.countryId.observe(getViewLifecycleOwner(), primaryObserver);
        AppSettings.currencyId.observe(getViewLifecycleOwner(), secondaryObserver);
        AppSettings.notificationEnabled.observe(getViewLifecycleOwner(), tertiaryObserver);
        ConstraintLayout languageRow = binding.clSettingsLanguage;
        Intrinsics.checkNotNullExpressionValue(languageRow, "clSettingsLanguage");
        // The language and currency rows are hidden for every type except 1, yet these listeners
        // are installed for every type.
        ViewClickExtensionsKt.setOnThrottledClickListener(languageRow, new LanguagePickerOpener(this));
        ConstraintLayout currencyRow = binding.clSettingsCurrency;
        Intrinsics.checkNotNullExpressionValue(currencyRow, "clSettingsCurrency");
        ViewClickExtensionsKt.setOnThrottledClickListener(currencyRow, new CurrencyPickerOpener(this, binding));
        ((SwitchCompat) binding.swhNotifications).setOnCheckedChangeListener(new NotificationSwitchListener(binding, this));
    }

    /**
     * Clips the view to a circle and raises it by one density unit so its shadow follows the
     * circle; for example, if getViewDensity returns 2.0, the elevation is 2.0 pixels.
     */
    public final void applyRoundedShadow(View view) {
        view.setOutlineProvider(new CircleOutlineProvider());
        view.setClipToOutline(true);
        view.setElevation((float)1 * ApiHelpers.getViewDensity(view));
    }

    /**
     * Throws UninitializedPropertyAccessException if called before onCreateView has assigned
     * binding.
     */
    public final SellerProfileBinding getBinding() {
        SellerProfileBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return binding;
    }

    @Override
    public void onDestroy() {
        // Cancelling with no cause cancels every coroutine launched from scope, including any
        // sellerProfileLoad that is still running, before the base class tears down.
        this.job.cancel((CancellationException) null);
        super.onDestroy();
    }

    public static final class Factory {
        /**
         * The marker argument is ignored; the one companion instance is created with null.
         */
        public Factory(DefaultConstructorMarker marker) {
        }

        /**
         * Puts exactly two arguments, "profile_id" and "type", which onViewCreated reads back;
         * "profile_chat_id" is not among them.
         */
        public final SellerProfileFragment newInstance(long profileId, int type) {
            SellerProfileFragment fragment = new SellerProfileFragment();
            Pair[] pairs = new Pair[2];
            Long boxedProfileId = profileId;
            pairs[0] = new Pair<>("profile_id", boxedProfileId);
            Integer boxedType = type;
            pairs[1] = new Pair<>("type", boxedType);
            fragment.setArguments(DataHelpers.toBundle(pairs));
            return fragment;
        }
    }

    /**
     * This delegate holds no state, so the single INSTANCE serves every fragment. It resolves the
     * fragment's activity and returns it as a BaseActivity.
     */
    public static final class FragmentBindingDelegate<T, V> implements ReadOnlyProperty {

        /**
         * A shared singleton; the parentActivity$delegate field of every fragment points to it.
         */
        public static final FragmentBindingDelegate INSTANCE = new FragmentBindingDelegate<>();

        /**
         * Passes the fragment, the property and their parameter names together with
         * BaseActivity.class to FragmentHelper.getViewModel, then casts the result; the cast
         * throws ClassCastException if anything other than a BaseActivity comes back.
         */
        @Override
        public Object getValue(Object thisRef, KProperty property) {
            return (BaseActivity) FragmentHelper.getViewModel(
                    (Fragment) thisRef,
                    "thisRef",
                    property,
                    "property",
                    BaseActivity.class
            );
        }
    }
}
