/*
 * Wraps three unrelated layouts, each with its own constructor that sets variant, root and only
 * that layout's fields. There is no lookup factory here, so whoever calls a constructor must pass
 * views already found. root is typed View so that one getRoot serves both the ConstraintLayout
 * roots of variants 0 and 1 and the CardView root of variant 2.
 */
package app.ui.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds one of three layouts, told apart by variant: 0 fragment_active_orders, 1
 * bottom_sheet_picker_tag, 2 layout_dialog_rating. Fields a layout does not have stay null;
 * fields typed Object hold views of the type the callers cast them to.
 */
public final class ActiveOrdersBinding {
    /**
     * Set only in the constructors (0, 1 or 2). Read it before using a field group, since the
     * other groups hold null.
     */
    public int variant;

    /**
     * Holds a ConstraintLayout for variants 0 and 1 and a CardView for variant 2, so cast it only
     * after checking variant.
     */
    public View root;

    // fragment_active_orders (variant 0)
    public ImageView btnClose;
    public View lvLoading;
    public RecyclerView rvMyOrders;
    public Guideline guidelineBottom;
    public Guideline guidelineEnd;
    public Guideline guidelineStart;
    public Guideline guidelineTop;
    public TextView tvHeader;

    // bottom_sheet_picker_tag (variant 1)
    public Object clJobTagsBottomSheet;
    public ImageView ivSheetClose;
    public ProgressBar progressBar;
    public RecyclerView rvChooseJobTags;
    public ShimmerFrameLayout shimmerTag;
    public SearchView svKeyword;
    public TextView tvSubHeader;
    public View vHandle;

    // layout_dialog_rating (variant 2)
    public Object clDialogRating;
    /**
     * Like the rest of this group, it is typed Object; the variant 2 constructor stores a CardView
     * here.
     */
    public Object cvDialogRating;
    public Object etDialogDescription;
    public Object rbDialog;
    public Object submitBtn;
    public Object tvDialogLabelFeedback;
    public Object tvDialogQuestion;
    public Object tvDialogTitle;

    /**
     * The guideline parameters sgb, sge, sgs and sgt fill bottom, end, start and top in that
     * order. The picker and rating groups stay null.
     */
    public ActiveOrdersBinding(ConstraintLayout root, ImageView btnClose, View lvLoading, RecyclerView rvMyOrders,
            Guideline sgb, Guideline sge, Guideline sgs, Guideline sgt, TextView tvHeader) {
        this.variant = 0;
        this.root = root;
        this.btnClose = btnClose;
        this.lvLoading = lvLoading;
        this.rvMyOrders = rvMyOrders;
        this.guidelineBottom = sgb;
        this.guidelineEnd = sge;
        this.guidelineStart = sgs;
        this.guidelineTop = sgt;
        this.tvHeader = tvHeader;
    }

    /**
     * clJobTagsBottomSheet receives a ConstraintLayout but is kept as Object. The other eight
     * picker fields keep their concrete types.
     */
    public ActiveOrdersBinding(ConstraintLayout root, ConstraintLayout clJobTagsBottomSheet, ImageView ivSheetClose,
            ProgressBar progressBar, RecyclerView rvChooseJobTags, ShimmerFrameLayout shimmerTag, SearchView svKeyword,
            TextView tvSubHeader, View vHandle) {
        this.variant = 1;
        this.root = root;
        this.clJobTagsBottomSheet = clJobTagsBottomSheet;
        this.ivSheetClose = ivSheetClose;
        this.progressBar = progressBar;
        this.rvChooseJobTags = rvChooseJobTags;
        this.shimmerTag = shimmerTag;
        this.svKeyword = svKeyword;
        this.tvSubHeader = tvSubHeader;
        this.vHandle = vHandle;
    }

    /**
     * This is the only constructor whose root is a CardView. All eight rating views are stored as
     * Object and must be cast back to the types declared here.
     */
    public ActiveOrdersBinding(CardView root, ConstraintLayout clDialogRating, CardView cvDialogRating,
            AppCompatEditText etDialogDescription, AppCompatRatingBar rbDialog, TextView submitBtn,
            TextView tvDialogLabelFeedback, TextView tvDialogQuestion, TextView tvDialogTitle) {
        this.variant = 2;
        this.root = root;
        this.clDialogRating = clDialogRating;
        this.cvDialogRating = cvDialogRating;
        this.etDialogDescription = etDialogDescription;
        this.rbDialog = rbDialog;
        this.submitBtn = submitBtn;
        this.tvDialogLabelFeedback = tvDialogLabelFeedback;
        this.tvDialogQuestion = tvDialogQuestion;
        this.tvDialogTitle = tvDialogTitle;
    }

    /**
     * Returns whichever root the constructor stored, whatever its layout type.
     */
    public View getRoot() {
        return this.root;
    }
}
