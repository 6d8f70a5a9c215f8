/*
 * Shows one job post and pages through the offers made on it. The post is set with setProposal
 * before the view exists. onCreateView looks up every view of the layout and keeps them in an
 * OrderSummaryBinding; onViewCreated fills the header from the post, wires the offer list with an
 * OfferAdapter and a ProposalsScrollListener, and starts the first load. Each load is a
 * ProposalsLoader coroutine launched in scope; the scroll listener raises page before each further
 * load, and onDestroyView cancels loads that are still running. Offer clicks go to
 * ProposalClickHandler, which reads proposal and the host activity from this fragment.
 */
package app.offers.ui;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;
import app.auth.ScreenUiBinder;
import app.core.AppConfig;
import app.core.RequestHeaders;
import app.databinding.OrderSummaryBinding;
import app.dialog.FormatUtils;
import app.model.JobsListModel;
import app.model.TagsModel;
import app.model.City;
import app.model.Country;
import app.model.Currency;
import app.ui.observers.ObserverDispatcher;
import app.ui2.EndlessScrollListener;
import app.ui2.TextHelper;
import app.ui2.TimeFormatter2;

import com.bravoria.base.view.LoadingView;
import com.bravoria.client.R;
import com.bravoria.client.ui.main.MainActivity;

import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import androidx.viewbinding.ViewBindings;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.SupervisorKt;
import java.util.concurrent.CancellationException;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;




public final class ProposalsFragment extends BaseFragment {

    /**
     * Holds one reference per delegated property, filled in the static block. Index 0 is the
     * activity property, which is handed to activityDelegate so getValue receives a KProperty.
     */
    public static final KProperty[] $$delegatedProperties;
    /**
     * Created in onViewCreated and added to the offer list; it is null before that.
     */
    public EndlessScrollListener scrollListener;
    /**
     * Set once onCreateView has found every view. It is read through getBinding, which throws
     * while the field is still null.
     */
    public OrderSummaryBinding binding;
    /**
     * Built in onViewCreated with a ProposalClickHandler on this fragment, before the list takes
     * it as its adapter.
     */
    public OfferAdapter proposalsAdapter;
    /**
     * A shared delegate that getActivity$client_productionRelease reads using the reference at
     * $$delegatedProperties[0].
     */
    public final ReadOnlyProperty activityDelegate = ActivityDelegate.INSTANCE;
    /**
     * Built with this fragment; onViewCreated calls register on it after the header is filled.
     */
    public final ScreenUiBinder setupHelper = new ScreenUiBinder(this);
    /**
     * scope is built on this job in the constructor, and X cancels the children of this job, so
     * every load started through scope is tied to it.
     */
    public final CompletableJob job = SupervisorKt.SupervisorJob((Job) null);
    /**
     * Combines the main dispatcher with job. Loads therefore run on the main thread, and because
     * job is a supervisor job, one failed load does not cancel the others or the scope.
     */
    public final CoroutineScope scope;
    /**
     * The job post on screen. Until setProposal replaces it, this is a model built from nulls and
     * false; its tags are then null, so onViewCreated would stop at the tags check.
     */
    public JobsListModel proposal;
    /**
     * The page number used for loads. It starts at 1, and ProposalsScrollListener raises it by one
     * before each further load.
     */
    public int page;

    static {
        // Has a single slot because activity is the only delegated property here; the reference
        // names the getter by its JVM signature.
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl activityProperty = new PropertyReference1Impl(ProposalsFragment.class, "activity",
                "getActivity$client_productionRelease()Lcom/bravoria/client/ui/main/MainActivity;", 0);
        properties[0] = activityProperty;
        $$delegatedProperties = properties;
    }

