/*
 * Lists reviews page by page in a RecyclerView for the seller whose id comes from the seller_id
 * argument. onCreateView inflates the layout and builds LoadingListBinding. onViewCreated reads
 * sellerId, wires a LinearLayoutManager, a ReviewsAdapter and a ReviewsPaginationListener that
 * advances currentPage, then requests the first page. Every load goes through loadReviews, which
 * launches a LoadReviewsJob on scope. onDestroyView cancels running loads but leaves scope usable
 * for the next view.
 */
package app.mivinix;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;
import app.ui.layout.LoadingListBinding;
import app.ui2.EndlessScrollListener;
import app.util.ParserHelpers;

import com.bravoria.base.view.LoadingView;
import com.bravoria.client.R;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.JobKt;

import java.util.concurrent.CancellationException;

public final class MiviNixFragment extends BaseFragment {
    public ReviewsAdapter adapter;
    public LoadingListBinding binding;
    /**
     * Page counter starting at 1; ReviewsPaginationListener increments it before each later load.
     */
    public int currentPage = 1;
    public final CompletableJob job = SupervisorKt.SupervisorJob((Job) null);
    public EndlessScrollListener scrollListener;
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(this.job));
    /**
     * Stays -1 until onViewCreated reads the argument, and stays -1 when seller_id is absent.
     */
    public long sellerId = -1;

    public static void loadReviews(MiviNixFragment miviNixFragment, boolean reload, int defaultsMask) {
        // When bit 0 of defaultsMask is set, reload becomes false whatever was passed;
        // loadReviews(f, true, 1) therefore loads with reload false.
        if ((defaultsMask & 1) != 0) {
            reload = false;
        }
        // Returns at once; the load runs later on the main dispatcher as a child of job.
        BuildersKt.launch(miviNixFragment.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadReviewsJob(reload, miviNixFragment, null));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_reviews, (ViewGroup) null, false);
        // viewId follows each lookup so the exception names the first missing view.
        int viewId = R.id.lv_loading;
        LoadingView loadingView = (LoadingView) ParserHelpers.findViewByIdInChildren(inflate, viewId);
        if (loadingView != null) {
            viewId = R.id.rv_reviews;
            RecyclerView recyclerView = (RecyclerView) ParserHelpers.findViewByIdInChildren(inflate, viewId);
            if (recyclerView != null) {
                // inflate is passed as both of the first two arguments.
                this.binding = new LoadingListBinding((ConstraintLayout) inflate, (ConstraintLayout) inflate, loadingView, recyclerView, 1);
                LoadingListBinding loadingListBinding = getBinding();
                ConstraintLayout root;
                // Both branches read rootLayout, so the variant does not change the returned view.
                switch (loadingListBinding.variant) {
                    case 0:
                        root = loadingListBinding.rootLayout;
                        break;
                    default:
                        root = loadingListBinding.rootLayout;
                        break;
                }
                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                return root;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        Bundle bundle2 = getArguments();
        // A null bundle gives null and checkNotNull throws; a bundle without seller_id gives -1.
        Long sellerIdArgument = (bundle2 == null) ? null : Long.valueOf(bundle2.getLong("seller_id", -1));
        Intrinsics.checkNotNull(sellerIdArgument);
        this.sellerId = sellerIdArgument.longValue();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // The listener reads fragment.adapter only inside onLoadMore, so adapter has to be set
        // before the first scroll callback, which the next line does.
        this.scrollListener = new ReviewsPaginationListener(linearLayoutManager, this);
        this.adapter = new ReviewsAdapter();
        RecyclerView recyclerView = getBinding().listView;
        recyclerView.setAdapter(this.adapter);
        recyclerView.setLayoutManager(linearLayoutManager);
        EndlessScrollListener endlessScrollListener = this.scrollListener;
        Intrinsics.checkNotNull(endlessScrollListener);
        recyclerView.addOnScrollListener(endlessScrollListener);
        // Bit 0 is set, so reload is false for the first page, with currentPage still 1.
        loadReviews(this, false, 1);
    }

    @Override
    public void onDestroyView() {
        // Only children are cancelled: loads started for the old view stop, while job stays
        // active.
        JobKt.cancelChildren(this.job, (CancellationException) null);
        super.onDestroyView();
    }

    /**
     * Valid only after onCreateView has assigned binding; otherwise throwUninitializedPropertyAccessException is called, and throw null
     * raises a NullPointerException if it returns.
     */
    public final LoadingListBinding getBinding() {
        LoadingListBinding loadingListBinding = this.binding;
        if (loadingListBinding != null) {
            return loadingListBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
