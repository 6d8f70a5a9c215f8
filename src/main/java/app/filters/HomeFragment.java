/*
 * Builds the home screen and keeps it in step with the user's filters. onCreateView inflates the
 * layout, and onViewCreated sets up the adapters, listeners and observers, then asks for the feed.
 * The onlineEnabled and onSiteEnabled flags are the shared state: they set which toggles are drawn
 * as selected and the type string that reloadFeed passes to homeApiDelegate. Coroutines run in a
 * scope built from the main dispatcher and a supervisor job, and onDestroy cancels that job. Only
 * call getBinding, and so the update and section methods, after onCreateView has run.
 */
package app.filters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bravoria.client.ui.main.MainActivity;

import app.auth.ScreenUiBinder;
import app.base.BaseFragment;
import app.core.AppConfig;
import app.home.FeaturedAdapter;
import app.home.RecommendedAdapter;
import app.model.Country;
import app.pref2.AppSettings;
import app.pref2.SessionState;
import app.ui.callbacks.CallbackDispatcher;
import app.overlay.ClickListener;
import app.ui.layout.HomeLayoutBinding;
import app.ui2.ViewClickExtensionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import ui.touch.ViewTouchListener;
import java.util.concurrent.CancellationException;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Home feed: featured gigs, recommended categories, the online / on-site toggles, the country
 * chip, search and the two "see all" links. The sections are loaded by HomeApiDelegate; the
 * listeners of this package do the clicks.
 */
public final class HomeFragment extends BaseFragment {
    /**
     * Property reference of the mainActivity property (index 0).
     */
    public static final KProperty[] properties;
    /**
     * Both arrays refer to the same one-element array that the static block builds.
     */
    public static final KProperty[] $$delegatedProperties;

    /**
     * Assigned in onCreateView and read only through getBinding, which throws while it is still
     * null.
     */
    private HomeLayoutBinding binding;
    /**
     * Because this is a supervisor job, a failing child coroutine does not cancel the other
     * children. Cancelling the job itself in onDestroy ends all of them.
     */
    public final CompletableJob job = SupervisorKt.SupervisorJob((Job) null);
    /**
     * Built once per fragment instance, so it lives as long as the fragment and not just its view.
     */
    public final CoroutineScope scope;
    /**
     * Null until onViewCreated assigns it, and replaced each time the view is created again.
     */
    public FeaturedAdapter featuredAdapter;
    public RecommendedAdapter recommendedAdapter;
    /**
     * Receives this fragment. reloadFeed calls its getHomeData.
     */
    public final HomeApiDelegate homeApiDelegate = new HomeApiDelegate(this);
    public final ScreenUiBinder screenUiBinder = new ScreenUiBinder(this);
    /**
     * Both filters start on, so the first load asks for every kind of gig.
     */
    public boolean onlineEnabled = true;
    /**
     * Both flags start true, so onViewCreated draws both toggles selected, and reloadFeed sends ""
     * until one of them is turned off.
     */
    public boolean onSiteEnabled = true;

    static {
        // One slot, for the mainActivity reference at index 0.
        KProperty[] array = new KProperty[1];
        array[0] = (KProperty) Reflection.property1(new PropertyReference1Impl(HomeFragment.class, "mainActivity",
                "getMainActivity()Lcom/bravoria/client/ui/main/MainActivity;", 0));
        properties = array;
        $$delegatedProperties = array;
    }

    public HomeFragment() {
        // The scope runs blocks on the main thread and hangs them under job, so a single cancel
        // stops them all.
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(this.job));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment manager adds the root itself. The container
        // only supplies layout params.
        this.binding = HomeLayoutBinding.inflate(inflater, container, false);
        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        HomeLayoutBinding binding = getBinding();
        // Registered before any listener is set, on every view creation.
        this.screenUiBinder.register();

        FeaturedAdapter featured = new FeaturedAdapter();
        // A tap on a featured card and a tap on its favourite icon go to separate callbacks.
        featured.onItemClickListener = new OpenGigDetailCallback(this);
        featured.onFavouriteClickListener = new GigSelectedCallback(this);
        this.featuredAdapter = featured;
        // Featured gigs scroll as a single horizontal row, not reversed.
        binding.featuredList.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.featuredList.setAdapter(featured);

        RecommendedAdapter recommended = new RecommendedAdapter();
        // The callback gets the adapter too, not just the fragment.
        recommended.onItemClickListener = new OpenResultsCallback(this, recommended);
        this.recommendedAdapter = recommended;
        // Recommended categories are laid out in a three-column grid.
        binding.recommendedList.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        binding.recommendedList.setAdapter(recommended);

