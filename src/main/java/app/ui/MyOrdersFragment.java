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
import androidx.lifecycle.r_2;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.base.BaseFragment;
import app.checkout.FragmentHelper;
import app.core.AppConfig;
import app.host.ActivityHost;
import app.presenter.MyOrdersPresenter;
import app.ui.callbacks.CallbackDispatcher;
import app.ui.layout.PhoneMfaRequest;
import app.ui.observers.ObserverDispatcher;
import app.ui2.SearchQueryListener;
import app.views.ViewLookup;

import com.bravoria.client.R;
import com.bravoria.client.ui.main.MainActivity;

import app.collections.j_2;
import app.collections.n_2;
import app.collections.t_2;

import ph.a_2;

import th.f_2;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Fragment that shows the user's orders in a tab strip backed by a ViewPager2. Set tabAdapter
 * before onViewCreated runs, or setup fails.
 */
public final class MyOrdersFragment extends BaseFragment {
    public static final f_2[] DELEGATED_PROPERTIES;
    /**
     * Delegate for the "activity" property; it resolves the hosting activity as MainActivity.
     */
    public final a_2 activityProvider = fragment_my_orders.INSTANCE;
    public MyOrdersPresenter presenter = new MyOrdersPresenter(this);
    public PhoneMfaRequest binding;
    public r_2<String> searchQuery = new r_2<>();
    public OrdersPagerAdapter tabAdapter;
    public ArrayList<String> tabNames = new ArrayList<>();

    /** Resolves the hosting activity as {@link MainActivity}. */
    public static final class fragment_my_orders<T, V> implements a_2 {
        public static final fragment_my_orders INSTANCE = new fragment_my_orders<>();

        @Override
        public Object a(Object thisRef, f_2 property) {
            return (ActivityHost) FragmentHelper.getActivityAs((Fragment) thisRef, "thisRef", property, "property", MainActivity.class);
        }
    }

    static {
        // Describes the "activity" getter. DELEGATED_PROPERTIES[0] is what the delegate receives
        // as its property argument.
        n_2 propertyReference1Impl = new n_2(MyOrdersFragment.class, "activity", "getActivity$client_productionRelease()Lcom/bravoria/client/ui/main/MainActivity;", 0);
        Objects.requireNonNull(t_2.a);
        DELEGATED_PROPERTIES = new f_2[]{propertyReference1Impl};
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        j_2.d(layoutInflater, "inflater");
        // Inflated with no parent and attachToRoot false; the returned root is attached by the
        // fragment host.
        View inflate = layoutInflater.inflate(R.layout.fragment_my_orders, (ViewGroup) null, false);
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
        // i always holds the ID being looked up, so the exception below names the first child that
        // was not found.
        int i = R.id.cl_header;
        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewLookup.findChildView(inflate, i);
        if (constraintLayout2 != null) {
            i = R.id.iv_back;
            ImageView imageView = (ImageView) ViewLookup.findChildView(inflate, i);
            if (imageView != null) {
                i = R.id.sv_search;
                SearchView searchView = (SearchView) ViewLookup.findChildView(inflate, i);
                if (searchView != null) {
                    i = R.id.tabLayout;
                    TabLayout tabLayout = (TabLayout) ViewLookup.findChildView(inflate, i);
                    if (tabLayout != null) {
                        i = R.id.tv_header;
                        TextView textView = (TextView) ViewLookup.findChildView(inflate, i);
                        if (textView != null) {
                            i = R.id.vp_my_orders;
                            ViewPager2 viewPager2 = (ViewPager2) ViewLookup.findChildView(inflate, i);
                            if (viewPager2 != null) {
                                // Built only after all six children are found; the root layout is
                                // passed in both of the first two slots.
                                PhoneMfaRequest phoneMfaRequest = new PhoneMfaRequest(constraintLayout, constraintLayout, constraintLayout2, imageView, searchView, tabLayout, textView, viewPager2);
                                j_2.d(phoneMfaRequest, "<set-?>");
                                this.binding = phoneMfaRequest;
                                ConstraintLayout root = getBinding().getRootLayout();
                                j_2.c(root, "binding.root");
                                return root;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child is missing. getResourceName turns the ID in i into a
        // readable resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        j_2.d(view, "view");
        V(bundle);
        this.presenter.start();
        PhoneMfaRequest binding2 = getBinding();
        AppConfig appConfig = AppConfig.INSTANCE;
        AppConfig.updates.e(O(), new ObserverDispatcher(binding2));
        SearchView searchView = (SearchView) binding2.safetyNetToken;
        j_2.c(searchView, "");
        SearchKeywordHandler searchKeywordHandler = new SearchKeywordHandler(this);
        j_2.d(searchView, "<this>");
        j_2.d(searchKeywordHandler, "runnable");
        searchView.setOnQueryTextListener(new SearchQueryListener(searchKeywordHandler));
        searchView.setOnCloseListener(new CallbackDispatcher(this));
        ViewPager2 viewPager2 = (ViewPager2) binding2.autoRetrievalInfo;
        OrdersPagerAdapter ordersPagerAdapter = this.tabAdapter;
        // tabAdapter has no default value; it must be assigned before this method runs.
        if (ordersPagerAdapter != null) {
            viewPager2.setAdapter(ordersPagerAdapter);
            viewPager2.t.a.add(new PageChangeListener(binding2));
            TabLayout tabLayout = (TabLayout) binding2.recaptchaToken;
            // One tab per entry in tabNames, in list order. An empty list adds no tabs.
            for (String next : this.tabNames) {
                TabLayout.Tab tab = tabLayout.h();
                tab.a(next);
                tabLayout.a(tab, tabLayout.r.isEmpty());
            }
            tabLayout.setTabGravity(0);
            TabSelectedListener tabSelectedListener = new TabSelectedListener(binding2);
            if (!tabLayout.a0.contains(tabSelectedListener)) {
                tabLayout.a0.add(tabSelectedListener);
            }
            return;
        }
        j_2.j("myOrdersTabAdapter");
        // Reached only if j_2.j returns. Throwing null raises a NullPointerException, so execution
        // never continues past this point.
        throw null;
    }

    /**
     * Valid only after onCreateView has assigned binding; calling it earlier fails instead of
     * returning null.
     */
    public final PhoneMfaRequest getBinding() {
        PhoneMfaRequest phoneMfaRequest = this.binding;
        if (phoneMfaRequest != null) {
            return phoneMfaRequest;
        }
        j_2.j("binding");
        throw null;
    }
}
