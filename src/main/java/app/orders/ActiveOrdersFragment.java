/*
 * Screen that lists active orders in a paged RecyclerView. onCreateView builds the binding from
 * the inflated layout. onViewCreated then wires the close button, the adapter, a
 * PagingScrollListener and a locale observer, and launches the first load. Each load goes through
 * loadOrders, which starts a MyOrdersFetch coroutine in the fragment's main-thread scope. Later
 * pages come from PagingScrollListener, which raises page before each call. onDestroyView cancels
 * the running loads but keeps the scope usable for a later view.
 */
package app.orders;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravoria.base.view.LoadingView;
import com.bravoria.client.R;

import app.base.BaseFragment;


import app.core.AppConfig;

import app.ui.layout.ActiveOrdersBinding;

import app.ui2.EndlessScrollListener;
import app.ui2.ViewClickExtensionsKt;

import app.util.ParserHelpers;





import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import java.util.concurrent.CancellationException;
import kotlinx.coroutines.SupervisorKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class ActiveOrdersFragment extends BaseFragment {
	/**
	 * Set once to 0 in the static block below and not changed in this class.
	 */
	public static final int initialFlag;
	public ActiveOrdersAdapter adapter;
	public ActiveOrdersBinding binding;
	/**
	 * Parent of every coroutine in scope. Because it is a supervisor job, one failed load does not
	 * cancel the other loads or the scope.
	 */
	public final CompletableJob job;
	public EndlessScrollListener scrollListener;
	public final CoroutineScope scope;
	/**
	 * Page counter that starts at 1. PagingScrollListener raises it by one on each onLoadMore.
	 */
	public int page = 1;

	static {
		initialFlag = 0;
	}

	public ActiveOrdersFragment() {
		CompletableJob supervisorJob = SupervisorKt.SupervisorJob(null);
		this.job = supervisorJob;
		// Combines the main dispatcher with the supervisor job, so fetches start on the UI thread
		// and can all be cancelled through job.
		this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(supervisorJob));
	}

	// Bit 0 of the mask means z takes its default value, false
	public static void loadOrders(ActiveOrdersFragment activeOrdersFragment, boolean z, int i) {
		boolean z2;
		if ((i & 1) != 0) {
			z2 = false;
		} else {
			z2 = z;
		}
		// Copied into a final local so the coroutine lambda can capture it. For example,
		// loadOrders(f, true, 1) still loads with refresh false because bit 0 is set, while
		// loadOrders(f, true, 0) loads with refresh true.
		final boolean refresh = z2;
		// Returns at once; the fetch runs later on the main dispatcher, with an empty extra
		// context and default start.
		BuildersKt.launch(activeOrdersFragment.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new MyOrdersFetch(refresh, activeOrdersFragment).invoke(continuation));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		// Inflated with no parent and not attached; the fragment framework attaches the returned
		// root view itself.
		View inflate = inflater.inflate(R.layout.fragment_active_orders, (ViewGroup) null, false);
		// i always holds the ID of the view currently being looked up, so the exception at the end
		// names the first required view that is absent.
		int i = R.id.btn_close;
		ImageView imageView = (ImageView) ParserHelpers.findViewByIdInChildren(inflate, R.id.btn_close);
		if (imageView != null) {
			i = R.id.lv_loading;
			LoadingView loadingView = (LoadingView) ParserHelpers.findViewByIdInChildren(inflate, R.id.lv_loading);
			if (loadingView != null) {
				i = R.id.rv_my_orders;
				RecyclerView recyclerView = (RecyclerView) ParserHelpers.findViewByIdInChildren(inflate, R.id.rv_my_orders);
				if (recyclerView != null) {
					i = R.id.sgb_active_orders;
					Guideline guideline = (Guideline) ParserHelpers.findViewByIdInChildren(inflate, R.id.sgb_active_orders);
					if (guideline != null) {
						i = R.id.sge_active_orders;
						Guideline guideline2 = (Guideline) ParserHelpers.findViewByIdInChildren(inflate, R.id.sge_active_orders);
						if (guideline2 != null) {
							i = R.id.sgs_active_orders;
							Guideline guideline3 = (Guideline) ParserHelpers.findViewByIdInChildren(inflate, R.id.sgs_active_orders);
							if (guideline3 != null) {
								i = R.id.sgt_active_orders;
								Guideline guideline4 = (Guideline) ParserHelpers.findViewByIdInChildren(inflate, R.id.sgt_active_orders);
								if (guideline4 != null) {
									i = R.id.tv_header;
									TextView textView = (TextView) ParserHelpers.findViewByIdInChildren(inflate, R.id.tv_header);
									if (textView != null) {
										// All nine views were found. The binding keeps them until
										// the next onCreateView replaces it.
										this.binding = new ActiveOrdersBinding((ConstraintLayout) inflate, imageView, loadingView, recyclerView, guideline, guideline2, guideline3, guideline4, textView);
										ActiveOrdersBinding binding = getBinding();
										// Both branches return the same root, cast to
										// ConstraintLayout.
										switch (binding.variant) {
											case 0:
												ConstraintLayout constraintLayout = (ConstraintLayout) binding.root;
												Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
												return constraintLayout;
											default:
												ConstraintLayout constraintLayout2 = (ConstraintLayout) binding.root;
												Intrinsics.checkNotNullExpressionValue(constraintLayout2, "binding.root");
												return constraintLayout2;
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached only when a lookup returned null, with i still holding that view's ID.
		String resourceName = inflate.getResources().getResourceName(i);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		AppConfig appConfig = AppConfig.INSTANCE;
		// Tied to the view's lifecycle owner. On each locale value it sets the header text and
		// starts observing window insets, as described in EventObserver kind 0.
		AppConfig.localeLiveData.observe(getViewLifecycleOwner(), new EventObserver(this, 0));
		ImageView imageView = (ImageView) getBinding().btnClose;
		Intrinsics.checkNotNullExpressionValue(imageView, "binding.btnClose");
		final class CloseClickAction extends Lambda implements Function1 {
			@Override
			public Object invoke(Object obj) {
				Intrinsics.checkNotNullParameter((View) obj, "it");
				ActiveOrdersFragment.this.getFragmentManager().popBackStack();
				return Unit.INSTANCE;
			}

			public CloseClickAction() {
				super(1);
			}
		}
		// Each tap that the listener passes through pops the back stack of getFragmentManager().
		ViewClickExtensionsKt.setOnThrottledClickListener(imageView, new CloseClickAction());
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
		// The same LinearLayoutManager instance goes to both the paging listener and the
		// RecyclerView below.
		this.scrollListener = new PagingScrollListener(linearLayoutManager, this);
		// Item taps go to OrderClickAction, which opens the details of the tapped order.
		this.adapter = new ActiveOrdersAdapter(new OrderClickAction(this));
		RecyclerView recyclerView = (RecyclerView) getBinding().rvMyOrders;
		recyclerView.setAdapter(this.adapter);
		recyclerView.setLayoutManager(linearLayoutManager);
		EndlessScrollListener endlessScrollListener = this.scrollListener;
		Intrinsics.checkNotNull(endlessScrollListener);
		// checkNotNull would throw if scrollListener were null, but it was assigned just above.
		recyclerView.addOnScrollListener(endlessScrollListener);
		// Mask 1 forces refresh to false, so the passed false is never read. page is not reset
		// here, so a recreated view continues from the last page reached.
		loadOrders(this, false, 1);
	}

	// Back closes the list and returns to the chat it was opened from; the press is consumed here
	@Override
	public boolean isEnabledForFragment() {
		// Uses the parent fragment manager, whereas the close button pops getFragmentManager().
		getParentFragmentManager().popBackStack();
		return false;
	}

	@Override
	public void onDestroyView() {
		// Cancels the running fetches but not job itself, so the scope can still launch loads if
		// the view is created again.
		JobKt.cancelChildren(this.job, (CancellationException) null);
		super.onDestroyView();
	}

	public final ActiveOrdersBinding getBinding() {
		ActiveOrdersBinding activeOrdersBinding = this.binding;
		if (activeOrdersBinding != null) {
			return activeOrdersBinding;
		}
		// Throws UninitializedPropertyAccessException when called before onCreateView has set
		// binding. The throw null after it is never reached.
		Intrinsics.throwUninitializedPropertyAccessException("binding");
		throw null;
	}
}
