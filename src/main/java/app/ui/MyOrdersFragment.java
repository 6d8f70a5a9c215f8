/*
 * Builds the my-orders screen. onCreateView inflates the layout and gathers its child views into a
 * PhoneMfaRequest binding. onViewCreated then starts the presenter, attaches the search view
 * listeners, observes AppConfig.windowInsets, and fills a ViewPager2 and a TabLayout from
 * tabAdapter and tabNames. onCreateView must run first, since getBinding throws while binding is
 * unset. tabAdapter and tabNames must be set before onViewCreated: an unset adapter throws there,
 * and an empty name list yields no tabs. The one binding object is handed to every observer and
 * listener created in onViewCreated that takes it.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.base.BaseFragment;
import app.checkout.FragmentHelper;
import app.core.AppConfig;
import app.presenter.MyOrdersPresenter;
import app.ui.callbacks.CallbackDispatcher;
import app.ui.layout.PhoneMfaRequest;
import app.ui.observers.ObserverDispatcher;
import app.ui2.SearchQueryListener;
import androidx.viewbinding.ViewBindings;

import com.bravoria.client.R;
import com.bravoria.client.ui.main.MainActivity;

import kotlin.jvm.internal.PropertyReference1Impl;



import java.util.ArrayList;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.properties.ReadOnlyProperty;

public final class MyOrdersFragment extends BaseFragment {
    /**
     * Holds one KProperty, for the "activity" property, built in the static block; it describes
     * what activityProvider resolves.
     */
    public static final KProperty[] DELEGATED_PROPERTIES;
    public final ReadOnlyProperty activityProvider = fragment_my_orders.INSTANCE;
    public MyOrdersPresenter presenter = new MyOrdersPresenter(this);
    /**
     * Set only in onCreateView and read through getBinding, which throws while this is null.
     */
    public PhoneMfaRequest binding;
    public MutableLiveData<String> searchQuery = new MutableLiveData<>();
    public OrdersPagerAdapter tabAdapter;
    public ArrayList<String> tabNames = new ArrayList<>();

    /** Resolves the hosting activity as {@link MainActivity}. */
    public static final class fragment_my_orders<T, V> implements ReadOnlyProperty {
        public static final fragment_my_orders INSTANCE = new fragment_my_orders<>();

        @Override
        public Object getValue(Object thisRef, KProperty property) {
            // thisRef must be the Fragment that owns the property. The result is cast to
            // MainActivity, so a host of another type fails here.
            return (MainActivity) FragmentHelper.getViewModel((Fragment) thisRef, "thisRef", property, "property", MainActivity.class);
        }
    }

    static {
        PropertyReference1Impl propertyReference1Impl = new PropertyReference1Impl(MyOrdersFragment.class, "activity", "getActivity$client_productionRelease()Lcom/bravoria/client/ui/main/MainActivity;", 0);
        DELEGATED_PROPERTIES = new KProperty[]{propertyReference1Impl};
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_my_orders, (ViewGroup) null, false);
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
        // i always holds the id being looked up, so the exception at the end names the first child
        // view found missing.
        int i = R.id.cl_header;
        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i);
        if (constraintLayout2 != null) {
            i = R.id.iv_back;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i);
            if (imageView != null) {
                i = R.id.sv_search;
                SearchView searchView = (SearchView) ViewBindings.findChildViewById(inflate, i);
                if (searchView != null) {
                    i = R.id.tabLayout;
                    TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(inflate, i);
                    if (tabLayout != null) {
                        i = R.id.tv_header;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
                        if (textView != null) {
                            i = R.id.vp_my_orders;
                            ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(inflate, i);
                            if (viewPager2 != null) {
                                // The root layout fills the first two arguments, and the six
                                // children follow in lookup order.
                                PhoneMfaRequest phoneMfaRequest = new PhoneMfaRequest(constraintLayout, constraintLayout, constraintLayout2, imageView, searchView, tabLayout, textView, viewPager2);
                                Intrinsics.checkNotNullParameter(phoneMfaRequest, "<set-?>");
                                this.binding = phoneMfaRequest;
                                ConstraintLayout root = getBinding().getRoot();
                                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                return root;
                            }
                        }
                    }
                }
            }
        }
        // Reached when any of the six lookups returns null. For example, a layout without
        // tv_header gives a message naming that id's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.presenter.start();
        PhoneMfaRequest binding2 = getBinding();
        AppConfig appConfig = AppConfig.INSTANCE;
        // Tied to the view lifecycle owner, so the observer stops receiving inset updates once
        // this fragment's view is destroyed.
        AppConfig.windowInsets.observe(getViewLifecycleOwner(), new ObserverDispatcher(binding2));
        SearchView searchView = (SearchView) binding2.mSafetyNetToken;
        Intrinsics.checkNotNullExpressionValue(searchView, "");
        SearchKeywordHandler searchKeywordHandler = new SearchKeywordHandler(this);
        Intrinsics.checkNotNullParameter(searchView, "<this>");
        Intrinsics.checkNotNullParameter(searchKeywordHandler, "runnable");
        // Query text events go through the SearchQueryListener wrapper to SearchKeywordHandler,
        // which holds this fragment; closing the search view goes to CallbackDispatcher.
        searchView.setOnQueryTextListener(new SearchQueryListener(searchKeywordHandler));
        searchView.setOnCloseListener(new CallbackDispatcher(this));
        ViewPager2 viewPager2 = (ViewPager2) binding2.mPhoneVerificationInfo;
        OrdersPagerAdapter ordersPagerAdapter = this.tabAdapter;
        // The adapter must be assigned before the view is created. Otherwise control falls to the
        // uninitialized-property exception naming myOrdersTabAdapter.
        if (ordersPagerAdapter != null) {
            viewPager2.setAdapter(ordersPagerAdapter);
            viewPager2.registerOnPageChangeCallback(new PageChangeListener(binding2));
            TabLayout tabLayout = (TabLayout) binding2.mRecaptchaToken;
            for (String next : this.tabNames) {
                TabLayout.Tab tab = tabLayout.newTab();
                tab.setText(next);
                // Each name in tabNames becomes one tab, in list order. The selection flag is true
                // only while the layout is empty, so with two names only the first tab starts
                // selected.
                tabLayout.addTab(tab, tabLayout.getTabCount() == 0);
            }
            // 0 is TabLayout.GRAVITY_FILL, so the tabs share the available width.
            tabLayout.setTabGravity(0);
            TabSelectedListener tabSelectedListener = new TabSelectedListener(binding2);
            // Added after the tabs, so the selection made by the first addTab does not reach this
            // listener.
            tabLayout.addOnTabSelectedListener(tabSelectedListener);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("myOrdersTabAdapter");
        // Reached only if throwUninitializedPropertyAccessException returns. Throwing null raises a NullPointerException, so execution
        // never continues past this point.
        throw null;
    }

    /**
     * Returns the binding once onCreateView has set it. While it is null, throws an
     * uninitialized-property exception naming binding.
     */
    public final PhoneMfaRequest getBinding() {
        PhoneMfaRequest phoneMfaRequest = this.binding;
        if (phoneMfaRequest != null) {
            return phoneMfaRequest;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
