/*
 * Stores the package picked in the gig detail's list on the fragment, then refreshes the labels
 * and feature list below it. ChooseGigClickListener later hands the stored gigInfo to the
 * time-slot screen, so the pick takes effect only once this callback has run.
 */
package gig.detail;

import java.util.List;

import app.gig.adapters.FeatureAdapter;
import app.gig.adapters.PackageAdapter;
import app.model2.Features;
import app.model2.PackagesModel;

/**
 * Keeps the package picked in the gig detail's package list as the fragment's gigInfo, and shows
 * its description, delivery time and features.
 */
public final class PackageSelectionListener implements PackageAdapter.OnPackageSelectedListener {
    public final GigDetailFragment fragment;

    public PackageSelectionListener(GigDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPackageSelected(PackagesModel packagesModel) {
        GigDetailFragment fragment = this.fragment;
        fragment.gigInfo = packagesModel;
        fragment.getBinding().lblPackageTitle.setText(packagesModel.name);
        fragment.getBinding().lblPackageDescription.setText(packagesModel.description);
        // The number and unit are joined by a space, e.g. 3 and "days" give "3 days".
        fragment.getBinding().lblPackageDeliveryDays.setText(packagesModel.deadlineTime + " " + packagesModel.deadlineUnit);
        FeatureAdapter featureAdapter = fragment.gigFeatureAdapter;
        // When the feature adapter is absent, only the labels are updated.
        if (featureAdapter != null) {
            // Clearing first keeps features of the earlier package from remaining. A null feature
            // list leaves the list empty.
            featureAdapter.items.clear();
            List<Features> features = packagesModel.features;
            if (features != null) {
                featureAdapter.items.addAll(features);
            }
            featureAdapter.notifyDataSetChanged();
        }
    }
}
