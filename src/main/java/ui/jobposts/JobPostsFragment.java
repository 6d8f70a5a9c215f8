/*
 * Job-posts screen with a header, a back button and tabbed pages. onCreateView inflates the
 * layout, checks every required child and stores them in binding. onViewCreated must follow it: it
 * observes window insets, registers the presenter and puts a TicketPagerAdapter on the ViewPager2.
 * It then links the TabLayout to the ViewPager2 through a TabLayoutMediator, whose tab titles come
 * from DispatchingConverter.variantZero. getBinding throws if it is called before onCreateView has
 * set binding.
 */
package ui.jobposts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.auth.ScreenUiBinder;
import app.base.BaseFragment;
import app.core.AppConfig;
import app.ui.layout.PhoneMfaRequest;
import app.ui.observers.ObserverDispatcher;
import app.overlay.ClickListener;
import app.jobs.viewpager.TicketPagerAdapter;

import com.bravoria.client.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Job Posts Screen
 */
public final class JobPostsFragment extends BaseFragment {

    /**
     * Built once in the static block; its one entry is a reference to the parentActivity property
     * getter.
     */
    public static final KProperty[] delegatedProperties;

    static {
        PropertyReference1Impl prop = new PropertyReference1Impl(JobPostsFragment.class, "parentActivity", "getParentActivity$client_productionRelease()Lcom/bravoria/client/ui/main/MainActivity;", 0);
        delegatedProperties = new KProperty[]{prop};
    }

    /**
     * Null until onCreateView succeeds; read through getBinding, which throws while it is still
     * null.
     */
    public PhoneMfaRequest binding;

    public TicketPagerAdapter pagerAdapter;

    /**
     * Created with the fragment itself and registered in onViewCreated, after the view exists.
     */
    public final ScreenUiBinder presenter;

    public JobPostsFragment() {
        presenter = new ScreenUiBinder(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_job_posts, container, false);
        // id always holds the view being looked up, so the exception below names the first missing
        // child.
        int id = R.id.appbar;
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.appbar);
        if (appBar != null) {
            id = R.id.cl_header;
            ConstraintLayout clHeader = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_header);
            if (clHeader != null) {
                CoordinatorLayout root = (CoordinatorLayout) view;
                id = R.id.iv_back;
                ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_back);
                if (ivBack != null) {
                    id = R.id.tl_jobs;
                    TabLayout tlJobs = (TabLayout) ViewBindings.findChildViewById(view, R.id.tl_jobs);
                    if (tlJobs != null) {
                        id = R.id.tv_header;
                        TextView tvHeader = (TextView) ViewBindings.findChildViewById(view, R.id.tv_header);
                        if (tvHeader != null) {
                            id = R.id.vp_job_posts;
                            ViewPager2 vpJobPosts = (ViewPager2) ViewBindings.findChildViewById(view, R.id.vp_job_posts);
                            if (vpJobPosts != null) {
                                // The root CoordinatorLayout fills two slots of the binding;
                                // mMfaPendingCredential is read back as that root.
                                binding = new PhoneMfaRequest(root, appBar, clHeader, root, ivBack, tlJobs, tvHeader, vpJobPosts);
                                CoordinatorLayout rootView = (CoordinatorLayout) getBinding().mMfaPendingCredential;
                                return rootView;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        AppConfig appConfig = AppConfig.INSTANCE;
        ObserverDispatcher current = new ObserverDispatcher(this);
        // Bound to the view lifecycle owner, so the observer stops when the view is destroyed
        // rather than the fragment.
        AppConfig.windowInsets.observe(this.getViewLifecycleOwner(), current);
        presenter.register();
        pagerAdapter = new TicketPagerAdapter(this);
        final PhoneMfaRequest binding = getBinding();
        ((ImageView) binding.mRecaptchaToken).setOnClickListener(new ClickListener(this));
        ViewPager2 viewPager = (ViewPager2) binding.mPhoneVerificationInfo;
        // The adapter must be set before mediator.attach, which throws IllegalStateException when
        // ViewPager2 has no adapter.
        viewPager.setAdapter(pagerAdapter);
        TabLayout tabLayout = (TabLayout) binding.mSafetyNetToken;
        viewPager = (ViewPager2) binding.mPhoneVerificationInfo;
        // variantZero titles position 0 with the "open" string and position 1 with the "closed"
        // string.
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager, DispatchingConverter.variantZero);
        mediator.attach();
    }

    public final PhoneMfaRequest getBinding() {
        PhoneMfaRequest binding = this.binding;
        if (binding == null) {
            // This call throws, so the return below is only reached with a non-null binding.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        return binding;
    }
}
