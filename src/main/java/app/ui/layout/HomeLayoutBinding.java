/*
 * Looks up and holds the home screen's views. inflate creates fragment_home and passes it to bind,
 * which finds 24 child views by id in a fixed order. If one is missing, bind throws a
 * NullPointerException naming the first absent id. The constructor stores each view, copies some
 * into a second field, and also stores the root as crdFragmentHome.
 */
package app.ui.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.bravoria.client.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Views of the home screen (fragment_home). Some views are read under two names by different
 * callers (the home fragment and its parts, and the locale binder): both names hold the same view.
 */
public final class HomeLayoutBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout crdFragmentHome;
    public final Guideline startGuideline;
    public final Guideline endGuideline;
    public final SwipeRefreshLayout swipeRefresh;
    public final AppBarLayout appBar;
    public final ConstraintLayout headerContainer;
    /**
     * tvLanguagesLblTitle and tvNotificationStatusOn receive the constructor's title and subTitle
     * arguments, filled from tv_home_title and tv_home_sub_title.
     */
    public final AppCompatTextView tvLanguagesLblTitle;
    public final AppCompatTextView tvNotificationStatusOn;
    /** The country / currency label; the locale binder reads it as tvLanguage. */
    public final AppCompatTextView userName;
    public final AppCompatTextView tvLanguage;
    /** The search field; the locale binder reads it as ivLanguage. */
    public final AppCompatEditText searchInput;
    public final AppCompatEditText ivLanguage;
    public final ConstraintLayout onlineToggle;
    public final AppCompatTextView lblOnlineTitle;
    public final ConstraintLayout onSiteToggle;
    /**
     * Receives the onSiteLabel argument, filled from tv_home_onsite.
     */
    public final AppCompatTextView tvNotificationStatusOff;
    public final LinearLayout featuredSection;
    /**
     * tvLanguagesLbl and tvMyPortfolio receive featuredTitle and featuredSeeAll.
     */
    public final AppCompatTextView tvLanguagesLbl;
    public final AppCompatTextView tvMyPortfolio;
    public final ShimmerFrameLayout featuredShimmer;
    public final RecyclerView featuredList;
    /**
     * Same RecyclerView as featuredList.
     */
    public final RecyclerView rvFeatured;
    public final LinearLayout recommendedSection;
    public final AppCompatTextView lblRecommended;
    /**
     * Receives recommendedSeeAll, filled from tv_home_categories_see_all.
     */
    public final AppCompatTextView tvLabelSettings;
    public final ShimmerFrameLayout recommendedShimmer;
    public final RecyclerView recommendedList;
    /**
     * Same RecyclerView as recommendedList; both come from rv_home_categories.
     */
    public final RecyclerView rvCategories;
    public final AppCompatImageView btnAppbarMenu;

    /**
     * Parameters follow bind's id order one to one, and none is checked for null. Each aliased
     * pair shares one argument, so a listener or text set through either name acts on the same
     * view.
     */
    public HomeLayoutBinding(ConstraintLayout root, Guideline startGuideline, Guideline endGuideline,
            SwipeRefreshLayout swipeRefresh, AppBarLayout appBar, ConstraintLayout headerContainer,
            AppCompatTextView title, AppCompatTextView subTitle, AppCompatTextView userName,
            AppCompatEditText searchInput, ConstraintLayout onlineToggle, AppCompatTextView onlineLabel,
            ConstraintLayout onSiteToggle, AppCompatTextView onSiteLabel, LinearLayout featuredSection,
            AppCompatTextView featuredTitle, AppCompatTextView featuredSeeAll, ShimmerFrameLayout featuredShimmer,
            RecyclerView featuredList, LinearLayout recommendedSection, AppCompatTextView recommendedTitle,
            AppCompatTextView recommendedSeeAll, ShimmerFrameLayout recommendedShimmer, RecyclerView recommendedList,
            AppCompatImageView btnAppbarMenu) {
        this.root = root;
        this.crdFragmentHome = root;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.swipeRefresh = swipeRefresh;
        this.appBar = appBar;
        this.headerContainer = headerContainer;
        this.tvLanguagesLblTitle = title;
        this.tvNotificationStatusOn = subTitle;
        this.userName = userName;
        this.tvLanguage = userName;
        this.searchInput = searchInput;
        this.ivLanguage = searchInput;
        this.onlineToggle = onlineToggle;
        this.lblOnlineTitle = onlineLabel;
        this.onSiteToggle = onSiteToggle;
        this.tvNotificationStatusOff = onSiteLabel;
        this.featuredSection = featuredSection;
        this.tvLanguagesLbl = featuredTitle;
        this.tvMyPortfolio = featuredSeeAll;
        this.featuredShimmer = featuredShimmer;
        this.featuredList = featuredList;
        this.rvFeatured = featuredList;
        this.recommendedSection = recommendedSection;
        this.lblRecommended = recommendedTitle;
        this.tvLabelSettings = recommendedSeeAll;
        this.recommendedShimmer = recommendedShimmer;
        this.recommendedList = recommendedList;
        this.rvCategories = recommendedList;
        this.btnAppbarMenu = btnAppbarMenu;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * The view is inflated detached and added by hand only when attachToParent is true, so parent
     * must then be non-null.
     */
    public static HomeLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static HomeLayoutBinding bind(View view) {
        // Index i feeds the constructor argument right after the root at the same position. For
        // example, ids[7] tv_home_country becomes userName and tvLanguage, and ids[8]
        // et_home_search becomes searchInput and ivLanguage. Likewise ids[17] fills featuredList
        // and rvFeatured, and ids[22] fills recommendedList and rvCategories.
        int[] ids = {R.id.gl_home_top, R.id.gl_home_bottom, R.id.swipe_refresh_home, R.id.appbar_home,
                R.id.cl_home_header, R.id.tv_home_title, R.id.tv_home_sub_title, R.id.tv_home_country,
                R.id.et_home_search, R.id.cl_home_online, R.id.tv_home_online, R.id.cl_home_onsite,
                R.id.tv_home_onsite, R.id.ll_home_featured, R.id.tv_home_featured, R.id.tv_home_featured_see_all,
                R.id.shimmer_home_featured, R.id.rv_home_featured, R.id.ll_home_categories, R.id.tv_home_categories,
                R.id.tv_home_categories_see_all, R.id.shimmer_home_categories, R.id.rv_home_categories, R.id.btn_home_menu};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Stops at the first id not found, so only that one is named in the exception.
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // The root cast requires fragment_home's top view to be a ConstraintLayout. gl_home_top
        // and gl_home_bottom are cast to Guideline and stored as startGuideline and endGuideline.
        return new HomeLayoutBinding((ConstraintLayout) view, (Guideline) views[0], (Guideline) views[1],
                (SwipeRefreshLayout) views[2], (AppBarLayout) views[3], (ConstraintLayout) views[4],
                (AppCompatTextView) views[5], (AppCompatTextView) views[6], (AppCompatTextView) views[7],
                (AppCompatEditText) views[8], (ConstraintLayout) views[9], (AppCompatTextView) views[10],
                (ConstraintLayout) views[11], (AppCompatTextView) views[12], (LinearLayout) views[13],
                (AppCompatTextView) views[14], (AppCompatTextView) views[15], (ShimmerFrameLayout) views[16],
                (RecyclerView) views[17], (LinearLayout) views[18], (AppCompatTextView) views[19],
                (AppCompatTextView) views[20], (ShimmerFrameLayout) views[21], (RecyclerView) views[22],
                (AppCompatImageView) views[23]);
    }
}
