/*
 * Looks up the create-custom-gig views by ID and holds them in public final fields. inflate builds
 * the layout and passes it to bind, which checks that every ID is present before constructing the
 * binding. One extra field is an alias of the deadline field, set in the constructor rather than
 * found by ID.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.bravoria.client.R;

/**
 * Views of the create-custom-gig sheet (fragment_create_custom_gig): budget, deadline and unit, description, their labels and error texts. The deadline field is also read as etCcgDeliveryTime.
 */
public final class FragmentCreateCustomGigBinding {
    public final ConstraintLayout root;
    public final ImageView ivSheetClose;
    public final TextView tvCcgTitle;
    public final TextView tvLabelCcgBudget;
    public final EditText etCcgBudget;
    public final TextView tvCcgCurrency;
    public final TextView tvCcgBudgetError;
    public final TextView tvLabelCcgDeadline;
    public final EditText etCcgDeadline;
    public final Spinner spCcgUnits;
    public final TextView tvCcgDeadlineError;
    public final TextView tvLabelCcgDescription;
    public final EditText etCcgDescription;
    public final TextView tvCcgDescriptionError;
    public final TextView tvCcgHint;
    public final TextView btnCcgCreateGig;
    /**
     * Not a constructor argument; it is the same EditText object as etCcgDeadline, so text read or
     * set through either name goes to one field.
     */
    public final EditText etCcgDeliveryTime;

    /**
     * Takes 16 views by position; the seventeenth field is derived from one of them, not passed.
     */
    public FragmentCreateCustomGigBinding(ConstraintLayout root, ImageView ivSheetClose, TextView tvCcgTitle, TextView tvLabelCcgBudget, EditText etCcgBudget, TextView tvCcgCurrency, TextView tvCcgBudgetError, TextView tvLabelCcgDeadline, EditText etCcgDeadline, Spinner spCcgUnits, TextView tvCcgDeadlineError, TextView tvLabelCcgDescription, EditText etCcgDescription, TextView tvCcgDescriptionError, TextView tvCcgHint, TextView btnCcgCreateGig) {
        this.root = root;
        this.ivSheetClose = ivSheetClose;
        this.tvCcgTitle = tvCcgTitle;
        this.tvLabelCcgBudget = tvLabelCcgBudget;
        this.etCcgBudget = etCcgBudget;
        this.tvCcgCurrency = tvCcgCurrency;
        this.tvCcgBudgetError = tvCcgBudgetError;
        this.tvLabelCcgDeadline = tvLabelCcgDeadline;
        this.etCcgDeadline = etCcgDeadline;
        this.spCcgUnits = spCcgUnits;
        this.tvCcgDeadlineError = tvCcgDeadlineError;
        this.tvLabelCcgDescription = tvLabelCcgDescription;
        this.etCcgDescription = etCcgDescription;
        this.tvCcgDescriptionError = tvCcgDescriptionError;
        this.tvCcgHint = tvCcgHint;
        this.btnCcgCreateGig = btnCcgCreateGig;
        this.etCcgDeliveryTime = etCcgDeadline;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static FragmentCreateCustomGigBinding inflate(LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    public static FragmentCreateCustomGigBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached even when attachToParent is true, then adds the view itself; with
        // attachToParent true, a null parent throws at addView.
        View view = inflater.inflate(R.layout.fragment_create_custom_gig, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentCreateCustomGigBinding bind(View view) {
        // Order matters: bind casts views[i] by position, so index 7 (et_ccg_deadline) must stay
        // an EditText and index 8 (sp_ccg_units) a Spinner. Inserting an ID shifts every later
        // cast.
        int[] ids = {R.id.iv_sheet_close, R.id.tv_ccg_title, R.id.tv_label_ccg_budget, R.id.et_ccg_budget, R.id.tv_ccg_currency, R.id.tv_ccg_budget_error, R.id.tv_label_ccg_deadline, R.id.et_ccg_deadline, R.id.sp_ccg_units, R.id.tv_ccg_deadline_error, R.id.tv_label_ccg_description, R.id.et_ccg_description, R.id.tv_ccg_description_error, R.id.tv_ccg_hint, R.id.btn_ccg_create_gig};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            // The first ID not found ends the loop and is reported by its resource name; later IDs
            // are not checked.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // The root must be a ConstraintLayout; any other root type throws ClassCastException here.
        return new FragmentCreateCustomGigBinding((ConstraintLayout) view, (ImageView) views[0], (TextView) views[1], (TextView) views[2], (EditText) views[3], (TextView) views[4], (TextView) views[5], (TextView) views[6], (EditText) views[7], (Spinner) views[8], (TextView) views[9], (TextView) views[10], (EditText) views[11], (TextView) views[12], (TextView) views[13], (TextView) views[14]);
    }
}