    public ProposalsFragment() {
        // scope is built here rather than in a field initializer so that job, set by its own field
        // initializer, is ready first; field initializers run before the constructor body.
        scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(job));
        proposal = new JobsListModel(null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, 65535);
        page = 1;
    }

    // Bit 0 of the mask selects the default value of loadMore.
    public static void loadProposals$default(ProposalsFragment proposalsFragment, boolean loadMore, int mask) {
        // Bit 0 set means the default false is used. Mask 1 gives more false whatever loadMore is,
        // while mask 0 with loadMore true gives true. Both callers here pass false with mask 1.
        boolean more = (mask & 1) != 0 ? false : loadMore;
        // ProposalsLoader runs as a child of job, so cancelChildren in onDestroyView stops it.
        // launch returns without waiting for the load to finish.
        BuildersKt.launch(proposalsFragment.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProposalsLoader(more, proposalsFragment, null));
    }

    /**
     * Inflates the layout without attaching it, looks up each view the binding needs, and stores
     * them in binding. If a view is missing, it throws a NullPointerException that names the view
     * instead of returning.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_proposals, container, false);
        // Set to each id just before that id is looked up. When a lookup fails and the block is
        // left, it holds the id that was not found.
        int missingId;
        // Looks up every required child view; the first one not found is reported below.
        lookup:
        {
            missingId = R.id.b_location_details;
            Barrier bLocationDetails = (Barrier) ViewBindings.findChildViewById(view, R.id.b_location_details);
            if (bLocationDetails == null) {
                break lookup;
            }
            missingId = R.id.cl_header;
            ConstraintLayout clHeader = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_header);
            if (clHeader == null) {
                break lookup;
            }
            missingId = R.id.cl_header_job;
            ConstraintLayout clHeaderJob = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_header_job);
            if (clHeaderJob == null) {
                break lookup;
            }
            // The inflated root is itself the proposals layout and is cast without a lookup; a
            // root of any other type fails with ClassCastException.
            ConstraintLayout clProposals = (ConstraintLayout) view;
            missingId = R.id.clvProposalContainer;
            ConstraintLayout clvProposalContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clvProposalContainer);
            if (clvProposalContainer == null) {
                break lookup;
            }
            missingId = R.id.g_address;
            Group gAddress = (Group) ViewBindings.findChildViewById(view, R.id.g_address);
            if (gAddress == null) {
                break lookup;
            }
            missingId = R.id.g_city;
            Group gCity = (Group) ViewBindings.findChildViewById(view, R.id.g_city);
            if (gCity == null) {
                break lookup;
            }
            missingId = R.id.g_country;
            Group gCountry = (Group) ViewBindings.findChildViewById(view, R.id.g_country);
            if (gCountry == null) {
                break lookup;
            }
            missingId = R.id.gdlSafeProposalBottom;
            Guideline gdlSafeProposalBottom = (Guideline) ViewBindings.findChildViewById(view, R.id.gdlSafeProposalBottom);
            if (gdlSafeProposalBottom == null) {
                break lookup;
            }
            missingId = R.id.iv_back;
            AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_back);
            if (ivBack == null) {
                break lookup;
            }
            missingId = R.id.lv_loading;
            LoadingView lvLoading = (LoadingView) ViewBindings.findChildViewById(view, R.id.lv_loading);
            if (lvLoading == null) {
                break lookup;
            }
            missingId = R.id.rv_offers;
            RecyclerView rvOffers = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_offers);
            if (rvOffers == null) {
                break lookup;
            }
            missingId = R.id.tv_header;
            TextView tvHeader = (TextView) ViewBindings.findChildViewById(view, R.id.tv_header);
            if (tvHeader == null) {
                break lookup;
            }
            missingId = R.id.tv_job_address;
            TextView tvJobAddress = (TextView) ViewBindings.findChildViewById(view, R.id.tv_job_address);
            if (tvJobAddress == null) {
                break lookup;
            }
            missingId = R.id.tv_job_city;
            TextView tvJobCity = (TextView) ViewBindings.findChildViewById(view, R.id.tv_job_city);
            if (tvJobCity == null) {
                break lookup;
            }
            missingId = R.id.tv_job_country;
            TextView tvJobCountry = (TextView) ViewBindings.findChildViewById(view, R.id.tv_job_country);
            if (tvJobCountry == null) {
                break lookup;
            }
            missingId = R.id.tv_job_description;
            TextView tvJobDescription = (TextView) ViewBindings.findChildViewById(view, R.id.tv_job_description);
            if (tvJobDescription == null) {
                break lookup;
            }
            missingId = R.id.tv_job_description_tit;
            TextView tvJobDescriptionTit = (TextView) ViewBindings.findChildViewById(view, R.id.tv_job_description_tit);
            if (tvJobDescriptionTit == null) {
                break lookup;
            }
            missingId = R.id.tv_label_job_address;
            TextView tvLabelJobAddress = (TextView) ViewBindings.findChildViewById(view, R.id.tv_label_job_address);
            if (tvLabelJobAddress == null) {
                break lookup;
            }
            missingId = R.id.tv_label_job_city;
            TextView tvLabelJobCity = (TextView) ViewBindings.findChildViewById(view, R.id.tv_label_job_city);
            if (tvLabelJobCity == null) {
                break lookup;
            }
            missingId = R.id.tv_label_job_country;
            TextView tvLabelJobCountry = (TextView) ViewBindings.findChildViewById(view, R.id.tv_label_job_country);
            if (tvLabelJobCountry == null) {
                break lookup;
            }
            missingId = R.id.tv_label_job_location;
            TextView tvLabelJobLocation = (TextView) ViewBindings.findChildViewById(view, R.id.tv_label_job_location);
            if (tvLabelJobLocation == null) {
                break lookup;
            }
            missingId = R.id.tv_offers;
            TextView tvOffers = (TextView) ViewBindings.findChildViewById(view, R.id.tv_offers);
            if (tvOffers == null) {
                break lookup;
            }
            missingId = R.id.tv_post_category;
            TextView tvPostCategory = (TextView) ViewBindings.findChildViewById(view, R.id.tv_post_category);
            if (tvPostCategory == null) {
                break lookup;
            }
            missingId = R.id.tv_post_currency;
            TextView tvPostCurrency = (TextView) ViewBindings.findChildViewById(view, R.id.tv_post_currency);
            if (tvPostCurrency == null) {
                break lookup;
            }
            missingId = R.id.tv_post_deadline;
            TextView tvPostDeadline = (TextView) ViewBindings.findChildViewById(view, R.id.tv_post_deadline);
            if (tvPostDeadline == null) {
                break lookup;
            }
            missingId = R.id.tv_post_price;
            TextView tvPostPrice = (TextView) ViewBindings.findChildViewById(view, R.id.tv_post_price);
            if (tvPostPrice == null) {
                break lookup;
            }
            missingId = R.id.tv_post_title;
            TextView tvPostTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_post_title);
            if (tvPostTitle == null) {
                break lookup;
            }
            missingId = R.id.tv_posted_time;
            TextView tvPostedTime = (TextView) ViewBindings.findChildViewById(view, R.id.tv_posted_time);
            if (tvPostedTime == null) {
                break lookup;
            }
            missingId = R.id.tv_separator_address;
            TextView tvSeparatorAddress = (TextView) ViewBindings.findChildViewById(view, R.id.tv_separator_address);
            if (tvSeparatorAddress == null) {
                break lookup;
            }
            missingId = R.id.tv_separator_city;
            TextView tvSeparatorCity = (TextView) ViewBindings.findChildViewById(view, R.id.tv_separator_city);
            if (tvSeparatorCity == null) {
                break lookup;
            }
            missingId = R.id.tv_separator_country;
            TextView tvSeparatorCountry = (TextView) ViewBindings.findChildViewById(view, R.id.tv_separator_country);
            if (tvSeparatorCountry == null) {
                break lookup;
            }
            // Reached only when every lookup succeeded. The binding is stored in the field before
            // getBinding reads it back.
            binding = new OrderSummaryBinding(clProposals, bLocationDetails, clHeader, clHeaderJob, clProposals,
                    clvProposalContainer, gAddress, gCity, gCountry, gdlSafeProposalBottom, ivBack, lvLoading,
                    rvOffers, tvHeader, tvJobAddress, tvJobCity, tvJobCountry, tvJobDescription,
                    tvJobDescriptionTit, tvLabelJobAddress, tvLabelJobCity, tvLabelJobCountry, tvLabelJobLocation,
                    tvOffers, tvPostCategory, tvPostCurrency, tvPostDeadline, tvPostPrice, tvPostTitle,
                    tvPostedTime, tvSeparatorAddress, tvSeparatorCity, tvSeparatorCountry);
            OrderSummaryBinding created = getBinding();
            ConstraintLayout root;
            // Both branches take created.root, so the variant does not change which view is
            // returned.
            switch (created.variant) {
            case 0:
                root = created.root;
                break;
            default:
                root = created.root;
                break;
            }
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            return root;
        }
        // Reached only through break. For example, if tv_header is absent, missingId is
        // R.id.tv_header and its resource name ends the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        // Then cancels the children of job, the same job scope was built on, so scope stays usable.
        super.onDestroyView();
        JobKt.cancelChildren(job, (CancellationException) null);
    }

    /**
     * Fills the job header from proposal, sets up the offer list and starts loading. proposal is
     * read only here, so a later setProposal call leaves the header as it was.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        AppConfig appConfig = AppConfig.INSTANCE;
        // Observed with the view's lifecycle owner, so the ObserverDispatcher is tied to this view
        // rather than to the fragment.
        AppConfig.windowInsets.observe(getViewLifecycleOwner(), new ObserverDispatcher(this));
        this.proposalsAdapter = new OfferAdapter(new ProposalClickHandler(this));
        String createdAt = proposal.createdAt;
        Date parseUtcDate;
        String timeAgo;
        // The parse runs inside the condition, and only for a non-null createdAt; a null parse
        // result leaves timeAgo null. For example, a post created two hours ago gives a Duration
        // of 7,200,000 ms for formatTimeAgo.
        if (createdAt != null && (parseUtcDate = TimeFormatter2.parseUtcDate(createdAt)) != null) {
            Duration duration = Duration.ofMillis(System.currentTimeMillis() - parseUtcDate.getTime());
            Intrinsics.checkNotNullExpressionValue(duration, "duration");
            timeAgo = TimeFormatter2.formatTimeAgo(duration);
        } else {
            timeAgo = null;
        }
        String relativeDate;
        if (timeAgo != null) {
            Locale locale = Locale.US;
            // Without current resources the format is empty, so the posted line is formatted from
            // an empty format string.
            Resources postedResources = RequestHeaders.getCurrentResources();
            String postedFormat;
            if (postedResources == null || (postedFormat = postedResources.getString(R.string.label_posted_ago)) == null) {
                postedFormat = "";
            }
            // The one-element array and the count 1 pass timeAgo as the only format argument,
            // formatted with Locale.US.
            relativeDate = FormatUtils.formatLocalized(new Object[]{timeAgo}, 1, locale, postedFormat, "format(locale, format, *args)");
        } else {
            relativeDate = null;
        }
        OrderSummaryBinding binding = getBinding();
        ((TextView) binding.tvPostTitle).setText(proposal.title);
        TextView tvPostCurrency = (TextView) binding.tvPostCurrency;
        Currency currency = proposal.currency;
        // A missing currency, or a currency without a name, shows as empty text.
        tvPostCurrency.setText(currency == null || currency.name == null ? "" : String.valueOf(currency.name));
        ((TextView) binding.tvPostPrice).setText(String.valueOf(proposal.amount));
        JobsListModel jobsListModel = proposal;
        Country country = jobsListModel.country;
        boolean hasCountry;
        // A country or city counts only when it has a name. The address counts whenever it is
        // non-null, even if it is empty.
        if ((country == null ? null : country.name) != null) {
            hasCountry = true;
        } else {
            hasCountry = false;
        }
        City city = jobsListModel.city;
        boolean hasCity;
        if ((city == null ? null : city.name) != null) {
            hasCity = true;
        } else {
            hasCity = false;
        }
        boolean hasAddress;
        if (jobsListModel.address != null) {
            hasAddress = true;
        } else {
            hasAddress = false;
        }
        // The location label shows if any of the three parts is present. With none present, the
        // label and all three groups are gone.
        boolean visible = hasCountry || hasCity || hasAddress;
        TextHelper instance = TextHelper.INSTANCE;
        TextView tvLabelJobLocation = (TextView) binding.tvLabelJobLocation;
        Intrinsics.checkNotNullExpressionValue(tvLabelJobLocation, "tvLabelJobLocation");
        TextHelper.bindText(instance, tvLabelJobLocation, R.string.location, 4, null, false, false, 28);
        TextView tvLabelJobLocation2 = (TextView) binding.tvLabelJobLocation;
        Intrinsics.checkNotNullExpressionValue(tvLabelJobLocation2, "tvLabelJobLocation");
        instance.setVisibleOrGone(tvLabelJobLocation2, visible);
        Group gCountry = (Group) binding.gCountry;
        Intrinsics.checkNotNullExpressionValue(gCountry, "gCountry");
        instance.setVisibleOrGone(gCountry, hasCountry);
        // The label and value are bound only for a part that is shown; a gone group keeps whatever
        // text its views already had.
        if (hasCountry) {
            TextView tvLabelJobCountry = binding.tvLabelJobCountry;
            Intrinsics.checkNotNullExpressionValue(tvLabelJobCountry, "tvLabelJobCountry");
            TextHelper.bindText(instance, tvLabelJobCountry, R.string.label_country, 3, null, false, false, 28);
            TextView tvJobCountry = binding.tvJobCountry;
            Intrinsics.checkNotNullExpressionValue(tvJobCountry, "tvJobCountry");
            Country country2 = proposal.country;
            TextHelper.bindText(instance, tvJobCountry, country2 == null ? null : country2.name, 0, null, false, false, 30);
        }
        Group gCity = (Group) binding.gCity;
        Intrinsics.checkNotNullExpressionValue(gCity, "gCity");
        instance.setVisibleOrGone(gCity, hasCity);
        if (hasCity) {
            TextView tvLabelJobCity = binding.tvLabelJobCity;
            Intrinsics.checkNotNullExpressionValue(tvLabelJobCity, "tvLabelJobCity");
            TextHelper.bindText(instance, tvLabelJobCity, R.string.label_city, 3, null, false, false, 28);
            TextView tvJobCity = binding.tvJobCity;
            Intrinsics.checkNotNullExpressionValue(tvJobCity, "tvJobCity");
            City city2 = proposal.city;
            TextHelper.bindText(instance, tvJobCity, city2 == null ? null : city2.name, 0, null, false, false, 30);
        }
        Group gAddress = (Group) binding.gAddress;
        Intrinsics.checkNotNullExpressionValue(gAddress, "gAddress");
        instance.setVisibleOrGone(gAddress, hasAddress);
        if (hasAddress) {
            TextView tvLabelJobAddress = binding.tvLabelJobAddress;
            Intrinsics.checkNotNullExpressionValue(tvLabelJobAddress, "tvLabelJobAddress");
            TextHelper.bindText(instance, tvLabelJobAddress, R.string.label_address, 3, null, false, false, 28);
            TextView tvJobAddress = binding.tvJobAddress;
            Intrinsics.checkNotNullExpressionValue(tvJobAddress, "tvJobAddress");
            TextHelper.bindText(instance, tvJobAddress, proposal.address, 0, null, false, false, 30);
        }
        binding.tvJobDescription.setText(proposal.description);
        TextView tvPostedTime = (TextView) binding.tvPostedTime;
        Intrinsics.checkNotNullExpressionValue(tvPostedTime, "tvPostedTime");
        // relativeDate is null when the creation time is missing or cannot be parsed, and it is
        // passed to bindText as null.
        TextHelper.bindText(instance, tvPostedTime, relativeDate, 0, null, false, false, 30);
        TextView tvPostDeadline = (TextView) binding.tvPostDeadline;
        Intrinsics.checkNotNullExpressionValue(tvPostDeadline, "tvPostDeadline");
        StringBuilder stringBuilder = new StringBuilder();
        // If the deadline label resource is missing, it falls back to empty text, so the line
        // starts with " | ".
        Resources resources = RequestHeaders.getCurrentResources();
        String string;
        if (resources == null || (string = resources.getString(R.string.label_ccg_deadline)) == null) {
            string = "";
        }
        // Built from the label, " | ", the time, a space and the unit. With a deadline time of 3
        // and a unit of days, the end of the line is " | 3 days".
        TextHelper.bindText(instance, tvPostDeadline, stringBuilder.append(string).append(" | ").append(proposal.deadlineTime).append(' ').append((Object) proposal.deadlineUnit).toString(), 0,
                null, false, false, 30);
        TextView tvPostCategory = (TextView) binding.tvPostCategory;
        Intrinsics.checkNotNullExpressionValue(tvPostCategory, "tvPostCategory");
        List<TagsModel> tags = proposal.tags;
        // Throws when tags is null, as it is in the default proposal. setProposal must therefore
        // have supplied a tag list before the view is created.
        Intrinsics.checkNotNull(tags);
        // Joins tag names with " | " and no prefix or suffix. A limit of -1 means no limit, so
        // "..." is never added. Tags A and B give "A | B", and an empty list gives empty text.
        TextHelper.bindText(instance, tvPostCategory, CollectionsKt.joinToString(tags, " | ", "", "", -1, "...", CategoryNameMapper.INSTANCE), 0, null, false, false, 30);
        setupHelper.register();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // The listener gets the same layout manager that the list is given on the next lines.
        scrollListener = new ProposalsScrollListener(linearLayoutManager, this);
        RecyclerView recyclerView = (RecyclerView) getBinding().rvOffers;
        recyclerView.setLayoutManager(linearLayoutManager);
        OfferAdapter offerAdapter = this.proposalsAdapter;
        if (offerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("proposalsAdapter");
            throw null;
        }
        recyclerView.setAdapter(offerAdapter);
        EndlessScrollListener endlessScrollListener = scrollListener;
        Intrinsics.checkNotNull(endlessScrollListener);
        recyclerView.addOnScrollListener(endlessScrollListener);
        // Starts the first load with loadMore false through mask 1. page keeps whatever value it
        // holds, which is 1 on a new fragment.
        loadProposals$default(this, false, 1);
    }

    public final MainActivity getActivity$client_productionRelease() {
        // Reads the host activity through the delegate with the reference at index 0 and casts it
        // to MainActivity. A host of any other type fails this cast.
        return (MainActivity) activityDelegate.getValue(this, $$delegatedProperties[0]);
    }

    /**
     * Returns the binding set in onCreateView. Before that it throws
     * UninitializedPropertyAccessException naming binding.
     */
    public final OrderSummaryBinding getBinding() {
        OrderSummaryBinding orderSummaryBinding = this.binding;
        if (orderSummaryBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return orderSummaryBinding;
    }

    /**
     * Replaces the post to show. onViewCreated reads it once, so it must be set before the view is
     * created and must carry a non-null tag list.
     */
    public final void setProposal(JobsListModel jobsListModel) {
        proposal = jobsListModel;
    }
}