        binding.swipeRefresh.setOnRefreshListener(new CallbackDispatcher(this));
        binding.appBar.addOnOffsetChangedListener(new AppBarOffsetListener(this));
        binding.searchInput.setOnEditorActionListener(new SearchSubmitListener(this, binding));
        binding.root.setOnTouchListener(new ViewTouchListener(this));
        ViewClickExtensionsKt.setOnThrottledClickListener(binding.onlineToggle, new FirstFlagToggleClick(this));
        ViewClickExtensionsKt.setOnThrottledClickListener(binding.onSiteToggle, new SecondFlagToggleClick(this));
        ViewClickExtensionsKt.setOnThrottledClickListener(binding.userName, new CountryPickerClick(this));
        ViewClickExtensionsKt.setOnThrottledClickListener(binding.tvMyPortfolio, new OpenSettingsClick(this));
        ViewClickExtensionsKt.setOnThrottledClickListener(binding.tvLabelSettings, new OpenFragmentClick(this));
        // The menu icon toggles the side menu, as the Messages tab's does.
        binding.btnAppbarMenu.setOnClickListener(new ClickListener(this));
        // Applies the current flags to the toggles before the first click, so the views match what
        // reloadFeed will send.
        updateOnlineState(this.onlineEnabled);
        updateOnSiteState(this.onSiteEnabled);

        // Only null falls back to SessionState.countryIsoCode. Any non-null currency name is shown
        // as it is.
        String currencyName = AppSettings.currencyName;
        if (currencyName == null) {
            currencyName = SessionState.countryIsoCode;
        }
        ((AppCompatTextView) binding.userName).setText(currencyName);

        // The observers are tied to the view lifecycle, so they stop when the view is destroyed.
        // Indexes 0, 1 and 2 tell the three StateObserver instances apart.
        AppSettings.currencyId.observe(getViewLifecycleOwner(), new StateObserver(this, 0));
        AppSettings.countryId.observe(getViewLifecycleOwner(), new StateObserver(this, 1));
        AppConfig.windowInsets.observe(getViewLifecycleOwner(), new StateObserver(this, 2));

        // Dispatchers.Main posts rather than running in place, so both blocks start only after
        // this method returns, which is after reloadFeed has sent its request.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConfigUiCoroutine(this, null));
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GetProfileCoroutine(null));
        reloadFeed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null cause cancels job with a default CancellationException.
        this.job.cancel((CancellationException) null);
    }

    public final MainActivity getMainActivity() {
        // requireActivity throws if the fragment is not attached, and the cast throws if the host
        // is not a MainActivity.
        return (MainActivity) requireActivity();
    }

    /**
     * Fails if called before onCreateView inflates the layout.
     */
    public final HomeLayoutBinding getBinding() {
        HomeLayoutBinding homeLayoutBinding = this.binding;
        if (homeLayoutBinding != null) {
            return homeLayoutBinding;
        }
        // This call always throws, so the throw null after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * The type sent with the home request: only online gives "online", only on-site gives
     * "onsite", both give "".
     */
    public final void reloadFeed() {
        // Example: online on and on-site off gives "online". Both off falls to the else branch and
        // sends "", the same as both on.
        String order;
        if (this.onlineEnabled && !this.onSiteEnabled) {
            order = "online";
        } else if (!this.onlineEnabled && this.onSiteEnabled) {
            order = "onsite";
        } else {
            order = "";
        }
        // The request goes out with the filter state as it stands at call time.
        this.homeApiDelegate.getHomeData(order);
    }

    /**
     * Pull to refresh.
     */
    public final void refresh() {
        // Pull to refresh reuses the current filters and does nothing else.
        reloadFeed();
    }

    public final void updateOnlineState(boolean enabled) {
        // The selected state is set on the toggle and on its label, so both draw their selected
        // look.
        getBinding().onlineToggle.setSelected(enabled);
        getBinding().lblOnlineTitle.setSelected(enabled);
    }

    public final void updateOnSiteState(boolean enabled) {
        getBinding().onSiteToggle.setSelected(enabled);
        // The on-site label view is tvNotificationStatusOff.
        getBinding().tvNotificationStatusOff.setSelected(enabled);
    }

    /**
     * Section 1 is the featured gigs, 2 the categories, 3 both.
     */
    public final void showSection(int section) {
        setSectionVisibility(section, View.VISIBLE);
    }

    public final void hideSection(int section) {
        // GONE also frees the section's space in the layout, unlike INVISIBLE.
        setSectionVisibility(section, View.GONE);
    }

    private void setSectionVisibility(int section, int visibility) {
        // Section 3 passes both checks and changes both sections. Any value other than 1, 2 or 3
        // changes nothing.
        if (section == 1 || section == 3) {
            getBinding().featuredSection.setVisibility(visibility);
        }
        if (section == 2 || section == 3) {
            getBinding().recommendedSection.setVisibility(visibility);
        }
    }

    /**
     * Hides the country label while the header is fully collapsed, and shows it again otherwise.
     */
    public final void fadeUserName(boolean collapsed) {
        // The view keeps its space while faded, and a view with alpha 0 still receives clicks.
        // Each animation runs for 200 ms.
        getBinding().userName.animate().alpha(collapsed ? 0f : 1f).setDuration(200L).start();
    }

    public final void onCountrySelected(Country country) {
        // A new handler is made for each selection.
        new CountrySelectedHandler(this).invoke(country);
    }

    /**
     * Called by the locale binder once it has applied the texts of this screen.
     */
    public final void onNotifierInvoked() {
        // Each list replays its layout animation on its next layout pass.
        getBinding().featuredList.scheduleLayoutAnimation();
        getBinding().recommendedList.scheduleLayoutAnimation();
    }
}
