/*
 * Holds the views of the package details screen, looked up once when the binding is built. The
 * constructor resolves each text view through required, which throws a NullPointerException with
 * the resource name of a missing id. An incomplete layout therefore fails during inflate rather
 * than when a view is first used. root and nsvRoot are the same NestedScrollView.
 * PackageDetailsFragment builds this binding in onCreateView and returns its root.
 */
package packagedetails;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.bravoria.client.R;

/**
 * Views of fragment_package_details.
 */
public final class PackageDetailsBinding {
    public final NestedScrollView root;
    public final NestedScrollView nsvRoot;
    public final TextView tvPackageSelected;
    public final TextView tvPackage;
    public final TextView tvPackageDescription;
    public final TextView tvDeliveryTimeLabel;
    public final TextView tvDeliveryTime;
    public final TextView tvPriceLabel;
    public final TextView tvPrice;
    public final TextView tvDeliveryDateLabel;
    public final TextView tvDeliveryDate;

    /**
     * Private, so inflate is the only way to build one. Lookups run in field order, so the first
     * missing view in that order is the one reported.
     */
    private PackageDetailsBinding(NestedScrollView root) {
        this.root = root;
        this.nsvRoot = root;
        this.tvPackageSelected = required(root, R.id.tv_package_selected);
        this.tvPackage = required(root, R.id.tv_package);
        this.tvPackageDescription = required(root, R.id.tv_package_description);
        this.tvDeliveryTimeLabel = required(root, R.id.tv_delivery_time_label);
        this.tvDeliveryTime = required(root, R.id.tv_delivery_time);
        this.tvPriceLabel = required(root, R.id.tv_price_label);
        this.tvPrice = required(root, R.id.tv_price);
        this.tvDeliveryDateLabel = required(root, R.id.tv_delivery_date_label);
        this.tvDeliveryDate = required(root, R.id.tv_delivery_date);
    }

    public static PackageDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new PackageDetailsBinding((NestedScrollView) inflater.inflate(R.layout.fragment_package_details, parent, attachToParent));
    }

    public NestedScrollView getRoot() {
        return root;
    }

    /**
     * findViewById searches the whole subtree under root, so an id may sit at any depth.
     */
    private static TextView required(View root, int id) {
        TextView view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
