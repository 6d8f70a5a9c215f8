/*
 * Looks up and holds the views of a place-picker bottom sheet. inflate always builds the city
 * layout and passes it to bind, while the country layout reaches bind directly. bind checks the
 * five shared views one at a time. It then accepts the view if either list comes with its shimmer;
 * otherwise it throws a NullPointerException naming the first id found absent.
 */
package app.ui.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bravoria.client.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Views of the two place pickers: bottom_sheet_picker_city (inflate) and
 * bottom_sheet_picker_country (bind). Both share the header, search box and progress bar; the
 * list and shimmer of the other picker stay null.
 */
public final class CityPickerBinding {
    public final ConstraintLayout root;
    /**
     * bind passes the root view here too, so bottomSheet and root are one view.
     */
    public final ConstraintLayout bottomSheet;
    public final ImageView ivSheetClose;
    public final ProgressBar progressBar;
    public final RecyclerView rvCities;
    public final RecyclerView rvCountries;
    public final ShimmerFrameLayout shimmerCity;
    public final ShimmerFrameLayout shimmerCountry;
    public final SearchView svKeyword;
    public final TextView tvSubHeader;
    public final View vHandle;

    public CityPickerBinding(ConstraintLayout root, ConstraintLayout bottomSheet, ImageView ivSheetClose, ProgressBar progressBar, RecyclerView rvCities, RecyclerView rvCountries, ShimmerFrameLayout shimmerCity, ShimmerFrameLayout shimmerCountry, SearchView svKeyword, TextView tvSubHeader, View vHandle) {
        this.root = root;
        this.bottomSheet = bottomSheet;
        this.ivSheetClose = ivSheetClose;
        this.progressBar = progressBar;
        this.rvCities = rvCities;
        this.rvCountries = rvCountries;
        this.shimmerCity = shimmerCity;
        this.shimmerCountry = shimmerCountry;
        this.svKeyword = svKeyword;
        this.tvSubHeader = tvSubHeader;
        this.vHandle = vHandle;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * The view is inflated detached and added to parent by hand only when attachToParent is true,
     * so parent must then be non-null.
     */
    public static CityPickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.bottom_sheet_picker_city, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * The city picker needs rv_cities and shimmer_city, the country picker rv_countries and
     * shimmer_country; a layout with neither list fails like a missing shared view.
     */
    public static CityPickerBinding bind(View view) {
        // id always holds the resource being checked, so the exception at the end names whichever
        // lookup failed.
        int id = R.id.iv_sheet_close;
        ImageView ivSheetClose = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ivSheetClose != null) {
            id = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
            if (progressBar != null) {
                id = R.id.sv_keyword;
                SearchView svKeyword = (SearchView) ViewBindings.findChildViewById(view, id);
                if (svKeyword != null) {
                    id = R.id.tv_sub_header;
                    TextView tvSubHeader = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvSubHeader != null) {
                        id = R.id.v_handle;
                        View vHandle = ViewBindings.findChildViewById(view, id);
                        if (vHandle != null) {
                            // These four lookups are optional and each may return null; the check
                            // below decides which pair is enough.
                            RecyclerView rvCities = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_cities);
                            RecyclerView rvCountries = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_countries);
                            ShimmerFrameLayout shimmerCity = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, R.id.shimmer_city);
                            ShimmerFrameLayout shimmerCountry = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, R.id.shimmer_country);
                            // Picks the id to report if no pair is complete. If rv_cities was
                            // found, the missing part must be shimmer_city; otherwise the country
                            // list is named. For example, rv_cities without shimmer_city and with
                            // no country views fails on shimmer_city, and a layout with neither
                            // list fails on rv_countries.
                            id = rvCities != null ? R.id.shimmer_city : R.id.rv_countries;
                            // Either complete pair passes, and so does a layout holding both
                            // pairs; the unused pair's fields may stay null.
                            if ((rvCities != null && shimmerCity != null) || (rvCountries != null && shimmerCountry != null)) {
                                ConstraintLayout root = (ConstraintLayout) view;
                                return new CityPickerBinding(root, root, ivSheetClose, progressBar, rvCities, rvCountries, shimmerCity, shimmerCountry, svKeyword, tvSubHeader, vHandle);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
