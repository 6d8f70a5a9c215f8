/*
 * Inflates fragment_order_info and builds its binding by looking up each required child in turn.
 * It throws, naming the first view it cannot find. Once the view exists, it observes the order in
 * a view model scoped to the parent fragment, so the page redraws whenever that order changes.
 * getBinding throws until onCreateView has assigned the binding.
 */
package app.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bravoria.client.R;

import app.base.BaseFragment;
import app.dialog.DispatchingObserver;
import app.orderdetails.OrderDetailsViewModel;
import app.ui.layout.CategoryBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * The order page of the order details pager (app.tabs.MediaPagerAdapter, page 0): the package, its
 * delivery time and price, the delivery date and the features. It shows the order the pager's
 * host (app.orderdetails.OrderDetailsFragment) holds in its OrderDetailsViewModel, through
 * DispatchingObserver kind 11.
 */
public final class OrderDetailsFragment extends BaseFragment {
    /**
     * Set only when every required child is found.
     */
    public CategoryBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment manager attaches the root.
        View view = inflater.inflate(R.layout.fragment_order_info, container, false);
        // id is updated before each lookup, so on failure it holds the missing view. Example: with
        // tv_price absent, the exception carries tv_price's resource name.
        int id = R.id.tv_package;
        TextView tvPackage = ViewBindings.findChildViewById(view, id);
        if (tvPackage != null) {
            id = R.id.tv_package_description;
            TextView tvPackageDescription = ViewBindings.findChildViewById(view, id);
            if (tvPackageDescription != null) {
                id = R.id.tv_delivery_time;
                TextView tvDeliveryTime = ViewBindings.findChildViewById(view, id);
                if (tvDeliveryTime != null) {
                    id = R.id.tv_price;
                    TextView tvPrice = ViewBindings.findChildViewById(view, id);
                    if (tvPrice != null) {
                        id = R.id.tv_delivery_date_label;
                        TextView tvDeliveryDateLabel = ViewBindings.findChildViewById(view, id);
                        if (tvDeliveryDateLabel != null) {
                            id = R.id.tv_delivery_date;
                            TextView tvDeliveryDate = ViewBindings.findChildViewById(view, id);
                            if (tvDeliveryDate != null) {
                                id = R.id.rv_features;
                                RecyclerView rvFeatures = ViewBindings.findChildViewById(view, id);
                                if (rvFeatures != null) {
                                    // The root is cast to ConstraintLayout, so a layout with a
                                    // different root type throws ClassCastException here.
                                    this.binding = new CategoryBinding((ConstraintLayout) view, tvPackage, tvPackageDescription,
                                            tvDeliveryTime, tvPrice, tvDeliveryDateLabel, tvDeliveryDate, rvFeatures);
                                    return this.binding.getRoot();
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The pager's host owns the view model, so both pages show the same order.
        OrderDetailsViewModel viewModel = new ViewModelProvider(requireParentFragment()).get(OrderDetailsViewModel.class);
        // The observer is bound to the view lifecycle, so it stops when the view is destroyed and
        // a new one is added for the next view.
        viewModel.orderLiveData.observe(getViewLifecycleOwner(), new DispatchingObserver(this));
    }

    public final CategoryBinding getBinding() {
        CategoryBinding current = this.binding;
        // Null before onCreateView or after a failed inflation. In that case the call throws
        // instead of returning.
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return current;
    }
}
