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
import app.refresh.ViewRefresher;
import app.ui.callbacks.CallbackDispatcher;
import app.ui.layout.CategoryMainBinding;

import com.bravoria.base.view.LoadingView;
import com.bravoria.client.R;
import com.bravoria.client.ui.main.MainActivity;

import app.util.i_2;

import f.h_2;

import java.util.ArrayList;
import java.util.Objects;

import app.collections.j_2;
import app.collections.n_2;
import app.collections.t_2;

import th.f_2;

import wh.f0_2;
import wh.p_2;
import wh.v0_2;
import wh.w_2;
import wh.y_2;

import yh.l_2;

/**
 * Category list screen. The adapter and binding are set in lifecycle callbacks, and their getters
 * fail before that.
 */
public final class CategoryFragment extends BaseFragment {
    /**
     * Property reference used by getMainActivity as PROPERTIES[0] for the activity delegate.
     */
    public static final f_2[] PROPERTIES;
    public CategoryAdapter adapter;
    public CategoryMainBinding binding;
    public final y_2 scope;
    public ArrayList<SelectableItem> items = new ArrayList<>();
    /**
     * Looks up the hosting MainActivity on each access instead of caching it.
     */
    public final ph.a_2 activityDelegate = MainActivityDelegate.INSTANCE;
    public ViewRefresher viewRefresher = new ViewRefresher(this);
    /**
     * Job owning every coroutine started in scope. It is cancelled in X(), so loads stop with the
     * view.
     */
    public final p_2 job = sb.a_2.a(null, 1, null);

    static {
        f_2[] properties = new f_2[1];
        n_2 reference = new n_2(CategoryFragment.class, "activity",
                "getActivity$client_productionRelease()Lcom/bravoria/client/ui/main/MainActivity;", 0);
        Objects.requireNonNull(t_2.a);
        properties[0] = reference;
        PROPERTIES = properties;
    }

    public static final class MainActivityDelegate<T, V> implements ph.a_2 {
        public static final MainActivityDelegate INSTANCE = new MainActivityDelegate<>();

        @Override
        public Object a(Object thisRef, f_2 property) {
            return (h_2) FragmentHelper.findActivity((androidx.fragment.app.n_2) thisRef, "thisRef", property, "property", MainActivity.class);
        }
    }

    public CategoryFragment() {
        w_2 dispatcher = f0_2.a;
        // The scope is tied to job, so cancelling job ends all work launched in it.
        this.scope = hh.b_2.a(l_2.a.plus(job));
    }

    @Override
    public View W(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        j_2.d(layoutInflater, "inflater");
        // Inflated with no parent and attachToParent false. The fragment host attaches the
        // returned root.
        View inflate = layoutInflater.inflate(R.layout.fragment_category_main, null, false);
        // i tracks the id being looked up, so the error below names the first missing view.
        int i = R.id.btn_filter;
        ImageView imageView = (ImageView) i_2.d(inflate, R.id.btn_filter);
        if (imageView != null) {
            i = R.id.catTitle;
            TextView textView = (TextView) i_2.d(inflate, R.id.catTitle);
            if (textView != null) {
                i = R.id.cl_header;
                ConstraintLayout constraintLayout = (ConstraintLayout) i_2.d(inflate, R.id.cl_header);
                if (constraintLayout != null) {
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate;
                    i = R.id.iv_back_button;
                    ImageView imageView2 = (ImageView) i_2.d(inflate, R.id.iv_back_button);
                    if (imageView2 != null) {
                        i = R.id.lv_loading;
                        LoadingView loadingView = (LoadingView) i_2.d(inflate, R.id.lv_loading);
                        if (loadingView != null) {
                            i = R.id.rv_mainCategory;
                            RecyclerView recyclerView = (RecyclerView) i_2.d(inflate, R.id.rv_mainCategory);
                            if (recyclerView != null) {
                                i = R.id.sgb_cat;
                                Guideline guideline = (Guideline) i_2.d(inflate, R.id.sgb_cat);
                                if (guideline != null) {
                                    i = R.id.sge_cat;
                                    Guideline guideline2 = (Guideline) i_2.d(inflate, R.id.sge_cat);
                                    if (guideline2 != null) {
                                        i = R.id.sgs_cat;
                                        Guideline guideline3 = (Guideline) i_2.d(inflate, R.id.sgs_cat);
                                        if (guideline3 != null) {
                                            i = R.id.sgt_cat;
                                            Guideline guideline4 = (Guideline) i_2.d(inflate, R.id.sgt_cat);
                                            if (guideline4 != null) {
                                                i = R.id.swipe_layout;
                                                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) i_2.d(inflate, R.id.swipe_layout);
                                                if (swipeRefreshLayout != null) {
                                                    i = R.id.tv_header;
                                                    AppCompatTextView appCompatTextView = (AppCompatTextView) i_2.d(inflate, R.id.tv_header);
                                                    if (appCompatTextView != null) {
                                                        // All required views were found. The root layout
                                                        // fills both the root slot and the second layout
                                                        // slot.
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
                                                        j_2.c(root, "binding.root");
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
        // Reached when any required view is absent. It throws with that view's resource name.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void X() {
        this.U = true;
        // Cancels job, stopping the list fetch and any other work in scope.
        v0_2.a_2.a(this.job, null, 1, null);
    }

    @Override
    public void i0(View view, Bundle bundle) {
        j_2.d(view, "view");
        this.viewRefresher.start();
        AppConfig appConfig = AppConfig.INSTANCE;
        AppConfig.windowInsets.e(O(), new CategoryObserver(this, 0));
        // The fetch runs in scope, so it is cancelled with job in X().
        mb.a_2.r(this.scope, null, 0, new CategoryListFetcher(this, null), 3, null);
        ((SwipeRefreshLayout) getBinding().swipeLayout).setOnRefreshListener(new CallbackDispatcher(this));
        getMainActivity().selectedCategoryId.e(O(), new CategoryObserver(this, 1));
        CategoryAdapter.OnCategorySelectedListener listener = new CategorySelectListener(this);
        // The adapter must exist before the fetch or the selection observer reaches getAdapter,
        // which fails while it is null.
        this.adapter = new CategoryAdapter(listener);
        RecyclerView recyclerView = (RecyclerView) getBinding().rvMainCategory;
        s0();
        // Orientation 1 is vertical, and the list is not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(1, false));
        ((RecyclerView) getBinding().rvMainCategory).setAdapter(getAdapter());
    }

    /**
     * Resolved through activityDelegate on every call.
     */
    public final MainActivity getMainActivity() {
        return (MainActivity) this.activityDelegate.a(this, PROPERTIES[0]);
    }

    /**
     * Fails if called before i0 creates the adapter.
     */
    public final CategoryAdapter getAdapter() {
        CategoryAdapter categoryAdapter = this.adapter;
        if (categoryAdapter != null) {
            return categoryAdapter;
        }
        j_2.j("adapter");
        throw null;
    }

    /**
     * Fails if called before W inflates the layout.
     */
    public final CategoryMainBinding getBinding() {
        CategoryMainBinding categoryMainBinding = this.binding;
        if (categoryMainBinding != null) {
            return categoryMainBinding;
        }
        j_2.j("binding");
        throw null;
    }
}
