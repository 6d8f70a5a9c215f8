/*
 * Hosts a dashboard screen with a bottom bar of three tab controls and a frame that shows the
 * current tab's child fragment. onCreateView inflates the layout and fills a ScreenLayoutBinding
 * by hand, and onViewCreated wires DashboardObserver instances to the window insets and to the
 * view model's selectedTab, then attaches throttled click handlers. Tapping the first or third tab
 * writes 0 or 2 into selectedTab through selectTab, and the observer swaps the child fragment and
 * recolours the tabs with tabTint. The centre button instead asks MainActivity to show fragment 1.
 * getBinding works only after onCreateView has stored the binding.
 */
package app.ui.observers;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewbinding.ViewBindings;

import app.base.BaseFragment;
import app.checkout.FragmentHelper;
import app.core.AppConfig;
import app.core.RequestHeaders;
import app.binding.ScreenLayoutBinding;
import app.ui2.ViewClickExtensionsKt;

import androidx.core.content.ContextCompat;
import com.bravoria.client.R;
import com.bravoria.client.ui.main.MainActivity;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlin.properties.ReadOnlyProperty;
import androidx.appcompat.app.AppCompatActivity;

public final class DashboardFragment extends BaseFragment {
	/**
	 * Kotlin property metadata for the delegated pActivity property; entry 0 is passed to
	 * activityDelegate.getValue wherever the MainActivity is looked up.
	 */
	public static final KProperty[] delegatedProperties;

	static {
		KProperty[] properties = new KProperty[1];
		PropertyReference1Impl propertyReference1Impl = new PropertyReference1Impl(DashboardFragment.class, "pActivity", "getPActivity()Lcom/bravoria/client/ui/main/MainActivity;", 0);
		properties[0] = propertyReference1Impl;
		delegatedProperties = properties;
	}

	/**
	 * One shared tab observer; any kind other than 0 takes DashboardObserver's tab branch, and
	 * onViewCreated registers it on selectedTab.
	 */
	public final Observer<Integer> tabObserver = new DashboardObserver(this, 1);
	/**
	 * Assigned only in onCreateView; read it through getBinding, which throws while it is still
	 * null.
	 */
	public ScreenLayoutBinding binding;
	public final ReadOnlyProperty activityDelegate = MainActivityResolver.INSTANCE;
	/**
	 * Built in the constructor and resolved on the first getViewModel call; FragmentHolder hands
	 * this fragment in as the store owner, so the view model is scoped to this fragment.
	 */
	public final Lazy viewModelLazy;

