/*
 * Shows the detail screen for one gig. onCreateView looks up every required child of the inflated
 * layout and wraps them in a GigDetailBinding, throwing a NullPointerException that names the
 * first id it cannot find. onViewCreated then styles the collapsing toolbar, attaches the package,
 * feature and banner adapters, launches GigDetailLoader and wires throttled click listeners. The
 * loader and listeners share the fragment's public fields, chiefly gigId, gigDetail and
 * isFavourite, and launch coroutines on scope, whose children are cancelled in onDestroyView.
 * getBinding fails until onCreateView has run.
 */
package gig.detail;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.ScreenUiBinder;
import app.base.BaseFragment;
import app.binding.GigDetailBinding;
import app.checkout.SellerProfileFragment;
import app.core.AppConfig;
import app.core.RequestHeaders;
import app.gig.adapters.BannerAdapter;
import app.gig.adapters.FeatureAdapter;
import app.gig.adapters.PackageAdapter;
import app.model2.Features;
import app.model2.Media;
import app.model2.PackagesModel;
import app.model3.Gig;
import app.model3.TimeSlot;
import app.ui.observers.ObserverDispatcher;
import app.ui2.ScreenHelper;
import app.ui2.ViewClickExtensionsKt;
import com.bravoria.client.R;
import com.bravoria.client.ui.main.MainActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;
import java.util.Objects;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import ui.recycler.DotIndicatorDecoration;

import user.model.User;

import xyz.hanks.library.bang.SmallBangView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.SupervisorKt;
import java.util.concurrent.CancellationException;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Expects a MainActivity host: getMainActivity casts the delegate's result, and onViewCreated and
 * showUserSheet use that activity's action bar delegate, fragment manager and content container.
 */
public final class GigDetailFragment extends BaseFragment {

    /**
     * Id of the gig to show, kept as text and not assigned in this class. onViewCreated passes it
     * to GigDetailLoader through String.valueOf, and FavouriteClickListener parses it with
     * Long.parseLong.
     */
    public String gigId;

    /**
     * Static, so one value is shared by every instance. onViewCreated resets it to null and later
     * shows the onsite-details container for "onsite" and hides it for "online".
     */
    public static String deliveryMode;

    /**
     * Defaults to false. FavouriteClickListener sends the opposite of this value to
     * AddGigToFavouriteAction.
     */
    public boolean isFavourite;
    /**
     * Created with this fragment in the constructor; register is called in onViewCreated, after
     * the support action bar is set.
     */
    public final ScreenUiBinder loader;

    /**
     * The three adapters stay null until onViewCreated assigns them, each with an empty list, and
     * attaches them to their RecyclerViews.
     */
    public PackageAdapter gigPackageAdapter;

    public FeatureAdapter gigFeatureAdapter;

    public BannerAdapter gigMediaAdapter;

    public ArrayList<TimeSlot> banners;
    /**
     * Starts as a Gig with every field null, so handlers never dereference a null gig. Until it is
     * replaced, gig.seller is null: showUserSheet returns without navigating and ChatClickListener
     * sends null seller extras.
     */
    public Gig gigDetail;
    /**
     * Placeholder PackagesModel whose fields are all null.
     */
    public PackagesModel gigInfo;
    /**
     * Assigned in onCreateView; read it through getBinding, which fails with a clear message
     * instead of yielding null.
     */
    public GigDetailBinding binding;
    public static final Companion Companion;
    /**
     * Holds one entry, the reference to the "activity" property, which getMainActivity hands to
     * activityDelegate.
     */
    public static final KProperty[] $$delegatedProperties;
    public final ReadOnlyProperty activityDelegate;
    /**
     * A SupervisorJob, so a failure in one launched coroutine does not cancel the others or the
     * job itself.
     */
    public final CompletableJob job;
    /**
     * Runs launched coroutines on the main dispatcher under job, so loader and favourite work can
     * touch views and onDestroyView can cancel them all at once.
     */
    public final CoroutineScope scope;

