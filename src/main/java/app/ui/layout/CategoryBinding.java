package app.ui.layout;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds fragment_order_info: the order page of the order details pager (package, its description,
 * delivery time, price, delivery date and the package features). Fields typed Object hold views of
 * the type the callers cast them to.
 */
public final class CategoryBinding {
    public final ConstraintLayout root;
    public final Object tvPackage;
    public final Object tvPackageDescription;
    public final Object tvDeliveryTime;
    public final Object tvPrice;
    public final Object tvDeliveryDateLabel;
    public final TextView tvDeliveryDate;
    public final Object rvFeatures;

    public CategoryBinding(ConstraintLayout root, TextView tvPackage, TextView tvPackageDescription,
            TextView tvDeliveryTime, TextView tvPrice, TextView tvDeliveryDateLabel, TextView tvDeliveryDate,
            RecyclerView rvFeatures) {
        this.root = root;
        this.tvPackage = tvPackage;
        this.tvPackageDescription = tvPackageDescription;
        this.tvDeliveryTime = tvDeliveryTime;
        this.tvPrice = tvPrice;
        this.tvDeliveryDateLabel = tvDeliveryDateLabel;
        this.tvDeliveryDate = tvDeliveryDate;
        this.rvFeatures = rvFeatures;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }
}