	public DashboardFragment() {
		FragmentHolder activityOwnerProducer = new FragmentHolder(this);
		// The null factory leaves creation to the fragment's default factory, which can supply the
		// Application that DashboardViewModel's constructor needs.
		this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DashboardViewModel.class), new ViewModelStoreProvider(activityOwnerProducer), null);
	}

	/**
	 * Static entry point used by the click listeners and ToggleMenuAction to reach the hosting
	 * MainActivity through the same delegate and property metadata.
	 */
	public static final MainActivity mainActivityOf(DashboardFragment fragment) {
		return (MainActivity) fragment.activityDelegate.getValue(fragment, delegatedProperties[0]);
	}

	/**
	 * Returns a single-colour tint: app_blue when position equals tab, app_blue_dark otherwise, so
	 * tabTint(2, 0) gives app_blue_dark and tabTint(2, 2) gives app_blue. The colour comes from
	 * RequestHeaders.getCurrentResources() with the root context's theme, and lavender from the
	 * root context is used when those resources are null.
	 */
	public final ColorStateList tabTint(int position, int tab) {
		Context root = this.getBinding().getRootLayout().getContext();
		Intrinsics.checkNotNullExpressionValue(root, "binding.root.context");
		int colorRes;
		if (position == tab) {
			colorRes = R.color.app_blue;
		} else {
			colorRes = R.color.app_blue_dark;
		}
		Intrinsics.checkNotNullParameter(root, "<this>");
		Resources resources = RequestHeaders.getCurrentResources();
		Integer color;
		if (resources == null) {
			color = null;
		} else {
			Resources.Theme theme = root.getTheme();
			// The themed getColor overload exists from API 23; older devices fall back to the
			// unthemed call.
			color = Build.VERSION.SDK_INT >= 23 ? resources.getColor(colorRes, theme) : resources.getColor(colorRes);
		}
		ColorStateList valueOf = ColorStateList.valueOf(color == null ? ContextCompat.getColor(root, R.color.lavender) : color.intValue());
		Intrinsics.checkNotNullExpressionValue(valueOf, "valueOf(binding.root.con\u2026e R.color.app_blue_dark))");
		return valueOf;
	}

	/**
	 * Writes only when the value differs, because LiveData.setValue notifies observers even for an
	 * equal value and would rebuild the child fragment on every repeat tap; a null current value
	 * counts as different.
	 */
	public final void selectTab(int position) {
		Integer current = this.getViewModel().selectedTab.getValue();
		if (current == null || position != current.intValue()) {
			this.getViewModel().selectedTab.setValue(position);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		// Inflated without a parent and not attached, because the fragment framework attaches the
		// returned view itself.
		View inflate = inflater.inflate(R.layout.fragment_dashboard, null, false);
		// missingId is set before each lookup, so when any lookup returns null, control drops out
		// of the nested ifs to the throw below, which names that view.
		int missingId = R.id.bab_client;
		BottomAppBar bottomAppBar = (BottomAppBar) ViewBindings.findChildViewById(inflate, R.id.bab_client);
		if (bottomAppBar == null) {
		} else {
			missingId = R.id.cdl_client_home;
			CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(inflate, R.id.cdl_client_home);
			if (coordinatorLayout != null) {
				missingId = R.id.cl_bab_icon_1;
				ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.cl_bab_icon_1);
				if (constraintLayout != null) {
					missingId = R.id.cl_bab_icon_2;
					ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.cl_bab_icon_2);
					if (constraintLayout2 != null) {
						missingId = R.id.cl_bab_icon_3;
						ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.cl_bab_icon_3);
						if (constraintLayout3 != null) {
							missingId = R.id.cl_bab_inner;
							ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.cl_bab_inner);
							if (constraintLayout4 != null) {
								// The inflated root is itself the ConstraintLayout, and it fills
								// two slots of the binding.
								ConstraintLayout linearLayout = (ConstraintLayout) inflate;
								missingId = R.id.fab_bab_2;
								FloatingActionButton floatingActionButton = (FloatingActionButton) ViewBindings.findChildViewById(inflate, R.id.fab_bab_2);
								if (floatingActionButton == null) {
								} else {
									missingId = R.id.fl_dashboard;
									FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.fl_dashboard);
									if (frameLayout == null) {
									} else {
										missingId = R.id.iv_bab_icon_1;
										ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_bab_icon_1);
										if (imageView == null) {
										} else {
											missingId = R.id.iv_bab_icon_3;
											ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_bab_icon_3);
											if (imageView2 == null) {
											} else {
												missingId = R.id.sgb_dashboard;
												Guideline guideline = (Guideline) ViewBindings.findChildViewById(inflate, R.id.sgb_dashboard);
												if (guideline == null) {
												} else {
													missingId = R.id.sge_dashboard;
													Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(inflate, R.id.sge_dashboard);
													if (guideline2 == null) {
													} else {
														missingId = R.id.sgs_dashboard;
														Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(inflate, R.id.sgs_dashboard);
														if (guideline3 == null) {
														} else {
															missingId = R.id.sgt_dashboard;
															Guideline guideline4 = (Guideline) ViewBindings.findChildViewById(inflate, R.id.sgt_dashboard);
															if (guideline4 == null) {
															} else {
																missingId = R.id.tv_bab_icon_1;
																AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_bab_icon_1);
																if (appCompatTextView == null) {
																} else {
																	missingId = R.id.tv_bab_icon_3;
																	AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_bab_icon_3);
																	if (appCompatTextView2 != null) {
																		ScreenLayoutBinding screenBinding = new ScreenLayoutBinding(linearLayout, bottomAppBar, coordinatorLayout, constraintLayout, constraintLayout2, constraintLayout3, constraintLayout4, linearLayout, floatingActionButton, frameLayout, imageView, imageView2, guideline, guideline2, guideline3, guideline4, appCompatTextView, appCompatTextView2);
																		Intrinsics.checkNotNullParameter(screenBinding, "<set-?>");
																		this.binding = screenBinding;
																		ConstraintLayout rootLayout = getBinding().getRootLayout();
																		Intrinsics.checkNotNullExpressionValue(rootLayout, "binding.root");
																		return rootLayout;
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
					}
				}
			}
		}
		// Reached only after a failed lookup; getResourceName turns the ID into its full resource
		// name for the message.
		String resourceName = inflate.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		// Kind 0 keeps the guidelines in step with the window insets in AppConfig.windowInsets.
		AppConfig.windowInsets.observe(this.getViewLifecycleOwner(), new DashboardObserver(this, 0));
		// Both observers follow the view lifecycle, so they detach when the view is destroyed, and
		// selectedTab's current value is delivered once the view is active, which shows the
		// matching tab straight away.
		this.getViewModel().selectedTab.observe(this.getViewLifecycleOwner(), this.tabObserver);
		ScreenLayoutBinding binding = this.getBinding();
		ConstraintLayout firstTab = binding.contentLayout;
		Intrinsics.checkNotNullExpressionValue(firstTab, "clBabIcon1");
		// The first and third tabs go through selectTab with 0 and 2; the throttled listeners
		// limit rapid repeat taps.
		ViewClickExtensionsKt.setOnThrottledClickListener(firstTab, new FirstTabClickListener(this));
		// The centre floating button does not touch selectedTab; its listener asks MainActivity to
		// show fragment 1.
		FloatingActionButton floatingActionButton = (FloatingActionButton) binding.statusView;
		Intrinsics.checkNotNullExpressionValue(floatingActionButton, "fabBab2");
		ViewClickExtensionsKt.setOnThrottledClickListener(floatingActionButton, new SecondTabClickListener(this));
		ConstraintLayout thirdTab = binding.actionLayout;
		Intrinsics.checkNotNullExpressionValue(thirdTab, "clBabIcon3");
		ViewClickExtensionsKt.setOnThrottledClickListener(thirdTab, new ThirdTabClickListener(this));
		// Starts DashboardLaunchBlock in the fragment's lifecycleScope with default start, so it
		// is scheduled at once and cancelled when the fragment is destroyed.
		BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new DashboardLaunchBlock(this, null));
	}

	@Override
	public boolean isBackNavigationEnabled() {
		return false;
	}

	/**
	 * Throws UninitializedPropertyAccessException naming binding if called before onCreateView has
	 * stored it.
	 */
	public final ScreenLayoutBinding getBinding() {
		ScreenLayoutBinding current = this.binding;
		if (current == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		} else {
			return current;
		}
	}

	/**
	 * The first call creates the view model; later calls return the same instance.
	 */
	public final DashboardViewModel getViewModel() {
		return (DashboardViewModel) this.viewModelLazy.getValue();
	}

	/**
	 * Supplies the wrapped fragment as the ViewModelStoreOwner for the lazy view model.
	 */
	public static final class FragmentHolder extends Lambda implements Function0 {
		public final Fragment fragment;

		public FragmentHolder(Fragment fragment) {
			super(0);
			this.fragment = fragment;
		}

		@Override
		public Object invoke() {
			return this.fragment;
		}
	}

	/**
	 * Stateless singleton delegate: each read resolves the activity again through
	 * FragmentHelper.getViewModel, using the fragment and property, and casts the result to
	 * AppCompatActivity.
	 */
	public static final class MainActivityResolver<T, V> implements ReadOnlyProperty {
		public static final MainActivityResolver INSTANCE = new MainActivityResolver<>();

		@Override
		public Object getValue(Object thisRef, KProperty property) {
			return (AppCompatActivity) FragmentHelper.getViewModel((Fragment) thisRef, "thisRef", property, "property", MainActivity.class);
		}
	}

	/**
	 * Calls the wrapped producer on each invoke and returns that owner's ViewModelStore; the
	 * producer's result must be a ViewModelStoreOwner or the cast fails.
	 */
	public static final class ViewModelStoreProvider extends Lambda implements Function0 {
		public final Function0 holder;

		public ViewModelStoreProvider(Function0 holder) {
			super(0);
			this.holder = holder;
		}

		@Override
		public Object invoke() {
			ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.holder.invoke()).getViewModelStore();
			Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
			return viewModelStore;
		}
	}
}
