/*
 * Holds the views of the gig list screen and builds them by inflating fragment_gigs_listing.
 * inflate looks up fourteen child ids in one fixed order and passes them, cast by position, to the
 * constructor, which only stores them. getRoot hands back the inflated root. The search view is
 * stored twice, so code that reads either field gets the same SearchView object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bravoria.base.view.LoadingView;
import com.bravoria.client.R;

/**
 * Views of the gig list screen (fragment_gigs_listing). The search view is read as both svSearch
 * and searchView.
 */
public final class GigsListingBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout container;
    public final ImageView ivBackButton;
    public final TextView tvHeader;
    public final ConstraintLayout clFilter;
    public final AppCompatTextView tvFilter;
    public final SearchView svSearch;
    /**
     * This is not a constructor parameter: the constructor fills it from svSearch, so it always
     * names the same view as svSearch.
     */
    public final SearchView searchView;
    public final ConstraintLayout clSort;
    public final TextView tvSort;
    public final ImageView ascBtn;
    public final ImageView dscBtn;
    public final RecyclerView rvTags;
    public final RecyclerView rvCategoryItems;
    public final LoadingView lvLoading;
    public final Guideline sgbGigsListing;

    public GigsListingBinding(ConstraintLayout root, ConstraintLayout container, ImageView ivBackButton,
            TextView tvHeader, ConstraintLayout clFilter, AppCompatTextView tvFilter, SearchView svSearch, ConstraintLayout clSort,
            TextView tvSort, ImageView ascBtn, ImageView dscBtn, RecyclerView rvTags,
            RecyclerView rvCategoryItems, LoadingView lvLoading, Guideline sgbGigsListing) {
        this.root = root;
        this.container = container;
        this.ivBackButton = ivBackButton;
        this.tvHeader = tvHeader;
        this.clFilter = clFilter;
        this.tvFilter = tvFilter;
        this.svSearch = svSearch;
        this.searchView = svSearch;
        this.clSort = clSort;
        this.tvSort = tvSort;
        this.ascBtn = ascBtn;
        this.dscBtn = dscBtn;
        this.rvTags = rvTags;
        this.rvCategoryItems = rvCategoryItems;
        this.lvLoading = lvLoading;
        this.sgbGigsListing = sgbGigsListing;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static GigsListingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching it, so whether it is attached depends only on the
        // caller's flag. When attachToParent is true, addView attaches it afterwards, which needs
        // a non-null parent.
        View view = inflater.inflate(R.layout.fragment_gigs_listing, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // Index i here feeds constructor argument i+1, since the root comes first. For example,
        // ids[5], sv_search, becomes views[5] and is cast to SearchView for svSearch. Reordering
        // this array without reordering the casts below would hand views to the wrong fields or
        // throw ClassCastException.
        int[] ids = {R.id.cl_gigs_header, R.id.iv_back_button, R.id.tv_header, R.id.cl_filter, R.id.tv_filter, R.id.sv_search,
                R.id.cl_sort, R.id.tv_sort, R.id.asc_btn, R.id.dsc_btn, R.id.rv_tags, R.id.rv_category_items,
                R.id.lv_loading, R.id.sgb_gigs_listing};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Each id is searched for under the inflated view. The first one not found ends the
            // loop with a NullPointerException that names its resource, so a binding is never
            // built with a null view.
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // The layout's top view must be a ConstraintLayout. The view with id cl_gigs_header is
        // stored in the field container.
        return new GigsListingBinding((ConstraintLayout) view, (ConstraintLayout) views[0], (ImageView) views[1],
                (TextView) views[2], (ConstraintLayout) views[3], (AppCompatTextView) views[4], (SearchView) views[5],
                (ConstraintLayout) views[6], (TextView) views[7], (ImageView) views[8], (ImageView) views[9],
                (RecyclerView) views[10], (RecyclerView) views[11], (LoadingView) views[12], (Guideline) views[13]);
    }
}
