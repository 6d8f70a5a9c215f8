/*
 * Runs the main category screen. It builds its view binding by hand, shows categories through
 * CategoryAdapter in a vertical RecyclerView, and keeps the highlighted row in step with the
 * activity's selectedCategoryId. When the view is created it registers observers tied to the view
 * lifecycle for locale, window insets and the selected id, starts the category fetch in a
 * main-thread coroutine scope, and wires swipe-to-refresh. The adapter's selection callback is
 * CategorySelectListener, which posts the id to the activity; the kind-1 CategoryObserver then
 * rewrites the selected flags.
 */
package app.category;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.BaseFragment;
import app.checkout.FragmentHelper;
import app.core.AppConfig;
import app.model.SelectableItem;
import app.dialog.DispatchingObserver;
import app.ui.callbacks.CallbackDispatcher;
import app.ui.layout.CategoryMainBinding;

import com.bravoria.base.view.LoadingView;
import com.bravoria.client.R;
import com.bravoria.client.ui.main.MainActivity;



import java.util.ArrayList;
import java.util.Objects;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;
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





public final class CategoryFragment extends BaseFragment {
    /**
     * One property reference, for the "activity" delegate, which getMainActivity passes to the
     * delegate.
     */
    public static final KProperty[] PROPERTIES;
    /**
     * Set in onViewCreated; getAdapter throws if it is read earlier.
     */
    public CategoryAdapter adapter;
    /**
     * Set in onCreateView only after every required child view is found; getBinding throws before
     * that.
     */
    public CategoryMainBinding binding;
    /**
     * Main-dispatcher scope built on job, so cancelling job's children stops every coroutine
     * launched here.
     */
    public final CoroutineScope scope;
    /**
     * Category items whose selected flags CategoryObserver and CategorySelectListener rewrite
     * before notifying the adapter.
     */
    public ArrayList<SelectableItem> items = new ArrayList<>();
    /**
     * Shared stateless delegate that resolves this fragment's MainActivity on each read.
     */
    public final ReadOnlyProperty activityDelegate = MainActivityDelegate.INSTANCE;
    /**
     * Observes the locale LiveData for the lifetime of the view.
     */
    public DispatchingObserver viewRefresher = new DispatchingObserver(this);
    /**
     * Job owning every coroutine started in scope. Its children are cancelled in X(), so loads stop with the
     * view.
     */
    public final CompletableJob job = SupervisorKt.SupervisorJob((Job) null);

    static {
        // Builds the reference once per class load so every getMainActivity call reuses it.
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl reference = new PropertyReference1Impl(CategoryFragment.class, "activity",
                "getActivity$client_productionRelease()Lcom/bravoria/client/ui/main/MainActivity;", 0);
        properties[0] = reference;
        PROPERTIES = properties;
    }

    /**
     * Read-only delegate that fetches the activity through FragmentHelper.getViewModel with
     * MainActivity.class and returns it as AppCompatActivity; a single INSTANCE serves all
     * fragments.
     */
    public static final class MainActivityDelegate<T, V> implements ReadOnlyProperty {
        public static final MainActivityDelegate INSTANCE = new MainActivityDelegate<>();

        @Override
        public Object getValue(Object thisRef, KProperty property) {
            return (AppCompatActivity) FragmentHelper.getViewModel((Fragment) thisRef, "thisRef", property, "property", MainActivity.class);
        }
    }