    /**
     * Holds no state; the constructor ignores its marker argument.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    static {
        // The reference names the owner class, the property "activity" and its getter signature.
        // It must stay at index 0, the slot getMainActivity reads.
        PropertyReference1Impl activityProperty = new PropertyReference1Impl(GigDetailFragment.class, "activity",
                "getActivity$client_productionRelease()Lcom/bravoria/client/ui/main/MainActivity;",
                0);
        KProperty[] delegates = {activityProperty};
        $$delegatedProperties = delegates;
        Companion = new Companion(null);
    }

    public GigDetailFragment() {
        // Passing null makes a root job with no parent.
        job = SupervisorKt.SupervisorJob((Job) null);
        scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(job));
        activityDelegate = ActivityDelegate.instance;
        gigDetail = new Gig(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, 4194303);
        gigInfo = new PackagesModel(null, null, null, null, null, null, null, null, null, null, 1023);
        loader = new ScreenUiBinder(this);
        banners = new ArrayList<TimeSlot>();
    }

    /**
     * Returns the root of a fully bound layout or throws; a partly bound layout is never returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with no parent and not attached; the fragment framework attaches the returned
        // root.
        View view = inflater.inflate(R.layout.fragment_gig_detail, null, false);
        // id always holds the id most recently looked up, so when a lookup returns null and the
        // nested checks fall through, the throw at the end names that view.
        int id;
        id = R.id.appbar;
        // Each lookup sits inside the previous one's null check, so the first missing view ends
        // the search and the views after it are never looked up.
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(view, id);
        if (appBar != null) {
            id = R.id.barrier_location;
            Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, id);
            if (barrier != null) {
                id = R.id.btn_back;
                AppCompatImageView btnBack = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                if (btnBack != null) {
                    id = R.id.btnChooseGig;
                    AppCompatTextView btnChooseGig = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (btnChooseGig != null) {
                        id = R.id.clvGigContainer;
                        ConstraintLayout clvGigContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                        if (clvGigContainer != null) {
                            id = R.id.clvOnsiteDetailsContainer;
                            ConstraintLayout clvOnsiteDetailsContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                            if (clvOnsiteDetailsContainer != null) {
                                id = R.id.clvPackageContainer;
                                ConstraintLayout clvPackageContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                if (clvPackageContainer != null) {
                                    id = R.id.collapsing_toolbar;
                                    CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(view, id);
                                    if (collapsingToolbar != null) {
                                        // The inflated view itself is the root and is cast to
                                        // CoordinatorLayout; a layout with a different root type
                                        // would throw ClassCastException here.
                                        CoordinatorLayout root = (CoordinatorLayout) view;
                                        id = R.id.favourite_animation;
                                        SmallBangView favouriteAnimation = (SmallBangView) ViewBindings.findChildViewById(view, id);
                                        if (favouriteAnimation != null) {
                                            id = R.id.iv_favourite;
                                            AppCompatImageView ivFavourite = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                            if (ivFavourite != null) {
                                                id = R.id.iv_profile_pic;
                                                AppCompatImageView ivProfilePic = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                                if (ivProfilePic != null) {
                                                    id = R.id.iv_profile_pic_toolbar;
                                                    AppCompatImageView ivProfilePicToolbar = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                                    if (ivProfilePicToolbar != null) {
                                                        id = R.id.lblChat;
                                                        AppCompatTextView lblChat = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                        if (lblChat != null) {
                                                            id = R.id.lblCity;
                                                            AppCompatTextView lblCity = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                            if (lblCity != null) {
                                                                id = R.id.lblCityTitle;
                                                                AppCompatTextView lblCityTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                if (lblCityTitle != null) {
                                                                    id = R.id.lblCountry;
                                                                    AppCompatTextView lblCountry = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                    if (lblCountry != null) {
                                                                        id = R.id.lblCountryTitle;
                                                                        AppCompatTextView lblCountryTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                        if (lblCountryTitle != null) {
                                                                            id = R.id.lblGigDescription;
                                                                            AppCompatTextView lblGigDescription = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                            if (lblGigDescription != null) {
                                                                                id = R.id.lblGigDetail;
                                                                                AppCompatTextView lblGigDetail = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                                if (lblGigDetail != null) {
                                                                                    id = R.id.lblGigTitle;
                                                                                    AppCompatTextView lblGigTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                                    if (lblGigTitle != null) {
                                                                                        id = R.id.lblPackageDeliveryDays;
                                                                                        AppCompatTextView lblPackageDeliveryDays = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                                        if (lblPackageDeliveryDays != null) {
                                                                                            id = R.id.lblPackageDeliveryTitle;
                                                                                            AppCompatTextView lblPackageDeliveryTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                                            if (lblPackageDeliveryTitle != null) {
                                                                                                id = R.id.lblPackageDescription;
                                                                                                AppCompatTextView lblPackageDescription = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                                                if (lblPackageDescription != null) {
                                                                                                    id = R.id.lblPackageTitle;
                                                                                                    AppCompatTextView lblPackageTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (lblPackageTitle != null) {
                                                                                                        id = R.id.lblRating;
                                                                                                        AppCompatTextView lblRating = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                                                        if (lblRating != null) {
                                                                                                            id = R.id.lblUserName;
                                                                                                            AppCompatTextView lblUserName = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                                                            if (lblUserName != null) {
                                                                                                                id = R.id.rating_bar;
                                                                                                                MaterialRatingBar ratingBar = (MaterialRatingBar) ViewBindings.findChildViewById(view, id);
                                                                                                                if (ratingBar != null) {
                                                                                                                    id = R.id.relativeLayout3;
                                                                                                                    ConstraintLayout relativeLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                    if (relativeLayout3 != null) {
                                                                                                                        id = R.id.rvBanners;
                                                                                                                        RecyclerView rvBanners = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                                                                                                        if (rvBanners != null) {
                                                                                                                            id = R.id.rvGigFeatures;
                                                                                                                            RecyclerView rvGigFeatures = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                                                                                                            if (rvGigFeatures != null) {
                                                                                                                                id = R.id.rvGigPackages;
                                                                                                                                RecyclerView rvGigPackages = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                                                                                                                if (rvGigPackages != null) {
                                                                                                                                    id = R.id.scroll_view_gig_detail;
                                                                                                                                    NestedScrollView scrollViewGigDetail = (NestedScrollView) ViewBindings.findChildViewById(view, id);
                                                                                                                                    if (scrollViewGigDetail != null) {
                                                                                                                                        id = R.id.spBottom;
                                                                                                                                        Space spBottom = (Space) ViewBindings.findChildViewById(view, id);
                                                                                                                                        if (spBottom != null) {
                                                                                                                                            id = R.id.toolbar;
                                                                                                                                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
                                                                                                                                            if (toolbar != null) {
                                                                                                                                                id = R.id.viewHomeAnchor;
                                                                                                                                                View viewHomeAnchor = ViewBindings.findChildViewById(view, id);
                                                                                                                                                if (viewHomeAnchor != null) {
                                                                                                                                                    id = R.id.viewPackageAnchor;
                                                                                                                                                    View viewPackageAnchor = ViewBindings.findChildViewById(view, id);
                                                                                                                                                    if (viewPackageAnchor != null) {
                                                                                                                                                        // root fills two arguments, the binding's root and
                                                                                                                                                        // its coordinator-layout slot, since both are the
                                                                                                                                                        // same inflated view.
                                                                                                                                                        GigDetailBinding binding = new GigDetailBinding(root, appBar, barrier, btnBack, btnChooseGig, clvGigContainer, clvOnsiteDetailsContainer, clvPackageContainer, collapsingToolbar, root, favouriteAnimation, ivFavourite, ivProfilePic, ivProfilePicToolbar, lblChat, lblCity, lblCityTitle, lblCountry, lblCountryTitle, lblGigDescription, lblGigDetail, lblGigTitle, lblPackageDeliveryDays, lblPackageDeliveryTitle, lblPackageDescription, lblPackageTitle, lblRating, lblUserName, ratingBar, relativeLayout3, rvBanners, rvGigFeatures, rvGigPackages, scrollViewGigDetail, spBottom, toolbar, viewHomeAnchor, viewPackageAnchor);
                                                                                                                                                        // The check against "<set-?>" is the setter's null
                                                                                                                                                        // guard; the binding was just constructed, so it
                                                                                                                                                        // passes.
                                                                                                                                                        Intrinsics.checkNotNullParameter(binding, "<set-?>");
                                                                                                                                                        this.binding = binding;
                                                                                                                                                        CoordinatorLayout rootView = getBinding().root;
                                                                                                                                                        Intrinsics.checkNotNullExpressionValue(rootView, "binding.root");
                                                                                                                                                        return rootView;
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
        // id holds the first view that could not be found
        Object result = view.getResources();
        // getResourceName gives "package:type/entry". For example, a missing app bar yields
        // "com.bravoria.client:id/appbar", which is appended to the message.
        String resourceName = ((Resources) result).getResourceName(id);
        // getResourceName throws Resources.NotFoundException if the id has no resource name, so
        // the message can only be built for a named id.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Only the view's coroutines are stopped here; the fragment and fields such as gigDetail and
     * isFavourite stay as they are.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // cancelChildren stops coroutines still running for this view, such as GigDetailLoader and
        // favourite actions, but leaves job active so scope can launch again when the view is
        // recreated. Cancelling job itself would leave later launches on scope cancelled from the
        // start.
        JobKt.cancelChildren(this.job, (CancellationException) null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        AppConfig appConfig = AppConfig.INSTANCE;
        // Observed with the view lifecycle owner, so the observer is removed when the view is
        // destroyed rather than when the fragment is.
        AppConfig.windowInsets.observe(getViewLifecycleOwner(), new ObserverDispatcher(this));
        CollapsingToolbarLayout collapsingToolbar = getBinding().collapsingToolbar;
        Context context = collapsingToolbar.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "this.context");
        // When RequestHeaders.getCurrentResources is non-null, the collapsed title takes
        // R.color.black from it. When it is null, the colour falls back to R.color.lavender from
        // the toolbar's context; for example, null current resources give a lavender collapsed
        // title.
        Resources currentResources = RequestHeaders.getCurrentResources();
        Integer num;
        if (currentResources == null) {
            num = null;
        } else {
            // The theme comes from the toolbar's context, while the colour is read from the
            // current resources.
            Resources.Theme theme = context.getTheme();
            int sdkInt = Build.VERSION.SDK_INT;
            // API 23 added getColor(int, Theme), which resolves themed colours; older devices use
            // the one-argument overload.
            if (sdkInt >= 23) {
                num = Integer.valueOf(currentResources.getColor(R.color.black, theme));
            } else {
                num = Integer.valueOf(currentResources.getColor(R.color.black));
            }
        }
        collapsingToolbar.setCollapsedTitleTextColor(num == null ? ContextCompat.getColor(context, R.color.lavender) : num.intValue());
        // The scrim colour is a fixed hex value parsed at runtime, not a resource.
        collapsingToolbar.setContentScrimColor(Color.parseColor("#8193c9"));
        Context context2 = collapsingToolbar.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "this.context");
        // The same lookup is repeated for the expanded title, so both titles follow one rule:
        // black from the current resources, otherwise lavender.
        Resources currentResources2 = RequestHeaders.getCurrentResources();
        Integer num2;
        if (currentResources2 == null) {
            num2 = null;
        } else {
            Resources.Theme theme2 = context2.getTheme();
            int sdkInt2 = Build.VERSION.SDK_INT;
            if (sdkInt2 >= 23) {
                num2 = Integer.valueOf(currentResources2.getColor(R.color.black, theme2));
            } else {
                num2 = Integer.valueOf(currentResources2.getColor(R.color.black));
            }
        }
        collapsingToolbar.setExpandedTitleColor(num2 == null ? ContextCompat.getColor(context2, R.color.lavender) : num2.intValue());
        collapsingToolbar.setCollapsedTitleTextAppearance(R.style.CollapsedAppBar);
        collapsingToolbar.setExpandedTitleTextAppearance(R.style.ExpandedAppBar);
        MainActivity mainActivity = getMainActivity();
        Toolbar toolbar = getBinding().toolbar;
        // The toolbar becomes the host activity's support action bar; this needs the binding, so
        // it must come after onCreateView.
        mainActivity.getDelegate().setSupportActionBar(toolbar);
        this.loader.register();
        MainActivity mainActivity2 = getMainActivity();
        // Each adapter starts with an empty list made here.
        ArrayList<PackagesModel> arrayList = new ArrayList<PackagesModel>();
        PackageSelectionListener activity = new PackageSelectionListener(this);
        this.gigPackageAdapter = new PackageAdapter(mainActivity2, arrayList, activity);
        RecyclerView rvGigPackages = getBinding().rvGigPackages;
        // Orientation 0 is LinearLayoutManager.HORIZONTAL and false keeps normal item order; the
        // feature list below uses 1, VERTICAL.
        rvGigPackages.setLayoutManager(new LinearLayoutManager(getMainActivity(), 0, false));
        PackageAdapter packageAdapter = this.gigPackageAdapter;
        // The adapters were assigned just above, so these checks pass. The branches after them
        // throw UninitializedPropertyAccessException naming the field.
        if (packageAdapter != null) {
            rvGigPackages.setAdapter(packageAdapter);
            ArrayList<Features> arrayList2 = new ArrayList<Features>();
            this.gigFeatureAdapter = new FeatureAdapter(arrayList2);
            RecyclerView rvGigFeatures = getBinding().rvGigFeatures;
            rvGigFeatures.setLayoutManager(new LinearLayoutManager(getMainActivity(), 1, false));
            FeatureAdapter featureAdapter = this.gigFeatureAdapter;
            if (featureAdapter != null) {
                rvGigFeatures.setAdapter(featureAdapter);
                ArrayList<Media> arrayList3 = new ArrayList<Media>();
                SelectionListener selectionListener = new SelectionListener(this);
                this.gigMediaAdapter = new BannerAdapter(arrayList3, selectionListener);
                RecyclerView rvBanners = getBinding().rvBanners;
                rvBanners.setLayoutManager(new LinearLayoutManager(getMainActivity(), 0, false));
                BannerAdapter bannerAdapter = this.gigMediaAdapter;
                if (bannerAdapter != null) {
                    rvBanners.setAdapter(bannerAdapter);
                    // getDimensionPixelSize already returns whole pixels; the dp_4 size is used
                    // both on its own and multiplied by four.
                    int dimension = (int)getResources().getDimensionPixelSize(R.dimen.dp_4);
                    int dimension2 = (int)getResources().getDimensionPixelSize(R.dimen.dp_30);
                    int color = ContextCompat.getColor(getMainActivity(), R.color.lavender);
                    int color2 = ContextCompat.getColor(getMainActivity(), R.color.lavender_button_trans);
                    // The arguments are, in order: the dp_4 size, four times that size, the dp_30
                    // size, the translucent lavender and the solid lavender. For example, if dp_4
                    // resolves to 8 px, the second argument is 32.
                    rvBanners.addItemDecoration(new DotIndicatorDecoration(dimension, dimension * 4, dimension2, color2, color));
                    // PagerSnapHelper makes the horizontal banner list settle on one item at a
                    // time after a scroll or fling.
                    new PagerSnapHelper().attachToRecyclerView(rvBanners);
                    String str = this.gigId;
                    // String.valueOf turns a null gigId into the text "null", so the loader always
                    // gets a non-null string.
                    String gigId = String.valueOf(str);
                    // The mode of this gig is not known until the loader sets it, so the value
                    // left by an earlier gig is cleared first.
                    deliveryMode = null;
                    // Launched on scope, so the load runs on the main dispatcher and is cancelled
                    // by onDestroyView. launch returns at once and the load completes later.
                    BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GigDetailLoader(this, gigId, false, null));
                    AppCompatImageView btnBack = getBinding().btnBack;
                    Intrinsics.checkNotNullExpressionValue(btnBack, "binding.btnBack");
                    // Each handler is a Function1 holding this fragment and is set through
                    // setOnThrottledClickListener.
                    ViewClickExtensionsKt.setOnThrottledClickListener(btnBack, new BackClickListener(this));
                    AppCompatImageView ivFavourite = getBinding().ivFavourite;
                    Intrinsics.checkNotNullExpressionValue(ivFavourite, "binding.ivFavourite");
                    ViewClickExtensionsKt.setOnThrottledClickListener(ivFavourite, new FavouriteClickListener(this));
                    AppCompatImageView ivProfilePic = getBinding().ivProfilePic;
                    Intrinsics.checkNotNullExpressionValue(ivProfilePic, "binding.ivProfilePic");
                    // The profile picture and the user name both open the seller profile through
                    // showUserSheet.
                    ViewClickExtensionsKt.setOnThrottledClickListener(ivProfilePic, new ProfilePicClickListener(this));
                    AppCompatTextView lblUserName = getBinding().lblUserName;
                    Intrinsics.checkNotNullExpressionValue(lblUserName, "binding.lblUserName");
                    ViewClickExtensionsKt.setOnThrottledClickListener(lblUserName, new UserNameClickListener(this));
                    AppCompatTextView lblChat = getBinding().lblChat;
                    Intrinsics.checkNotNullExpressionValue(lblChat, "binding.lblChat");
                    ViewClickExtensionsKt.setOnThrottledClickListener(lblChat, new ChatClickListener(this));
                    ViewClickExtensionsKt.setOnThrottledClickListener(getBinding().btnChooseGig, new ChooseGigClickListener(this));
                    // Any value other than "onsite" or "online", including null, leaves the
                    // container's visibility unchanged. 0 is View.VISIBLE and 8 is View.GONE.
                    String str2 = deliveryMode;
                    if (Intrinsics.areEqual(str2, "onsite")) {
                        getBinding().clvOnsiteDetailsContainer.setVisibility(0);
                    } else if (Intrinsics.areEqual(str2, "online")) {
                        getBinding().clvOnsiteDetailsContainer.setVisibility(8);
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("gigMediaAdapter");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("gigFeatureAdapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("gigPackageAdapter");
        throw null;
    }

    /**
     * Opens the seller's profile in the activity's main content container. It is static and takes
     * the fragment as an argument so the click listeners can call it. When gigDetail has no
     * seller, or the seller has no id, it returns without doing anything, as it does with the
     * placeholder gig.
     */
    public static final void showUserSheet(GigDetailFragment gigDetailFragment) {
        ScreenHelper screenHelper = ScreenHelper.INSTANCE;
        SellerProfileFragment.Factory factory = SellerProfileFragment.Companion;
        Gig gig = gigDetailFragment.gigDetail;
        User seller = gig.seller;
        Long sellerId = null;
        if (seller != null) {
            sellerId = seller.id;
        }
        if (sellerId == null) {
            return;
        }
        SellerProfileFragment sellerProfileFragment = factory.newInstance(sellerId, 2);
        // onIdSelected is given a GigChatOpener bound to the new profile fragment before the
        // replacement is started.
        sellerProfileFragment.onIdSelected = new GigChatOpener(sellerProfileFragment);
        // The target container is the host MainActivity's flMainContent, found by its view id.
        int id = gigDetailFragment.getMainActivity().getBinding().flMainContent.getId();
        MainActivity mainActivity = gigDetailFragment.getMainActivity();
        FragmentManager supportFragmentManager = mainActivity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        // The activity's supportFragmentManager is used rather than this fragment's child manager,
        // so the replacement happens at the activity level.
        ScreenHelper.replaceFragmentWithDefaults(screenHelper, sellerProfileFragment, false, false, supportFragmentManager, id, false, null, 100);
    }

    /**
     * Goes through activityDelegate with $$delegatedProperties[0] and casts the result to
     * MainActivity, so any other host activity throws ClassCastException.
     */
    public final MainActivity getMainActivity() {
        return (MainActivity)this.activityDelegate.getValue(this, $$delegatedProperties[0]);
    }


    /**
     * Precondition: onCreateView has run. Before that, binding is null and this throws
     * UninitializedPropertyAccessException naming "binding". View access in onViewCreated and in
     * the click listeners goes through here.
     */
    public final GigDetailBinding getBinding() {
        GigDetailBinding binding = this.binding;
        if (binding != null) {
            return binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
