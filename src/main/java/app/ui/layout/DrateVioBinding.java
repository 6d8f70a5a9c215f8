/*
 * Holds the views of one of two layouts. The options sheet comes through the first constructor,
 * from views the caller has found; the time-slot screen is built by inflate. Fields of the other
 * layout are null: the second constructor nulls the options fields, and the first never assigns
 * the time-slot fields, which keep their default.
 */
package app.ui.layout;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import com.bravoria.client.R;

/**
 * Holds bottom_sheet_options: the rate, reorder and report rows, each a layout with a label and a
 * divider. Fields typed Object hold views of the type the callers cast them to.
 */
public final class DrateVioBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout clOptions;
    public final Object rateLayout;
    public final Object reorderLayout;
    public final Object reportLayout;
    public final Object rateText;
    public final Object reorderText;
    public final Object reportText;
    public final View rateDivider;
    public final View reorderDivider;
    public final View reportDivider;

    /**
     * Takes the options sheet's views without lookup or null check. Parameters pair by position,
     * with the cl, tv and v groups each running rate, reorder, report.
     */
    public DrateVioBinding(ConstraintLayout root, ConstraintLayout clOptions, ConstraintLayout clRate,
            ConstraintLayout clReorder, ConstraintLayout clReport, TextView tvRate, TextView tvReorder, TextView tvReport,
            View vRate, View vReorder, View vReport) {
        this.root = root;
        this.clOptions = clOptions;
        this.rateLayout = clRate;
        this.reorderLayout = clReorder;
        this.reportLayout = clReport;
        this.rateText = tvRate;
        this.reorderText = tvReorder;
        this.reportText = tvReport;
        this.rateDivider = vRate;
        this.reorderDivider = vReorder;
        this.reportDivider = vReport;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }

    // fragment_drate_vio (the time-slot screen of DrateVioFragment); null for bottom_sheet_options.
    public ConstraintLayout clRoot;
    public AppCompatImageView btnBack;
    public AppCompatTextView tvHeader;
    public RecyclerView rvTimeSlots;
    public AppCompatTextView btnSubmit;
    /**
     * Same view as btnSubmit; only the time-slot constructor sets it.
     */
    public AppCompatTextView btnConfirm;
    // The time-slot screen's inset targets: the top bar, the bottom guideline and the frame around the button.
    public View header;
    public Object guidelineBottom;
    public Object bottomContainer;

    /**
     * The time-slot screen: back button, header, slot list and the submit (confirm) button.
     */
    public DrateVioBinding(ConstraintLayout root, AppCompatImageView btnBack, AppCompatTextView tvHeader,
            RecyclerView rvTimeSlots, AppCompatTextView btnSubmit, View header, Guideline guidelineBottom,
            FrameLayout bottomContainer) {
        this.root = root;
        this.clOptions = null;
        this.rateLayout = null;
        this.reorderLayout = null;
        this.reportLayout = null;
        this.rateText = null;
        this.reorderText = null;
        this.reportText = null;
        this.rateDivider = null;
        this.reorderDivider = null;
        this.reportDivider = null;
        // clRoot repeats root, so callers using either name reach the screen's top layout.
        this.clRoot = root;
        this.btnBack = btnBack;
        this.tvHeader = tvHeader;
        this.rvTimeSlots = rvTimeSlots;
        this.btnSubmit = btnSubmit;
        this.btnConfirm = btnSubmit;
        this.header = header;
        this.guidelineBottom = guidelineBottom;
        this.bottomContainer = bottomContainer;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container. Every listed id
     * must be present, or a NullPointerException names the first absent one.
     */
    public static DrateVioBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_drate_vio, null, false);
        // Order matches the constructor, views[0] btnBack through views[6] bottomContainer. The
        // casts below read by index, so an id added or moved here must move there too.
        int[] ids = {R.id.btn_back, R.id.tv_header, R.id.rv_time_slots, R.id.btn_submit, R.id.header,
                R.id.guideline_bottom, R.id.bottom_container};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // The root cast requires fragment_drate_vio's top view to be a ConstraintLayout; the
        // Guideline and FrameLayout casts rely on the layout's view types in the same way.
        return new DrateVioBinding((ConstraintLayout) view, (AppCompatImageView) views[0], (AppCompatTextView) views[1],
                (RecyclerView) views[2], (AppCompatTextView) views[3], views[4], (Guideline) views[5],
                (FrameLayout) views[6]);
    }
}
