/*
 * Groups the category list screen's views exactly as the caller passes them. These are the header
 * with its back and filter buttons and titles, the content area with its loading view and list,
 * four guidelines and one refresh layout. Nothing is looked up or checked for null here.
 */
package app.ui.layout;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bravoria.base.view.LoadingView;

/**
 * Views of the category list screen (fragment_category_main). The swipe layout is read as both
 * swipeLayout and swipeRefresh.
 */
public final class CategoryMainBinding {
    /**
     * Always 0, because the only constructor sets it and no other assignment exists.
     */
    public final int type;
    public final ConstraintLayout root;
    public final ImageView btnFilter;
    public final TextView catTitle;
    public final ConstraintLayout clHeader;
    public final ConstraintLayout contentLayout;
    public final ImageView ivBackButton;
    public final LoadingView loadingView;
    public final RecyclerView rvMainCategory;
    public final Guideline sgbCat;
    public final Guideline sgeCat;
    public final Guideline sgsCat;
    public final Guideline sgtCat;
    public final SwipeRefreshLayout swipeLayout;
    public final SwipeRefreshLayout swipeRefresh;
    public final AppCompatTextView tvHeader;

    public CategoryMainBinding(ConstraintLayout root, ImageView btnFilter, TextView catTitle, ConstraintLayout clHeader,
            ConstraintLayout contentLayout, ImageView ivBackButton, LoadingView loadingView, RecyclerView rvMainCategory,
            Guideline sgbCat, Guideline sgeCat, Guideline sgsCat, Guideline sgtCat, SwipeRefreshLayout swipeLayout,
            AppCompatTextView tvHeader) {
        this.type = 0;
        this.root = root;
        this.btnFilter = btnFilter;
        this.catTitle = catTitle;
        this.clHeader = clHeader;
        this.contentLayout = contentLayout;
        this.ivBackButton = ivBackButton;
        this.loadingView = loadingView;
        this.rvMainCategory = rvMainCategory;
        this.sgbCat = sgbCat;
        this.sgeCat = sgeCat;
        this.sgsCat = sgsCat;
        this.sgtCat = sgtCat;
        this.swipeLayout = swipeLayout;
        // Both fields point to one SwipeRefreshLayout, so a listener or refreshing state set
        // through either name shows through the other.
        this.swipeRefresh = swipeLayout;
        this.tvHeader = tvHeader;
    }
}
