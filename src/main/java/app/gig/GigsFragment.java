/*
 * Shows one seller's gigs as a paged list in a fragment. onCreateView inflates the layout and
 * builds the binding. onViewCreated then reads the seller id, wires a linear layout manager, a
 * paging scroll listener and an adapter with an action listener, and launches the first load.
 * Every load and favourite action runs as a coroutine in one main-dispatcher scope backed by a
 * supervisor job, and onDestroyView cancels that job's children. The fragment's page, adapter,
 * scope and sellerCallback fields are state shared with the paging and action listeners.
 */
package app.gig;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ui.layout.LoadingListBinding;

import com.bravoria.base.view.LoadingView;
import com.bravoria.client.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.CoroutineStart;
import java.util.concurrent.CancellationException;
import kotlin.coroutines.EmptyCoroutineContext;

public final class GigsFragment extends app.base.BaseFragment {
    /**
     * Invoked by the action listener with a clicked item's id; while it is null, item clicks do
     * nothing.
     */
    public Function1<? super Long, Unit> sellerCallback;
    public LoadingListBinding binding;
    public app.ui2.EndlessScrollListener scrollListener;
    public app.gig.GigAdapter adapter;
    /**
     * As a supervisor job, a failing child coroutine does not cancel its siblings or this job, so
     * later launches in the scope still run.
     */
    public final CompletableJob job = SupervisorKt.SupervisorJob((Job) null);
    /**
     * Built in the constructor so every coroutine launched here runs on the main dispatcher as a
     * child of job.
     */
    public final CoroutineScope scope;
    /**
     * Starts at 1 for the first load; the paging listener raises it before each further load.
     */
    public int page = 1;
    /**
     * Stays -1 until onViewCreated reads the fragment arguments.
     */
    public long sellerId = -1;

    public GigsFragment() {
        scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(job));
    }

    // bit 0 of the mask leaves the flag at its default (false)
    public static void loadGigs$default(GigsFragment gigsFragment, boolean z, int i) {
        // Both calls in this file and in the paging listener pass mask 1, so flag is false for
        // them; a call with z true and mask 0 would keep it true.
        boolean flag = (i & 1) != 0 ? false : z;
        CoroutineScope coroutineScope = gigsFragment.scope;
        GigsLoadCoroutine gigsLoadCoroutine = new GigsLoadCoroutine(flag, gigsFragment, null);
        // Launched as a child of job on the main dispatcher, so onDestroyView's cancelChildren
        // stops it if it is still running.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, gigsLoadCoroutine);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with no parent and without attaching, so the returned root is attached by the
        // fragment machinery.
        View inflate = layoutInflater.inflate(R.layout.fragment_gigs, (ViewGroup) null, false);
        // i always holds the id being looked up, so the error below names whichever view was
        // missing.
        int i = R.id.lv_loading;
        LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(inflate, i);
        if (loadingView != null) {
            i = R.id.rv_gigs;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, i);
            if (recyclerView != null) {
                // The inflated root is passed both as the binding root and as its named layout.
                this.binding = new LoadingListBinding((ConstraintLayout) inflate, (ConstraintLayout) inflate, loadingView, recyclerView, 0);
                ConstraintLayout constraintLayout = getBinding().rootLayout;
                return constraintLayout;
            }
        }
        // Reached only when the loading view or the list view is absent from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Bundle arguments = getArguments();
        // With arguments present but no seller_id key, getLong yields -1; with no arguments at
        // all, valueOf is null and checkNotNull throws a NullPointerException.
        Object valueOf = arguments != null ? Long.valueOf(arguments.getLong("seller_id", -1L)) : null;
        Intrinsics.checkNotNull(valueOf);
        this.sellerId = ((Number) valueOf).longValue();
        // The same layout manager instance goes to both the paging listener and the RecyclerView.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        GigsPagingListener gigsPagingListener = new GigsPagingListener(linearLayoutManager, this);
        this.scrollListener = gigsPagingListener;
        // The adapter must be in place before scrolling starts, because the paging listener reads
        // fragment.adapter to add its placeholder row.
        this.adapter = new GigAdapter(new GigsFragmentActionListener(this));
        RecyclerView recyclerView = getBinding().listView;
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(linearLayoutManager);
        Intrinsics.checkNotNull(gigsPagingListener);
        recyclerView.addOnScrollListener(gigsPagingListener);
        // Loads the first page with page still at 1.
        loadGigs$default(this, false, 1);
    }

    @Override
    public void onDestroyView() {
        // Only the children are cancelled, so job itself stays active and the scope can still
        // launch loads if the view is created again.
        JobKt.cancelChildren(job, (CancellationException) null);
        super.onDestroyView();
    }

    /**
     * Throws UninitializedPropertyAccessException when called before onCreateView has set binding.
     */
    public final LoadingListBinding getBinding() {
        LoadingListBinding loadingListBinding = this.binding;
        if (loadingListBinding != null) {
            return loadingListBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }
}