    public CategoryFragment() {
        // Field initializers run before this body, so job already exists when the scope is built
        // on it.
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(job));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without a parent and left unattached; the fragment manager adds the returned
        // root.
        View inflate = layoutInflater.inflate(R.layout.fragment_category_main, null, false);
        // i always holds the id of the view being checked, so the failure message names the first
        // missing one; if rv_mainCategory is absent, the exception names that resource.
        int i = R.id.btn_filter;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.btn_filter);
        if (imageView != null) {
            i = R.id.catTitle;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.catTitle);
            if (textView != null) {
                i = R.id.cl_header;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.cl_header);
                if (constraintLayout != null) {
                    // The root is itself a ConstraintLayout and fills both the root slot and a
                    // second slot of the binding.
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate;
                    i = R.id.iv_back_button;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_back_button);
                    if (imageView2 != null) {
                        i = R.id.lv_loading;
                        LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(inflate, R.id.lv_loading);
                        if (loadingView != null) {
                            i = R.id.rv_mainCategory;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rv_mainCategory);
                            if (recyclerView != null) {
                                i = R.id.sgb_cat;
                                Guideline guideline = (Guideline) ViewBindings.findChildViewById(inflate, R.id.sgb_cat);
                                if (guideline != null) {
                                    i = R.id.sge_cat;
                                    Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(inflate, R.id.sge_cat);
                                    if (guideline2 != null) {
                                        i = R.id.sgs_cat;
                                        Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(inflate, R.id.sgs_cat);
                                        if (guideline3 != null) {
                                            i = R.id.sgt_cat;
                                            Guideline guideline4 = (Guideline) ViewBindings.findChildViewById(inflate, R.id.sgt_cat);
                                            if (guideline4 != null) {
                                                i = R.id.swipe_layout;
                                                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(inflate, R.id.swipe_layout);
                                                if (swipeRefreshLayout != null) {
                                                    i = R.id.tv_header;
                                                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_header);
                                                    if (appCompatTextView != null) {
                                                        // The binding is stored before getBinding is called,
                                                        // so the lookup below cannot throw.
                                                        this.binding = new CategoryMainBinding(constraintLayout2, imageView, textView, constraintLayout, constraintLayout2, imageView2, loadingView, recyclerView, guideline, guideline2, guideline3, guideline4, swipeRefreshLayout, appCompatTextView);
                                                        CategoryMainBinding binding = getBinding();
                                                        ConstraintLayout root;
                                                        switch (binding.type) {
                                                            case 2:
                                                                root = (ConstraintLayout) binding.root;
                                                                break;
                                                            default:
                                                                root = (ConstraintLayout) binding.root;
                                                                break;
                                                        }
                                                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                                        return root;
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
        // Reached only when some findChildViewById returned null; the layout and this chain of
        // lookups must be changed together.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        // Observers registered with the view lifecycle owner are removed as that lifecycle ends.
        super.onDestroyView();
        // Cancels the job's children, stopping the list fetch and any other work in scope.
        JobKt.cancelChildren(this.job, (CancellationException) null);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Using the view lifecycle owner instead of the fragment stops observers from piling up
        // when the view is recreated from the back stack.
        AppConfig.localeLiveData.observe(getViewLifecycleOwner(), this.viewRefresher);
        AppConfig appConfig = AppConfig.INSTANCE;
        // Kind 0 applies the top window inset as padding on the header.
        AppConfig.windowInsets.observe(getViewLifecycleOwner(), new CategoryObserver(this, 0));
        // On the main dispatcher with default start, the fetch body is dispatched instead of run
        // inline, so it starts after this method returns.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CategoryListFetcher(this, null));
        ((SwipeRefreshLayout) getBinding().swipeLayout).setOnRefreshListener(new CallbackDispatcher(this));
        // Kind 1 marks the item matching the activity's selected id. LiveData delivers only once
        // the view lifecycle is started, which is after the adapter below has been set.
        getMainActivity().selectedCategoryId.observe(getViewLifecycleOwner(), new CategoryObserver(this, 1));
        CategoryAdapter.OnCategorySelectedListener listener = new CategorySelectListener(this);
        // A new adapter is made for each created view, so a recreated view never shares the old
        // one.
        this.adapter = new CategoryAdapter(listener);
        RecyclerView recyclerView = (RecyclerView) getBinding().rvMainCategory;
        requireContext();
        // Orientation 1 is vertical; false keeps the list unreversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
        ((RecyclerView) getBinding().rvMainCategory).setAdapter(getAdapter());
    }

    /**
     * Goes through the delegate on every call, with no cached activity.
     */
    public final MainActivity getMainActivity() {
        return (MainActivity) this.activityDelegate.getValue(this, PROPERTIES[0]);
    }

    /**
     * Throws if called before onViewCreated has created the adapter.
     */
    public final CategoryAdapter getAdapter() {
        CategoryAdapter categoryAdapter = this.adapter;
        if (categoryAdapter != null) {
            return categoryAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    /**
     * Throws if called before onCreateView has built the binding.
     */
    public final CategoryMainBinding getBinding() {
        CategoryMainBinding categoryMainBinding = this.binding;
        if (categoryMainBinding != null) {
            return categoryMainBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
